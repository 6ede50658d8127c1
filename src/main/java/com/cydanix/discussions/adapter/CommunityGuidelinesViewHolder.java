/*
 * Shows the community guidelines card. The constructor wires the close and icon taps to tracking,
 * and close also notifies the listener. bind fills the body with formatted text in which the link
 * phrase is a ClickableSpan that opens the domain's guidelines URL in a web view. Link taps within
 * one second of the last accepted tap are dropped. This works through lastButtonClickTime, which
 * the span and shouldBlockClickAction share.
 */
package com.cydanix.discussions.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.cydanix.commons.utils.IntentUtils;
import com.cydanix.commons.utils.StringUtils;
import com.cydanix.discussions.R;
import com.cydanix.discussions.tracker.DiscussionsTrackerUtil;
import com.cydanix.discussions.utils.DiscussionsUtils;

import java.util.Locale;

public class CommunityGuidelinesViewHolder extends RecyclerView.ViewHolder {
	private final static long BUTTONS_CLICK_BLOCKING_TIME = 1000L;
	private TextView bodyTextView;
	/**
	 * Starts at 0, so the first tap is never blocked, because the current time minus 0 is far
	 * above 1000 ms.
	 */
	long lastButtonClickTime;

	public interface CommunityGuidelinesListener {
		void onCommunityGuidelinesCloseClicked();
	}

	public CommunityGuidelinesViewHolder(View itemView, final CommunityGuidelinesListener listener) {
		super(itemView);

		itemView.findViewById(R.id.community_guidelines_close_icon)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						DiscussionsTrackerUtil.announcementClose();
						// The listener is called only after the tracking call, and it must be
						// non-null.
						listener.onCommunityGuidelinesCloseClicked();
					}
				});

		itemView.findViewById(R.id.community_guidelines_icon_wrapper)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						DiscussionsTrackerUtil.announcementIcon();
					}
				});

		bodyTextView = (TextView) itemView.findViewById(R.id.community_guidelines_body);
	}

	public void bind(CommunityGuidelineThread item) {
		bodyTextView.setText(getBodyText(itemView.getContext(), item.getDiscussionsDomain()));
		// Without LinkMovementMethod, the TextView would not pass touches to the ClickableSpan and
		// the link would not respond.
		bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	private SpannableString getBodyText(Context context, String discussionsDomain) {
		String body = context.getString(R.string.community_guidelines_body);
		final String linkText = context.getString(R.string.community_guidelines_link);
		// The body string is a format pattern that takes the link text as its argument.
		String fullText = String.format(Locale.getDefault(), body, linkText);

		// The span covers the first occurrence of linkText in the formatted text. For example,
		// with "Read our guidelines." and link "guidelines", start is 9 and end is 9 + 10 = 19.
		int linkTextStartSpan = StringUtils.safeIndexOf(fullText, linkText);
		int linkTextEndSpan = linkTextStartSpan + linkText.length();

		SpannableString ss = new SpannableString(fullText);
		ss.setSpan(getClickableSpan(context.getResources(),
				DiscussionsUtils.getCommunityGuidelinesUrl(discussionsDomain)),
				linkTextStartSpan,
				linkTextEndSpan,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		return ss;
	}

	protected ClickableSpan getClickableSpan(final Resources resources, final String url) {
		return new ClickableSpan() {
			// The colour is resolved once, when the span is created, not on each redraw.
			final private int textColor = resources.getColor(R.color.active_element);

			@Override
			public void onClick(View view) {
				if (!shouldBlockClickAction()) {
					// The timestamp is set before the web view starts, so a quick second tap is
					// already blocked.
					lastButtonClickTime = System.currentTimeMillis();
					DiscussionsTrackerUtil.announcementLink();
					DiscussionsTrackerUtil.guidelinesOpened("post list");
					IntentUtils.startWebViewActivity(view.getContext(), url, false);
				}
			}

			@Override
			public void updateDrawState(TextPaint textPaint) {
				if (textPaint != null) {
					textPaint.setColor(textColor);
					// The link is marked only by colour; the default underline is switched off.
					textPaint.setUnderlineText(false);
				}
			}
		};
	}

	final boolean shouldBlockClickAction() {
		// With the last tap at 5000 and now at 5600, 600 < 1000 blocks the tap; at 6000, 1000 is
		// not less than 1000, so the tap passes.
		return (System.currentTimeMillis() - lastButtonClickTime) < BUTTONS_CLICK_BLOCKING_TIME;
	}
}
