/*
 * Stand-in for WXCallbackActivity of the Umeng share SDK (com.umeng.socialize), a share and
 * sign-in service that can't be had here. The app's WXEntryActivity screens extend it; with no
 * share service behind it, it only closes itself when opened.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
