/*
 * Base activity that carries a WikiData object through recreation and new intents and ties screen
 * lifecycle to event tracking and ads. onCreate reads WikiData from the saved state or the intent
 * extras, gets the tracker and ad manager, starts ad loading, and applies the entry transition and
 * the status bar color. Later lifecycle callbacks forward to the tracker and the ad manager.
 * onSaveInstanceState writes WikiData back under the same key that onCreate reads.
 */
package com.cydanix.commons.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.cydanix.commons.R;
import com.cydanix.commons.ads.AdManager;
import com.cydanix.commons.model.WikiData;
import com.cydanix.commons.ui.listener.WikiDataProvider;
import com.cydanix.commons.utils.StyleUtils;
import com.cydanix.tracker.EventTracker;
import com.cydanix.tracker.TrackableComponent;

import java.lang.reflect.Field;

public abstract class BaseActivity extends AppCompatActivity implements WikiDataProvider, TrackableComponent {

    public static final String TAG = BaseActivity.class.getCanonicalName();

    public static final String KEY_WIKI_DATA = "wikiData";
    public static final String KEY_NO_ANIMATION = "noAnimation";

    public static final String ARTICLE_TITLE_KEY = "articleTitle";
    public static final String CATEGORY_KEY = "category";
    public static final String CATEGORY_NAME_KEY = "categoryName";
    public static final String SECTION_KEY = "section";
    public static final String SECTION_ID_KEY = "sectionId";
    public static final String SECTION_NAME_KEY = "sectionName";

    private AdManager adManager;
    private EventTracker tracker;
    private WikiData wikiData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority over the intent, so data changed after launch survives
        // recreation.
        if (savedInstanceState != null) {
            setWikiData(savedInstanceState);
        } else {
            // getExtras can be null; the Bundle overload of setWikiData ignores a null bundle.
            setWikiData(getIntent().getExtras());
        }

        // The tracker and ad manager must be set here, because onStart, onResume and onPause use
        // them without null checks.
        tracker = EventTracker.get();
        adManager = AdManager.get(getApplicationContext());

        adManager.initAdLoad();

        overridePendingTransition(R.anim.push_left_in, R.anim.zoom_exit);

        setOverflowButton();

        // Status bar coloring is applied only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StyleUtils.setStatusBarColor(getWindow(), getStatusBarColor());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // If the new intent lacks the key, the previous WikiData is kept.
        setWikiData(intent.getExtras());
    }

    @Override
    protected void onStart() {
        super.onStart();
        tracker.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.onResume(this);

        adManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        tracker.onPause(this);

        adManager.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

        tracker.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tracker is used no more after onDestroy.
        tracker = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed here
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Plays the reverse of the entry transition set in onCreate.
        overridePendingTransition(R.anim.zoom_enter, R.anim.push_right_out);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_WIKI_DATA, wikiData);
    }

    @Override
    public WikiData getWikiData() {
        return wikiData;
    }

    protected void setWikiData(WikiData wikiData) {
        this.wikiData = wikiData;
    }

    /**
     * Leaves the field untouched when the bundle is null or lacks the key.
     */
    private void setWikiData(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_WIKI_DATA)) {
            wikiData = (WikiData) savedInstanceState.getSerializable(KEY_WIKI_DATA);
        }
    }

    /**
     * Uses reflection to set the private ViewConfiguration flag sHasPermanentMenuKey to false, so
     * the framework acts as if the device has no hardware menu key. Each failure is logged and
     * otherwise ignored.
     */
    private void setOverflowButton() {
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (NoSuchFieldException e) {
            Log.e(TAG, "NoSuchFieldException while attempting to change sHasPermanentMenuKey", e);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "IllegalAccessException while attempting to change sHasPermanentMenuKey", e);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "IllegalArgumentException while attempting to change sHasPermanentMenuKey", e);
        }
    }

    @ColorInt
    protected int getStatusBarColor() {
        int color = ContextCompat.getColor(this, R.color.actionbar_background);
        // The status bar uses the action bar background color, dimmed by the percentage StyleUtils
        // applies.
        return StyleUtils.getColorDimmedByTwentyPercent(color);
    }
}
