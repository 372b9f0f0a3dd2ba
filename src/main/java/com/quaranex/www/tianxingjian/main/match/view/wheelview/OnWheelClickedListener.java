/*
 * Callback taking the clicked wheel and the index of its clicked item.
 */
package com.quaranex.www.tianxingjian.main.match.view.wheelview;

public interface OnWheelClickedListener {
    /**
     * 项目点击时调用
     *
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
