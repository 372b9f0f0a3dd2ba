/*
 * Shows the coach's course list through the refreshing-list base class and lets the user publish,
 * edit and delete courses. Tapping a row or the right toolbar button opens PublishCourseActivity
 * for a result, and onActivityResult writes the returned Course back into the adapter. Deleting is
 * an HTTP call whose answer arrives in Success under action id 3. doIndex is the state these paths
 * share: it is set when an edit or delete starts, tells the later callback which row to replace or
 * remove, and is then reset to -1.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.coach_manage.CoachHttpHelper;
import com.quaranex.www.tianxingjian.main.mime.adapter.CourseAdapter;
import com.quaranex.www.tianxingjian.main.mime.entity.Course;
import com.quaranex.www.tianxingjian.main.mime.utils.ServletUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 课程管理
 */

public class CourseListActivity extends RefreshListActivity<Course> implements CourseAdapter.CourseInterface {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. EXTRA_COURSE
     * is the intent key under which a Course travels in both directions.
     */
    public static final int REQUEST_CHANGE = 1;
    public static final int REQUEST_ADD = 2;
    public static final String EXTRA_COURSE = "course";

    /**
     * Row position of the course being edited or deleted, or -1 when none is pending. It is kept
     * in a field because the result arrives later, in a separate callback.
     */
    public int doIndex = -1;//编辑或者删除的时候使用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        // The list request uses only the map from LUtil.getLoginRequestMap(true); no paging or
        // filter keys are added here.
        HashMap pa = LUtil.getLoginRequestMap(true);
        return pa;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "课程管理", "发布");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelling the editor leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CHANGE:
                    Course c = (Course) data.getSerializableExtra(EXTRA_COURSE);
                    // The edited course replaces the one at doIndex in place. Removing and then
                    // inserting at the same index keeps the row order, and notifyItemChanged
                    // redraws only that row. For example, editing row 2 of 5 leaves 5 rows with
                    // the new object at index 2.
                    adapter.getData().remove(doIndex);
                    adapter.getData().add(doIndex, c);
                    adapter.notifyItemChanged(doIndex);
                    doIndex = -1;
                    break;
                case REQUEST_ADD:
                    // The new course is appended at index getItemCount(), which is after the last
                    // row.
                    if (data != null) {
                        showCustomerView(true);
                        Course course = (Course) data.getSerializableExtra(EXTRA_COURSE);
                        adapter.addData(adapter.getItemCount(), course);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    public void afterCreate() {
        // The adapter is built before initAdapter and before the listeners below, because they all
        // use it.
        adapter = new CourseAdapter(this);
        initAdapter(1, 1);
        adapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CourseListActivity.this, PublishCourseActivity.class);
                // Remember the tapped row so that the REQUEST_CHANGE result can replace it.
                doIndex = position;
                Course course = CourseListActivity.this.adapter.getData().get(position);
                intent.putExtra(EXTRA_COURSE, course);
                startActivityForResult(intent, REQUEST_CHANGE);
            }
        });
        ((CourseAdapter) adapter).setCourseInterface(this);
        // Called once the adapter is configured, and again from Success when the last course has
        // been deleted.
        initData();
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().removeAct(CourseListActivity.this);
            }
        });
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publish opens the same editor without EXTRA_COURSE and with REQUEST_ADD, so its
                // result is appended instead of replacing a row.
                Intent intent = new Intent(CourseListActivity.this, PublishCourseActivity.class);
                startActivityForResult(intent, REQUEST_ADD);
            }
        });
    }

    @Override
    public void beforeCreate() {
        // Configures the base list: the servlet to query, the image and text shown for an empty
        // list, and the HTTP helper that delete() also uses.
        servlet = ServletUtils.coachCourseList;
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
        okHttpActionHelper = CoachHttpHelper.getInstance();
    }

    @Override
    public void delete(int position, Course course) {
        // Sends the course's coachCourseID to the delete servlet as action 3. The row is removed
        // only later, in Success.
        loadDialog.showDialog();
        doIndex = position;
        HashMap pa = LUtil.getLoginRequestMap(true);
        pa.put("coachCourseID", "" + course.getCoachCourseID());
        okHttpActionHelper.delete(3, ServletUtils.coachCourseDelete, new ArrayList<>(), pa, this);
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // super.Success runs first so the base class still handles its own action ids. Id 3 is the
        // delete started above.
        super.Success(actionId, object);
        switch (actionId) {
            case 3:
                // The -1 check skips removal when no delete is pending. If removal leaves the list
                // empty, initData is called again.
                if (doIndex != -1) {
                    adapter.remove(doIndex);
                    doIndex = -1;
                    if (adapter.getData().size() <= 0) {
                        initData();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
