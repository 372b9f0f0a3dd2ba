/*
 * Shows a list of image URLs, one ImageView per item. If a height in dp is passed, it is converted
 * to pixels once and applied at full width on every bind; if null, each image keeps the size from
 * its layout.
 */
package com.quaranex.www.tianxingjian.main.sport.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.utils.Util;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;

public class MultiPicAdapter extends LBaseAdapter<String> {
    Integer height;

    public MultiPicAdapter(Context context, Integer height) {
        super(context, R.layout.item_sport_circle_list_pic, null);
        // With a null height the field stays null, so convert leaves the layout's own params
        // untouched.
        if (height != null) {
            this.height = Util.DimenTrans.dip2px(context, height);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        if (height != null) {
            // The layout params are replaced on every bind so that recycled views keep the fixed
            // height.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
        ImageLoadHelper.loadPic(mContext, item, imageView);
    }
}
