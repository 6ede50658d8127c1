/*
 * Holds the result of a remote A/B test that picks the default thread sort order, and there is one
 * instance per process through get(). The constructor calls initTest() from AbTest. When
 * onVariationReceived gets a variation set, the first variation holding the SortingDefault
 * variable sets the sort type and marks the test initialized. Until that happens, getSortType
 * returns TRENDING and both report methods do nothing.
 */
package com.cydanix.discussions.abtest;

import android.content.Context;

import com.amazon.insights.Variation;
import com.amazon.insights.VariationSet;
import com.cydanix.abtests.AbTest;
import com.cydanix.api.request.discussion.ThreadListRequest.SortType;

public class DiscussionsSortingAbTest extends AbTest {

	private static final String PROJECT_NAME = "Discussions";
	private static final String VIEW_START_EVENT = "DefaultSortingTest";
	private static final String CONVERSION_EVENT = "PostCardTapped";

	private static final String VARIABLE_NAME = "SortingDefault";
	private static final String VALUE_TRENDING = "Trending";
	private static final String VALUE_LATEST = "Latest";

	/**
	 * Created by the first get() call; the Context from later calls is ignored.
	 */
	private static DiscussionsSortingAbTest sInstance;

	/**
	 * Gates reporting so that start and conversion events go out only after a matching variation
	 * has arrived.
	 */
	private boolean isInitialized = false;
	private SortType sortType = SortType.TRENDING;

	protected DiscussionsSortingAbTest(Context context) {
		super(context, PROJECT_NAME);
		initTest();
	}

	public static synchronized DiscussionsSortingAbTest get(Context context) {
		if (sInstance == null) {
			sInstance = new DiscussionsSortingAbTest(context);
		}
		return sInstance;
	}

	public SortType getSortType() {
		return sortType;
	}

	public void reportTestStart() {
		if (isInitialized) {
			reportTestStarted(VIEW_START_EVENT);
		}
	}

	public void reportConversionEvent() {
		if (isInitialized) {
			reportConversionEvent(CONVERSION_EVENT);
			// Conversions are submitted right away, whereas the start event is only recorded.
			submitEvents();
		}
	}

	@Override
	protected void onVariationReceived(VariationSet variations) {
		for (Variation variation : variations) {
			if (variation.containsVariable(VARIABLE_NAME)) {
				// catching variation of test
				isInitialized = true;
				// If the variable can't be read as a string, the TRENDING value is used as the
				// default.
				setSortingType(variation.getVariableAsString(VARIABLE_NAME, VALUE_TRENDING));
				// Only the first variation that holds the variable counts.
				break;
			}
		}
	}

	private void setSortingType(String sortingType) {
		// Only the exact string "Latest" selects CREATION_DATE. Any other value, including null,
		// falls back to TRENDING, because equals is called on the constant.
		if (VALUE_LATEST.equals(sortingType)) {
			sortType = SortType.CREATION_DATE;
		} else {
			sortType = SortType.TRENDING;
		}
	}
}
