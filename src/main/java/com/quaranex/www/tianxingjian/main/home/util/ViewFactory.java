package com.quaranex.www.tianxingjian.main.home.util;

import android.content.Context;
import android.widget.ImageView;

import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;

/**
 * Builds the page views of the banners.
 */
public class ViewFactory {
    /**
     * An image view filling its page, showing the picture at url.
     */
    public static ImageView getImageView(Context context, String url) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoadHelper.loadPic(context, url, imageView);
        return imageView;
    }
}
