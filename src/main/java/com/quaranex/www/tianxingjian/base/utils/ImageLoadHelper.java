/*
 * Loads images into ImageViews with Glide, clears Glide's caches, and fetches a bitmap off the
 * main thread. Every loadPic and loadPicCC overload ends in the six-argument loadPicCC. That
 * method puts a fixed remote base in front of relative paths and shows the placeholder stretched
 * with FIT_XY. It switches to the requested scale type only once the real image arrives. The
 * loadPic overloads always pass CENTER_CROP, and the Head variants use the header_no mipmap
 * instead of picture_placeholder.
 */
package com.quaranex.www.tianxingjian.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;

import java.util.concurrent.ExecutionException;

public class ImageLoadHelper {
    public static void loadPic(Context context, String url, final ImageView imageView) {
        loadPic(context, url, imageView, R.drawable.picture_placeholder, R.drawable.picture_placeholder);
    }

    public static void loadPicWithHead(Context context, String url, final ImageView imageView) {
        loadPic(context, url, imageView, R.mipmap.header_no, R.mipmap.header_no);
    }

    public static void loadPic(Context context, String url, final ImageView imageView, int imageId) {
        loadPic(context, url, imageView, imageId, imageId);
    }

    public static void loadPic(Context context, String url, final ImageView imageView, int loadingId, int loadErrorId) {
        loadPicCC(context, url, imageView, loadingId, loadErrorId, ImageView.ScaleType.CENTER_CROP);
    }

    public static void loadPicCC(Context context, String url, final ImageView imageView, final ImageView.ScaleType scaleType) {
        loadPicCC(context, url, imageView, R.drawable.picture_placeholder, R.drawable.picture_placeholder, scaleType);
    }

    public static void loadPicWithHeadCC(Context context, String url, final ImageView imageView, final ImageView.ScaleType scaleType) {
        loadPicCC(context, url, imageView, R.mipmap.header_no, R.mipmap.header_no, scaleType);
    }

    public static void loadPicCC(Context context, String url, final ImageView imageView, int imageId, final ImageView.ScaleType scaleType) {
        loadPicCC(context, url, imageView, imageId, imageId, scaleType);
    }

    public static void loadPicCC(Context context, String url, final ImageView imageView, int loadingId, int loadErrorId, final ImageView.ScaleType scaleType) {
        if (url != null && !url.startsWith("file://") && !url.startsWith("http://dojoytxj.oss-cn-hangzhou.aliyuncs.com/app/")) {
            url = "http://dojoytxj.oss-cn-hangzhou.aliyuncs.com/app/" + url;
        }
        // While loading, FIT_XY stretches the placeholder over the whole view; with a null
        // scaleType the view keeps its own scale type for the whole load.
        if (scaleType != null) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // The request is tied to the application context rather than to the calling screen, and
        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
        Glide.with(MyApplication.getInstance())
                .load(url)
                .placeholder(loadingId)
                .error(loadErrorId)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // On failure the error drawable is shown, stretched like the placeholder.
                        if (scaleType != null) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        // Returning false lets Glide go on and put the error drawable into the
                        // view itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Only the loaded image gets the requested scale type, e.g. CENTER_CROP
                        // from the loadPic overloads.
                        if (scaleType != null) {
                            imageView.setScaleType(scaleType);
                        }
                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate().into(imageView);
    }

    /**
     * 清除硬盘缓存
     * @return true成功 false fail
     */
    public static boolean clearCacheDiskSelf() {
        // Glide only allows clearDiskCache off the main thread. From the main thread the clear
        // runs on a new thread and true is returned at once, before it finishes; an exception on
        // that thread is not caught here. From any other thread the clear runs synchronously.
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(MyApplication.getInstance()).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(MyApplication.getInstance()).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清除内存缓存
     * @return true成功 false fail
     */
    public static boolean clearCacheMemory() {
        // Glide only allows clearMemory on the main thread, so a call from any other thread clears
        // nothing and returns false.
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(MyApplication.getInstance()).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 得到Bitmap
     */
    public static void getBitmap(final String url, final ImageView imageView) {
        // doInBackground runs on a worker thread and onPostExecute runs on the main thread, which
        // is why the view is only touched in onPostExecute.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap mBitmap = null;

                String ul = url;
                try {
                    // Same prefix rule as in loadPicCC.
                    if (url != null && !url.startsWith("file://") && !url.startsWith("http://dojoytxj.oss-cn-hangzhou.aliyuncs.com/app/")) {
                        ul = "http://dojoytxj.oss-cn-hangzhou.aliyuncs.com/app/" + url;
                    }
                    // get() blocks this worker thread until Glide returns a 500×500 centre-cropped
                    // bitmap; a failed load arrives as an ExecutionException, so mBitmap stays
                    // null.
                    mBitmap = Glide.with(MyApplication.getInstance()).load(ul).asBitmap().centerCrop().into(500, 500).get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }

                return mBitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A failed or interrupted load shows picture_placeholder instead.
                if (bitmap == null) {
                    imageView.setImageResource(R.drawable.picture_placeholder);
                    return;
                }
                imageView.setImageBitmap(bitmap);
            }
        }.execute();
    }
}
