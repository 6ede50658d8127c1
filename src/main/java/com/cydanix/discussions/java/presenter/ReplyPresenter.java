/*
 * Drives a post-composition screen for four actions: creating a thread, editing a thread, adding a
 * reply and editing a reply. The constructor wires every RxJava pipeline at once. The view pushes
 * input through the Observer getters (title and content edits, category choice, post and back
 * clicks, detected URLs, preview closing) and renders the Observable getters (button state,
 * spinner, title counter, dialogs, navigation). A post click takes the latest combined
 * PostContent, splits on connectivity, sends one request chosen by ActionType and routes the
 * response into separate success and error streams. Link previews are fetched when a URL arrives
 * and no preview is loaded. All of this runs through shared subjects that both receive and emit
 * values.
 */
package com.cydanix.discussions.java.presenter;

import com.appunite.rx.operators.OperatorSampleWithLastWithObservable;
import com.cydanix.api.account.WikiaAccountProvider;
import com.cydanix.api.model.discussion.Category;
import com.cydanix.api.model.opengraph.OpenGraph;
import com.cydanix.api.provider.DiscussionRequestsProvider;
import com.cydanix.api.response.discussion.DiscussionPostResponse;
import com.cydanix.api.response.discussion.EditPostResponse;
import com.cydanix.api.response.discussion.NewThreadResponse;
import com.cydanix.api.rx.FilterWithObservableOperator;
import com.cydanix.api.rx.IgnoreOnComplete;
import com.cydanix.api.rx.RxFunctions;
import com.cydanix.api.util.NetworkStateProvider;
import com.cydanix.api.util.ObjectsCompat;
import com.cydanix.api.util.StringUtils;
import com.cydanix.discussions.java.categories.CategoryItem;
import com.cydanix.discussions.java.categories.CategoryManager;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func4;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

import static com.cydanix.api.util.Preconditions.checkNotEmpty;
import static com.cydanix.api.util.Preconditions.checkNotNull;
import static com.cydanix.api.util.Preconditions.checkState;
import static com.cydanix.api.util.StringUtils.isEmpty;

public class ReplyPresenter {

	/**
	 * The title counter subtracts the trimmed title length from this value, so a 12-character
	 * title shows 58.
	 */
	public static final int MAX_TITLE_INPUT_LENGTH = 70;

	/**
	 * Holds the chosen category. It is seeded by the constructor (null unless editing), replaced
	 * by the single-category auto-selection and written by the view through postCategoryObserver.
	 */
	private final BehaviorSubject<Category> postCategorySubject = BehaviorSubject.create();
	/**
	 * Only edit actions put a value here: the original title, so the view can pre-fill it. Typed
	 * titles flow into the constructor's local postTitleInputSubject instead.
	 */
	private final BehaviorSubject<String> postTitleSubject = BehaviorSubject.create();
	/**
	 * As with the title, only edit actions fill this, with the original content. Working text
	 * lives in the local postContentInputSubject.
	 */
	private final BehaviorSubject<String> postContentSubject = BehaviorSubject.create();
	/**
	 * The loaded link preview, where null means none. Written by the constructor seed, by fetch
	 * results and by preview-close clicks. Several pipelines read its current value.
	 */
	final BehaviorSubject<OpenGraph> openGraphLoadedSubject = BehaviorSubject.create();
	/**
	 * True while a request is in flight and false once any response arrives. The back-button
	 * filter reads it to ignore back presses during a send.
	 */
	private final BehaviorSubject<Boolean> spinnerVisibilitySubject = BehaviorSubject.create(false);
	/**
	 * Raw title text from the view. It is trimmed and de-duplicated before anything uses it.
	 */
	private final PublishSubject<String> postTitleChangedSubject = PublishSubject.create();
	private final BehaviorSubject<Boolean> categoryVisibilitySubject = BehaviorSubject.create(false);
	/**
	 * Has no initial value. The constructor emits exactly once: true only for CREATE_THREAD.
	 */
	private final BehaviorSubject<Boolean> categorySelectionEnabledSubject = BehaviorSubject.create();
	private final BehaviorSubject<Boolean> titleVisibilitySubject = BehaviorSubject.create(false);
	/**
	 * Starts at the maximum, so an empty title shows all 70 characters remaining.
	 */
	private final BehaviorSubject<Integer> titleCounterSubject = BehaviorSubject.create(MAX_TITLE_INPUT_LENGTH);
	/**
	 * Raw content text from the view. It is trimmed and de-duplicated into the working content.
	 */
	private final PublishSubject<String> postContentChangedObserver = PublishSubject.create();
	/**
	 * URLs found in the content. They are acted on only while no preview is loaded.
	 */
	private final PublishSubject<String> contentUrlAddedObserver = PublishSubject.create();
	/**
	 * A PublishSubject so that clicks are not replayed. Each click takes one sample of the
	 * combined content.
	 */
	private final PublishSubject<Void> postButtonClickedSubject = PublishSubject.create();
	/**
	 * Three writers feed this subject: input validation, false when a request is sent and true
	 * when a response arrives. The last emission wins.
	 */
	private final BehaviorSubject<Boolean> postButtonEnabledSubject = BehaviorSubject.create(false);
	private final BehaviorSubject<Boolean> openGraphVisibilitySubject = BehaviorSubject.create(false);
	private final PublishSubject<Void> openGraphClosedSubject = PublishSubject.create();
	/**
	 * Emits the edit response for edit actions and null for creations and replies. Being a
	 * BehaviorSubject, it replays the last success to a late subscriber.
	 */
	private final BehaviorSubject<EditPostResponse> closeSuccessfullySubject = BehaviorSubject.create();
	/**
	 * Fired by back or up navigation, or by a 404 on ADD_REPLY.
	 */
	final BehaviorSubject<Void> closeSubject = BehaviorSubject.create();
	private final PublishSubject<Boolean> backButtonClickedSubject = PublishSubject.create();

	// ~~~~~~~~~~~~~~~~~~~~ OUTPUT STREAMS ~~~~~~~~~~~~~~~~~~~~

	final PublishSubject<Void> displayRetryMessageSubject = PublishSubject.create();
	/**
	 * Carries the site and thread ids when ADD_REPLY fails with 404.
	 */
	final PublishSubject<ThreadNotExistsData> displayPostWasDeletedMessageSubject = PublishSubject.create();
	/**
	 * Emits true when an edited thread, or false when an edited reply, gets a 403.
	 */
	final PublishSubject<Boolean> displayNoLongerEditableErrorMessageSubject = PublishSubject.create();
	/**
	 * Fires once for each post click made while the network is disconnected.
	 */
	private final PublishSubject<Void> displayOfflineDialogSubject = PublishSubject.create();
	/**
	 * Fires when a request answers 401.
	 */
	final PublishSubject<Void> forceLoginSubject = PublishSubject.create();
	/**
	 * Set to true on open and to false each time a post is sent.
	 */
	private final BehaviorSubject<Boolean> keyboardVisibilitySubject = BehaviorSubject.create();
	/**
	 * Emits only after a successful ADD_REPLY when the screen was not opened from post details.
	 */
	private final PublishSubject<PostDetailsScreenData> openedPostDetailsScreenSubject = PublishSubject.create();

	// ~~~~~~~~~~~~~~~~~~~~ VALUES ~~~~~~~~~~~~~~~~~~~~

	private final ActionType actionType;
	private final String siteId;

	/**
	 * Checks arguments against the action, seeds every subject that combineLatest reads, then
	 * subscribes all pipelines. It must finish before the view subscribes; BehaviorSubjects then
	 * replay their current values to the view.
	 */
	public ReplyPresenter(@Nonnull final ActionType actionType,
	                      @Nonnull final String siteId,
	                      @Nullable final String threadId,
	                      @Nullable final String replyId,
	                      @Nonnull final String discussionDomain,
	                      @Nullable final PostContent content,
	                      final boolean cameFromPostDetails,
	                      @Nonnull final ReplyTracker tracker,
	                      @Nonnull final DiscussionRequestsProvider requestsProvider,
	                      @Nonnull final WikiaAccountProvider accountProvider,
	                      @Nonnull final CategoryManager categoryManager,
	                      @NotNull final NetworkStateProvider networkStateProvider,
	                      @Nonnull final Scheduler networkScheduler,
	                      @Nonnull final Scheduler mainThreadScheduler) {
		this.actionType = checkNotNull(actionType);
		this.siteId = checkNotEmpty(siteId);

		// discussionDomain is used only later, in PostDetailsScreenData. Checking it here makes a
		// bad value fail at construction rather than after a successful reply.
		checkNotEmpty(discussionDomain);
		checkNotNull(tracker);
		checkNotNull(requestsProvider);
		checkNotNull(accountProvider);
		checkNotNull(networkStateProvider);
		checkNotNull(networkScheduler);
		checkNotNull(mainThreadScheduler);
		// Required ids per action: EDIT_THREAD and EDIT_REPLY need replyId, ADD_REPLY needs
		// threadId and CREATE_THREAD needs neither. The request builder checks the same ids again
		// for each send.
		switch (checkNotNull(actionType)) {
			case CREATE_THREAD:
				// nothing happens here
				break;
			case EDIT_THREAD:
				checkNotEmpty(replyId);
				break;
			case ADD_REPLY:
				checkNotEmpty(threadId);
				break;
			case EDIT_REPLY:
				checkNotEmpty(replyId);
				break;
			default:
				throw new IllegalArgumentException("Wrong ActionType");
		}

		// These local subjects hold the working title and content. They feed both button
		// validation and the post pipeline, but are reachable from outside only through the
		// trimmed change pipelines below.
		final BehaviorSubject<String> postTitleInputSubject = BehaviorSubject.create();
		final BehaviorSubject<String> postContentInputSubject = BehaviorSubject.create();
		//initialization
		if (isEditionAction(actionType)) {
			// Edit actions need content: its fields seed the inputs here and later serve as the
			// baseline that button validation compares against.
			checkNotNull(content);
			postCategorySubject.onNext(content.category);
			// EDIT_REPLY has no title, so an empty string keeps combineLatest's title input
			// non-null.
			final String actualTitle =
					actionType == ActionType.EDIT_THREAD ? content.title : "";
			postTitleInputSubject.onNext(actualTitle);
			postTitleSubject.onNext(actualTitle);
			postContentInputSubject.onNext(content.content);
			postContentSubject.onNext(content.content);
			openGraphLoadedSubject.onNext(content.openGraph);
		} else {
			// Every combineLatest input must be seeded. combineLatest emits nothing until each
			// source has a value, so without these seeds neither validation nor posting would ever
			// fire.
			postCategorySubject.onNext(null);
			postTitleInputSubject.onNext("");
			postContentInputSubject.onNext("");
			openGraphLoadedSubject.onNext(null);
		}

		// Categories are shown only when the category manager reports them visible and the action
		// concerns a thread. For ADD_REPLY the second input is false, so the result stays false.
		Observable
				.combineLatest(
						categoryManager.categoriesVisibilityObservable(siteId),
						Observable.just(isThreadAction(actionType)),
						new Func2<Boolean, Boolean, Boolean>() {
							@Override
							public Boolean call(final Boolean areCategoriesLoaded,
							                    final Boolean isPostInThread) {
								return areCategoriesLoaded && isPostInThread;
							}
						})
				.lift(new IgnoreOnComplete<Boolean>())
				.subscribe(categoryVisibilitySubject);
		// When the site has exactly one category, it is selected automatically and replaces the
		// seeded value, even an edited post's own category. Lists of zero or several categories
		// leave the selection alone.
		categoryManager.categoryListObservable(siteId)
		               .filter(new Func1<List<CategoryItem>, Boolean>() {
			               @Override
			               public Boolean call(final List<CategoryItem> categories) {
				               return categories.size() == 1;
			               }
		               })
		               .map(new Func1<List<CategoryItem>, Category>() {
			               @Override
			               public Category call(final List<CategoryItem> categories) {
				               final CategoryItem category = categories.get(0);
				               return Category.create(category.getId(), category.getName());
			               }
		               })
		               .subscribe(postCategorySubject);
		// Only a new thread lets the user pick a category; edits keep the one they were seeded
		// with.
		categorySelectionEnabledSubject.onNext(actionType ==
				ActionType.CREATE_THREAD);
		titleVisibilitySubject.onNext(isThreadAction(actionType));
		keyboardVisibilitySubject.onNext(true);

		tracker.onReplyViewOpened();

		// Builds a PostContent from the four inputs on every change. The sampling operator, driven
		// by postButtonClickedSubject, makes the offline dialog, request, spinner and keyboard
		// steps react to clicks rather than keystrokes. share() gives the two connectivity
		// branches a single upstream subscription.
		final Observable<PostContent> sharedPostContentObservable =
				Observable
						.combineLatest(
								postCategorySubject,
								postTitleInputSubject,
								postContentInputSubject,
								openGraphLoadedSubject,
								new Func4<Category, String, String, OpenGraph, PostContent>() {
									@Override
									public PostContent call(final Category category,
									                        final String postTitle,
									                        final String postContent,
									                        final OpenGraph openGraph) {
										return new PostContent(category, postTitle,
												postContent, openGraph);
									}
								})
						.lift(new OperatorSampleWithLastWithObservable<PostContent, Void>(
								postButtonClickedSubject))
						.share();

		// A click while disconnected becomes the offline-dialog signal, and no request is sent for
		// it.
		sharedPostContentObservable
				.compose(networkStateProvider.<PostContent>isDisconnected())
				.map(RxFunctions.<PostContent>toVoid())
				.subscribe(displayOfflineDialogSubject);

		// Shared so the request flatMap and the spinner, button and keyboard subscribers all use
		// one connected stream.
		final Observable<PostContent> sharedConnectedPostContentObservable =
				sharedPostContentObservable
						.compose(networkStateProvider.<PostContent>isConnected())
						.share();

		// Sends one request per connected click. The preconditions inside throw if content is
		// empty or the user is logged out; button validation normally rules out empty content.
		// cache() keeps one upstream subscription and replays every response to all six
		// subscribers attached below.
		final Observable<DiscussionPostResponse> sharedResponseObservable =
				sharedConnectedPostContentObservable
						.flatMap(new Func1<PostContent, Observable<DiscussionPostResponse>>() {
							@Override
							public Observable<DiscussionPostResponse> call(final PostContent postContent) {
								checkNotEmpty(postContent.content);
								// The user id is read per click, so a login between clicks is
								// picked up.
								checkState(accountProvider.isLoggedIn());
								final String loggedInUserId = accountProvider.getLoggedInUserId();
								// A raw Observable, because each action's request method returns
								// its own response type. Everything downstream treats it as
								// DiscussionPostResponse.
								final Observable observable;
								switch (actionType) {
									case CREATE_THREAD:
										checkNotNull(postContent.category);
										checkNotEmpty(postContent.category.getId());
										// Creation and reply send only the preview's self link, or
										// null without a preview. The two edit requests pass the
										// whole OpenGraph object instead.
										observable = requestsProvider.createNewThread(
												siteId,
												postContent.category.getId(),
												loggedInUserId,
												postContent.title,
												postContent.content,
												postContent.openGraph != null ? postContent.openGraph.getSelfLink() : null);
										break;
									case EDIT_THREAD:
										checkNotEmpty(replyId);
										observable = requestsProvider.editThread(siteId, replyId, postContent
												.title, postContent.content, postContent.openGraph);
										break;
									case ADD_REPLY:
										checkNotEmpty(threadId);
										observable = requestsProvider.addNewReply(siteId,
												threadId, loggedInUserId, postContent.content,
												postContent.openGraph != null ? postContent.openGraph.getSelfLink() : null);
										break;
									case EDIT_REPLY:
										checkNotEmpty(replyId);
										observable = requestsProvider.editReply(siteId, replyId,
												postContent.content, postContent.openGraph);
										break;
									default:
										throw new IllegalArgumentException("Wrong ActionType");
								}
								// The request is subscribed on the network scheduler. The error
								// helper turns request errors into a null response, which the
								// failure branch below maps to -1.
								return observable
										.onErrorResumeNext(
												RxFunctions.<DiscussionPostResponse>rethrowRuntimeExceptionOrReturnNullObservable())
										.subscribeOn(networkScheduler);
							}
						})
						.observeOn(mainThreadScheduler)
						.cache()
						.share();
		// Failure branch: a null response or isSuccess() false. A null response becomes status -1
		// and falls through to the retry message.
		sharedResponseObservable
				.filter(new Func1<DiscussionPostResponse, Boolean>() {
					@Override
					public Boolean call(final DiscussionPostResponse discussionPostResponse) {
						return discussionPostResponse == null || !discussionPostResponse.isSuccess();
					}
				})
				.map(new Func1<DiscussionPostResponse, Integer>() {
					@Override
					public Integer call(final DiscussionPostResponse discussionPostResponse) {
						return discussionPostResponse != null ? discussionPostResponse.getStatusCode() : -1;
					}
				})
				.subscribe(new Action1<Integer>() {
					@Override
					public void call(final Integer statusCode) {
						// Status mapping: 401 forces login. 403 shows the no-longer-editable
						// message for edits and the retry message otherwise. 404 on ADD_REPLY
						// shows the deleted message and closes. Anything else retries; for
						// example, EDIT_REPLY with 404 gets the retry message.
						if (statusCode == 401) {
							forceLoginSubject.onNext(null);
						} else if (statusCode == 403) {
							if (isEditionAction(actionType)) {
								final boolean isThread = actionType == ActionType.EDIT_THREAD;
								displayNoLongerEditableErrorMessageSubject.onNext(isThread);
							} else {
								displayRetryMessageSubject.onNext(null);
							}
						} else if (statusCode == 404 && actionType == ActionType.ADD_REPLY) {
							displayPostWasDeletedMessageSubject.onNext(
									new ThreadNotExistsData(siteId, threadId));
							closeSubject.onNext(null);
						} else {
							displayRetryMessageSubject.onNext(null);
						}
					}
				});

		// Success branch, shared by three consumers: closing, navigating to details and notifying
		// the category manager.
		final Observable<DiscussionPostResponse> sharedSuccessfulResponseObservable =
				sharedResponseObservable
						.filter(new Func1<DiscussionPostResponse, Boolean>() {
							@Override
							public Boolean call(final DiscussionPostResponse discussionPostResponse) {
								return discussionPostResponse != null && discussionPostResponse.isSuccess();
							}
						})
						.share();
		// The cast assumes edit requests return EditPostResponse. Creations and replies emit null,
		// which still signals a successful close.
		sharedSuccessfulResponseObservable
				.map(new Func1<DiscussionPostResponse, EditPostResponse>() {
					@Override
					public EditPostResponse call(final DiscussionPostResponse response) {
						return isEditionAction(actionType)
								? (EditPostResponse) response
								: null;
					}
				})
				.subscribe(closeSuccessfullySubject);
		// After a reply the thread is opened, unless the user came from that screen. threadId is
		// non-empty here because ADD_REPLY required it in the constructor.
		sharedSuccessfulResponseObservable
				.filter(new Func1<DiscussionPostResponse, Boolean>() {
					@Override
					public Boolean call(final DiscussionPostResponse response) {
						return actionType == ActionType.ADD_REPLY && !cameFromPostDetails;
					}
				})
				.map(new Func1<DiscussionPostResponse, PostDetailsScreenData>() {
					@Override
					public PostDetailsScreenData call(final DiscussionPostResponse response) {
						return new PostDetailsScreenData(discussionDomain, siteId, threadId);
					}
				})
				.subscribe(openedPostDetailsScreenSubject);
		// A new thread's forum id goes to the category manager. The cast assumes createNewThread
		// returns NewThreadResponse.
		sharedSuccessfulResponseObservable
				.filter(new Func1<DiscussionPostResponse, Boolean>() {
					@Override
					public Boolean call(final DiscussionPostResponse response) {
						return actionType == ActionType.CREATE_THREAD;
					}
				})
				.map(new Func1<DiscussionPostResponse, String>() {
					@Override
					public String call(final DiscussionPostResponse response) {
						return ((NewThreadResponse) response).getForumId();
					}
				})
				.subscribe(categoryManager.threadCreatedObserver(siteId));

		// When a request is sent, the spinner shows, the button disables and the keyboard hides.
		// The response subscriptions below undo the spinner and button state even on failure, so
		// the user can retry.
		sharedConnectedPostContentObservable
				.map(RxFunctions.toTrue())
				.subscribe(spinnerVisibilitySubject);

		sharedConnectedPostContentObservable
				.map(RxFunctions.toFalse())
				.subscribe(postButtonEnabledSubject);

		sharedConnectedPostContentObservable
				.map(RxFunctions.toFalse())
				.subscribe(keyboardVisibilitySubject);

		sharedResponseObservable
				.map(RxFunctions.toFalse())
				.subscribe(spinnerVisibilitySubject);

		// This re-enables the button after any response. It stays enabled until the next input
		// change runs validation again.
		sharedResponseObservable
				.map(RxFunctions.toTrue())
				.subscribe(postButtonEnabledSubject);

		// The title is trimmed and de-duplicated, so typing "abc " after "abc" emits nothing. It
		// is shared between the working title and the counter.
		final Observable<String> sharedPostTitleChangedObservable =
				postTitleChangedSubject
						.map(RxFunctions.trim())
						.distinctUntilChanged()
						.share();

		sharedPostTitleChangedObservable
				.subscribe(postTitleInputSubject);

		sharedPostTitleChangedObservable
				.map(new Func1<String, Integer>() {
					@Override
					public Integer call(final String text) {
						// Example: "Hello" leaves 65. A title longer than 70 characters gives a
						// negative count, because nothing here truncates it.
						return MAX_TITLE_INPUT_LENGTH - text.length();
					}
				})
				.subscribe(titleCounterSubject);

		// The content is trimmed and de-duplicated into the working content, so whitespace-only
		// edits do not re-run validation.
		postContentChangedObserver
				.map(RxFunctions.trim())
				.distinctUntilChanged()
				.share()
				.subscribe(postContentInputSubject);

		// first() fires the tracker once per presenter, on the first raw change, even if that
		// change is only whitespace.
		postContentChangedObserver
				.first()
				.subscribe(new Action1<String>() {
					@Override
					public void call(final String ignored) {
						tracker.onContentEntered();
					}
				});

		// Tracked on every click, whatever the connectivity or validity.
		postButtonClickedSubject
				.subscribe(new Action1<Void>() {
					@Override
					public void call(final Void ignored) {
						tracker.onPostButtonClicked();
					}
				});

		// Back and up are dropped while the spinner shows, so a request in flight cannot be
		// abandoned. The Boolean tells them apart: true means back, false means up.
		backButtonClickedSubject
				.lift(new FilterWithObservableOperator<>(
						spinnerVisibilitySubject, new Func2<Boolean, Boolean, Boolean>() {
					@Override
					public Boolean call(final Boolean backPressed, final Boolean spinnerVisibile) {
						return !spinnerVisibile;
					}
				}))
				.doOnNext(new Action1<Boolean>() {
					@Override
					public void call(final Boolean backPressed) {
						if (backPressed) {
							tracker.onBackButtonClicked();
						} else {
							tracker.onUpButtonClicked();
						}
					}
				})
				.map(RxFunctions.<Boolean>toVoid())
				.subscribe(closeSubject);

		// Validation example: EDIT_THREAD enables only when content is non-empty, a category is
		// set and at least one of title, content or preview differs from the original. EDIT_REPLY
		// ignores title and category; CREATE_THREAD ignores the title. Both sides are trimmed, so
		// trailing spaces do not count as a change.
		Observable.combineLatest(
				postCategorySubject,
				postTitleInputSubject,
				postContentInputSubject,
				openGraphLoadedSubject,
				new Func4<Category, String, String, OpenGraph, Boolean>() {
					@Override
					public Boolean call(final Category category,
					                    final String title,
					                    final String postContent,
					                    final OpenGraph openGraph) {
						final boolean enable;
						switch (actionType) {
							case CREATE_THREAD:
								enable = !isEmpty(postContent) && category != null;
								break;
							case EDIT_THREAD:
								enable = !((title.equals(content.title) && postContent.equals(content.content) &&
										ObjectsCompat.equals(openGraph, content.openGraph)) || isEmpty(postContent) ||
										category == null);
								break;
							case ADD_REPLY:
								enable = !isEmpty(postContent);
								break;
							case EDIT_REPLY:
								enable = !((postContent.equals(content.content) &&
										ObjectsCompat.equals(openGraph, content.openGraph)) || isEmpty(
										postContent));
								break;
							default:
								throw new IllegalArgumentException("Wrong ActionType");
						}
						return enable;
					}
				})
				.subscribe(postButtonEnabledSubject);

		// A URL is accepted only while no preview is loaded. toBlocking().first() returns
		// immediately here because openGraphLoadedSubject always holds a value, possibly null.
		final Observable<String> sharedContentUrlAddedObservable =
				contentUrlAddedObserver
						.filter(new Func1<String, Boolean>() {
							@Override
							public Boolean call(final String url) {
								return openGraphLoadedSubject.toBlocking().first() == null;
							}
						})
						.share();

		// The preview area shows as soon as a URL is accepted, before the fetch finishes, and
		// whenever a non-null preview loads. Any null preview, whether a failed fetch or a close,
		// hides it.
		Observable
				.merge(
						sharedContentUrlAddedObservable,
						openGraphLoadedSubject.filter(RxFunctions.<OpenGraph>isNotNull()))
				.map(RxFunctions.toTrue())
				.subscribe(openGraphVisibilitySubject);
		openGraphLoadedSubject.filter(RxFunctions.<OpenGraph>isNull())
		                      .map(RxFunctions.toFalse())
		                      .subscribe(openGraphVisibilitySubject);
		// Fetches the preview on the network scheduler. Errors and unsuccessful results become
		// null, which hides the area and allows a later URL to be accepted. The tracker counts
		// only successful previews.
		sharedContentUrlAddedObservable
				.flatMap(new Func1<String, Observable<OpenGraph>>() {
					@Override
					public Observable<OpenGraph> call(final String url) {
						return requestsProvider.getOpenGraph(siteId, url)
						                       .onErrorResumeNext(
								                       RxFunctions
										                       .<OpenGraph>rethrowRuntimeExceptionOrReturnNullObservable())
						                       .subscribeOn(networkScheduler)
						                       .observeOn(mainThreadScheduler);
					}
				})
				.map(new Func1<OpenGraph, OpenGraph>() {
					@Override
					public OpenGraph call(final OpenGraph openGraph) {
						OpenGraph returnValue;
						if (openGraph != null && openGraph.isSuccess()) {
							tracker.contentLinkCreate();
							returnValue = openGraph;
						} else {
							returnValue = null;
						}
						return returnValue;
					}
				})
				.subscribe(openGraphLoadedSubject);
		// Closing emits null: the preview hides, URL detection is enabled again and, for edits,
		// the button is revalidated against the original preview.
		openGraphClosedSubject
				.map(RxFunctions.<OpenGraph>toNull())
				.subscribe(openGraphLoadedSubject);

	}

	final boolean isEditionAction(@Nonnull final ActionType actionType) {
		return actionType == ActionType.EDIT_THREAD || actionType == ActionType.EDIT_REPLY;
	}

	private boolean isThreadAction(@Nonnull final ActionType actionType) {
		return actionType == ActionType.CREATE_THREAD || actionType == ActionType.EDIT_THREAD;
	}

	public ActionType getActionType() {
		return actionType;
	}

	public String getSiteId() {
		return siteId;
	}

	public Observable<Boolean> categoryVisibilityObservable() {
		return categoryVisibilitySubject;
	}

	public Observable<Boolean> categorySelectionEnabledObservable() {
		return categorySelectionEnabledSubject;
	}

	public Observable<Category> postCategoryObservable() {
		return postCategorySubject;
	}

	/**
	 * A snapshot of the current selection; null when nothing is chosen yet.
	 */
	@Nullable
	public Category postCategoryValue() {
		return postCategorySubject.getValue();
	}

	/**
	 * The same subject that postCategoryObservable exposes, so the view's choice goes straight
	 * into validation and into the next post.
	 */
	public Observer<Category> postCategoryObserver() {
		return postCategorySubject;
	}

	public Observable<Boolean> titleVisibilityObservable() {
		return titleVisibilitySubject;
	}

	public Observable<Integer> postTitleCounterObservable() {
		return titleCounterSubject;
	}

	public Observer<String> postTitleChangedObserver() {
		return postTitleChangedSubject;
	}

	public Observable<String> postTitleObservable() {
		return postTitleSubject;
	}

	public Observable<String> postContentObservable() {
		return postContentSubject;
	}

	public Observer<String> postContentChangedObserver() {
		return postContentChangedObserver;
	}

	public Observer<String> contentUrlAddedObserver() {
		return contentUrlAddedObserver;
	}

	public Observable<Boolean> postButtonEnabledObservable() {
		return postButtonEnabledSubject;
	}

	public Observer<Void> postButtonClickedObserver() {
		return postButtonClickedSubject;
	}

	public Observable<Boolean> spinnerVisibilityObservable() {
		return spinnerVisibilitySubject;
	}

	public Observable<OpenGraph> openGraphLoadedObservable() {
		return openGraphLoadedSubject;
	}

	public Observable<Boolean> openGraphVisibilityObservable() {
		return openGraphVisibilitySubject;
	}

	public Observer<Void> openGraphClosedObserver() {
		return openGraphClosedSubject;
	}

	/**
	 * Replays the last successful result to a subscriber that attaches late.
	 */
	public Observable<EditPostResponse> closeSuccessfullyObservable() {
		return closeSuccessfullySubject;
	}

	public Observable<Void> closeObservable() {
		return closeSubject;
	}

	public Observer<Boolean> backButtonClickedObserver() {
		return backButtonClickedSubject;
	}

	public Observable<PostDetailsScreenData> openedPostDetailsScreenObservable() {
		return openedPostDetailsScreenSubject;
	}

	public Observable<Void> displayRetryMessageObservable() {
		return displayRetryMessageSubject;
	}

	public Observable<ThreadNotExistsData> displayPostWasDeletedMessageObservable() {
		return displayPostWasDeletedMessageSubject;
	}

	public Observable<Boolean> displayNoLongerEditableErrorMessageObservable() {
		return displayNoLongerEditableErrorMessageSubject;
	}

	public Observable<Void> displayOfflineDialogObservable() {
		return displayOfflineDialogSubject;
	}

	public Observable<Void> forceLoginObservable() {
		return forceLoginSubject;
	}

	public Observable<Boolean> keyboardVisibilityObservable() {
		return keyboardVisibilitySubject;
	}

	//ENUMS:
	public enum ActionType {
		CREATE_THREAD,
		EDIT_THREAD,
		ADD_REPLY,
		EDIT_REPLY
	}

	/**
	 * An immutable snapshot of one post. Title and content go through StringUtils.trimNullToEmpty,
	 * both for edit baselines and for each combined input, so validation compares values
	 * normalised the same way.
	 */
	public static class PostContent implements Serializable {

		@Nullable final Category category;
		@Nullable final String title;
		@Nonnull final String content;
		@Nullable final OpenGraph openGraph;

		public PostContent(@Nullable final Category category,
		                   @Nullable final String title,
		                   @Nonnull final String content,
		                   @Nullable final OpenGraph openGraph) {
			this.category = category;
			this.title = StringUtils.trimNullToEmpty(title);
			this.content = StringUtils.trimNullToEmpty(content);
			this.openGraph = openGraph;
		}
	}

	/**
	 * Navigation target after a successful reply. All three ids must be non-empty, and equality
	 * covers all three, so emissions can be compared by value.
	 */
	public static class PostDetailsScreenData {

		private final String discussionDomain;
		private final String siteId;
		private final String threadId;

		public PostDetailsScreenData(@NotNull final String discussionDomain,
		                             @NotNull final String siteId,
		                             @NotNull final String threadId) {
			this.discussionDomain = checkNotEmpty(discussionDomain);
			this.siteId = checkNotEmpty(siteId);
			this.threadId = checkNotEmpty(threadId);
		}

		public String getDiscussionDomain() {
			return discussionDomain;
		}

		public String getSiteId() {
			return siteId;
		}

		public String getThreadId() {
			return threadId;
		}

		/**
		 * The same instance is equal at once. A null or an object of another class is unequal;
		 * otherwise all three fields must match.
		 */
		@Override
		public boolean equals(final Object o) {
			boolean result = true;

			if (this != o) {
				if (o == null || getClass() != o.getClass()) {
					result = false;
				} else {
					final PostDetailsScreenData that = (PostDetailsScreenData) o;

					if (!Objects.equals(discussionDomain, that.discussionDomain) ||
							!Objects.equals(siteId, that.siteId) ||
							!Objects.equals(threadId, that.threadId)) {
						result = false;
					}
				}
			}

			return result;
		}

		@Override
		public int hashCode() {
			return Objects.hash(discussionDomain, siteId, threadId);
		}
	}

	/**
	 * Payload for the deleted-thread message. Both ids must be non-empty, and equality is by
	 * value.
	 */
	public static class ThreadNotExistsData {

		private final String siteId;
		private final String threadId;

		public ThreadNotExistsData(@NotNull final String siteId,
		                           @NotNull final String threadId) {
			this.siteId = checkNotEmpty(siteId);
			this.threadId = checkNotEmpty(threadId);
		}

		public String getSiteId() {
			return siteId;
		}

		public String getThreadId() {
			return threadId;
		}

		/**
		 * Same pattern as PostDetailsScreenData.equals, comparing siteId and threadId.
		 */
		@Override
		public boolean equals(final Object o) {
			boolean result = true;

			if (this != o) {
				if (o == null || getClass() != o.getClass()) {
					result = false;
				} else {
					final ThreadNotExistsData that = (ThreadNotExistsData) o;

					if (!Objects.equals(siteId, that.siteId) ||
							!Objects.equals(threadId, that.threadId)) {
						result = false;
					}
				}
			}

			return result;
		}

		@Override
		public int hashCode() {
			return Objects.hash(siteId, threadId);
		}
	}

}
