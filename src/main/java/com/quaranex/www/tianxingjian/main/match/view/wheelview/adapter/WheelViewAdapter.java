/*
 * Contract through which a wheel view gets its rows: an item count, a view for each index with an
 * optional recycled view to reuse, a filler view for positions past the data, and observer
 * registration so data changes can be signalled.
 */
package com.quaranex.www.tianxingjian.main.match.view.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    /**
     * 获取元素的数量
     * @return 元素的计数
     */
    int getItemsCount();

    /**
     * 获取需要的视图
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 获取空项视图时，adapter 到达行列表的末尾，adapter不应该返回null，而是应该返回视图来表示项目空间，例如空白或没有数据。
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 注册数据变化观察者
     * @param observer 要注册的观察者
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 注销数据变化观察者
     * @param observer 要注销的观察者
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
