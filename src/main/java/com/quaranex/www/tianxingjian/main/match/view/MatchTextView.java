package com.quaranex.www.tianxingjian.main.match.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class MatchTextView extends TextView {

    private Paint mPaint;
    Context mContext;

    public MatchTextView(Context context) {
        super(context);
        mContext = context;
    }

    public MatchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public MatchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint = new Paint();
        mPaint.setStrokeWidth(2);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);

        // drawLines reads each group of four values as x0, y0, x1, y1; with width 200 and height
        // 60 the middle lines run 100,11 to 200,11 and 0,49 to 100,49.
        float[] pts = new float[]{
                0, 1, getWidth(), 1,
                getWidth() / 2, 11, getWidth(), 11,
                0, getHeight() - 11, getWidth() / 2, getHeight() - 11,
                0, getHeight() - 1, getWidth(), getHeight() - 1};
        canvas.drawLines(pts, mPaint);
    }
}
