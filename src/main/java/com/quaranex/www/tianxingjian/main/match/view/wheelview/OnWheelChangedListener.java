package com.quaranex.www.tianxingjian.main.match.view.wheelview;

/**
 * Registered on a WheelView and given the previous and new selection.
 */
public interface OnWheelChangedListener {
    /**
     * 轮子改变侦听器将调用每一次改变轮
     * @param wheel 车轮视图，其中变化已经发生
     * @param oldValue 以前选择的值
     * @param newValue 新选择值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
