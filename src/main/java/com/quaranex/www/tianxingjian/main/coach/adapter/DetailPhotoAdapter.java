/*
 * Shows coach detail photos as square images whose side is half the screen width reported by
 * MyApplication.
 */
package com.quaranex.www.tianxingjian.main.coach.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;

public class DetailPhotoAdapter extends LBaseAdapter<String> {
    /**
     * Computed once when the adapter is created, so every photo here uses the same size; e.g. a
     * widthPX of 1080 gives 540-pixel squares.
     */
    int width = MyApplication.getInstance().widthPX / 2;

    public DetailPhotoAdapter(Context context) {
        super(context, R.layout.item_coach_detail_photo, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView photo = helper.getView(R.id.iv_photo);
        // Replaces the image's layout params with width-by-width LinearLayout params on every
        // bind.
        photo.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        ImageLoadHelper.loadPic(mContext, item, photo);
    }
}
