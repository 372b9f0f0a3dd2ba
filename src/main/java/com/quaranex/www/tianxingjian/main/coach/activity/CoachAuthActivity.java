/*
 * Shows whether a coach has completed two certifications, identity and qualification, from two
 * status values passed in through the launching Intent. onCreate binds the views first, and then
 * initiate reads both extras. A row switches to its completed icon and shows its check mark only
 * when its status is 3. The message line then states how many of the two rows are complete. The
 * two key constants are public so the launching screen can fill the extras.
 */
package com.quaranex.www.tianxingjian.main.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;

public class CoachAuthActivity extends BaseAct {

    public static final String ID_STATUS = "idStatus";
    public static final String QUALIFICATION_STATUS = "qualificationStatus";
    @BindView(R.id.iv_id_auth_icon)
    ImageView ivIdAuthIcon;
    @BindView(R.id.iv_id_auth_ok)
    ImageView ivIdAuthOk;
    @BindView(R.id.iv_qualification_auth_icon)
    ImageView ivQualificationAuthIcon;
    @BindView(R.id.iv_qualification_auth_ok)
    ImageView ivQualificationAuthOk;
    @BindView(R.id.tv_msg)
    TextView tvMsg;

    /**
     * The value stays -1 when the extra is absent. Like any value other than 3, it leaves that row
     * in its layout default.
     */
    int idStatus = -1;
    int qualificationStatus = -1;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initiate();
    }

    @Override public Integer setCustomerViewId() {
        return R.layout.activity_coach_auth;
    }

    @Override public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "认证信息", "");
        return toolBar;
    }

    private void initiate() {
        Intent intent = getIntent();
        if(intent!=null){
            idStatus = intent.getIntExtra(ID_STATUS, -1);
            qualificationStatus = intent.getIntExtra(QUALIFICATION_STATUS, -1);
            // Counts the rows whose status is 3, so it ranges from 0 to 2. For example, idStatus 3
            // with qualificationStatus 0 gives 1.
            int count = 0;
            if(idStatus==3){
                count += 1;
                ivIdAuthIcon.setImageResource(R.mipmap.ic_coachauth_down);
                ivIdAuthOk.setVisibility(View.VISIBLE);
            }
            if(qualificationStatus==3){
                count += 1;
                ivQualificationAuthIcon.setImageResource(R.mipmap.ic_coachauth2_down);
                ivQualificationAuthOk.setVisibility(View.VISIBLE);
            }

            // Set only inside the Intent check, so without an Intent the message keeps its layout
            // text.
            tvMsg.setText("此教练已完成"+count+"项认证");
        }
    }
}
