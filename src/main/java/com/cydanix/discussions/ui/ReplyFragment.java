/*
 * Runs the screen for creating a thread, editing one, adding a reply or editing a reply, as a thin
 * view over a ReplyPresenter that holds the form state and logic. newInstance packs the arguments
 * into a Bundle, and onCreate reads them back to build the presenter, or reuses one kept by
 * RetainFragmentHelper when the fragment is recreated. onViewCreated binds the views and wires
 * both directions: presenter observables drive view state, while clicks, text changes and added
 * URLs feed presenter observers. All those subscriptions share one CompositeSubscription released
 * in onDestroyView. Results leave through the activity result, a local broadcast, or by opening
 * the thread screen, and a missing login on resume starts the login flow.
 */
package com.cydanix.discussions.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputFilter;
import android.text.method.SingleLineTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.appunite.rx.android.widget.RxActivityMore;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.cydanix.api.model.discussion.Category;
import com.cydanix.api.provider.DiscussionRequestsProvider;
import com.cydanix.api.response.discussion.EditPostResponse;
import com.cydanix.api.rx.RxFunctions;
import com.cydanix.api.util.Preconditions;
import com.cydanix.api.util.StringUtils;
import com.cydanix.commons.retainfragment.RetainFragmentHelper;
import com.cydanix.commons.utils.DialogUtils;
import com.cydanix.commons.utils.FontManager;
import com.cydanix.commons.utils.KeyboardUtils;
import com.cydanix.commons.utils.NetworkStateProviderImpl;
import com.cydanix.commons.utils.OnBackPressedUtils;
import com.cydanix.commons.view.MaskImageView;
import com.cydanix.discussions.R;
import com.cydanix.discussions.helper.PostStateChangedNotifier;
import com.cydanix.discussions.helper.ReplyTrackerProvider;
import com.cydanix.discussions.java.categories.CategoryManager;
import com.cydanix.discussions.java.presenter.ReplyPresenter;
import com.cydanix.discussions.java.presenter.ReplyPresenter.ActionType;
import com.cydanix.discussions.java.presenter.ReplyPresenter.PostContent;
import com.cydanix.discussions.receiver.EditPostBroadcastReceiver;
import com.cydanix.discussions.utils.IntentUtils;
import com.cydanix.discussions.utils.NoNewLineInputFilter;
import com.cydanix.discussions.view.OpenGraphReplyView;
import com.cydanix.discussions.widget.ReplyEditText;
import com.cydanix.login.WikiaAccountManager;
import com.cydanix.login.WikiaLoginIntent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Implementing OnBackPressedListener lets the host route the system back key into the presenter.
 * Implementing CategorySelectedObserverProvider gives the category dialog, which gets this
 * fragment as its target, an observer that feeds the presenter.
 */
public class ReplyFragment extends Fragment
        implements OnBackPressedUtils.OnBackPressedListener, CategorySelectionFragment.CategorySelectedObserverProvider {

    /**
     * Extra key under which the EditPostResponse is put in the result intent, only when the
     * closing event carries a response.
     */
    public static final String RESULT_KEY_EDITED_POST_RESPONSE = "editPostResponse";
    /**
     * Argument keys written by newInstance and read back by onCreate, so both sides must use the
     * same constants; the domain is stored under "wikiDomain".
     */
    private static final String KEY_ACTION_TYPE = "actionType";
    private static final String KEY_SITE_ID = "siteId";
    private static final String KEY_THREAD_ID = "threadId";
    private static final String KEY_POST_ID = "postId";
    private static final String KEY_DISCUSSION_DOMAIN = "wikiDomain";
    private static final String KEY_EDITED_POST_CONTENT = "editedPostContent";
    private static final String KEY_OPENING_FROM_POST_DETAILS = "openingFromDetails";
    private static final String KEY_TRACKING_CONTEXT = "trackingContext";
    private static final String KEY_TRACKING_TYPE = "trackingType";

    /**
     * Result code set on every successful close, with or without a result intent.
     */
    public static final int ACTION_WRITE_SUCCESS = 1;
    /**
     * Request codes for fragment-started activities and dialogs; only the login code is checked in
     * onActivityResult. The value 1 here is a request code, so it is unrelated to
     * ACTION_WRITE_SUCCESS.
     */
    private static final int REQUEST_CODE_CHOOSE_CATEGORY = 1;
    private static final int REQUEST_CODE_LOGIN_FOR_REPLY = 87;

    /**
     * Child indices in the root ViewAnimator: the form at 0, the progress spinner at 1. They must
     * match the child order in fragment_reply.
     */
    private static final int VA_REPLY = 0;
    private static final int VA_SPINNER = 1;

    ViewAnimator viewAnimator;
    private ChooseCategoryView chooseCategoryView;
    private View chooseCategoryViewSeparator;
    private Button postButton;
    ReplyEditText postContent;
    private View postTitleLayout;
    private View postTitleLayoutSeparator;
    private TextView postTitle;
    private TextView postTitleCounter;
    /**
     * Collects every subscription made in onViewCreated so onDestroyView can release them
     * together.
     */
    private CompositeSubscription subscription = new CompositeSubscription();
    private OpenGraphReplyView openGraphReplyView;
    private MaskImageView closeButton;

    /**
     * Holds all form state; it outlives view recreation because it is stored through
     * RetainFragmentHelper.
     */
    ReplyPresenter presenter;

    /**
     * Checks its arguments when the fragment is created rather than later in onCreate. actionType
     * must be non-null, and siteId, discussionDomain and trackingContext non-empty. threadId,
     * postId, editedPostContent and trackingType may be null.
     */
    @Nonnull
    public static ReplyFragment newInstance(
        @Nonnull ActionType actionType,
        @Nonnull String siteId,
        @Nullable String threadId,
        @Nullable String postId,
        @Nonnull String discussionDomain,
        @Nullable ReplyPresenter.PostContent editedPostContent,
        boolean openingFromDetails,
        @Nonnull String trackingContext,
        @Nullable String trackingType) {
        final Bundle bundle = new Bundle();
        // The Preconditions checks return their argument, so each value is validated and stored in
        // one expression.
        bundle.putSerializable(KEY_ACTION_TYPE, Preconditions.checkNotNull(actionType));
        bundle.putString(KEY_SITE_ID, Preconditions.checkNotEmpty(siteId));
        bundle.putString(KEY_THREAD_ID, threadId);
        bundle.putString(KEY_POST_ID, postId);
        bundle.putString(KEY_DISCUSSION_DOMAIN, Preconditions.checkNotEmpty(discussionDomain));
        bundle.putSerializable(KEY_EDITED_POST_CONTENT, editedPostContent);
        bundle.putBoolean(KEY_OPENING_FROM_POST_DETAILS, openingFromDetails);
        bundle.putString(KEY_TRACKING_CONTEXT, Preconditions.checkNotEmpty(trackingContext));
        bundle.putString(KEY_TRACKING_TYPE, trackingType);
        final ReplyFragment replyFragment = new ReplyFragment();
        replyFragment.setArguments(bundle);
        return replyFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        // The same checks run again because the Bundle is the only source of these values after
        // recreation.
        ActionType actionType =
            (ActionType) Preconditions.checkNotNull(bundle.getSerializable(KEY_ACTION_TYPE));
        String siteId = Preconditions.checkNotEmpty(bundle.getString(KEY_SITE_ID));
        String threadId = bundle.getString(KEY_THREAD_ID);
        String postId = bundle.getString(KEY_POST_ID);
        String wikiDomain = Preconditions.checkNotEmpty(bundle.getString(KEY_DISCUSSION_DOMAIN));
        PostContent editedPostContent = (PostContent) bundle.getSerializable(KEY_EDITED_POST_CONTENT);
        boolean openingFromDetails = bundle.getBoolean(KEY_OPENING_FROM_POST_DETAILS);
        String trackingContext = Preconditions.checkNotEmpty(bundle.getString(KEY_TRACKING_CONTEXT));
        String trackingType = bundle.getString(KEY_TRACKING_TYPE);

        // A retained presenter can only exist when restoring; on first creation the lookup is
        // skipped.
        if (savedInstanceState != null) {
            presenter = (ReplyPresenter) RetainFragmentHelper.getObjectOrNull(this, getFragmentManager());
        }
        // Reached on first creation and whenever no retained presenter is found. The presenter is
        // then built fresh from the arguments.
        if (presenter == null) {
            ReplyTrackerProvider replyTrackerProvider = new ReplyTrackerProvider(actionType, trackingContext, trackingType);
            DiscussionRequestsProvider discussionRequestsProvider = new DiscussionRequestsProvider();
            WikiaAccountManager wikiaAccountManager = WikiaAccountManager.get(getContext());
            CategoryManager categoryManager = CategoryManager.getInstance();
            NetworkStateProviderImpl networkStateProvider = new NetworkStateProviderImpl(getContext());
            // Background work runs on the I/O scheduler and results are delivered on the main
            // thread; the presenter is given both schedulers.
            presenter = new ReplyPresenter(
                actionType, siteId, threadId, postId, wikiDomain, editedPostContent, openingFromDetails,
                replyTrackerProvider, discussionRequestsProvider, wikiaAccountManager, categoryManager,
                networkStateProvider, Schedulers.io(), AndroidSchedulers.mainThread());
            // Stores the presenter so the next recreation finds it in the savedInstanceState
            // branch above.
            RetainFragmentHelper.setObject(this, getFragmentManager(), presenter);
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_reply, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run first, since every subscription below references the bound views.
        bindViews(view);
        initializeViews(presenter.getActionType());

        // The title and content are wired both ways: the presenter's value is set on the view, and
        // the view's textChanges goes back to the presenter. Because setting text also triggers
        // textChanges, every value the presenter pushes comes back to it as a change.
        subscription.addAll(
            presenter.postButtonEnabledObservable().subscribe(RxView.enabled(postButton)),
            RxView.clicks(postButton).subscribe(presenter.postButtonClickedObserver()),
            presenter.categoryVisibilityObservable().subscribe(RxView.visibility(chooseCategoryView)),
            presenter.categoryVisibilityObservable().subscribe(RxView.visibility(chooseCategoryViewSeparator)),
            presenter.postCategoryObservable().subscribe(chooseCategoryView.getCategoryChangedObserver()),
            presenter.categorySelectionEnabledObservable().subscribe(chooseCategoryView.getCategorySelectionEnabledObserver()),
            chooseCategoryView.addCategoryClicksObservable().subscribe(new Action1<Void>() {
                @Override
                public void call(final Void aVoid) {
                    // With no category chosen, a null id is passed to the dialog. The chosen
                    // category returns through getCategoryChangedObserver.
                    Category postCategory = presenter.postCategoryValue();
                    String currentCategoryId = postCategory != null ? postCategory.getId() : null;
                    CategorySelectionFragment f = CategorySelectionFragment.newInstance(presenter.getSiteId(), currentCategoryId);
                    f.setTargetFragment(ReplyFragment.this, REQUEST_CODE_CHOOSE_CATEGORY);
                    f.show(getFragmentManager(), CategorySelectionFragment.TAG);
                }
            }),
            presenter.titleVisibilityObservable().subscribe(RxView.visibility(postTitleLayout)),
            presenter.titleVisibilityObservable().subscribe(RxView.visibility(postTitleLayoutSeparator)),
            presenter.postTitleCounterObservable().map(RxFunctions.convertIntegerToString()).subscribe(RxTextView.text(postTitleCounter)),
            presenter.postTitleObservable().subscribe(RxTextView.text(postTitle)),
            RxTextView.textChanges(postTitle).map(RxFunctions.convertCharSequenceToString()).subscribe(presenter.postTitleChangedObserver()),
            presenter.postContentObservable().subscribe(RxTextView.text(postContent)),
            RxTextView.textChanges(postContent).map(RxFunctions.convertCharSequenceToString()).subscribe(presenter.postContentChangedObserver()),
            postContent.urlAddedObservable().subscribe(presenter.contentUrlAddedObserver()),
            presenter.spinnerVisibilityObservable().subscribe(new Action1<Boolean>() {
                @Override
                public void call(final Boolean showSpinner) {
                    // true shows the spinner child and false shows the form.
                    viewAnimator.setDisplayedChild(showSpinner ? VA_SPINNER : VA_REPLY);
                }
            }),
            presenter.keyboardVisibilityObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(final Boolean keyboardOpened) {
                        if (keyboardOpened) {
                            KeyboardUtils.showKeyboard(getActivity(), postContent);
                        } else {
                            KeyboardUtils.hideKeyboard(getActivity(), postContent);
                        }
                    }
                }),
            presenter.closeSuccessfullyObservable().subscribe(new Action1<EditPostResponse>() {
                @Override
                public void call(final EditPostResponse editPostResponse) {
                    final Activity activity = getActivity();
                    // A non-null response is returned to the caller and also broadcast locally so
                    // other listeners can update. A null response finishes with only the result
                    // code.
                    if (editPostResponse != null) {
                        final Intent resultIntent = new Intent();
                        resultIntent.putExtra(RESULT_KEY_EDITED_POST_RESPONSE, editPostResponse);
                        activity.setResult(ACTION_WRITE_SUCCESS, resultIntent);
                        sendEditedPostBroadcast(editPostResponse);
                    } else {
                        activity.setResult(ACTION_WRITE_SUCCESS);
                    }
                    activity.finish();
                }
            }),
            presenter.closeObservable().subscribe(RxActivityMore.finish(getActivity())),
            presenter.openedPostDetailsScreenObservable().subscribe(new Action1<ReplyPresenter.PostDetailsScreenData>() {
                @Override
                public void call(final ReplyPresenter.PostDetailsScreenData data) {
                    // Opens the thread screen for the site and thread given by the presenter.
                    Intent intent = IntentUtils.getIndividualThreadAfterAddedReplyIntent(
                        getContext(), data.getDiscussionDomain(), data.getSiteId(), data.getThreadId());
                    startActivity(intent);
                }
            }),
            RxView.clicks(closeButton)
                .map(RxFunctions.toFalse())
                .subscribe(presenter.backButtonClickedObserver()),
            presenter.forceLoginObservable().subscribe(new Action1<Void>() {
                @Override
                public void call(final Void aVoid) {
                    // Logs out before starting login so the user signs in again. If login does not
                    // return RESULT_OK, onActivityResult finishes the activity.
                    WikiaAccountManager.get(getActivity()).logOut();
                    Intent loginIntent = WikiaLoginIntent.getLoginIntent(getActivity());
                    startActivityForResult(loginIntent, REQUEST_CODE_LOGIN_FOR_REPLY);
                    Toast.makeText(getActivity(), R.string.toast_unauthorized, Toast.LENGTH_SHORT).show();
                }
            }),
            presenter.displayRetryMessageObservable().subscribe(new Action1<Void>() {
                @Override
                public void call(final Void aVoid) {
                    Toast.makeText(getContext(), R.string.edit_failed, Toast.LENGTH_LONG).show();
                }
            }),
            presenter.displayNoLongerEditableErrorMessageObservable().subscribe(new Action1<Boolean>() {
                @Override
                public void call(final Boolean isPostPeriod) {
                    int color = ContextCompat.getColor(getContext(), R.color.active_element);
                    // true selects the post-period message and false the reply-period one.
                    int message = isPostPeriod
                        ? R.string.edit_post_period_expired
                        : R.string.edit_reply_period_expired;
                    Snackbar.make(viewAnimator, message, Snackbar.LENGTH_LONG)
                        .setActionTextColor(color)
                        .show();
                }
            }),
            presenter.displayPostWasDeletedMessageObservable().subscribe(new Action1<ReplyPresenter.ThreadNotExistsData>() {
                @Override
                public void call(final ReplyPresenter.ThreadNotExistsData threadNotExistsData) {
                    // Other screens are notified only when a thread id is present; the toast is
                    // shown either way.
                    if (!StringUtils.isEmpty(threadNotExistsData.getThreadId())) {
                        PostStateChangedNotifier.get().notifyOnThreadNotExists(
                            threadNotExistsData.getSiteId(), threadNotExistsData.getThreadId());
                    }
                    Toast.makeText(getContext(), R.string.post_deleted, Toast.LENGTH_LONG).show();
                }
            }),
            presenter.displayOfflineDialogObservable().subscribe(new Action1<Void>() {
                @Override
                public void call(final Void aVoid) {
                    DialogUtils.offlineDialog(getContext()).show();
                }
            }),
            presenter.openGraphVisibilityObservable().subscribe(RxView.visibility(openGraphReplyView)),
            presenter.openGraphLoadedObservable().subscribe(openGraphReplyView.showOpenGraphDataObserver()),
            openGraphReplyView.openGraphViewClosedObservable()
                .subscribe(presenter.openGraphClosedObserver())
        );
    }

    @Override
    public void onBackPressed() {
        // true marks the system back key, unlike the close button above.
        presenter.backButtonClickedObserver().onNext(true);
    }

    @Override
    public void onDestroyView() {
        // Releases every view subscription before the views are torn down.
        subscription.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume. While logged in nothing happens; otherwise the login screen is
        // started with the same request code as the forced-login path.
        if (!WikiaAccountManager.get(getActivity()).isLoggedIn()) {
            Intent loginIntent = WikiaLoginIntent.getLoginIntent(getActivity());
            startActivityForResult(loginIntent, REQUEST_CODE_LOGIN_FOR_REPLY);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A login that ends without RESULT_OK closes the reply screen. Any other request, or a
        // successful login, goes to the default handling.
        if (requestCode == REQUEST_CODE_LOGIN_FOR_REPLY && resultCode != Activity.RESULT_OK) {
            getActivity().finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void bindViews(View view) {
        // The root of fragment_reply must be a ViewAnimator, or this cast fails.
        viewAnimator = (ViewAnimator) view;
        chooseCategoryView = (ChooseCategoryView) view.findViewById(R.id.choose_category_view);
        chooseCategoryViewSeparator = view.findViewById(R.id.choose_category_view_separator);
        postButton = (Button) view.findViewById(R.id.post_button);
        postContent = (ReplyEditText) view.findViewById(R.id.content);
        postTitleLayout = view.findViewById(R.id.post_title_layout);
        postTitleLayoutSeparator = view.findViewById(R.id.post_title_layout_separator);
        postTitle = (TextView) view.findViewById(R.id.post_title);
        postTitleCounter = (TextView) view.findViewById(R.id.title_counter);
        openGraphReplyView = (OpenGraphReplyView) view.findViewById(R.id.open_graph_reply_view);
        closeButton = (MaskImageView) view.findViewById(R.id.close_button);
    }

    /**
     * Picks the button label and hint for each of the four action types. Both edit types share the
     * save label, and both thread types share the body hint. Any other value throws.
     */
    private void initializeViews(ActionType actionType) {
        initializePostTitle();
        int postButtonText;
        int hintText;
        switch (actionType) {
            case CREATE_THREAD: {
                postButtonText = R.string.post;
                hintText = R.string.post_body;
                break;
            }
            case EDIT_THREAD: {
                postButtonText = R.string.edit_post_save;
                hintText = R.string.post_body;
                break;
            }
            case ADD_REPLY: {
                postButtonText = R.string.reply;
                hintText = R.string.reply_hint;
                break;
            }
            case EDIT_REPLY: {
                postButtonText = R.string.edit_post_save;
                hintText = R.string.reply_hint;
                break;
            }
            default: {
                throw new IllegalArgumentException("Wrong ActionType");
            }
        }
        postButton.setText(postButtonText);
        postContent.setHint(hintText);
    }

    private void initializePostTitle() {
        postTitle.setTypeface(FontManager.getMediumTypeface(getContext()));
        // The title is capped at MAX_TITLE_INPUT_LENGTH characters, the same limit the presenter's
        // counter uses, and newlines are filtered out.
        postTitle.setFilters(new InputFilter[] {new InputFilter.LengthFilter(ReplyPresenter.MAX_TITLE_INPUT_LENGTH),
            new NoNewLineInputFilter()});
        // Any editor action, such as the IME action or Enter, moves focus to the content field and
        // is consumed, so the title never handles it itself.
        postTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                postContent.requestFocus();
                return true;
            }
        });
        // Shows the title as one line without horizontal scrolling, so long titles wrap instead of
        // scrolling sideways.
        postTitle.setTransformationMethod(SingleLineTransformationMethod.getInstance());
        postTitle.setHorizontallyScrolling(false);
    }

    /**
     * Sent through LocalBroadcastManager, so it reaches only receivers registered in this app
     * process.
     */
    final void sendEditedPostBroadcast(EditPostResponse resultData) {
        Intent intent = EditPostBroadcastReceiver.getBroadcastIntent(resultData);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    public Observer<Category> getCategoryChangedObserver() {
        // The chosen category goes straight into the presenter, whose postCategoryObservable then
        // updates chooseCategoryView.
        return presenter.postCategoryObserver();
    }

}
