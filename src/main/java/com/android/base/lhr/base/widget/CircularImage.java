/*
 * Clips an ImageView's normal drawing to a circle centred in the view. It rebuilds one reused Path
 * on each draw.
 */
package com.android.base.lhr.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn inside a circle, for avatars.
 */
public class CircularImage extends ImageView {
    final Path path = new Path();

    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // The radius is half the shorter side, so a 100 x 80 view gets a circle of radius 40
        // centred at (50, 40).
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        // Restoring to the saved count ends the clip once the image itself is drawn.
        canvas.restoreToCount(save);
    }
}
