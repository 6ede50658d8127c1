/*
 * Draws one outlined dot per adapter page, plus a filled dot that slides between them during a
 * swipe. setViewPager registers the indicator as the pager's page listener. After that,
 * onPageScrolled and onPageSelected update mCurrentPage and mPageOffset and invalidate the view.
 * onDraw turns those two fields into the filled dot's x position. The page count is read from the
 * pager's adapter at every measure and draw, so it is zero until a pager is set. Every page event
 * is then forwarded to mListener, which may be set before or after the pager.
 */
package com.cydanix.commons.view.circlepageindicator;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.cydanix.commons.R;

/**
 * Row of dots under a ViewPager, one per page, the current page filled. It listens to the pager
 * itself and passes the page events on to the listener set with setOnPageChangeListener.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    /**
     * Fill for the page dots. mStrokePaint outlines them and mFillPaint draws the current-page
     * dot. Colours and stroke width come only from the module's default resources; no setter
     * changes them.
     */
    private final Paint mPagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius in pixels. All spacing and the measured size derive from it.
     */
    private final float mRadius;

    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    /**
     * Page at the left of the current swipe. Together with mPageOffset, it places the filled dot.
     */
    private int mCurrentPage;
    /**
     * Swipe fraction from mCurrentPage toward the next page. It is set from the pager's
     * positionOffset and reset to 0 on selection.
     */
    private float mPageOffset;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources res = getResources();
        mRadius = res.getDimension(R.dimen.default_circle_indicator_radius);
        mPagePaint.setStyle(Paint.Style.FILL);
        mPagePaint.setColor(ContextCompat.getColor(context, R.color.default_circle_indicator_page_color));
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setColor(ContextCompat.getColor(context, R.color.default_circle_indicator_stroke_color));
        mStrokePaint.setStrokeWidth(res.getDimension(R.dimen.default_circle_indicator_stroke_width));
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(ContextCompat.getColor(context, R.color.default_circle_indicator_fill_color));
    }

    public void setViewPager(ViewPager viewPager) {
        // Setting the same pager again returns early, so the indicator is never registered on one
        // pager twice.
        if (mViewPager == viewPager) {
            return;
        }
        // The previous pager stops sending events, so only the newest pager drives the indicator.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        // The pager must already have an adapter. Later reads still go through the pager, so a
        // replaced adapter is picked up.
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        // Adding the listener fires no event for the page already showing, so it is read here
        // directly.
        mCurrentPage = mViewPager.getCurrentItem();
        // The page count may have changed, so the view is measured again as well as redrawn.
        requestLayout();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    /**
     * Returns zero when no pager or adapter is set, and onDraw then draws nothing.
     */
    private int getPageCount() {
        PagerAdapter adapter = mViewPager != null ? mViewPager.getAdapter() : null;
        return adapter != null ? adapter.getCount() : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int count = getPageCount();
        if (count == 0) {
            return;
        }

        // Dots sit one diameter apart (three radii from centre to centre), centred in the view.
        final float distance = mRadius * 3;
        // Span between the first and last dot centres. With 3 pages at radius 4, distance is 12
        // and the span is 24.
        final float width = (count - 1) * distance;
        // The first centre is the content's left edge plus half the leftover space. A 100 px view
        // without padding gives (100 - 24) / 2 = 38, so the centres are 38, 50 and 62.
        final float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2f;
        final float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The outline is centred on pageRadius, so pulling it in by half the stroke keeps its
        // outer edge at mRadius. With radius 4 and a 2 px stroke, pageRadius is 3 and the stroke
        // spans 2 to 4.
        final float pageRadius = mStrokePaint.getStrokeWidth() > 0 ? mRadius - mStrokePaint.getStrokeWidth() / 2f : mRadius;

        for (int i = 0; i < count; i++) {
            float cx = left + i * distance;
            canvas.drawCircle(cx, centerY, pageRadius, mPagePaint);
            if (mStrokePaint.getStrokeWidth() > 0) {
                canvas.drawCircle(cx, centerY, pageRadius, mStrokePaint);
            }
        }

        // The filled dot follows the swipe between the current page and the next one.
        float fillX = left + (mCurrentPage + mPageOffset) * distance;
        // At full mRadius the filled dot covers the outline beneath it. With page 0 and offset
        // 0.5, fillX = 38 + 0.5 * 12 = 44, halfway between the first two dots.
        canvas.drawCircle(fillX, centerY, mRadius, mFillPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int count = getPageCount();
        // The width is count diameters plus count - 1 one-radius gaps, matching the span onDraw
        // uses, plus padding and one pixel for the truncating cast. For 3 pages at radius 4 that
        // is 24 + 8 + 1 = 33.
        int wanted = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius + (count - 1) * mRadius + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        // resolveSize keeps the wanted size unless the parent's spec is exact or caps it lower.
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Storing position and fraction on every scroll frame makes the filled dot follow the
        // finger continuously.
        mCurrentPage = position;
        mPageOffset = positionOffset;
        invalidate();
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Selection snaps the dot onto the page by clearing the offset. Later scroll events may
        // move it again.
        mCurrentPage = position;
        mPageOffset = 0;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Scroll state does not affect the drawing, so it is only forwarded.
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
