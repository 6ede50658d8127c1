/*
 * A clickable pill that shows one category's name. create builds the view, sets the category and
 * both streams, then runs init to subscribe them. Each click emits this pill's category to the
 * observer passed in. Selection events whose category id equals this one set the pill's selected
 * state.
 */
package com.cydanix.discussions.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.cydanix.api.model.discussion.Category;
import com.cydanix.discussions.R;
import com.cydanix.discussions.java.presenter.CategorySelectionPresenter.SelectionEvent;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;

public class CategoryPillView extends FrameLayout {
    Category category;
    private Observer<Category> clickObserver;
    private Observable<SelectionEvent> categorySelectionEventObservable;

    /**
     * Use this rather than a constructor: only create sets the category and streams and calls
     * init, so a pill from a constructor alone shows no name and reacts to nothing.
     */
    public static CategoryPillView create(Context context, Category category,
                                          Observer<Category> reusableObserver,
                                          Observable<SelectionEvent> categorySelectionEventObservable) {
        CategoryPillView view = new CategoryPillView(context);
        view.category = category;
        view.clickObserver = reusableObserver;
        view.categorySelectionEventObservable = categorySelectionEventObservable;
        view.init();
        return view;
    }

    private void init() {
        TextView textView = (TextView) findViewById(R.id.category_pill_text);
        textView.setText(category.getName());

        // Clicks carry no value, so each one is mapped to this pill's category before reaching
        // clickObserver.
        RxView.clicks(this)
                .map(new Func1<Void, Category>() {
                    @Override
                    public Category call(Void aVoid) {
                        return category;
                    }
                })
                .subscribe(clickObserver);

        categorySelectionEventObservable
                .filter(new Func1<SelectionEvent, Boolean>() {
                    @Override
                    public Boolean call(SelectionEvent selectionEvent) {
                        // Events for other categories are dropped, so one stream can drive every
                        // pill; an event with a null category id throws here.
                        return selectionEvent.getCategoryId().equals(category.getId());
                    }
                })
                .subscribe(new Action1<SelectionEvent>() {
                    @Override
                    public void call(SelectionEvent selectionEvent) {
                        // On a FrameLayout this also passes the selected state to its children,
                        // such as the name text.
                        CategoryPillView.this.setSelected(selectionEvent.isSelected());
                    }
                });
    }

    public CategoryPillView(Context context) {
        this(context, null);
    }

    public CategoryPillView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryPillView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflated in every constructor so init can find the text view.
        inflate(getContext(), R.layout.category_pill_view, this);
    }
}
