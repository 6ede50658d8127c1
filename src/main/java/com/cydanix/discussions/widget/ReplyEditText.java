/*
 * Reports URLs as a reply is written: urlAddedObservable emits a URL after a context-menu paste,
 * or after a text change in which WebLinkify finds web links. OgUrlFinder chooses the URL from the
 * current text plus the cursor or changed range, and a null result is not emitted.
 */
package com.cydanix.discussions.widget;

import android.content.Context;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.widget.EditText;

import com.cydanix.commons.utils.WebLinkify;
import com.cydanix.discussions.utils.OgUrlFinder;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ReplyEditText extends EditText {
    @Nonnull
    private final PublishSubject<String> urlAddedSubject = PublishSubject.create();

    @Nonnull
    private final OgUrlFinder ogUrlFinder = new OgUrlFinder();

    public ReplyEditText(Context context) {
        super(context);
    }

    public ReplyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReplyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nonnull
    public Observable<String> urlAddedObservable() { return urlAddedSubject; }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // super runs first so the pasted text is already in the editor when getText and
        // getSelectionEnd are read.
        boolean didSuper = super.onTextContextMenuItem(id);

        if (id == android.R.id.paste) {
            notifyUrlListener(ogUrlFinder.findUrlForPastedText(getText(), getSelectionEnd()));
        }

        return didSuper;
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int count) {
        // addLinks is evaluated first, so links are applied on every change even when nobody
        // observes. The URL search runs only when addLinks returns true and there is a subscriber.
        if (WebLinkify.addLinks(this, Linkify.WEB_URLS) && urlAddedSubject.hasObservers()) {
            notifyUrlListener(ogUrlFinder.findUrlForEnteredText(getText(), start, before, count));
        }
    }

    private void notifyUrlListener(String url) {
        // A null result means the finder found no URL, so nothing is emitted.
        if (url != null) {
            urlAddedSubject.onNext(url);
        }
    }
}
