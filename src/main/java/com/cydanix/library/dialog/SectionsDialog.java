/*
 * Lists an article's sections in a themed dialog and reports the id of the picked section to the
 * SectionsListener given at construction, then closes. The cancel view closes the dialog without
 * calling the listener. Views are inflated and wired in onCreate.
 */
package com.cydanix.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cydanix.api.model.Section;
import com.cydanix.library.R;
import com.cydanix.library.adapter.SectionsAdapter;

import java.util.List;

public class SectionsDialog extends Dialog {

    private final Context context;
    final List<Section> sections;
    final SectionsListener sectionsListener;

    public SectionsDialog(Context context, List<Section> sections, SectionsListener sectionsListener) {
        super(context, R.style.Theme_Wikia_Dialog);
        this.context = context;
        this.sections = sections;
        this.sectionsListener = sectionsListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sections);
        initListView((ListView) findViewById(R.id.listview));
        initCancelButton(findViewById(R.id.cancel));
    }

    private void initListView(ListView listView) {
        listView.setAdapter(new SectionsAdapter(context, sections));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list that backs the adapter, and only the id
                // string is passed on to the listener.
                Section section = sections.get(position);
                String sectionId = section.getId();
                sectionsListener.onSectionSelected(sectionId);
                // The listener runs before cancel(), so it is called while the dialog is still
                // showing.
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

    /**
     * Callback for the dialog's owner. It is called once per tap on a section and never when the
     * dialog is cancelled.
     */
    public interface SectionsListener {
        void onSectionSelected(String sectionId);
    }
}
