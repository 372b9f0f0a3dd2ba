/*
 * Shows one match's detail screen and runs the team sign-up flow from it. initView reads gameID or
 * matchID from the intent and sends request 1. Its result fills the banner, title and stage
 * timeline, sets finalMatchID and decides whether the apply button is enabled. Apply sends request
 * 2, which either opens the team list or shows a full-screen popup with a create-team button and
 * six one-character invite-code boxes. Joining sends request 3 with the joined code. Results for
 * actions 1 and 2 are handled in Success and action 3 in onActionSuccess, and the six boxes share
 * the cursorPosition index that keeps input on the first empty box.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.LApplication;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.ChangeTopScrollView;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.receiver.BaseReceiver;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LColorUtil;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.widget.SupportPopupWindow;
import com.quaranex.www.tianxingjian.main.match.info.JoinLeaderMemberInfo;
import com.quaranex.www.tianxingjian.main.match.info.MatchMainInfo;
import com.quaranex.www.tianxingjian.main.match.info.ProcessInfo;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;
import com.quaranex.www.tianxingjian.main.match.utils.MatchStatusDict;
import com.quaranex.www.tianxingjian.main.match.utils.ProcessStatus;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 赛事首页
public class MatchMainAct extends NetWorkBaseAct implements View.OnClickListener, TextWatcher, View.OnKeyListener, TextView.OnEditorActionListener{

    /**
     * Tag given to LUtil.initReceiver in initView to create br, which onDestroy unregisters.
     */
    public static final String receiverTag = "MatchMainActReceiver";

    /**
     * Both ids come from intent extras with a default of 0, and getData sends a request only when
     * exactly one of them is nonzero.
     */
    Long gameID;
    Long matchID;
    @BindView(R.id.v_toolbar)
    LToolBar vToolBar;
    @BindView(R.id.activity_match_main)
    RelativeLayout activityMatchMain;
    @BindView(R.id.matchIvBanner)
    ImageView matchIvBanner;
    @BindView(R.id.matchTvTitle)
    TextView matchTvTitle;
    @BindView(R.id.match_ll_process_time)
    LinearLayout matchLlProcessTime;
    @BindView(R.id.item_btn_status)
    TextView itemBtnStatus;
    @BindView(R.id.item_btn_apply)
    LinearLayout itemBtnApply;
    @BindView(R.id.sv_container)
    ChangeTopScrollView svContainer;
    @BindView(R.id.matchResult)
    RelativeLayout matchResult;
    @BindView(R.id.listPublicity)
    RelativeLayout listPublicity;
    @BindView(R.id.scoreList)
    RelativeLayout scoreList;
    @BindView(R.id.timeMatch)
    RelativeLayout timeMatch;
    @BindView(R.id.matchMessage)
    RelativeLayout matchMessage;

    BaseReceiver br;

    MatchHttpHelper matchHttpHelper;

    PopupWindow mPop;
    TextView createTeamTv;
    TextView joinTeamTv;

    /**
     * Set only from the action 1 response, so it stays null until that response arrives; apply,
     * the popup buttons and every navigation extra read it.
     */
    Long finalMatchID;

    int height;
    View popup;

    /**
     * Filled only when the join button is tapped, by joining the six boxes in order.
     */
    String inviteCode;
    EditText etCode1, etCode2, etCode3, etCode4, etCode5, etCode6;
    /**
     * Holds code1 to code6 in order, and the cursorPosition field is an index into this list.
     */
    List<EditText> et_group;

    JoinLeaderMemberInfo joinLeaderMemberInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so they already hold these values while the base class's
        // onCreate runs.
        needFitWindow = false;
        statusBarColor = LColorUtil._00000000;
        super.onCreate(savedInstanceState);
        // Binding must come before the toolbar calls below, because vToolBar is null until
        // ButterKnife assigns it.
        ButterKnife.bind(this);
        // When LUtil.isCanChenjin is true, the toolbar is padded down by the status bar height so
        // its contents sit below the bar.
        if (LUtil.isCanChenjin()) {
            vToolBar.setPadding(0, LUtil.getStatusBarHeight2(this), 0, 0);
        }
        height = Util.DimenTrans.dip2px(this, 200f);
        // The toolbar starts fully transparent over the banner image.
        vToolBar.setAlphas(0);
        vToolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow hides the keyboard before the activity is removed through
                // LApplication.
                hideSoft(v);
                LApplication.getInstance().removeAct(MatchMainAct.this);
            }
        });
        // initView sends the first request and registers the receiver, and initPopup builds the
        // popup views that later callbacks (Success case 2, onKeyDown, cleanCode) use.
        initView();
        initPopup();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

        initView();
    }

    public void reloadData(){

    }

    /**
     * The default of 0 for both extras is what getData uses to pick between the two endpoints.
     */
    protected void initView(){
        Intent intent = getIntent();
        gameID = intent.getLongExtra("gameID", 0);
        matchID = intent.getLongExtra("matchID", 0);
        matchHttpHelper = MatchHttpHelper.getInstance();
        getData();
        br = LUtil.initReceiver(this, receiverTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        unregisterReceiver(br);
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_match_main;
    }

    @Override
    public LToolBar setToolBar() {
        // Returns null because this screen drives its own bound vToolBar.
        return null;
    }

    /**
     * Example: gameID=7 and matchID=0 sends GET match/single with path "7", while gameID=0 and
     * matchID=12 sends GET match with path "12". If both are zero or both are nonzero, no request
     * is sent.
     */
    public void getData(){
        showProgress();
        ArrayList<String> paths = new ArrayList<>();
        HashMap<String, String> params = LUtil.getLoginRequestMap(true);
        if(gameID != 0 && matchID == 0) {
            paths.add(gameID + "");
            matchHttpHelper.get(1, "match/single", paths, params, this);
        }
        else if(gameID == 0 && matchID != 0){
            paths.add(matchID + "");
            matchHttpHelper.get(1, "match", paths, params, this);
        }
    }

    private void initPopup(){
        popup = this.getLayoutInflater().inflate(R.layout.match_join_popupwindow, null, true);
        createTeamTv = (TextView) popup.findViewById(R.id.createTeamTv);
        joinTeamTv = (TextView) popup.findViewById(R.id.joinTeamTv);
        etCode1 = (EditText) popup.findViewById(R.id.code1);
        etCode2 = (EditText) popup.findViewById(R.id.code2);
        etCode3 = (EditText) popup.findViewById(R.id.code3);
        etCode4 = (EditText) popup.findViewById(R.id.code4);
        etCode5 = (EditText) popup.findViewById(R.id.code5);
        etCode6 = (EditText) popup.findViewById(R.id.code6);

        et_group = new ArrayList<>();
        et_group.add(etCode1);
        et_group.add(etCode2);
        et_group.add(etCode3);
        et_group.add(etCode4);
        et_group.add(etCode5);
        et_group.add(etCode6);
        // Runs once before the listeners are attached, so focus starts on code1 and the other
        // boxes cannot take focus by touch.
        cursorPosition();
        for (EditText editText: et_group) {
            editText.addTextChangedListener(this);
            editText.setOnKeyListener(this);
            editText.setOnClickListener(clickListener);
            editText.setOnEditorActionListener(this);
        }
        // A tap on the popup background closes it; the child views that have their own listeners
        // handle their own taps.
        popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
            }
        });
        // The popup covers the whole window and is focusable so its EditTexts can take keyboard
        // input. The background drawable lets outside touches be handled.
        mPop = new SupportPopupWindow(popup, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, false);
        mPop.setFocusable(true);
        mPop.setOutsideTouchable(true);
        mPop.setBackgroundDrawable(new BitmapDrawable());
        createTeamTv.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // The create screen gets finalMatchID, and the boxes are cleared so the popup
                // opens empty next time.
                Intent intent = new Intent(MatchMainAct.this,MatchCreateTeamInfoAct.class);
                intent.putExtra("matchID",finalMatchID);
                startActivity(intent);
                mPop.dismiss();
                cleanCode();
            }
        });
        joinTeamTv.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // The code is empty only when all six boxes are empty. Example: boxes "A","B" and
                // four empty ones give "AB", which is still sent.
                inviteCode = etCode1.getText().toString()+ etCode2.getText().toString()+ etCode3.getText().toString()+ etCode4.getText().toString()+ etCode5.getText().toString()+ etCode6.getText().toString();
                if(TextUtils.isEmpty(inviteCode)){
                    Util.ToastUtils.showToast(MatchMainAct.this, "请输入队伍邀请码");
                }else{
                    Log.v("http","code:"+inviteCode);
                    joinTeam();
                }
            }
        });

    }

    /**
     * Request 2 asks leader/join with the match id as a path segment. Its Boolean infobean is read
     * in Success case 2.
     */
    private void isCreateTeam(){
        showProgress();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(finalMatchID + "");
        HashMap<String, String> params = LUtil.getLoginRequestMap(true);
        params.put("this", "this");
        matchHttpHelper.get(2, "leader/join", paths, params, this);
    }

    /**
     * Request 3 sends the match id and invite code as parameters with no path segments, and its
     * reply is handled in onActionSuccess.
     */
    private void joinTeam(){
        showProgress();
        HashMap<String, String> params = LUtil.getLoginRequestMap(true);
        params.put("matchID", finalMatchID+"");
        params.put("inviteCode",inviteCode);
        matchHttpHelper.get(3, "leaderMember/join", params, this);
    }

    /**
     * Rebuilds the stage timeline from scratch each time. Each row's label comes from
     * ProcessStatus.getProcess by index and its date is formatted as MM.dd.
     */
    private void addProcessView(ArrayList<ProcessInfo> list){
        matchLlProcessTime.removeAllViews();
        for(int i = 0 ; i < list.size();i++){
            ProcessInfo info = list.get(i);
            View view = getLayoutInflater().inflate(R.layout.item_process, matchLlProcessTime, false);
            TextView tv_process = view.findViewById(R.id.item_tv_process);
            TextView tv_date = view.findViewById(R.id.item_tv_date);
            tv_process.setText(ProcessStatus.getProcess(i));
            tv_date.setText(LUtil.getTime(info.getMatchTime(),"MM.dd"));
            // The first row hides its left connector and the last row hides its right one. With a
            // single stage the i == 0 branch wins, so its right connector stays visible. An empty
            // list just leaves the container cleared.
            if(i == 0){
                view.findViewById(R.id.leftLine).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.rightLine).setVisibility(View.VISIBLE);
            }else if(i == list.size()-1){
                view.findViewById(R.id.leftLine).setVisibility(View.VISIBLE);
                view.findViewById(R.id.rightLine).setVisibility(View.INVISIBLE);
            }else {
                view.findViewById(R.id.leftLine).setVisibility(View.VISIBLE);
                view.findViewById(R.id.rightLine).setVisibility(View.VISIBLE);
            }
            ImageView iv_process = view.findViewById(R.id.item_iv_process);
            // Stages whose timeStatus is true are drawn at 15sp in the highlight colour with the
            // filled marker; all others use 12sp, the dark colour and the plain marker.
            if (info.getTimeStatus()){
                iv_process.setImageResource(R.mipmap.event_ic_pmgressbar);
                tv_date.setTextSize(15);
                tv_date.setTextColor(getResources().getColor(R.color._1d9df4));
                tv_process.setTextSize(15);
                tv_process.setTextColor(getResources().getColor(R.color._1d9df4));
            }else {
                iv_process.setImageResource(R.mipmap.event_ic_pmgressbar_nor);
                tv_date.setTextSize(12);
                tv_date.setTextColor(getResources().getColor(R.color._1d1d26));
                tv_process.setTextSize(12);
                tv_process.setTextColor(getResources().getColor(R.color._1d1d26));
            }

            matchLlProcessTime.addView(view);
        }
    }

    @Override
    public void onActionSuccess( int actionId, String ret) {
        super.onActionSuccess(actionId, ret);
        JSONObject res = JSONObject.parseObject(ret);
        int status = res.getInteger("status");
        String message = res.getString("message");

        stopProgress();
        switch (actionId) {
            case 3:
                // Status 200 parses infobean into JoinLeaderMemberInfo and hands it to the join
                // screen. Status 1100 logs the user out through StrUtil. Any other status shows
                // the message and clears the boxes for retyping.
                if (status == 200) {
                    JSONObject infoBean = res.getJSONObject("infobean");
                    joinLeaderMemberInfo = JSON.parseObject(infoBean.toString(), JoinLeaderMemberInfo.class);
                    //将JoinLeaderMemberInfo对象传给下一个Activity
                    Intent intent = new Intent(this, MatchJoinTeamAct.class);
                    intent.putExtra("joinLeaderMember", joinLeaderMemberInfo);
                    startActivity(intent);
                    mPop.dismiss();
                    cleanCode();
                }else if(status == 1100) {
                    StrUtil.setLogOut(this);
                    if(message != null)
                        Util.ToastUtils.showToast(this, message);
                } else {
                    if(message != null)
                        Util.ToastUtils.showToast(this, message);
                    cleanCode();
                }
                break;
        }
    }

    /**
     * Each setText fires the shared TextWatcher, whose onTextChanged re-runs cursorPosition().
     * Once all six boxes are empty, focus ends on code1.
     */
    private void cleanCode(){
        etCode1.setText("");
        etCode2.setText("");
        etCode3.setText("");
        etCode4.setText("");
        etCode5.setText("");
        etCode6.setText("");
    }

    @Override
    protected void Success(int actionId, JSONObject jsonObject) {
        switch (actionId){
            case 1:
                // Case 1 fills the banner, title and timeline, then stores finalMatchID for the
                // later requests and screens.
                JSONObject infoBean = jsonObject.getJSONObject("infobean");
                MatchMainInfo matchMainInfo = JSON.parseObject(infoBean.toString(), MatchMainInfo.class);
                ImageLoadHelper.loadPic(this, matchMainInfo.getMatchPhoto(), matchIvBanner);
                matchTvTitle.setText(matchMainInfo.getMatchName());
                addProcessView(matchMainInfo.getMatchTimeStatusShows());
                finalMatchID = matchMainInfo.getMatchID();
                // If the sign status has no dictionary entry, the button text and enabled state
                // are left as the layout set them.
                MatchStatusDict matchStatusDict = MatchStatusDict.get(matchMainInfo.getSignStatus());
                if (matchStatusDict != null) {
                    itemBtnStatus.setText(matchStatusDict.name);
                    // Apply is enabled only when the status allows registering, stage 1 is reached
                    // and stage 2 is not. Example: stage flags [true,true,false,...] enable it,
                    // and [true,true,true,...] disable it. The check expects at least three
                    // stages.
                    if (matchStatusDict.isRegister && matchMainInfo.getMatchTimeStatusShows().get(1).getTimeStatus() && !matchMainInfo.getMatchTimeStatusShows().get(2).getTimeStatus()) {
                        itemBtnApply.setEnabled(true);
                        itemBtnApply.setBackgroundColor(getResources().getColor(R.color._1d9df4));
                    } else {
                        itemBtnApply.setEnabled(false);
                        itemBtnApply.setBackgroundColor(getResources().getColor(R.color._c4c3c2));
                    }
                }
                break;
            case 2:
                // true means a team already exists for this user and match, so the team list opens
                // with both ids. false shows the join popup.
                boolean isCreate = jsonObject.getBoolean("infobean");
                if (isCreate){
                    Intent intent = new Intent(MatchMainAct.this,MatchTeamsListAct2.class);
                    intent.putExtra("matchID",finalMatchID);
                    intent.putExtra("gameID",gameID);
                    startActivity(intent);
                }else {
                    try {
                        // The popup is dismissed first so the show call always starts from a
                        // hidden popup.
                        if(mPop.isShowing()){
                            mPop.dismiss();
                        }
                        View parent=this.getWindow().getDecorView();
                        mPop.showAtLocation(parent, Gravity.TOP, 0, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Errors for every action id are ignored here, so the screen keeps whatever it showed before.
     */
    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int failed) {

    }

    @Override
    @OnClick({R.id.item_btn_apply, R.id.matchMessage, R.id.matchResult, R.id.listPublicity, R.id.scoreList, R.id.timeMatch})
    public void onClick(View v) {
        // Apply goes through request 2 instead of opening a screen directly. Every other target
        // screen receives finalMatchID as "matchID".
        switch (v.getId()){
            case R.id.item_btn_apply:
                isCreateTeam();
                break;
            case R.id.matchMessage:
                startActivity(new Intent(this, MatchMessageListAct.class).putExtra("matchID", finalMatchID));
                break;
            case R.id.listPublicity:
                startActivity(new Intent(this, TeamListMatchAct.class).putExtra("matchID", finalMatchID));
                break;
            case R.id.timeMatch:
                startActivity(new Intent(this, TimeMatchListAct.class).putExtra("matchID", finalMatchID));
                break;
            case R.id.scoreList:
                startActivity(new Intent(this, MatchScoreListAct.class).putExtra("matchID", finalMatchID));
                break;
            case R.id.matchResult:
                startActivity(new Intent(this, MatchResultAct.class).putExtra("matchID", finalMatchID));
                break;
            default:
                break; }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press closes the popup if it is showing and otherwise finishes the
        // activity. Repeated key events fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if(mPop.isShowing()){
                mPop.dismiss();
            }else {
                finish();
            }
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Index (0 to 5) of the box that accepts input, recomputed by cursorPosition() after each
     * change.
     */
    int cursorPosition = 0;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This uses the box at the index from before the change. That is the box being edited,
        // because cursorPosition() leaves only that box touch-focusable. Example: pasting "AB"
        // leaves "A", and the setText call re-enters this method with length 1, so no further cut
        // happens.
        EditText editText = et_group.get(cursorPosition);
        if (s.length() > 1) { //最大输入长度为1，所以：
            CharSequence newSequence = s.toString().subSequence(0, 1); //截取收尾，
            editText.setText(newSequence);// 这时，光标会显示在首位
            editText.setSelection(newSequence.length());
        }
        cursorPosition();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every box shares this watcher. When a box ends up holding one character, focus moves
        // from the focused box to the next one, and the sixth box simply gives up focus.
        String temp = s.toString();
        if (temp.length() == 1) {
            if (etCode1.isFocused()) {
                etCode1.clearFocus();
                etCode2.requestFocus();
            } else if (etCode2.isFocused()) {
                etCode2.clearFocus();
                etCode3.requestFocus();
            } else if (etCode3.isFocused()) {
                etCode3.clearFocus();
                etCode4.requestFocus();
            } else if (etCode4.isFocused()) {
                etCode4.clearFocus();
                etCode5.requestFocus();
            } else if (etCode5.isFocused()) {
                etCode5.clearFocus();
                etCode6.requestFocus();
            } else if (etCode6.isFocused()) {
                etCode6.clearFocus();
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // On the key-down of delete in a box between 1 and 5 that is empty, the previous box is
        // cleared. Example: "1","2","" with the index at 2 clears "2", and the watcher then moves
        // the index to 1. Returning false lets the default delete also run.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                cursorPosition();
                if (cursorPosition != 6 && cursorPosition != 0) {
                    EditText editText = et_group.get(cursorPosition);
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        editText = et_group.get(cursorPosition - 1);
                        editText.setText("");
                    }
                }

            }
        }
        return false;
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The keyboard is toggled only while the input manager is active, and focus is then
            // forced back to the first empty box whichever box was tapped.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            //切换软键盘
            if (imm.isActive()) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
            cursorPosition();		}
    };

    // 焦点移到第一个空的输入框，其余输入框禁止触摸获取焦点
    public void cursorPosition() {
        // All boxes are made touch-focusable first so that requestFocus below can succeed on the
        // target while in touch mode.
        cursorPosition = 0;
        for (EditText editText : et_group) {
            editText.setFocusableInTouchMode(true);
        }

        // Counts filled boxes from the start and stops at the first empty one. Example:
        // "1","2","","4" gives 2, so a filled box after a gap is not counted.
        for (EditText editText : et_group) {
            String value = editText.getText().toString();
            if (TextUtils.isEmpty(value)) {
                break;
            } else {
                cursorPosition++;
            }
        }

        // When all six are full, the index is capped at the last box so the list lookup stays in
        // range.
        if (cursorPosition == 6) {
            cursorPosition = 5;
        }

        EditText et = et_group.get(cursorPosition);
        et.requestFocus();
        et.setSelection(et.getText().toString().length());

        // Every box except the target loses touch focus, so taps cannot place input out of order.
        int i = 0;
        for (EditText editText : et_group) {
            if (i != cursorPosition) {
                editText.setFocusableInTouchMode(false);
            }
            i++;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The Done action hides the keyboard and consumes the event; other actions return false
        // for default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) v
                    .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            return true;
        }
        return false;
    }
}
