/*
 * Lays out two children as an animated pause control: child 0 must be a TextView showing 暂停 or 继续,
 * and child 1 is a stop button. setExpand stores the state and starts a 300 ms animator that
 * drives curValue from 0 to 100, requesting a layout on each frame. onLayout places both children
 * from curValue: expanding splits them from the centre to the edges, and collapsing slides them
 * back, hiding the stop child at 100.
 */
package com.talvatia.weidgt;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.talvatia.utils.DensityUtils;

public class PauseButton extends ViewGroup {

    boolean isExpand = false;
    /**
     * Starts at 100 so the first layout shows the collapsed end state, with the pause text centred
     * and the stop child gone.
     */
    int curValue = 100;
    Context context;

    public PauseButton(Context context) {
        super(context);
        this.context = context;
    }

    public PauseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PauseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = DensityUtils.dip2px(context, 80);
        // Turns r and b into width and height with l and t at zero, because children are placed in
        // this view's own coordinates.
        r -= l;
        b -= t;
        l = 0;
        t = 0;
        TextView conButton = (TextView) getChildAt(0);
        View stopButton = getChildAt(1);
        int centLeft = (l+r)/2 - width/2;    //按钮的左边界
        int centRight = (l+r)/2 + width/2;

        //展开（显示停止按钮）
        if (isExpand) {
            conButton.setText("继续");
            stopButton.setVisibility(VISIBLE);
            // Multiplying before dividing keeps integer precision. For example, a 400 px view with
            // 160 px buttons gives centLeft 120 and centRight 280. At curValue 50, the continue
            // button's left edge is then 60 and the stop button's is 180.
            conButton.layout((centLeft-l) * (100-curValue)/100+l,
                    t,
                    (centLeft-l) * (100-curValue)/100+l + width,
                    b);
            stopButton.layout((r-centRight) * curValue/100+centRight - width,
                    t,
                    (r-centRight) * curValue/100 + centRight,
                    b);
        } else {  //收起（隐藏停止按钮）
            conButton.setText("暂停");
            conButton.layout((centLeft-l)*curValue/100 + l,
                    t,
                    (centLeft-l)*curValue/100 + l + width,
                    b);
            if (curValue == 100) {
                stopButton.setVisibility(GONE);
            } else {
                stopButton.setVisibility(VISIBLE);
                stopButton.layout(r - (r - centRight) * curValue/100 - width,
                        t,
                        r - (r - centRight) * curValue/100,
                        b);
            }
        }

    }


    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        startAnimation();
    }

    public boolean isExpand() {
        return isExpand;
    }

    void startAnimation() {
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                curValue = (int) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.start();
    }
}
