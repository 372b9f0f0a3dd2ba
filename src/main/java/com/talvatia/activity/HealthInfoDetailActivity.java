/*
 * Shows one health info article in a WebView, loading a page for the id passed by the caller, and
 * posts that item on the event bus.
 */
package com.talvatia.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvatia.R;
import com.talvatia.bean.HealthInfo;
import com.talvatia.net.HttpHelper;

import org.greenrobot.eventbus.EventBus;

public class HealthInfoDetailActivity extends BaseUiActivity {

    @BindView(R.style.Base_Widget_AppCompat_ActionBar_Solid)
    WebView comAcLayoutWebview;
    long id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_health_info_detail);
        // A missing extra gives 0, and the page is still loaded with id=0.
        id = getIntent().getLongExtra("id", 0);
        ButterKnife.bind(this);
        WebSettings webSettings = comAcLayoutWebview.getSettings();
        // The page gets a single-column layout and JavaScript enabled.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);

        // tells the entry screen to reload its health info list
        HealthInfo item = new HealthInfo();
        // Only the id is set; readHealthInfo on the entry screen ignores the payload and reloads
        // its whole list.
        item.setId(id);
        EventBus.getDefault().post(item);

        // The page URL is html5Url followed by html/newsDetail.html, with the id as a query
        // parameter.
        comAcLayoutWebview.loadUrl(HttpHelper.html5Url + "html/newsDetail.html?id=" + id);
    }


    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("健康资讯");
    }
}
