/*
 * Shows one health record of a kind chosen by the "POSITION" argument (1, 2, 4 or 5), with a
 * title, an icon, a suggestion text and a chart drawn by an HTML page in a WebView. onViewCreated
 * reads the arguments, sets up the WebView, starts the HTTP request for the record and then loads
 * the page for that kind. When the record arrives it is stored in commonHealthData, and its values
 * are pushed into the page by JavaScript calls. The push happens from onPageFinished if the data
 * is already there, and one second after the data arrives. Empty or failed responses hide the
 * content and show the empty view, and two click handlers open the history and trend screens for
 * the same kind.
 */
package com.talvatia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.base.lhr.R;
import com.google.gson.Gson;
import com.talvatia.activity.HealthRecordDetailHistoryActivity;
import com.talvatia.activity.RecordTrendActivity;
import com.talvatia.bean.BaseResponse;
import com.talvatia.bean.CommonHealthData;
import com.talvatia.bean.Sugartype;
import com.talvatia.manager.AccountManager;
import com.talvatia.net.HTCallback;
import com.talvatia.net.HttpHelper;

import retrofit2.Response;

public class CommonHealthDataFragment extends BaseFragment {
    @BindView(R.style.TextAppearance_Design_Hint)
    ImageView ivIcon;
    @BindView(com.talvatia.R.style.CardView_Dark)
    TextView tvName;
    @BindView(R.style.TextAppearance_Design_Tab)
    LinearLayout llBottom;
    @BindView(R.style.TextAppearance_Design_Counter_Overflow)
    ScrollView sl;
    @BindView(R.style.TextAppearance_Design_Snackbar_Message)
    TextView tvSuggestion;
    @BindView(com.talvatia.R.style.Base_Widget_AppCompat_ActivityChooserView)
    WebView wv;
    /**
     * The empty-state view and its text are looked up by hand in onViewCreated rather than bound
     * by ButterKnife.
     */
    View empty;
    TextView tv_empty ;
    /**
     * Record kind from the arguments. Only 1, 2, 4 and 5 choose a page and a push call; any other
     * value leaves the title, the icon and the WebView unset.
     */
    int position;
    long recordId;
    /**
     * Null until the response arrives. onPageFinished checks it so that no values are pushed
     * before they exist.
     */
    CommonHealthData commonHealthData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View mView=inflater.inflate(com.talvatia.R.layout.module_f_common_health_info_data, container, false);
        // Binding happens before the view is returned, so the annotated fields are ready when
        // onViewCreated runs.
        ButterKnife.bind(this,mView);
        return mView;
    }
    /**
     * Routes the page's JavaScript alerts through WebChromeClient; this override simply passes
     * them to the default handling.
     */
    protected WebChromeClient chromeClient=new WebChromeClient(){
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }
    };
    /**
     * Must run before any loadUrl call. JavaScript has to be enabled for the javascript: calls in
     * transferDataToWeb to work.
     */
    private void initWebView() {
        wv.getSettings().setDefaultTextEncodingName("utf-8");
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv.setWebChromeClient(chromeClient);
        wv.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every navigated URL inside this WebView instead of handing it to another
                // app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page can finish loading before the response arrives. In that case nothing is
                // sent here, and drawpicture delivers the values later.
                if (commonHealthData != null) {
                    transferDataToWeb(position);
                }
            }

        });
    }

    /**
     * 传送数据到web
     */
    private void transferDataToWeb(int position) {
        // Values are concatenated straight into a javascript: URL. For example, pressures 120 and
        // 80 give javascript:show(120,80).
        if (wv != null) {
            switch (position){
                case 1://1血压
                    wv.loadUrl("javascript:show(" +commonHealthData.getSystolicPressure()+ ","+commonHealthData.getDiastolicPressure()+")");
                    break;
                case 2://2血糖
                    // Blood sugar is sent as a Gson-serialized object. The value becomes a string
                    // by concatenation with "", while the type is passed through as is.
                    Sugartype sugartype = new Sugartype();
                    sugartype.setType(commonHealthData.getBloodSugarType());
                    sugartype.setValue("" + commonHealthData.getBloodSugar());
                    Gson gson = new Gson();
                    String json = gson.toJson(sugartype);
                    wv.loadUrl("javascript:getsugar(" + json +")");
                    break;
                case 4://血氧
                    wv.loadUrl("javascript:showOxy(" +commonHealthData.getBo()+")");
                    break;
                case 5://心率
                    wv.loadUrl("javascript:showShape(" +commonHealthData.getEcg()+ ")");
                    break;
            }

        }
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments bundle is required. A missing "POSITION" or "RECORDID" key reads as 0 from
        // the Bundle.
        Bundle bundle=getArguments();
        position=bundle.getInt("POSITION");
        recordId=bundle.getLong("RECORDID");
        empty = view.findViewById(com.talvatia.R.id.rl_empty);
        tv_empty = (TextView) view.findViewById(com.talvatia.R.id.tv_empty);
        tv_empty.setText("还没有数据哦 请去体检");
        // The order matters: the WebView is configured first, then the request starts, then the
        // page loads. The response and the page load can finish in either order.
        initWebView();
        initData();
        switch (position) {
            case 1:
                tvName.setText("当前血压值");
                ivIcon.setImageResource(com.talvatia.R.mipmap.commom_icon_pressure_bight_n);
                //加载生成血压饼状图的网页
                wv.loadUrl(HttpHelper.html5Url + "html/bloodPressure.html");
                break;
            case 2:
                tvName.setText("当前血糖值");
                ivIcon.setImageResource(com.talvatia.R.mipmap.common_icon_glyx_bight_n);
                //血糖离子呼吸图
                wv.loadUrl(HttpHelper.html5Url + "html/sugar.html");
                break;
            case 4:
                tvName.setText("当前血氧值");
                ivIcon.setImageResource(com.talvatia.R.mipmap.common_icon_oxygen_bight_n);
                //血氧折线图
                wv.loadUrl(HttpHelper.html5Url + "html/bloodoxygen.html");
                break;
            case 5:
                tvName.setText("当前心率值");
                ivIcon.setImageResource(com.talvatia.R.mipmap.common_icon_ecg_bight_n);
                //心率图形
                wv.loadUrl(HttpHelper.html5Url + "html/heartRate.html");
                break;
        }
    }

    /**
     * Opens the history screen for the same record kind, with "IS_RIGHT" set to false.
     */
    @OnClick(com.talvatia.R.id.ll_history)
    public void ll_history(){
        Intent intent=new Intent(getActivity(),HealthRecordDetailHistoryActivity.class);
        intent.putExtra("POSITION",position);
        intent.putExtra("IS_RIGHT",false);
        startActivity(intent);
    }
    @OnClick(com.talvatia.R.id.ll_trend)
    public void ll_trend(){
        Intent intent=new Intent(getActivity(), RecordTrendActivity.class);
        intent.putExtra("POSITION",position);
        startActivity(intent);
    }

    public void initData() {
        // Fetches the record by the current user's id, the record id and the kind. The three
        // callbacks below switch between the empty view and the content.
        HttpHelper.getInstance().getHealthRecode(AccountManager.getInstance().getUserId(),recordId,position).enqueue(new HTCallback<CommonHealthData>() {
            @Override
            public void setEmpty() {
                empty.setVisibility(View.VISIBLE);
                sl.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
            }

            @Override
            public void setDate(Response<BaseResponse<CommonHealthData>> response) {
                // The data is stored before drawpicture is called so that the delayed task reads
                // it. If the page has already finished, it receives the values only from that
                // task.
                commonHealthData = response.body().getData();
                tvSuggestion.setText(commonHealthData.getHealthSuggest());
                drawpicture(position);
                empty.setVisibility(View.GONE);
                sl.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);

            }

            @Override
            public void setErrorMessage(String msg) {
                super.setErrorMessage(msg);
                empty.setVisibility(View.VISIBLE);
                sl.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 延迟一秒后把数据传送到web
     */
    private void drawpicture(int position) {
        // new Handler() binds to the looper of the thread that calls drawpicture, and the task
        // runs one second (1000 ms) later. If the page finished after the data arrived,
        // onPageFinished has already pushed the values, and this sends them a second time.
        Handler handler =new Handler();
        handler .postDelayed(new Runnable() {
            @Override
            public void run() {
                transferDataToWeb(CommonHealthDataFragment.this.position);
            }
        } , 1000);
    }

}
