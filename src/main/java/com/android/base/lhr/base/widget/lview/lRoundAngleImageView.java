/*
 * Clips drawing to a rounded rectangle the size of the view with a 5dp corner radius, rebuilt on
 * every draw. The canvas is restored afterwards so later drawing is not clipped.
 */
package com.android.base.lhr.base.widget.lview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView with rounded corners (5dp).
 */
public class lRoundAngleImageView extends ImageView {
    final Path path = new Path();
    final RectF rect = new RectF();

    public lRoundAngleImageView(Context context) {
        super(context);
    }

    public lRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = 5 * getResources().getDisplayMetrics().density;
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, r, r, Path.Direction.CW);
        // save and restoreToCount bracket only the ImageView's own drawing. Without the restore,
        // the rounded clip would stay on the canvas for whatever draws next.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
