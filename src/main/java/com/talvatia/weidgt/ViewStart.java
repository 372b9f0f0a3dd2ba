/*
 * Implements a press-and-hold button that reports when it has been held for almost a full turn.
 * Touch down marks the view pressed, redraws it and starts a 2-second looping animator from 0 to
 * 360. Each animator update stores the angle in dx and schedules a redraw. Above 350 degrees it
 * calls the registered FinishListener and cancels itself. Lifting the finger or cancelling the
 * touch clears the pressed state and stops the animator. onDraw picks between a solid disc and the
 * animated ring based on isClick.
 */
package com.talvatia.weidgt;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.talvatia.utils.DensityUtils;

public class ViewStart extends View {

    Paint paintText;
    Paint discPaint;
    Paint innerDiscPaint;
    Paint arcPaint;
    Paint ringPaint;
    /**
     * Written by onTouchEvent and read by onDraw to choose between the idle disc and the animated
     * ring.
     */
    boolean isClick=false;
    ValueAnimator animator;
    /**
     * Current sweep angle in degrees, from 0 to 360, set by the animator and drawn as the wedge.
     */
    int dx;

    FinishListener finishListener;
    public ViewStart(Context context) {
        super(context);
        init();
    }

    public ViewStart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewStart(Context context, @Nullable AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {

        paintText = new Paint();
        paintText.setColor(Color.parseColor("#ffffff"));
        paintText.setAntiAlias(true);
        paintText.setTextSize(DensityUtils.dip2px(getContext(), 16));


        discPaint = new Paint();
        discPaint.setColor(Color.parseColor("#E74F6B"));
        discPaint.setAntiAlias(true);


        innerDiscPaint = new Paint();
        innerDiscPaint.setColor(Color.parseColor("#E74F6B"));
        innerDiscPaint.setAntiAlias(true);


        arcPaint = new Paint();
        arcPaint.setColor(Color.parseColor("#f0ffffff"));
        arcPaint.setAntiAlias(true);

        ringPaint = new Paint();
        ringPaint.setColor(Color.parseColor("#40ffffff"));
        ringPaint.setAntiAlias(true);

    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight();
        int w = getWidth();
        int radius = Math.min(h, w) / 2;
        // The inner disc keeps four fifths of the radius: radius 100 gives r 80 and a 20-pixel
        // ring.
        int r = radius - radius / 5;
        if (!isClick) {
            canvas.drawCircle(radius, radius, radius, discPaint);
        } else {
            arcPaint.setStrokeWidth(radius/6);
            RectF oval = new RectF(0, 0, radius * 2, radius * 2);

            // The wedge starts at 0 degrees (three o'clock) and grows clockwise by dx. The
            // translucent full disc drawn next tints all of it, and the inner disc then hides its
            // centre.
            canvas.drawArc(oval, 0, dx, true, arcPaint);

            canvas.drawCircle(radius, radius, radius, ringPaint);

            canvas.drawCircle(radius, radius, r, innerDiscPaint);
        }


        Rect targetRect = new Rect(0, 0, radius * 2, radius * 2);
        paintText.setStrokeWidth(3);
        String label = "结束";
        Paint.FontMetricsInt fontMetrics = paintText.getFontMetricsInt();
        // baseline that centres the text vertically in targetRect
        int baseline = (targetRect.bottom + targetRect.top - fontMetrics.bottom - fontMetrics.top) / 2;
        paintText.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(label, targetRect.centerX(), baseline, paintText);





    }

    /**
     * Each call builds a new animator and replaces the field, so the touch-up handler cancels only
     * the most recent one.
     */
    public void startAnim() {
        animator = ValueAnimator.ofInt(0, 360);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // With a linear interpolator over 2000 ms, the angle grows by about 0.18 degrees
                // per millisecond; 350 degrees is reached after roughly 1944 ms.
                dx = (int) animation.getAnimatedValue();
                // The delayed invalidate throttles redraws to at most one per 20 ms of posting
                // rather than one per frame.
                postInvalidateDelayed(20);
                // a full turn while held counts as finished
                if (dx > 350&&finishListener!=null) {
                    finishListener.finished();
                    animation.cancel();
                }
            }
        });
        animator.start();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only down, up and cancel are handled; move events fall through and leave the animation
        // running.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isClick=true;
                postInvalidate();
                startAnim();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isClick=false;
                postInvalidate();
                animator.cancel();
                break;
        }
        // Returning true for every event keeps this view receiving the rest of the gesture,
        // including the up or cancel that stops the animation.
        return true;
    }


    public void setFinishListener(FinishListener listener){
        this.finishListener=listener;
    }

    /**
     * Callback fired from the animator update once a hold passes 350 degrees; it runs on the
     * thread that drives the animator.
     */
    public interface FinishListener{
        void finished();
    }
}
