/*
 * Draws a filled right triangle in the top-left corner, sized by the markerSize attribute, to mark
 * a post's moderation state. setReported and setDeleted store a flag, recompute the paint colour
 * and request a redraw. The colour is red when deleted, which takes precedence over reported, the
 * warning colour when reported, and transparent otherwise.
 */
package com.cydanix.discussions.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.cydanix.discussions.R;

public class PostModeratedMarkerView extends View {
    /**
     * Both fields are rebuilt by definePaintAndPath. Until a setter runs, the paint keeps its
     * default colour.
     */
    private Paint paint;
    private Path path;
    private boolean isReported;
    private boolean isDeleted;

    public PostModeratedMarkerView(Context context) {
        super(context);
        // Without attributes the size is 0, so the path has no area and nothing visible is drawn.
        definePaintAndPath(0);
    }

    public PostModeratedMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    public PostModeratedMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PostModeratedMarkerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(attrs);
    }

    private void initialize(AttributeSet attrs) {
        setWillNotDraw(false);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PostModeratedMarkerView);
        // Defaults to 0 when the attribute is absent, which gives the same empty triangle as the
        // code-only constructor.
        int size = typedArray.getDimensionPixelSize(R.styleable.PostModeratedMarkerView_markerSize, 0);
        // The TypedArray is recycled right after the one read it is needed for.
        typedArray.recycle();

        definePaintAndPath(size);
    }

    private void definePaintAndPath(int size) {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);

        // The path starts at the origin and runs along the top edge, across the diagonal and up
        // the left edge. For size 24 the corners are (0,0), (24,0) and (0,24).
        path = new Path();
        path.lineTo(size, 0);
        path.lineTo(0, size);
        path.lineTo(0, 0);
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    private void refreshPaintColor() {
        // The deleted flag is checked first, so a post that is both deleted and reported is drawn
        // red.
        if (isDeleted) {
            paint.setColor(Color.RED);
        } else if (isReported) {
            paint.setColor(getResources().getColor(R.color.wikia_warning));
        } else {
            paint.setColor(Color.TRANSPARENT);
        }
        // Only the paint changed, so invalidate is needed to make onDraw run again with the new
        // colour.
        invalidate();
    }

    public void setReported(boolean reported) {
        isReported = reported;
        refreshPaintColor();
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
        refreshPaintColor();
    }
}
