/*
 * Lists courses that match a search keyword, page by page, and opens CourseDetailAct for the
 * tapped item. beforeCreate sets the servlet, reads the keyword from the intent and sets the HTTP
 * helper. afterCreate sets the title and adapter, wires item taps and starts the first load.
 * getRequestMap builds each page request from the keyword, the chosen city and the base class's
 * page index and size.
 */
package com.quaranex.www.tianxingjian.main.venue.course.acts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.venue.course.adapter.CourseSearchListAdapter;
import com.quaranex.www.tianxingjian.main.venue.course.models.CourseDetail;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;

/*
    课程搜索结果界面
 */

public class CourseListAct extends RefreshListActivity<CourseDetail> {

    /**
     * Starts empty, but becomes null if the intent lacks a "keyword" extra; it is sent as the
     * "parameter" value.
     */
    public String keyWord = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void afterCreate() {
        toolBar.setTitle("订课程");
        adapter = new CourseSearchListAdapter(this);
        initAdapter(8,10);
        adapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Passes the item's venueCourseID under CourseDetailAct's id key, which that
                // screen reads in init.
                CourseDetail item = (CourseDetail) adapter.getItem(i);
                startActivity(new Intent(CourseListAct.this,CourseDetailAct.class)
                        .putExtra(CourseDetailAct._courseId,item.getVenueCourseID()));
            }
        });
        initData();
    }

    @Override
    public void beforeCreate() {
        servlet = ParamsUtils.venueCourseSearch_course;
        Intent intent = getIntent();
        if (intent != null){
            keyWord = intent.getStringExtra("keyword");
        }
        okHttpActionHelper = MainHttpHelper.getInstance();
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        // The city id comes from the application's current city info, and pageNum and pageSize
        // come from the base class's paging fields.
        HashMap<String,String> map= LUtil.getLoginRequestMap(false);
        map.put("parameter", keyWord);
        map.put("cityID", MyApplication.getInstance().myCityInfo.getCityID()+"");
        map.put("pageNum", pageIndex + "");
        map.put("pageSize", pageSize + "");
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        // Returns null; no extra URLs are supplied.
        return null;
    }

}
