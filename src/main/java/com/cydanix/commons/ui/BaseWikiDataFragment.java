/*
 * Base for Rx fragments that read their wiki from the arguments Bundle.
 */
package com.cydanix.commons.ui;

import com.cydanix.commons.model.WikiData;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Fragment showing one wiki, given in its arguments under "wikiData"; bound to its own
 * lifecycle for Rx subscriptions.
 */
public abstract class BaseWikiDataFragment extends RxFragment {

    public static final String KEY_WIKI_DATA = "wikiData";

    public WikiData getWikiData() {
        // Throws if the fragment was built without arguments, and gives null when the key is
        // absent.
        return (WikiData) getArguments().getSerializable(KEY_WIKI_DATA);
    }
}
