/*
 * Shows a paged list of matches from the "game" servlet, with a header menu whose two tabs share
 * one popup window. The status tab shows three status choices that set gameStatus. The filter tab
 * shows two multi-select groups, and their confirmed checks become comma-joined id strings in
 * sponsor and professional. Each choice or confirm dismisses the popup and calls initData, and
 * getRequestMap adds only the filters that are set, plus paging. However the popup is dismissed,
 * both tab arrows are reset through initMenu(0).
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.entity.BaseCategory;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.match.adapter.MatchListOneAdapter;
import com.quaranex.www.tianxingjian.main.match.adapter.MatchListSelectPopAdapter;
import com.quaranex.www.tianxingjian.main.match.info.CommomStrIntInfo;
import com.quaranex.www.tianxingjian.main.match.info.MatchListOneInfo;
import com.quaranex.www.tianxingjian.main.match.info.MatchSelectInfo;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MatchListOneAct extends RefreshListActivity<MatchListOneInfo> implements View.OnClickListener {

    public static final String _SPORT_TYPE = "sportType";// 运动类型
    public HashMap< String, String> keys = new HashMap<>();
    @Override
    public LToolBar setToolBar() {
        // Back arrow on the left and an icon on the right; the right icon's click is wired in
        // afterCreate.
        return new LToolBar(this, R.mipmap.arrow_back, "赛事列表",R.mipmap.icon_btn_my_event);
    }
    /**
     * -1 means no status filter, so getRequestMap leaves gameStatus out; the status choices in
     * onClick set it to -1, 6 or 2.
     */
    Integer gameStatus=-1;
    /**
     * Empty means no filter; otherwise a comma-joined list of checked ids such as "1,3". It is
     * written only when the filter popup is confirmed, and getSelectData reads it back when the
     * popup reopens.
     */
    String professional = "";
    String sponsor = "";
    @Override
    public void beforeCreate() {
        // The base list class uses this helper and servlet name for each page request built from
        // getRequestMap.
        okHttpActionHelper = MatchHttpHelper.getInstance();
        servlet = "game";
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }

    @Override
    public void afterCreate() {
        //创建adapter
        adapter = new MatchListOneAdapter(this);
        //设置adapter的类型 和 分页参数
        initAdapter(7, 0);

        // Opens the user's own match list when logged in, otherwise the login screen.
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( MyApplication.getInstance().isLogin()) {
                    Intent intent = new Intent(MatchListOneAct.this, MatchOfMineListAct.class);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(MatchListOneAct.this, LoginAct.class);
                    startActivity(intent);
                }
            }
        });
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().removeAct(MatchListOneAct.this);
            }
        });

        // initiate must run before the popup check below, because setMenuLayout is what creates
        // mPopupWindow.
        initiate();

        // Both branches load the first page; the popup is closed first only if it is showing.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            initData();
        } else {
            initData();
        }
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        // Shows the progress indicator each time a request is built, so every page load and filter
        // change shows it.
        showProgress();
        HashMap<String, String> map = LUtil.getLoginRequestMap(false);
        // Filters are added only when set: gameStatus 6, sponsor "1,3" and an empty professional
        // send gameStatus=6 and sponsor=1,3 but no professional key.
        if (gameStatus != -1) {
            map.put("gameStatus",gameStatus+"");
        }
        if (!TextUtils.isEmpty(sponsor)) {
            map.put("sponsor",sponsor+"");
        }
        if (!TextUtils.isEmpty(professional)) {
            map.put("professional",professional+"");
        }
        map.put("pageNum", pageIndex + "");
        map.put("pageSize", pageSize + "");
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }


    private void initiate() {
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().removeAct(MatchListOneAct.this);
            }
        });
        setMenuLayout();
    }

    public TextView tvGameStatus, tvSelect;
    LinearLayout llGameStatus, llSelect;
    ImageView ivGameStatus, ivSelectIcon;

    /**
     * Builds the two-tab menu into the list header and one popup that holds both the status
     * choices and the filter list. onClick shows or hides the llSelectPop part to pick which
     * content the popup shows.
     */
    private void setMenuLayout() {
        // 初始化menu视图
        View menuView = LayoutInflater.from(this).inflate(R.layout.match_menu_layout, null);
        tvGameStatus = (TextView) menuView.findViewById(R.id.tv_game_status);
        llGameStatus = (LinearLayout) menuView.findViewById(R.id.ll_game_status);
        ivGameStatus = (ImageView) menuView.findViewById(R.id.iv_game_statis_icon);

        llSelect = (LinearLayout) menuView.findViewById(R.id.ll_select);
        tvSelect = (TextView) menuView.findViewById(R.id.tv_select);
        ivSelectIcon = (ImageView) menuView.findViewById(R.id.iv_select_icon);
        llSelect.setOnClickListener(this);
        llGameStatus.setOnClickListener(this);

        // 将menu视图添加到header里面
        header.removeAllViews();
        header.addView(menuView);
        header.setVisibility(View.VISIBLE);

        View popupView = LayoutInflater.from(this).inflate(R.layout.match_menu_popup, null);

        LinearLayout layout = (LinearLayout) popupView.findViewById(R.id.layout);
        // Taps on the popup's outer layout close it, which also resets the tab arrows through the
        // dismiss listener.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
            }
        });
        llSelectPop = (LinearLayout) popupView.findViewById(R.id.ll_select_pop);
        tvGameStatusIng = (TextView) popupView.findViewById(R.id.tv_game_status_ing);
        tvGameStatusAll = (TextView) popupView.findViewById(R.id.tv_game_status_all);
        tvGameStatusJoiningable = (TextView) popupView.findViewById(R.id.tv_game_status_joiningable);
        rvSelectPop = (RecyclerView) popupView.findViewById(R.id.rv_select_pop);
        tvSelectComfire = (TextView) popupView.findViewById(R.id.tv_select_comfire);
        tvSelectComfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sponsorStr = "";
                // Keeps the confirmed choices.
                oriMatchSelectInfo=((MatchListSelectPopAdapter) rvSelectPop.getAdapter()).getAllData();
                // Group 0 is the sponsor group and group 1 the professional group, the order in
                // which getSelectData adds them.
                MatchSelectInfo sponsor = ((MatchListSelectPopAdapter) rvSelectPop.getAdapter()).getAllData().get(0);
                // Joins checked ids with trailing commas, then drops the last comma: ids 1 and 3
                // give "1,3," and then "1,3". With nothing checked the string stays empty, and the
                // filter is cleared.
                for(int i =0;i<sponsor.getData().size();i++){
                    if(sponsor.getData().get(i).isSelected()){
                        sponsorStr+=sponsor.getData().get(i).getId()+",";
                    }
                }
                if(!TextUtils.isEmpty(sponsorStr))
                sponsorStr = sponsorStr.substring(0,sponsorStr.length()-1);
                MatchListOneAct.this.sponsor = sponsorStr;

                String professionalStr = "";
                MatchSelectInfo professional = ((MatchListSelectPopAdapter) rvSelectPop.getAdapter()).getAllData().get(1);
                for(int i =0;i<professional.getData().size();i++){
                    if(professional.getData().get(i).isSelected()){
                        professionalStr+=professional.getData().get(i).getId()+",";
                    }
                }
                if(!TextUtils.isEmpty(professionalStr))
                professionalStr = professionalStr.substring(0,professionalStr.length()-1);
                MatchListOneAct.this.professional = professionalStr;
                // Dismissing first resets the menu arrows; the reload then uses the new filter
                // strings.
                mPopupWindow.dismiss();
                initData();
            }
        });
        tvSelectReset = (TextView) popupView.findViewById(R.id.tv_select_reset);
        tvSelectReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks every option only inside the popup. The sponsor and professional fields
                // keep their values until confirm, so closing without confirming keeps the old
                // filters.
                matchListSelectPopAdapter.setNewData(getSelectData());
            }
        });

        tvGameStatusAll.setOnClickListener(this);
        tvGameStatusJoiningable.setOnClickListener(this);
        tvGameStatusIng.setOnClickListener(this);

        rvSelectPop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        matchListSelectPopAdapter = new MatchListSelectPopAdapter(this);
        rvSelectPop.setAdapter(matchListSelectPopAdapter);
        // Starts with nothing checked, matching the empty filter fields.
        matchListSelectPopAdapter.setNewData(getSelectData());

        LinearLayout selectTypeView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_header_coach_list_sport_type, null).findViewById(R.id.ll_item);

        selectTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keys.remove(_SPORT_TYPE);
                tvGameStatus.setText("全部");
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    initData();
                }
            }
        });

        mPopupWindow = LUtil.getPopupWindow(popupView, null, null);
        // Runs on every dismissal, whether by a status choice, confirm or an outer tap, and
        // returns both tabs to grey with down arrows.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initMenu(0);
            }
        });
    }

    private List<BaseCategory> getSportTypeDatas() {
        return HelpUtils.baseCategories;
    }

    /**
     * Resets both tabs to grey text and down arrows, then flips one arrow up: flag 1 flips the
     * status tab and flag 3 the filter tab. Flags 0 and 2 leave everything reset.
     */
    private void initMenu(int flag) {
        tvGameStatus.setTextColor(Color.parseColor("#939393"));
        ivGameStatus.setImageResource(R.mipmap.service_train_btn_arrow_down);

        tvSelect.setTextColor(Color.parseColor("#939393"));
        ivSelectIcon.setImageResource(R.mipmap.service_train_btn_arrow_down);

        switch (flag) {
            case 0:
                break;
            case 1:
                ivGameStatus.setImageResource(R.mipmap.service_train_btn_arrow_up);
                break;
            case 2:
                break;
            case 3:
                ivSelectIcon.setImageResource(R.mipmap.service_train_btn_arrow_up);
                break;
        }
    }


    LinearLayout llSelectPop;
    RecyclerView rvSelectPop;
    MatchListSelectPopAdapter matchListSelectPopAdapter;
    TextView tvSelectReset, tvSelectComfire;
    TextView tvGameStatusAll, tvGameStatusJoiningable, tvGameStatusIng;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Hides the filter list so the popup shows only the status choices.
            case R.id.ll_game_status:
                llGameStatus.setVisibility(View.VISIBLE);
                llSelectPop.setVisibility(View.INVISIBLE);
                mPopupWindow.showAsDropDown(view);
                initMenu(1);
                break;
            case R.id.ll_select:
                llSelectPop.setVisibility(View.VISIBLE);
                // Shows the last confirmed choices in new groups, so unconfirmed checks from an
                // earlier opening are dropped.
                matchListSelectPopAdapter.setNewData(getSelectData(sponsor, professional));
                mPopupWindow.showAsDropDown(view);
                initMenu(3);
                break;
            // Each status choice stores its value, closes the popup and reloads from the first
            // page with the new filter.
            case R.id.tv_game_status_all:
                gameStatus=-1;
                mPopupWindow.dismiss();
                initData();
                break;
            case R.id.tv_game_status_joiningable:
                gameStatus=6;
                mPopupWindow.dismiss();
                initData();
                break;
            case R.id.tv_game_status_ing:
                gameStatus=2;
                mPopupWindow.dismiss();
                initData();
                break;
        }
    }

    /**
     * Built at construction with nothing checked; confirm replaces it with the adapter's current
     * groups.
     */
    List<MatchSelectInfo> oriMatchSelectInfo = getSelectData();

    /**
     * Empty id strings give all options unchecked; the reset button uses this.
     */
    public List<MatchSelectInfo> getSelectData() {
        return getSelectData("", "");
    }

    /**
     * Builds new groups in which the ids listed in the comma-joined strings are checked.
     */
    private List<MatchSelectInfo> getSelectData(String sponsorIds, String professionalIds) {
        ArrayList<MatchSelectInfo> datas = new ArrayList<>();
        MatchSelectInfo sponsor = new MatchSelectInfo();
        sponsor.setTitle("赛事主办方");
        sponsor.setSingleSelect(false);
        ArrayList<CommomStrIntInfo> sponsorData = new ArrayList<>();
        sponsorData.add(new CommomStrIntInfo("国家赛事", 1,isIdChecked(sponsorIds, 1)));
        sponsorData.add(new CommomStrIntInfo("平台赛事", 2,isIdChecked(sponsorIds, 2)));
        sponsorData.add(new CommomStrIntInfo("第三方赛事", 3,isIdChecked(sponsorIds, 3)));
        sponsor.setData(sponsorData);
        datas.add(sponsor);


        MatchSelectInfo professional = new MatchSelectInfo();
        professional.setTitle("赛事专业度");
        professional.setSingleSelect(false);
        ArrayList<CommomStrIntInfo> professionalData = new ArrayList<>();
        professionalData.add(new CommomStrIntInfo("专业赛事", 1,isIdChecked(professionalIds, 1)));
        professionalData.add(new CommomStrIntInfo("业余赛事", 2,isIdChecked(professionalIds, 2)));
        professionalData.add(new CommomStrIntInfo("混合赛事", 3,isIdChecked(professionalIds, 3)));
        professional.setData(professionalData);
        datas.add(professional);

        return datas;
    }

    /**
     * Wraps both sides in commas so only whole ids match: "1,3" becomes ",1,3,", which contains
     * ",3," but not ",2,", and ",13," would not match id 1. An empty string gives ",," and matches
     * nothing.
     */
    private static boolean isIdChecked(String ids, int id) {
        return ("," + ids + ",").contains("," + id + ",");
    }

    public PopupWindow mPopupWindow;

}
