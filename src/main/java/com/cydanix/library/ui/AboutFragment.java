/*
 * Shows a wiki's about screen. The title and domain come from the host activity, which must
 * implement WikiDataProvider, and the image and HTML description are fetched by id on a background
 * task. A ViewAnimator switches between progress, connection-error and content children, and
 * tapping the error view retries the load. The fetched Wiki is kept in mWiki and saved with the
 * instance state, so a restore can redraw without fetching again. Links in the domain and
 * description go through onLinkClicked to an app chooser.
 */
package com.cydanix.library.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import bolts.Continuation;
import bolts.Task;

import com.cydanix.api.model.Wiki;
import com.cydanix.api.request.WikiDetailsRequest;
import com.cydanix.api.response.WikiResponse;
import com.cydanix.commons.listeners.AppBarLayoutCallback;
import com.cydanix.commons.ui.listener.WikiDataProvider;
import com.cydanix.commons.utils.BoltsUtils;
import com.cydanix.commons.utils.CoordinatorLayoutUtils;
import com.cydanix.commons.utils.FontManager;
import com.cydanix.commons.utils.WikiLinkMovement;
import com.cydanix.commons.utils.WikiLinkMovement.OnLinkClickedCallback;
import com.cydanix.library.R;
import com.cydanix.library.util.PackageManagerUtils;
import com.cydanix.library.util.Thumbnailer;

public class AboutFragment extends Fragment implements OnLinkClickedCallback {
	public static final String TAG = AboutFragment.class.getSimpleName();

	/**
	 * Positions of the children of the aboutAnimator ViewAnimator, passed to showView to pick
	 * which one is shown.
	 */
	private static final int VA_PROGRESS_VIEW_ID = 0;
	private static final int VA_CONNECTION_ERROR_VIEW_ID = 1;
	private static final int VA_ABOUT_VIEW_ID = 2;

	private final static String STATE_WIKI = "state_wiki";

	WikiDataProvider wikiDataProvider;
	private View mLayout;
	private LinearLayout mNoNetwork;
	private ViewAnimator mAnimator;

	/**
	 * Null until a load succeeds or a saved state supplies one, and written to the saved state
	 * even when null.
	 */
	Wiki mWiki;

	private TextView mDescription;
	private TextView mDomainView;
	private WikiLinkMovement mLinkMovement;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mLinkMovement = new WikiLinkMovement(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mLayout = inflater.inflate(R.layout.fragment_about, container, false);
		mNoNetwork = (LinearLayout) mLayout.findViewById(R.id.no_network);
		mAnimator = (ViewAnimator) mLayout.findViewById(R.id.aboutAnimator);
		mDescription = (TextView)mLayout.findViewById(R.id.description);
		mDomainView = (TextView)mLayout.findViewById(R.id.domain);

		mNoNetwork.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				loadWikiDetails();
			}
		});

		// bindData reads wikiDataProvider, which onAttach has already set by the time the view is
		// created.
		bindData(savedInstanceState);

		return mLayout;
	}

	@Override
	public void onDestroyView() {
		// Clearing mLayout lets a load callback that arrives after the view is gone detect this
		// and skip touching views.
		mLayout = null;
		mNoNetwork = null;
		mAnimator = null;
        mDescription = null;
        mDomainView = null;

		super.onDestroyView();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast throws ClassCastException if the host activity does not implement
		// WikiDataProvider.
		wikiDataProvider = (WikiDataProvider) context;
	}

	private void bindData(Bundle savedInstanceState) {
		TextView title = (TextView) mLayout.findViewById(R.id.title);
		title.setText(wikiDataProvider.getWikiData().getTitle());
		title.setTypeface(FontManager.getLightTypeface(getActivity()));
		mDomainView.setText(wikiDataProvider.getWikiData().getDomain());
		mDomainView.setMovementMethod(mLinkMovement);

		// A fresh start loads at once, while a restore reuses the saved Wiki and loads only when
		// none was saved, for example when the earlier request had not finished.
		if (savedInstanceState == null) {
			loadWikiDetails();
		} else {
			restoreState(savedInstanceState);
		}
	}

	private void restoreState(Bundle savedInstanceState) {
		mWiki = (Wiki)savedInstanceState.getSerializable(STATE_WIKI);
		if (mWiki != null) {
			setDetails(mWiki);
			showView(VA_ABOUT_VIEW_ID);
		} else {
			loadWikiDetails();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putSerializable(STATE_WIKI, mWiki);
	}

	protected void loadWikiDetails() {
		showView(VA_PROGRESS_VIEW_ID);

		// The request runs on the background executor, and the continuation runs on the UI thread
		// because it updates views.
		Task.call(new WikiDetailsRequest().id(wikiDataProvider.getWikiData().getId()).callable(), Task.BACKGROUND_EXECUTOR)
				.continueWith(new Continuation<WikiResponse, Object>() {
					@Override
					public Object then(Task<WikiResponse> wikiResponseTask) throws Exception {
						// The user left or rotated the screen meanwhile: there is no view to fill.
						if (mLayout == null) {
							return null;
						}
						// Anything other than a finished task with a successful response shows the
						// connection-error view, whose click calls this method again.
						if (BoltsUtils.isFinished(wikiResponseTask) && wikiResponseTask.getResult().isSuccess()) {
							WikiResponse response = wikiResponseTask.getResult();
							// Items are keyed by the wiki id as a string, so id 123 is looked up
							// under "123".
							mWiki = response.getItems().get(Integer.toString(wikiDataProvider.getWikiData().getId()));
							setDetails(mWiki);
							showView(VA_ABOUT_VIEW_ID);
						} else {
							showView(VA_CONNECTION_ERROR_VIEW_ID);
						}

						return null;
					}
				}, Task.UI_THREAD_EXECUTOR);
	}

	final void setDetails(Wiki wiki) {
		ImageView thumb = (ImageView) mLayout.findViewById(R.id.image);
		// The image is requested at the full screen width in pixels, with the hero placeholder
		// shown meanwhile.
		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		Thumbnailer thumbnailer = new Thumbnailer(getActivity());
		thumbnailer.setImagePlaceholder(R.drawable.hero_placeholder);
		thumbnailer.loadImageForWidth(wiki.getImageUrl(), screenWidth, thumb);

        // Without a description, the text view keeps whatever the layout gave it.
        if (wiki.hasDescription()) {
			mDescription.setText(Html.fromHtml(wiki.getDescription()));
			mDescription.setMovementMethod(mLinkMovement);
		}
	}

	@Override
	public void onLinkClicked(String link) {
		// Let the user pick an app to open the link with
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(link));
		startActivity(PackageManagerUtils.getChooserIntent(getActivity(), intent, R.string.open));
	}

	final void showView(int viewId) {
	    // Passes the content index as well as the target index, and casts the host activity to
	    // AppBarLayoutCallback, which throws if the host does not implement it.
	    CoordinatorLayoutUtils.displayViewAnimatorChild(mAnimator, (AppBarLayoutCallback) getActivity(),
                                                        VA_ABOUT_VIEW_ID, viewId
	    );
	}
}
