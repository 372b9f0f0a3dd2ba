/*
 * Shows the members of one venue course as a paged vertical list with pull-to-refresh and
 * load-more. The course id comes from the launching intent. initData asks for page 1 under action
 * id 1, and loadData asks for the next page under action id 2; both post to the same student-list
 * endpoint with this activity as the callback. Success routes each reply by that action id: page 1
 * goes to setNewData, later pages go to the adapter's closeLoad. hasData decides whether the
 * load-more listener keeps asking.
 */
package com.quaranex.www.tianxingjian.main.venue.course.acts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.venue.course.adapter.CourseAllMemberAdapter;
import com.quaranex.www.tianxingjian.main.venue.course.models.CourseMember;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.HashMap;
import java.util.List;

public class CourseMemberAct extends NetWorkBaseAct implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Renders CourseMember rows; it is created in initRecycler, so initData must not run before
     * that.
     */
    CourseAllMemberAdapter adapter2;
    @BindView(R.id.memBerRecycler)
    RecyclerView memBerRecycler;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Stays -1 when the intent carries no course id, and is then sent to the server as the string
     * "-1".
     */
    int courseId = -1;
    /**
     * One-based page number; initData resets it to 1 and loadData advances it before each request.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Set to false once a reply returns fewer than pageSize rows, which stops the load-more
     * listener from asking again.
     */
    boolean hasData = true;
    int position = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.liu_activity_club_member_all_act2;
    }

    @Override
    public LToolBar setToolBar() {
        return  new LToolBar(this, R.mipmap.arrow_back, "成员", "");
    }

    @Override
    public void reloadData() {

    }
    private void init(){
        // The helper must be set, and courseId read, before initData posts, because the first
        // request uses both.
        okHttpActionHelper = MainHttpHelper.getInstance();
        refreshLayout.setOnRefreshListener(this);
        Intent  intent=getIntent();
        if(intent!=null){
            courseId=intent.getIntExtra(CourseDetailAct._courseId,-1);
        }
        initRecycler();
        initData();
    }
    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        memBerRecycler.setLayoutManager(manager);
        adapter2 = new CourseAllMemberAdapter(this);
        adapter2.setEnableLoadMore(true);
        adapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Skips the request when the last page was short, so nothing is fetched past the
                // end of the list.
                if(hasData){
                    loadData();
                }
            }
        },memBerRecycler);
        memBerRecycler.setAdapter(adapter2);
    }
    private void initData(){
        // Pull-to-refresh also comes back here, so the paging state is reset before page 1 is
        // fetched again.
        pageIndex=1;
        hasData=true;
        adapter2.setEnableLoadMore(true);
        HashMap<String,String> pa= LUtil.getLoginRequestMap(false);
        pa.put("venueCourseID",""+courseId);
        pa.put("pageNum",""+pageIndex);//第几页
        pa.put("pageSize",""+pageSize);//每页显示的条数
        okHttpActionHelper.post(1, ParamsUtils.venueCourseStudentlist,pa,this);
    }
    private void loadData(){
        // The counter moves before any reply arrives; after page 1, the first load-more sends
        // pageNum 2.
        pageIndex+=1;
        HashMap<String,String> pa= LUtil.getLoginRequestMap(false);
        pa.put("pageNum",""+pageIndex);//第几页
        pa.put("pageSize",""+pageSize);//每页显示的条数
        pa.put("venueCourseID",""+courseId);
        okHttpActionHelper.post(2, ParamsUtils.venueCourseStudentlist,pa,this);
    }
    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1: {
                // Rows arrive as a JSON array under infobean; a missing array leaves the list and
                // hasData untouched.
                JSONArray result = object.getJSONArray("infobean");
                if (result != null) {
                    List<CourseMember> leagueMembers = JSON.parseArray(result.toJSONString(), CourseMember.class);
                    // A full page means more rows may exist: with pageSize 10, a reply of 10 rows
                    // keeps hasData true, while 7 rows or a null parse set it false.
                    if (leagueMembers != null && leagueMembers.size()>=pageSize) {
                        hasData=true;
                    }else{
                        hasData=false;
                    }
                    // Page 1 replaces whatever the adapter held, so a refresh does not stack rows
                    // on top of old ones.
                    adapter2.setNewData(leagueMembers);
                    adapter2.closeLoad(null,hasData,true);
                }
            }
            break;
            case 2: {
                JSONArray result = object.getJSONArray("infobean");
                if (result != null) {
                    List<CourseMember> leagueMembers = JSON.parseArray(result.toJSONString(), CourseMember.class);
                    if (leagueMembers != null && leagueMembers.size()>=pageSize) {
                            hasData=true;
                        }else{
                            hasData=false;
                        }
                    // Later pages are handed to closeLoad together with the fresh hasData flag.
                    adapter2.closeLoad(leagueMembers,hasData);
                }
            }
            break;
        }
    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    @Override
    public void successInit(int serverCode) {
        // Ends both the swipe spinner and the progress indicator, whichever request the reply
        // answered.
        super.successInit(serverCode);
        refreshLayout.setRefreshing(false);
        stopProgress();
    }
    @Override
    public void onRefresh() {
        initData();
    }
}
