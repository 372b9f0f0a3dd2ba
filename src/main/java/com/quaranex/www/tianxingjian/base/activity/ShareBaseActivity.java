package com.quaranex.www.tianxingjian.base.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.quaranex.www.tianxingjian.base.entity.ShareContentVo;

/**
 * A screen that can share what it shows. The subclass fills shareContent once its data came;
 * share() hands title, text and page address to the system's share sheet.
 */
public abstract class ShareBaseActivity extends NetWorkBaseAct {
    public ShareContentVo shareContent = new ShareContentVo();

    public void share() {
        if (shareContent == null) return;
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(shareContent.getTitle())) text.append(shareContent.getTitle());
        if (!TextUtils.isEmpty(shareContent.getContent())) text.append(text.length() > 0 ? "\n" : "").append(shareContent.getContent());
        if (!TextUtils.isEmpty(shareContent.getUrl())) text.append(text.length() > 0 ? "\n" : "").append(shareContent.getUrl());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareContent.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        startActivity(Intent.createChooser(intent, "分享到"));
    }
}
