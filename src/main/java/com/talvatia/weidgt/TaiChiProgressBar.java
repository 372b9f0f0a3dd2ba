/*
 * Draws a circular percentage gauge from the single value num. init builds three reusable paints
 * once, and onDraw rebuilds the picture on every pass. It fills a full background disc, sweeps a
 * gradient wedge clockwise from the top over num percent of the circle, then covers the centre
 * with an opaque disc so only a 12-pixel ring shows. Finally it prints num as centred text. setNum
 * stores a new value and posts an invalidate, so the next onDraw shows it.
 */
package com.talvatia.weidgt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.talvatia.utils.DensityUtils;

public class TaiChiProgressBar extends View {

    /**
     * Percentage shown, 0 to 100 in normal use; it sets both the wedge angle and the gradient
     * choice, and defaults to 75 until setNum is called.
     */
    int num = 75;

    Paint paintText;
    Paint paintR;

    Paint paintSR;

    public TaiChiProgressBar(Context context) {
        super(context);
        init(context);
    }

    public TaiChiProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TaiChiProgressBar(Context context, @Nullable AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Only the text size depends on the context; the wedge and disc paints get their shader and
     * colour inside onDraw on each pass.
     */
    void init(Context context) {

        paintText = new Paint();
        paintText.setColor(Color.parseColor("#000000"));
        paintText.setAntiAlias(true);
        paintText.setTextSize(DensityUtils.dip2px(context, 18));


        paintSR = new Paint();
        paintSR.setAntiAlias(true);


        paintR = new Paint();
        paintR.setAntiAlias(true);
}
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight();
        int w = getWidth();
        // Everything is laid out in a square of side 2*radius from the top-left corner, so a
        // 300x200 view gives radius 100 and leaves the extra width empty.
        int radius = Math.min(h, w) / 2;
        // The inner disc is 12 pixels smaller than the outer one, so the visible ring is a fixed
        // 12 pixels wide whatever the view size.
        int r = radius - 12;
        RectF oval = new RectF(0, 0, radius * 2, radius * 2);

        // each step of 20 picks a gradient with more colours
        int type = num / 20;

        int[] doughnutColors;

        switch (type) {
            case 0:
                doughnutColors = new int[]{
                        Color.parseColor("#f02a9a"),
                        Color.parseColor("#ff7784"),
                };
                break;
            case 1:
                doughnutColors = new int[]{
                        Color.parseColor("#f02a9a"),
                        Color.parseColor("#ff7784"),
                };
                break;
            case 2:
                doughnutColors = new int[]{
                        Color.parseColor("#7797ff"),
                        Color.parseColor("#f02a9a"),
                        Color.parseColor("#ff7784"),
                };
                break;
            case 3:
                doughnutColors = new int[]{
                        Color.parseColor("#46c4e8"),
                        Color.parseColor("#7797ff"),
                        Color.parseColor("#ff7784"),
                        Color.parseColor("#f02a9a"),
                };
                break;
            case 4:
                doughnutColors = new int[]{
                        Color.parseColor("#27fdff"),
                        Color.parseColor("#46c4e8"),
                        Color.parseColor("#f02a9a"),
                        Color.parseColor("#f02a9a"),
                        Color.parseColor("#ff7784"),
                };
                break;
            default:
                doughnutColors = new int[]{
                        Color.parseColor("#f02a9a"),
                        Color.parseColor("#ff7784"),
                };
                break;

        }

        // The sweep gradient is centred on the circle, so its colours change with angle around the
        // ring rather than across it.
        paintSR.setShader(new SweepGradient(radius, radius, doughnutColors, null));

        paintR.setColor(Color.parseColor("#BDBEBE"));
        canvas.drawCircle(radius, radius, radius, paintR);

        // The wedge starts at 270 degrees (the top) and sweeps clockwise. Integer maths truncates:
        // num 75 gives 75*360/100 = 270 degrees, and num 33 gives 11880/100 = 118 degrees.
        canvas.drawArc(oval, 270, num * 360 / 100, true, paintSR);


        paintR.setColor(Color.parseColor("#ffffff"));
        // Painting the inner disc after the wedge hides all but the outer band of the wedge, which
        // turns the pie slice into an arc.
        canvas.drawCircle(radius, radius, r, paintR);


        Rect targetRect = new Rect(0, 0, radius * 2, radius * 2);
        paintText.setStrokeWidth(3);
        String text = num + "";
        Paint.FontMetricsInt fontMetrics = paintText.getFontMetricsInt();
        // baseline that centres the text vertically in targetRect
        int baseline = (targetRect.bottom + targetRect.top - fontMetrics.bottom - fontMetrics.top) / 2;
        paintText.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, targetRect.centerX(), baseline, paintText);


    }

    /**
     * postInvalidate lets this be called from a thread other than the UI thread.
     */
    public void setNum(int num) {
        this.num = num;
        postInvalidate();
    }
}
