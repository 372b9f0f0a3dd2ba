/*
 * Shows a single-choice list of sport types and returns the chosen one. The list is built from the
 * comma-separated sport type ids of the CoachUserInfo passed as the "info" extra, and an entry
 * whose id matches the "id" extra starts selected. beforeCreate sets up the base refresh list.
 * afterCreate builds the adapter, wires the toolbar and loads the data. Tapping the toolbar's
 * right button sends the selected SportType back as the "data" extra with RESULT_OK.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.mime.adapter.SportTypeSelectListAdapter;
import com.quaranex.www.tianxingjian.main.mime.entity.CoachUserInfo;
import com.quaranex.www.tianxingjian.main.mime.entity.SportType;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SportListSelectActivity extends RefreshListActivity<SportType> {


    /**
     * Assigned by getTestDatas from the "info" intent extra.
     */
    CoachUserInfo coachUserInfo;

    @Override
    protected HashMap<String, String> getRequestMap() {
        return null;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    /**
     * Intent extra key for the sport type id that should start selected.
     */
    public static final String ID = "id";
    /**
     * Static, so every instance shares it; -1 means nothing to preselect.
     */
    public static int id = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 1000);
    }

    /**
     * Builds a CoachUserInfo from fixed values; its sport type string "1,19" has the
     * comma-separated id form that getTestDatas parses.
     */
    private CoachUserInfo getTestInfo() {
        CoachUserInfo coachUserInfo = new CoachUserInfo();
        coachUserInfo.setCity(179);
        coachUserInfo.setCertification(1);
        coachUserInfo.setIdentityAuthentication(1);
        coachUserInfo.setCoachAddress("nann");
        coachUserInfo.setIdentityAuthentication(1);
        coachUserInfo.setCoachSportType("1,19");
        return coachUserInfo;
    }

    /**
     * Splits the coach's sport type string on commas, parses each piece as an int and maps it to a
     * display name through HelpUtils; "1,19" gives two unselected entries with ids 1 and 19. A
     * non-numeric piece makes Integer.parseInt throw, and a missing "info" extra fails at
     * getCoachSportType.
     */
    private List getTestDatas() {
        coachUserInfo = (CoachUserInfo) getIntent().getSerializableExtra("info");
        ArrayList<SportType> list = new ArrayList<>();
        String ids[] = coachUserInfo.getCoachSportType().split(",");
        for (int i = 0; i < ids.length; i++) {
            list.add(SportType.builder().isSelected(false).name(HelpUtils.getMapSportTypeById(Integer.parseInt(ids[i]))).id(Integer.parseInt(ids[i])).build());
        }
        return list;
    }

    @Override
    public void afterCreate() {
        CoachUserInfo coachUserInfo = (CoachUserInfo) getIntent().getSerializableExtra("info");
        adapter = new SportTypeSelectListAdapter(this);
        initAdapter(1, 1);
        // A row tap goes to the adapter's resetPosition; the submit handler below then looks for
        // an entry whose isSelected is true.
        adapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                SportListSelectActivity.this.adapter.resetPosition(position);
            }
        });
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back leaves through MyApplication without setting a result, so the caller sees
                // no RESULT_OK.
                MyApplication.getInstance().removeAct(SportListSelectActivity.this);
            }
        });
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Returns the first selected entry and stops; if nothing is selected the loop ends
                // without a result and the screen stays open.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    SportType sportType = adapter.getData().get(i);
                    if (sportType.isSelected()) {
                        Intent intent = new Intent();
                        intent.putExtra("data", sportType);
                        setResult(RESULT_OK, intent);
                        MyApplication.getInstance().removeAct(SportListSelectActivity.this);
                        break;
                    }
                }


            }
        });
        // The data has to be in the adapter before the preselection loop, because that loop
        // searches adapter.getData().
        adapter.setNewData(getTestDatas());

        Intent i = getIntent();

        if (i != null) {
            // The current static value is the fallback, so a missing extra keeps whatever id was
            // stored before.
            id = i.getIntExtra(ID, id);
            if (id != -1) {
                // Selects only the first entry whose id matches; if no id matches, nothing is
                // selected.
                for (int j = 0; j < adapter.getData().size(); j++) {
                    SportType sportType = adapter.getData().get(j);
                    if (sportType.getId() == id) {
                        adapter.resetPosition(j);
                        break;
                    }
                }
            }
        }

    }


    @Override
    public void beforeCreate() {
        servlet = "getCourseList";
        emptyImageId = R.mipmap.bg_placeholder_empty_data;// 空白页
        emptyString = getResources().getString(R.string.empty_data);
        needNext = false;
        okHttpActionHelper = MainHttpHelper.getInstance();
    }

    @Override
    public LToolBar setToolBar() {
        // Back icon, title and right-hand submit label; the click handlers for both buttons are
        // attached in afterCreate.
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "课程类型", "提交");
        return toolBar;
    }

}
