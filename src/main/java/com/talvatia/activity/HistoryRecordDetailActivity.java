/*
 * Shows a record report in a JS-bridge web view and picks one of two pages by the id extra. A zero
 * id, which is also the default when the extra is absent, selects the history record page and
 * title; any other id selects the other page and title. loadData builds the javascript: call
 * handed to the bridge client, so id and recordId must be read before initWebView runs.
 */
package com.talvatia.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.talvatia.R;
import com.talvatia.net.HttpHelper;

public class HistoryRecordDetailActivity extends BaseUiActivity {

    long recordId;
    long id;

    @BindView(R.id.wv)
    BridgeWebView wv;
    String token;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_history_record_detail);
        ButterKnife.bind(this);
        // The extra is read with the value of Build.ID as its key.
        id = getIntent().getLongExtra(Build.ID,0);
        recordId = getIntent().getLongExtra("RECORDID",0);
        initWebView();
        if (id==0){
            mTitleTx.setText("历史档案");
        }else{
            mTitleTx.setText("动态血氧报告");
        }
    }

    @Override
    public void setTitle(TextView tvTitle) {
    }

    private void initWebView(){
        // The script string is fixed at this point: for example, recordId 42 with id 0 gives
        // javascript:record(42).
        wv.generateBridgeWebViewClient(loadData());
        wv.setDefaultHandler(new DefaultHandler());
        wv.setWebChromeClient(new WebChromeClient() {
            // Hidden file chooser callbacks; file uploads are ignored.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType, String capture) {
                // Every chooser overload ends in the one-argument form, which never calls
                // uploadMsg back.
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            }

        });

        if (id==0) {
            wv.loadUrl(HttpHelper.html5Url+"html/history_record_id.html");
        }else{
            wv.loadUrl(HttpHelper.html5Url+"html/bx_record.html");
        }

        wv.registerHandler("jumpToNative", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Replies to the page with an empty string and does nothing else.
                function.onCallBack("");
            }
        });
    }

    /**
     * Builds a VIEW intent for the given path. FLAG_ACTIVITY_NEW_TASK allows it to be started from
     * a context that is not an activity.
     */
    public Intent getPdfFileIntent(String path) {
        Uri uri = Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    public String loadData(){
        if (id==0){
            return "javascript:record("+recordId+")";
        }else{
            return "javascript:bx_record("+recordId+")";
        }
    }
}
