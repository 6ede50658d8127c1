/*
 * Lets a caller install one SnippetActionModeCallback that replaces whatever callback the system
 * passes when the web view starts a text-selection action mode; both startActionMode overloads go
 * through the same choice.
 */
package com.cydanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;

import com.cydanix.library.ponto.PontoWebView;
import com.cydanix.library.view.utils.SnippetActionModeCallback;

/**
 * Web view whose text selection action mode uses the given callback instead of the default one.
 */
public class ActionModeWebView extends PontoWebView {

    private SnippetActionModeCallback mActionModeCallback;

    public ActionModeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void overrideActionModeCallback(SnippetActionModeCallback callback) {
        mActionModeCallback = callback;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return super.startActionMode(getActionModeCallback(callback));
    }

    /**
     * The platform starts floating action modes through this typed overload, so it needs the same
     * override or those selections would keep the default menu.
     */
    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return super.startActionMode(getActionModeCallback(callback), type);
    }

    private ActionMode.Callback getActionModeCallback(ActionMode.Callback callback) {
        // Until overrideActionModeCallback is called, or after it is called with null, the
        // system's own callback passes through unchanged.
        return mActionModeCallback != null ? mActionModeCallback : callback;
    }
}
