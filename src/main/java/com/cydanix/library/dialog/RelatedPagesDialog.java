/*
 * Shows a list of related pages in a themed dialog. Tapping an entry records an article view,
 * starts the article through an intent and closes the dialog, while the cancel view only closes
 * it. The constructor just stores the context, wiki data and list, and the views are inflated and
 * wired in onCreate.
 */
package com.cydanix.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cydanix.api.model.RelatedPage;
import com.cydanix.commons.model.WikiData;
import com.cydanix.library.R;
import com.cydanix.library.adapter.RelatedPageAdapter;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.library.util.IntentActions;

import java.util.List;

public class RelatedPagesDialog extends Dialog {

    final Context context;
    final WikiData wikiData;
    final List<RelatedPage> relatedPages;

    public RelatedPagesDialog(Context context, WikiData wikiData, List<RelatedPage> relatedPages) {
        super(context, R.style.Theme_Wikia_Dialog);
        this.context = context;
        this.wikiData = wikiData;
        this.relatedPages = relatedPages;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_related_pages);
        initListView((ListView) findViewById(R.id.listview));
        initCancelButton(findViewById(R.id.cancel));
    }

    private void initListView(ListView listView) {
        // The adapter is built over the same list that the click handler reads, so a clicked
        // position maps directly to an entry in relatedPages.
        listView.setAdapter(new RelatedPageAdapter(context, relatedPages));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                RelatedPage item = relatedPages.get(position);
                String title = item.getTitle();

                // The view is tracked before the activity starts, and the same title fills both
                // title arguments of the article intent.
                TrackerUtil.articleViewed(wikiData.getDomain(), title, "ArticleActivity", "related");
                Intent intent = IntentActions.getArticleIntent(context, wikiData, title, title);
                context.startActivity(intent);

                // Cancelling after the launch closes the dialog. Because it is a cancel rather
                // than a dismiss, any cancel listener set on the dialog also fires.
                cancel();
            }
        });
    }

    private void initCancelButton(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }
}
