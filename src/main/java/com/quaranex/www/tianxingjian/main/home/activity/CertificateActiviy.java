/*
 * Certification screen that lists fixed field labels in a vertical RecyclerView. onCreate binds
 * the views, then gives rlvCertificate a LinearLayoutManager and an adapter over the datas array,
 * one row per label in array order.
 */
package com.quaranex.www.tianxingjian.main.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;

public class CertificateActiviy extends BaseAct {
    @BindView(R.id.iv_submit)
    ImageView ivSubmit;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.iv_fialed)
    ImageView ivFialed;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rlv_certificate)
    RecyclerView rlvCertificate;
    /**
     * Row labels; the adapter's item count is this array's length, so adding a label adds a row in
     * the same position.
     */
    String[] datas = {"从教时间", "教学科目", "过往经历", "所在城市", "教学地点(选填)", "成果与荣誉(选填)", "照片墙(选填)"};

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_certificate;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "认证", "下一步");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rlvCertificate.setLayoutManager(layoutManager);
        rlvCertificate.setAdapter(new CertificateRecyclerAdapter());

    }

    /**
     * Raw adapter type, so onBindViewHolder casts to its own ViewHolder, which holds because
     * onCreateViewHolder builds only this ViewHolder for every view type.
     */
    class CertificateRecyclerAdapter extends RecyclerView.Adapter{
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With no parent passed, the layout_width and layout_height attributes on
            // certify_item's root are not applied to the row.
            View view = View.inflate(CertificateActiviy.this, R.layout.certify_item, null);
            ViewHolder vh = new ViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
            ViewHolder holder = (ViewHolder) viewholder;
            holder.tv.setText(datas[position]);
        }

        @Override
        public int getItemCount() {
            return datas.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder{
           public  TextView tv;
           public ViewHolder(View view){
               super(view);
               // Expects certify_item to contain a TextView with id R.id.tv; if it does not, tv is
               // null and binding a row throws.
               tv = (TextView) view.findViewById(R.id.tv);
           }
        }
    }
}
