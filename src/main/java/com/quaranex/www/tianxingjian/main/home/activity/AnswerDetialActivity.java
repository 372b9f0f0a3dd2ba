/*
 * Shows one answer, picked by the answerID intent extra, and lets the user support or oppose it or
 * take that vote back. initData sends request 33 for the details. Each vote tap flips the icons at
 * once and then sends 44 (support), 66 (oppose), 55 (undo support) or 77 (undo oppose), all with
 * the same parameter map. Success fills the views or shows a confirmation toast. Failed and
 * Exception both go to restoreVoteState, which puts the icons back as they were before the tap.
 * The toolbar's right icon shares content built from the detail reply.
 */
package com.quaranex.www.tianxingjian.main.home.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.ShareBaseActivity;
import com.quaranex.www.tianxingjian.base.entity.ShareContentVo;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.utils.ParamsUtils;
import com.quaranex.www.tianxingjian.main.home.SocialGuideHttpHelper;
import com.quaranex.www.tianxingjian.main.home.entity.AnswerDetialInfo;

import java.util.HashMap;

public class AnswerDetialActivity extends ShareBaseActivity {

    @BindView(R.id.rll_askdel_title)
    RelativeLayout rllAskdelTitle;
    @BindView(R.id.iv_qlist_head)
    CircularImage ivQlistHead;
    @BindView(R.id.tv_qlist_coachname)
    TextView tvQlistCoachname;
    @BindView(R.id.tv_itemcontent)
    TextView tvItemcontent;
    @BindView(R.id.tv_askdel_title)
    TextView tvAskdelTitle;
    @BindView(R.id.tv_askdel_content)
    TextView tvAskdelContent;
    @BindView(R.id.iv_dlist_hassupport)
    ImageView ivDlistHassupport;
    @BindView(R.id.iv_dlist_support)
    ImageView ivDlistSupport;
    @BindView(R.id.iv_dlist_hasoppose)
    ImageView ivDlistHasoppose;
    @BindView(R.id.iv_dlist_oppose)
    ImageView ivDlistOppose;
    private String answerID;

    /**
     * Login parameters plus answerID, built once in initData and reused unchanged for the detail
     * request and every vote request.
     */
    private HashMap<String, String> map;

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activiy_askdetial;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back,
                "回答详情", R.mipmap.answer_list_btn_more);
    }


    @Override
    protected void Success(int requestCode, JSONObject data) {
        // The vote codes only show a toast here, because onViewClicked already changed the icons
        // before sending.
        switch (requestCode) {
            case 33:
                AnswerDetialInfo detialinfo;
                // The detail is read from the "infobean" object in the reply.
                detialinfo = data.getObject("infobean", AnswerDetialInfo.class);

                tvAskdelTitle.setText(detialinfo.getTitle());
                tvAskdelContent.setText(detialinfo.getDesc());
                ImageLoadHelper.loadPic(this, detialinfo.getImg(), ivQlistHead);
                tvQlistCoachname.setText(detialinfo.getNickName());
                tvItemcontent.setText(detialinfo.getAnswer());

                // shareContent is built only here, from the title, description and share url, with
                // an empty image.
                shareContent = ShareContentVo.builder().title(detialinfo.getTitle()).content(detialinfo.getDesc())
                        .img("").url(detialinfo.getShareUrl()).build();
                // After a prior support the filled icon shows and is the only enabled icon, so the
                // one vote action left is undoing it.
                if (detialinfo.getIsSupport() == 1) {
                    ivDlistHassupport.setVisibility(View.VISIBLE);
                    ivDlistSupport.setVisibility(View.INVISIBLE);

                    ivDlistHassupport.setEnabled(true);
                    ivDlistSupport.setEnabled(false);
                    ivDlistOppose.setEnabled(false);
                    ivDlistHasoppose.setEnabled(false);
                }
                // This runs after the support check, so if both flags are 1 its enabled states
                // win. Only the filled oppose icon stays clickable, though both filled icons show.
                if (Integer.valueOf(detialinfo.getIsOppose())==1) {
                    ivDlistHasoppose.setVisibility(View.VISIBLE);
                    ivDlistOppose.setVisibility(View.INVISIBLE);

                    ivDlistHasoppose.setEnabled(true);
                    ivDlistOppose.setEnabled(false);
                    ivDlistSupport.setEnabled(false);
                    ivDlistHassupport.setEnabled(false);
                }

                break;
            case 44:
                Toast.makeText(this, "已支持", Toast.LENGTH_LONG).show();
                break;

            case 66:
                Toast.makeText(this, "已反对", Toast.LENGTH_LONG).show();
                break;
            case 55:
                Toast.makeText(this, "支持已取消", Toast.LENGTH_LONG).show();
                break;
            case 77:
                Toast.makeText(this, "反对已取消", Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    protected void Exception(int requestCode, String error) {
        // A thrown error and a non-success reply are treated the same way.
        restoreVoteState(requestCode);
    }

    @Override
    protected void Failed(int requestCode, int code) {
        restoreVoteState(requestCode);
    }

    /**
     * Each vote code tells the state before the tap: 55 and 77 were undoing a vote, so that vote
     * was in place, while 44 and 66 were adding one, so neither was. For 55, supported is true, so
     * the filled support icon shows and is enabled, the plain support icon hides, and both oppose
     * icons end up disabled. That leaves only the undo action, the same state the detail load
     * sets. Request 33 and any other code return with no change and no toast.
     */
    private void restoreVoteState(int requestCode) {
        if (requestCode != 44 && requestCode != 55 && requestCode != 66 && requestCode != 77) {
            return;
        }
        boolean supported = requestCode == 55;
        boolean opposed = requestCode == 77;
        ivDlistHassupport.setVisibility(supported ? View.VISIBLE : View.INVISIBLE);
        ivDlistSupport.setVisibility(supported ? View.INVISIBLE : View.VISIBLE);
        ivDlistHasoppose.setVisibility(opposed ? View.VISIBLE : View.INVISIBLE);
        ivDlistOppose.setVisibility(opposed ? View.INVISIBLE : View.VISIBLE);
        ivDlistHassupport.setEnabled(supported);
        ivDlistSupport.setEnabled(!supported && !opposed);
        ivDlistHasoppose.setEnabled(opposed);
        ivDlistOppose.setEnabled(!supported && !opposed);
        Toast.makeText(this, "操作失败", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The right toolbar icon shares, and the toolbar has to exist already, so this follows
        // super.onCreate.
        toolBar.setRightClickListener(getToolbarRightListener());
        ButterKnife.bind(this);
        // The detail request is sent only after binding, so the Success handler for 33 writes into
        // views that are already bound.
        initData();
    }

    @NonNull
    private View.OnClickListener getToolbarRightListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        };
    }

    private void initData() {
        answerID = getIntent().getStringExtra("answerID");
        // Every request from this screen goes through the social guide helper singleton.
        okHttpActionHelper = SocialGuideHttpHelper.getInstance();
        map = LUtil.getLoginRequestMap(true);
        map.put("answerID", answerID);
        okHttpActionHelper.get(33, ParamsUtils.GET_QUREY_DETIAL, map, this);

    }

    @Override
    public void reloadData() {

    }

    @OnClick({R.id.iv_dlist_hassupport, R.id.iv_dlist_support, R.id.iv_dlist_hasoppose, R.id.iv_dlist_oppose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Undo support returns the icons to neutral, with both plain icons enabled, and then
            // request 55 deletes the support.
            case R.id.iv_dlist_hassupport:
                okHttpActionHelper = SocialGuideHttpHelper.getInstance();
                ivDlistHassupport.setVisibility(View.INVISIBLE);
                ivDlistSupport.setVisibility(View.VISIBLE);

                ivDlistSupport.setEnabled(true);
                ivDlistOppose.setEnabled(true);
                ivDlistHassupport.setEnabled(false);
                ivDlistHasoppose.setEnabled(false);
                okHttpActionHelper.delete(55, ParamsUtils.POST_DELETESUPPORT, map, this);
                break;
            case R.id.iv_dlist_hasoppose:
                // Undo oppose returns to the same neutral state, with the plain support and oppose
                // icons re-enabled, and then request 77 deletes the oppose.
                okHttpActionHelper = SocialGuideHttpHelper.getInstance();
                ivDlistHasoppose.setVisibility(View.INVISIBLE);
                ivDlistHasoppose.setEnabled(false);
                ivDlistOppose.setVisibility(View.VISIBLE);

                ivDlistHassupport.setEnabled(false);
                ivDlistOppose.setEnabled(true);
                ivDlistSupport.setEnabled(true);
                okHttpActionHelper.delete(77, ParamsUtils.POST_DELETEOPPOSE, map, this);
                break;
            case R.id.iv_dlist_support:
                // On support the filled icon appears and is the only enabled icon, so a second tap
                // can only undo it. Request 44 then posts the support.
                okHttpActionHelper = SocialGuideHttpHelper.getInstance();
                ivDlistSupport.setVisibility(View.INVISIBLE);
                ivDlistHassupport.setVisibility(View.VISIBLE);

                ivDlistHassupport.setEnabled(true);
                ivDlistSupport.setEnabled(false);
                ivDlistOppose.setEnabled(false);
                ivDlistHasoppose.setEnabled(false);
                okHttpActionHelper.post(44, ParamsUtils.POST_ANSWERLIKE_SUPPORT, map, this);
                break;
            case R.id.iv_dlist_oppose:
                // Oppose mirrors support, using request 66.
                okHttpActionHelper = SocialGuideHttpHelper.getInstance();
                ivDlistOppose.setVisibility(View.INVISIBLE);
                ivDlistHasoppose.setVisibility(View.VISIBLE);

                ivDlistHasoppose.setEnabled(true);
                ivDlistOppose.setEnabled(false);
                ivDlistSupport.setEnabled(false);
                ivDlistHassupport.setEnabled(false);
                okHttpActionHelper.post(66, ParamsUtils.POST_ANSWERLIKE_OPPOSE, map, this);
                break;
        }
    }

}
