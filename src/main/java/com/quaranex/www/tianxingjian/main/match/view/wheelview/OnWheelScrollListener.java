package com.quaranex.www.tianxingjian.main.match.view.wheelview;

/**
 * DateTimePicker2 uses onScrollingFinished to resize its day wheel.
 */
public interface OnWheelScrollListener {
    /**
     * 轮子开始滚动时调用
     *
     * @param wheel 车轮视图
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 轮子滚动结束时调用
     *
     * @param wheel 车轮视图
     */
    void onScrollingFinished(WheelView wheel);
}
