/*
 * Adds a search button to the toolbar menu of every subclass. Tapping it starts the search screen
 * for the current wiki and passes along the activity's tracking name. All other menu items fall
 * through to the base activity.
 */
package com.cydanix.library.ui;

import android.view.Menu;
import android.view.MenuItem;

import com.cydanix.commons.ui.BaseToolbarActivity;
import com.cydanix.library.R;
import com.cydanix.library.util.IntentActions;

/**
 * Toolbar activity with a search item that opens the search screen for this wiki.
 */
public abstract class SearchMenuActivity extends BaseToolbarActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_button, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            startActivity(IntentActions.getSearchIntent(this, getWikiData(), getTrackingName()));
            // Returning true marks the tap as handled, so the base class never receives the search
            // item.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
