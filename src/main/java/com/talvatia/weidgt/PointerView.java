/*
 * Draws a square gauge made of a grey arc, count + 1 ticks, and a white arc with a dot covering
 * currentNum's share of maxNum. Centred text shows the value, a caption and mSportTime. onDraw
 * recomputes the radii each pass, moves the origin to the centre and runs four helpers, each
 * wrapped in save and restore so their rotations and shifts stay local. setCurrentNum and
 * setSportTime redraw at once, and setCurrentNumAnim animates through that setter.
 */
package com.talvatia.weidgt;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.talvatia.utils.DensityUtils;

/**
 * FUNCTION： 动画指针
 * <p/>
 */
public class PointerView extends View {
    //起始角
    private int startAngle;
    //扫过的角度
    private int sweepAngle;
    //刻度数
    private int count;
    private Context mContext;

    private int mWidth;

    private int mHeight;

    private int outRadius;

    private int innerRadius;

    //圆弧画笔
    private Paint mArcPaint;

    //刻度线
    private Paint mLinePaint;
    //指针线
    private Paint mIndicatorPaint;
    //指针圆点
    private Paint mPointPaint;

    private Paint mTextPaint;
    //当前值
    private int currentNum;
    //最大值
    private int maxNum;
    //同步时间
    private String mSportTime = "2017-02-12      06:12-07:12";

    public PointerView(Context context) {
        this(context, null);
    }

    public PointerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        initPaint();

        startAngle = 160;
        sweepAngle = 220;
        count = 30;
        currentNum = 60;
        maxNum = 100;
    }


    private void initPaint() {

        //圆弧
        mArcPaint = new Paint();
        mArcPaint.setColor(Color.parseColor("#cccccc"));
        mArcPaint.setStrokeWidth(DensityUtils.dip2px(mContext, 1));
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setAntiAlias(true);

        //刻度线
        mLinePaint = new Paint();
        mLinePaint.setColor(Color.parseColor("#4dffffff"));
        mLinePaint.setStrokeWidth(DensityUtils.dip2px(mContext, 5));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setAntiAlias(true);

        //指针
        mIndicatorPaint = new Paint();
        mIndicatorPaint.setColor(Color.WHITE);
        mIndicatorPaint.setStrokeWidth(DensityUtils.dip2px(mContext, 1));
        mIndicatorPaint.setStyle(Paint.Style.STROKE);
        mIndicatorPaint.setAntiAlias(true);
        //指针头
        mPointPaint = new Paint();
        mPointPaint.setColor(Color.WHITE);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setMaskFilter(new BlurMaskFilter(DensityUtils.dip2px(mContext, 2), BlurMaskFilter.Blur.SOLID));

        //中间文字
        mTextPaint = new Paint();
    }


    /**
     * Measures each axis against a 600 px default and uses the smaller result for both sides. For
     * example, EXACTLY 800 by AT_MOST 500 gives 800 and 500, so the view is 500 by 500.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 记录规定的值
        int wrap_Len = 600;
        // 得到View的宽
        int width = measureDimension(wrap_Len, widthMeasureSpec);
        int height = measureDimension(wrap_Len, heightMeasureSpec);
        int len=Math.min(width,height);
        setMeasuredDimension(len,len);
    }

    public int measureDimension(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // 如果布局中使用的是具体的数字，就直接使用这个数字
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The radii below use the width alone, relying on onMeasure's square size. For example,
        // 600 px with no padding, if 5 dp comes to 10 px, gives outRadius 290 and innerRadius 253
        // after integer division.
        mWidth = getWidth();
        mHeight = getHeight();
        //绘制的圆弧的半径（注意要扣除刻度线的宽）
        outRadius = (mWidth - getPaddingLeft() - getPaddingRight()) / 2 - DensityUtils.dip2px(mContext, 5);
        //刻度线头所在的圆的半径
        innerRadius = outRadius * 7 / 8;

        //移动画布（将坐标原点移到矩形中心）
        canvas.translate(mWidth / 2, mHeight / 2);

        //绘制刻度线
        drawLine(canvas);
        //绘制圆弧
        drawArcView(canvas);
        //绘制指针
        drawIndicator(canvas);
        //绘制当前值
        drawCenterText(canvas);
    }

    private void drawArcView(Canvas canvas) {
        canvas.save();
        int padding = DensityUtils.dip2px(mContext, 3);
        // The arc sits 3 dp outside outRadius. drawArc angles run clockwise from the positive x
        // axis, so the arc goes from 160 degrees through the top to 20 degrees, leaving the gap at
        // the bottom.
        RectF mRect = new RectF(-outRadius - padding, -outRadius - padding, outRadius + padding, outRadius + padding);
        canvas.drawArc(mRect, startAngle, sweepAngle, false, mArcPaint);
        canvas.restore();
    }

    private void drawLine(Canvas canvas) {
        canvas.save();
        float angle = ((float) sweepAngle) / count;
        // Ticks are drawn pointing up, at 270 degrees, so a -110 rotation aims the first at 160.
        // Each loop pass adds 220/30, about 7.33 degrees, so the last of the 31 ticks lands at 20.
        canvas.rotate(startAngle - 270);
        for (int i = 0; i <= count; i++) {
            // Each tick runs 60 px inward from innerRadius; the 60 is raw pixels, not converted
            // from dp.
            canvas.drawLine(0, -innerRadius, 0, -innerRadius + 60, mLinePaint);
            canvas.rotate(angle);
        }
        canvas.restore();
    }

    private void drawIndicator(Canvas canvas) {
        canvas.save();

        //计算指针转动的角度
        int sweep;
        if (currentNum <= maxNum) {
            // Float division keeps the fraction: currentNum 60 of 100 gives a sweep of 132, so the
            // white arc ends at 292 degrees. Values above maxNum are clamped to the full sweep.
            sweep = (int) (((float) (currentNum) / maxNum) * sweepAngle);
        } else {
            sweep = sweepAngle;
        }
        int padding = DensityUtils.dip2px(mContext, 3);
        RectF rectf = new RectF(-outRadius - padding, -outRadius - padding, outRadius + padding, outRadius + padding);
        //画指针线
        canvas.drawArc(rectf, startAngle, sweep, false, mIndicatorPaint);
        //画指针头圆点
        float x = (float) ((outRadius + DensityUtils.dip2px(mContext, 3)) * Math.cos(Math.toRadians(startAngle + sweep)));
        // Together with x, places the dot at the arc's end angle, on the radius 3 dp beyond
        // outRadius. Because y grows downward, cos and sin follow drawArc's clockwise angles.
        float y = (float) ((outRadius + DensityUtils.dip2px(mContext, 3)) * Math.sin(Math.toRadians(startAngle + sweep)));
        canvas.drawCircle(x, y, DensityUtils.dip2px(mContext, 1.5f), mPointPaint);

        canvas.restore();
    }


    /**
     * 设置当前值
     */
    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
        invalidate();
    }

    public int getCurrentNum() {
        return currentNum;
    }

    /**
     * 设置控件当前值（带刷新动画）
     */
    public void setCurrentNumAnim(int num) {
        // A larger move takes longer: going from 60 to 100 gives 1500 + 2500 * 40 / 100 = 2500 ms.
        // The long literal keeps the product in long arithmetic.
        long duration = 1500 + 2500L * Math.abs(num - currentNum) / maxNum;
        // ObjectAnimator finds setCurrentNum and getCurrentNum by the property name and reads the
        // start value from the getter. Each frame's setter call then redraws the view.
        ObjectAnimator anim = ObjectAnimator.ofInt(this, "currentNum", num);
        anim.setDuration(duration);
        anim.start();
    }

    /**
     * 绘制中间文字
     */
    private void drawCenterText(Canvas canvas) {
        canvas.save();

        mTextPaint.setStyle(Paint.Style.FILL);
        //中间的当前值
        mTextPaint.setTextSize(DensityUtils.dip2px(mContext, 50));
        mTextPaint.setColor(Color.WHITE);
        // Shifting left by half the measured width centres the value on the origin, with its
        // baseline at the gauge centre.
        canvas.drawText(currentNum + "", -mTextPaint.measureText(currentNum + "") / 2, 0, mTextPaint);

        //当前值下面的提示文字
        mTextPaint.setTextSize(DensityUtils.dip2px(mContext, 10));
        String content = "综合评分" ;
        Rect r = new Rect();
        mTextPaint.getTextBounds(content, 0, content.length(), r);
        canvas.drawText(content, -r.width() / 2, r.height() + DensityUtils.dip2px(mContext, 10), mTextPaint);
        // Moving the origin to the left edge lets (mWidth - textWidth) / 2 centre the time across
        // the full width; the restore below undoes the shift.
        canvas.translate(-mWidth / 2, 0);
        mTextPaint.setTextSize(DensityUtils.dip2px(mContext, 14));
        content = mSportTime;
        mTextPaint.getTextBounds(content, 0, content.length(), r);
        float textWidth= mTextPaint.measureText(content);
        canvas.drawText(content, (mWidth-textWidth)/ 2, r.height() + DensityUtils.dip2px(mContext, 60), mTextPaint);


        canvas.restore();
    }

    public void setSportTime(String sportTime) {
        this.mSportTime = sportTime;
        invalidate();
    }
}
