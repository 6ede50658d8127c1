/*
 * Shows a dialog that loads a site's categories, renders each one as a pill, and reports the
 * category the user approves. The arguments carry the site id and an optional preselected id. On a
 * first start onViewCreated creates a CategorySelectionPresenter and retains it; after recreation
 * it reuses the retained one. The presenter's category list is converted to Category objects and
 * turned into pill views, and button clicks are fed back to the presenter. Approval dismisses the
 * dialog and, when the target fragment implements CategorySelectedObserverProvider, also forwards
 * the approved category to it.
 */
package com.cydanix.discussions.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ViewAnimator;

import com.google.android.flexbox.FlexboxLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.cydanix.api.model.discussion.Category;
import com.cydanix.api.rx.IgnoreOnComplete;
import com.cydanix.api.util.Preconditions;
import com.cydanix.commons.retainfragment.RetainFragmentHelper;
import com.cydanix.commons.utils.RxActions;
import com.cydanix.discussions.R;
import com.cydanix.discussions.java.categories.CategoryItem;
import com.cydanix.discussions.java.categories.CategoryManager;
import com.cydanix.discussions.java.presenter.CategorySelectionPresenter;
import com.cydanix.discussions.view.CategoryPillView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class CategorySelectionFragment extends DialogFragment {

    /**
     * Implemented by the target fragment to receive the category approved in this dialog; it is
     * checked with instanceof in onViewCreated, so a target without it gets nothing.
     */
    public interface CategorySelectedObserverProvider {
        Observer<Category> getCategoryChangedObserver();
    }

    public static final String TAG = CategorySelectionFragment.class.getName();
    private static final String KEY_SITE_ID = "siteId";
    private static final String KEY_SELECTED_CATEGORY_ID = "selectedCategoryId";
    /**
     * Index of the ViewAnimator child shown once the category pills have been added.
     */
    private static final int CATEGORIES_VIEW = 1;

    ViewAnimator categorySelectionViewAnimator;

    private Button doneButton;

    private Button cancelButton;

    FlexboxLayout categoriesView;

    /**
     * Holds every subscription made in onViewCreated so that onDestroyView can release them
     * together.
     */
    private CompositeSubscription subscription = new CompositeSubscription();

    /**
     * siteId must be non-empty, because onViewCreated checks it with Preconditions;
     * selectedCategoryId may be null.
     */
    public static CategorySelectionFragment newInstance(@NotNull final String siteId,
                                                        @Nullable final String selectedCategoryId) {

        CategorySelectionFragment categorySelectionFragment = new CategorySelectionFragment();
        Bundle args = new Bundle();
        args.putString(KEY_SITE_ID, siteId);
        // The key is stored even for a null id, so containsKey in onViewCreated is true and
        // getString then yields null.
        args.putString(KEY_SELECTED_CATEGORY_ID, selectedCategoryId);
        categorySelectionFragment.setArguments(args);

        return categorySelectionFragment;
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested before the dialog gets any content, so it is
        // requested right after super creates the dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_category_selection, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);

        final Bundle arguments = getArguments();
        final String siteId = Preconditions.checkNotEmpty(arguments.getString(KEY_SITE_ID));
        final String selectedCategoryId = arguments.containsKey(KEY_SELECTED_CATEGORY_ID) ?
                arguments.getString(KEY_SELECTED_CATEGORY_ID) : null;

        // The retained presenter is looked up only when the fragment is being restored. On a first
        // start a new presenter is built and stored, so a later recreation finds it instead of
        // starting over.
        CategorySelectionPresenter presenter = null;
        if (savedInstanceState != null) {
            presenter = (CategorySelectionPresenter) RetainFragmentHelper.getObjectOrNull(this, getFragmentManager());
        }

        if (presenter == null) {
            presenter = new CategorySelectionPresenter(CategoryManager.getInstance(), siteId, selectedCategoryId);
            RetainFragmentHelper.setObject(this, getFragmentManager(), presenter);
        }

        subscription.addAll(
                presenter.categoriesObservable()
                        .map(new Func1<List<CategoryItem>, List<Category>>() {
                            @Override
                            public List<Category> call(final List<CategoryItem> categoryItems) {
                                List<Category> categories = new ArrayList<>();
                                for (CategoryItem categoryItem : categoryItems) {
                                    categories.add(Category.create(categoryItem.getId(),
                                            categoryItem.getName()));
                                }
                                return categories;
                            }
                        })
                        .subscribe(addCategoryViews(
                                presenter.categoryPillClickedObserver(),
                                presenter.categorySelectionEventObservable(),
                                presenter.viewsAddedObserver())),
                RxView.clicks(doneButton).subscribe(presenter.doneButtonClickObserver()),
                RxView.clicks(cancelButton).subscribe(RxActions.dismissDialog(this)),
                presenter.categorySelectionApprovedObservable().subscribe(RxActions.dismissDialog(this))
        );

        // The instanceof check also covers a missing target, since null is never an instance.
        if (getTargetFragment() instanceof CategorySelectedObserverProvider) {
            final CategorySelectedObserverProvider targetFragment =
                    (CategorySelectedObserverProvider) getTargetFragment();

            subscription.add(presenter.categorySelectionApprovedObservable()
                    .lift(new IgnoreOnComplete<>())
                    .subscribe(targetFragment.getCategoryChangedObserver()));
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the presenter and click subscriptions so that no callback touches the destroyed
        // views.
        subscription.unsubscribe();
        super.onDestroyView();
    }

    private void bindViews(final View view) {
        categorySelectionViewAnimator = (ViewAnimator) view.findViewById(R.id.category_selection_view_animator);
        doneButton = (Button) view.findViewById(R.id.done_button);
        cancelButton = (Button) view.findViewById(R.id.cancel_button);
        categoriesView = (FlexboxLayout) view.findViewById(R.id.categories_view);
    }

    @NotNull
    private Action1<List<Category>> addCategoryViews(
            final Observer<Category> categoryPillClickedObserver,
            final Observable<CategorySelectionPresenter.SelectionEvent> selectionEventObservable,
            final Observer<Object> viewsAddedObserver) {
        // Adds one CategoryPillView per category to the flexbox, each wired to report clicks to
        // the presenter and to follow its selection events. Only after all pills are added does it
        // signal the presenter and switch to the categories child, so the presenter sees the
        // complete set.
        return new Action1<List<Category>>() {
            @Override
            public void call(final List<Category> categories) {
                for (Category category : categories) {
                    CategoryPillView categoryPillView = CategoryPillView.create(getContext(),
                            category, categoryPillClickedObserver, selectionEventObservable);
                    categoriesView.addView(categoryPillView);
                }
                viewsAddedObserver.onNext(null);
                categorySelectionViewAnimator.setDisplayedChild(CATEGORIES_VIEW);
            }
        };
    }
}
