/*
 * Shows either an add-category control or a pill with the chosen category's name, switching
 * between them as a ViewAnimator. Callers push values through the two observers it exposes. A
 * category sets the pill text and reveals the pill. A Boolean restyles the controls and enables or
 * disables them. Clicks on either control come out of addCategoryClicksObservable.
 */
package com.cydanix.discussions.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.jakewharton.rxbinding.view.RxView;
import com.cydanix.api.model.discussion.Category;
import com.cydanix.api.rx.RxFunctions;
import com.cydanix.discussions.R;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class ChooseCategoryView extends ViewAnimator {

    /**
     * Index of the pill child; displaying it hides the add control.
     */
    private static final int VIEW_CATEGORY_PILL = 1;

    View addCategoryView;

    View categoryPillView;

    TextView categoryPillTextView;

    View categoryPillCloseIcon;

    /**
     * Exposed only as Observers, so callers can push values but cannot subscribe. Both subjects
     * are subscribed in initialize during construction, so no value sent through the getters
     * arrives before a subscriber exists.
     */
    private PublishSubject<Category> categoryChangedSubject = PublishSubject.create();
    private PublishSubject<Boolean> categorySelectionEnabledSubject = PublishSubject.create();

    public ChooseCategoryView(final Context context) {
        this(context, null);
    }

    public ChooseCategoryView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initialize();
    }

    private void initialize() {
        inflate(getContext(), R.layout.choose_category_view, this);
        addCategoryView = findViewById(R.id.add_category);
        categoryPillView = findViewById(R.id.category_pill);
        categoryPillTextView = (TextView) findViewById(R.id.category_pill_text);
        categoryPillCloseIcon = findViewById(R.id.category_pill_close_icon);

        // Null categories are dropped, so sending null leaves the current text and the displayed
        // child unchanged.
        categoryChangedSubject.filter(RxFunctions.<Category>isNotNull())
                .subscribe(new Action1<Category>() {
                    @Override
                    public void call(final Category category) {
                        categoryPillTextView.setText(category.getName());
                        setDisplayedChild(VIEW_CATEGORY_PILL);
                    }
                });

        categorySelectionEnabledSubject
                .filter(RxFunctions.<Boolean>isNotNull())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(final Boolean isEnabled) {
                        // The disabled state hides the close icon, swaps in the disabled
                        // background and text color, and disables both clickable views, which
                        // stops their clicks from reaching addCategoryClicksObservable.
                        categoryPillCloseIcon.setVisibility(isEnabled ? VISIBLE : GONE);
                        categoryPillView.setBackgroundResource(isEnabled ? R.drawable.category_picker_item_bg :
                                R.drawable.category_picker_item_disabled_bg);
                        final int textColorId = isEnabled ? R.color.wikia_color_1 : R.color.wikia_color_4;
                        final int textColor = ContextCompat.getColor(getContext(), textColorId);
                        categoryPillTextView.setTextColor(textColor);
                        addCategoryView.setEnabled(isEnabled);
                        categoryPillView.setEnabled(isEnabled);
                    }
                });
    }

    /**
     * The add control and an existing pill both open the same selection, so their clicks are
     * merged into one stream.
     */
    public Observable<Void> addCategoryClicksObservable() {
        return Observable.merge(
                RxView.clicks(addCategoryView),
                RxView.clicks(categoryPillView));
    }

    public Observer<Category> getCategoryChangedObserver() {
        return categoryChangedSubject;
    }

    public Observer<Boolean> getCategorySelectionEnabledObserver() {
        return categorySelectionEnabledSubject;
    }
}
