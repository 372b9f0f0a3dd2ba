/*
 * Shows one kind of health-measurement history as a list. The kind comes from the FROM_WHERE
 * argument, and the MACHINE argument also affects it. onCreateView reads both arguments. initView
 * then picks the fixed header block and reference text, and inflates the common list header.
 * initData picks the user and calls checkHistory. checkHistory maps the kind to a server type
 * code, labels the common header, and enqueues the request on one of two HttpHelper endpoints. The
 * callback turns each record into a CommonHistoryTransform row and attaches the adapter and header
 * for that kind.
 */
package com.talvatia.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvatia.R;
import com.talvatia.activity.HistoryInfoActivity;
import com.talvatia.adapter.BloodPressureAdapter;
import com.talvatia.adapter.BloodSugerAdapter;
import com.talvatia.adapter.BloodSugerOtherAdapter;
import com.talvatia.adapter.CommonHistoryInfoAdapter;
import com.talvatia.bean.BaseResponse;
import com.talvatia.bean.CommonHistoryTransform;
import com.talvatia.bean.CommonHistroyReponse;
import com.talvatia.bean.FamilyListResponse;
import com.talvatia.bean.HistoryCheckRequest;
import com.talvatia.manager.AccountManager;
import com.talvatia.net.HTCallback;
import com.talvatia.net.HttpHelper;
import com.talvatia.utils.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.talvatia.utils.recyclerview.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ListShowFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_blood_suger_warn)
    TextView tvBloodSugerWarn;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.tv_blood_pressure_high)
    TextView tvBloodPressureHigh;
    @BindView(R.id.tv_blood_pressure_low)
    TextView tvBloodPressureLow;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.tv_space)
    View tvSpace;
    @BindView(R.id.tv_weight_waist_des)
    TextView tvWeightWaistDes;
    @BindView(R.id.ll1_header)
    LinearLayout ll1Header;
    @BindView(R.id.tv_temperature_oxy_range)
    TextView tvTemperatureOxyRange;
    @BindView(R.id.ll2_header)
    LinearLayout ll2Header;
    /**
     * initView handles 0 to 8: blood pressure, height, blood sugar, waist, weight, temperature,
     * heart rate, blood oxygen, and 8, which gets the blood pressure texts. Bundle.getInt returns
     * 0 when FROM_WHERE is absent, which selects blood pressure.
     */
    private int fromWhere;//0血压  shengao 1  xuetang 2
    /**
     * Replaced on every checkHistory call; its setDate builds the rows and attaches the adapter.
     */
    HTCallback callback;
    /**
     * Selects which history endpoint is called and which of the two type-code tables in
     * checkHistory is used. For kinds 2 and 7 it also selects which response fields become rows.
     */
    boolean isMachine;
    /**
     * List header used by the CommonHistoryInfoAdapter kinds; it is inflated in initView and
     * attached in setDate.
     */
    private View headviewConmmon;

    /**
     * Label inside headviewConmmon that checkHistory writes, so initView has to run before
     * initData.
     */
    private TextView headviewConmmonDes;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_f_list_show, null);
        ButterKnife.bind(this, view);
        // getArguments must be non-null here; a missing key yields 0 for FROM_WHERE and false for
        // MACHINE.
        fromWhere = getArguments().getInt("FROM_WHERE");
        isMachine = getArguments().getBoolean("MACHINE");
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // initView must come first: it creates headviewConmmonDes, which checkHistory writes
        // during initData. Swapping the two calls would dereference a null view.
        initView();
        initData();
        return view;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // If the host is not a HistoryInfoActivity, the cast throws and is caught, leaving
        // familyInfo null. A null family entry falls back to the account id from AccountManager.
        FamilyListResponse.ListBean familyInfo = null;
        try {
            familyInfo = ((HistoryInfoActivity) getActivity()).getFamilyInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (familyInfo == null) {
            checkHistory(AccountManager.getInstance().getUserId());
        } else {
            checkHistory(familyInfo.getUserId());
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Removes any header or footer already on the RecyclerView before setDate attaches a new
        // one.
        RecyclerViewUtils.removeFooterView(recyclerView);
        RecyclerViewUtils.removeHeaderView(recyclerView);
        // Defaults: llHeader is shown and the spacer and the other two header blocks are hidden.
        // Each case below changes only what differs from this.
        llHeader.setVisibility(View.VISIBLE);
        tvSpace.setVisibility(View.GONE);
        ll1Header.setVisibility(View.GONE);
        ll2Header.setVisibility(View.GONE);
        headviewConmmon = View.inflate(getActivity(), R.layout.module_headview_common_history_info, null);
        headviewConmmonDes = (TextView) headviewConmmon.findViewById(R.id.tv_des);
        switch (fromWhere) {
            case 0:
                tvDes.setText("收缩压/舒张压");
                tvRange.setText("正常范围:90-140/60-90(mmHg)");
                break;
            case 1:
                // Height shows the spacer and no reference block.
                tvSpace.setVisibility(View.VISIBLE);
                llHeader.setVisibility(View.GONE);
                break;
            case 2:
                tvDes.setText("空腹血糖/非空腹血糖");
                tvRange.setText("正常范围:4.4～7.0/4.4～10.0(mmol/L)");
                tvBloodSugerWarn.setVisibility(View.VISIBLE);
                break;
            case 3:
                ll1Header.setVisibility(View.VISIBLE);
                llHeader.setVisibility(View.GONE);
                // The formula text is only displayed, never computed. For a 170 cm man it reads
                // 170/2-11 = 74 cm, with ±5% counted as normal.
                tvWeightWaistDes.setText("标准腰围计算方法\n男性:身高(cm)/2-11(cm)\n女性:身高(cm)/2-14(cm)\n±5%为正常范围");
                break;
            case 4:
                ll1Header.setVisibility(View.VISIBLE);
                llHeader.setVisibility(View.GONE);
                tvWeightWaistDes.setText("男性: (身高cm-80)x70% = 标准体重\n女性: (身高cm-70)x60% = 标准体重");
                break;
            case 5:
                llHeader.setVisibility(View.GONE);
                ll2Header.setVisibility(View.VISIBLE);
                tvTemperatureOxyRange.setText("人体正常体温平均在36 ~ 37℃之间(腋窝)");
                break;
            case 6:
                tvDes.setText("安静时心率>100窦性心跳过速");
                tvRange.setText("安静时心率<60窦性心跳过缓");
                break;
            case 7:
                llHeader.setVisibility(View.GONE);
                ll2Header.setVisibility(View.VISIBLE);
                tvTemperatureOxyRange.setText("血氧正常范围>95%");
                break;
            // Sets the same texts as case 0; checkHistory sends no type for 8 and setDate adds no
            // rows for it.
            case 8:
                tvDes.setText("收缩压/舒张压");
                tvRange.setText("正常范围:90-140/60-90(mmHg)");
                break;
        }
    }

    /**
     * 历史记录请求
     */
    private void checkHistory(long id) {
        // A fresh request is built on each call; setType below fills in the type code for the
        // chosen endpoint.
        HistoryCheckRequest request = new HistoryCheckRequest(id, -1, 1, 100);
        if (isMachine) {
            /**
             * 历史记录的接口传的type和历史测量页面传的type不一样
             * 0 血压
             * 2 血糖
             * 7 血氧
             * 6 心率
             */
            switch (fromWhere) {
                // The machine codes (1, 2, 5, 4) match those listed at the top of
                // RecordTrendFragment. A fromWhere with no case here keeps whatever type the
                // request was built with.
                case 0:
                    request.setType(1);
                    headviewConmmonDes.setText("血压");
                    break;
                case 2:
                    request.setType(2);
                    headviewConmmonDes.setText("血糖");
                    break;
                case 6:
                    request.setType(5);
                    headviewConmmonDes.setText("心率");
                    break;
                case 7:
                    request.setType(4);
                    headviewConmmonDes.setText("血氧");
                    break;
            }
        } else {
            // Manual records use a different table. Height and weight both send 1 and differ only
            // in the field setDate reads, getHeight or getWeight.
            switch (fromWhere) {
                case 0:
                    request.setType(4);
                    headviewConmmonDes.setText("血压");
                    break;
                case 1:
                    request.setType(1);
                    headviewConmmonDes.setText("身高");
                    break;
                case 2:
                    request.setType(5);
                    headviewConmmonDes.setText("血糖");
                    break;
                case 3:
                    request.setType(7);
                    headviewConmmonDes.setText("腰围");
                    break;
                case 4:
                    request.setType(1);
                    headviewConmmonDes.setText("体重");
                    break;
                case 5:
                    request.setType(6);
                    headviewConmmonDes.setText("体温");
                    break;
                case 6:
                    request.setType(2);
                    // This header reads ECG, while the machine table labels the same kind heart
                    // rate. Both read getEcg in setDate.
                    headviewConmmonDes.setText("心电");
                    break;
                case 7:
                    request.setType(3);
                    headviewConmmonDes.setText("血氧");
                    break;
            }
        }
        callback = new HTCallback<List<CommonHistroyReponse>>() {

            @Override
            public void setEmpty() {

            }

            @Override
            public void setDate(Response<BaseResponse<List<CommonHistroyReponse>>> response) {
                // Each record becomes one row. Which getters are read depends on fromWhere and,
                // for 2 and 7, also on isMachine.
                List<CommonHistroyReponse> list = response.body().getData();
                ArrayList<CommonHistoryTransform> datas = new ArrayList<>();
                for (CommonHistroyReponse commonHistroyReponse : list) {
                    switch (fromWhere) {
                        case 0:
                            datas.add(new CommonHistoryTransform(commonHistroyReponse.getRecordTime(), commonHistroyReponse.getSystolicPressure(), commonHistroyReponse.getDiastolicPressure()));
                            break;
                        case 1:
                            datas.add(new CommonHistoryTransform(commonHistroyReponse.getRecordTime(), commonHistroyReponse.getHeight()));
                            break;
                        case 2:
                            if (isMachine) {
                                // A machine sugar row holds one reading plus its sugar type. The
                                // manual branch below holds seven fixed meal slots, from before
                                // breakfast to before sleep.
                                datas.add(new CommonHistoryTransform(commonHistroyReponse.getRecordTime(), commonHistroyReponse.getBloodSugar(), commonHistroyReponse.getBloodSugarType()));
                            } else {
                                datas.add(new CommonHistoryTransform(commonHistroyReponse.getRecordTime(), commonHistroyReponse.getBreakfastBefore(), commonHistroyReponse.getBreakfastAfter(), commonHistroyReponse.getLunchBefore(),
                                        commonHistroyReponse.getLunchAfter(), commonHistroyReponse.getDinnerBefore(), commonHistroyReponse.getDinnerAfter(), commonHistroyReponse.getSleepBefore()));
                            }
                            break;
                        case 3:
                            datas.add(new CommonHistoryTransform(commonHistroyReponse.getRecordTime(), commonHistroyReponse.getWaistCircum()));
                            break;
                        case 4:
                            datas.add(new CommonHistoryTransform(commonHistroyReponse.getRecordTime(), commonHistroyReponse.getWeight()));
                            break;
                        case 5:
                            datas.add(new CommonHistoryTransform(commonHistroyReponse.getRecordTime(), commonHistroyReponse.getTemperature()));
                            break;
                        case 6:
                            datas.add(new CommonHistoryTransform(commonHistroyReponse.getRecordTime(), commonHistroyReponse.getEcg()));
                            break;
                        case 7:
                            if (isMachine) {
                                datas.add(new CommonHistoryTransform(commonHistroyReponse.getRecordTime(), commonHistroyReponse.getBo()));
                            } else {
                                datas.add(new CommonHistoryTransform(commonHistroyReponse.getRecordTime(), commonHistroyReponse.getBloodOxygen()));
                            }
                            break;
                        // Records of kind 8 add no row.
                        case 8:
                            break;
                    }
                }
                // The response arrives asynchronously. If the fragment has been detached,
                // getActivity returns null and no views are touched.
                if (getActivity() == null) {
                    return;
                }
                // Blood sugar gets its adapter and header here, chosen by isMachine. Kind 2
                // matches neither branch of the if below, so this adapter stays.
                if (isMachine) {
                    if (fromWhere == 2) {
                        recyclerView.setAdapter(new HeaderAndFooterRecyclerViewAdapter(new BloodSugerOtherAdapter(getActivity(), datas)));
                        RecyclerViewUtils.setHeaderView(recyclerView, View.inflate(getActivity(), R.layout.module_headview_history_info_blood_suger_other, null));
                    }

                } else {
                    if (fromWhere == 2) {
                        recyclerView.setAdapter(new HeaderAndFooterRecyclerViewAdapter(new BloodSugerAdapter(getActivity(), datas)));
                        RecyclerViewUtils.setHeaderView(recyclerView, View.inflate(getActivity(), R.layout.module_headview_history_info_blood_suger, null));
                    }

                }

                // Blood pressure uses one adapter for both sources. Kinds 1 and 3 to 7 share
                // CommonHistoryInfoAdapter with the header labelled in checkHistory. Kind 8 gets
                // no adapter.
                if (fromWhere == 0) {
                    recyclerView.setAdapter(new HeaderAndFooterRecyclerViewAdapter(new BloodPressureAdapter(getActivity(), datas)));
                    RecyclerViewUtils.setHeaderView(recyclerView, View.inflate(getActivity(), R.layout.module_headview_history_info_blood_pressure, null));
                } else if (fromWhere == 1 || fromWhere == 3 || fromWhere == 4 || fromWhere == 5 || fromWhere == 6 || fromWhere == 7) {
                    recyclerView.setAdapter(new HeaderAndFooterRecyclerViewAdapter(new CommonHistoryInfoAdapter(getActivity(), datas)));
                    RecyclerViewUtils.setHeaderView(recyclerView, headviewConmmon);
                }
            }
        };
        // Both endpoints take the same request and callback; the type table chosen earlier was
        // picked to match this endpoint.
        if (isMachine) {
            HttpHelper.getInstance().getHistroyRecordInfo(request).enqueue(callback);
        } else {
            HttpHelper.getInstance().getHistroyInfo(request).enqueue(callback);
        }


    }
}
