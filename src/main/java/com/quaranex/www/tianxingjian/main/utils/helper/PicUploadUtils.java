/*
 * Uploads local image files to the configured OSS bucket under "app/imgs/" plus a name taken from
 * the path, without blocking the caller. upLoadPic builds the put request, attaches progress
 * reporting, creates the OSS client if it is missing, and reports the result to an optional public
 * listener and an optional internal callback that carries the image's position. uploadSinglePic
 * uses only the listener. uploadMultiPic uses only the callback to chain uploads one after another
 * and returns the collected object keys once the last one finishes.
 */
package com.quaranex.www.tianxingjian.main.utils.helper;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.main.home.util.OssConfig;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PicUploadUtils {

    /**
     * Returns as soon as the request is queued. The outcome arrives later through onSuccess or
     * onFailure, and index is handed back unchanged so a chain knows which file finished.
     */
    private static void upLoadPic(final String memberId, final String path, final int index, final UpLoadListener listener, final UpLoadCallBack callBack) {
        //上传到服务器
        PutObjectRequest put = new PutObjectRequest(OssConfig.getOssBucket(), "app/imgs/" + StrUtil.getLastName(path), path);
        //进度监听
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (listener != null) {
                    listener.onUploadProgress(currentSize, totalSize);
                }
            }
        });
        // Lazy client setup: this relies on initOSS assigning MyApplication.oss before the next
        // line uses it.
        if (MyApplication.oss == null) {
            MyApplication.getInstance().initOSS();
        }
        MyApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess" + request.getObjectKey());
                if (listener != null) {
                    listener.onSuccess(request, result);
                }
                if (callBack != null) {
                    // Passes the object key, not a full URL, so callers must join it to the bucket
                    // address themselves.
                    callBack.onComplete(index, request.getObjectKey());
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                if (listener != null) {
                    listener.onFailed();
                }
                if (callBack != null) {
                    // A failure still reports completion, with a null key, so a multi-file chain
                    // moves on instead of stopping.
                    callBack.onComplete(index, null);
                }
            }
        });

    }

    public static void uploadSinglePic(final String memberId, final String filePath, final UpLoadListener listener) {
        // Index 0 with no chain callback, so only the listener hears the result.
        upLoadPic(memberId, filePath, 0, listener, null);
    }

    private static String getImageObjectKey(String strUserCode) {
        Date date = new Date();
        // "hh" is the 12-hour field and the pattern has no AM/PM marker, so a morning time and the
        // matching afternoon time give the same key.
        return strUserCode + new SimpleDateFormat("yyyy_MM_dd_hh_mm_ss").format(date) + ".jpg";
    }

    public interface UpLoadListener {
        void onSuccess(PutObjectRequest request, PutObjectResult result);

        void onUploadProgress(long currentSize, long totalSize);

        void onFailed();
    }

    public interface MutiUpLoadListener {
        void complete(List<String> list);
    }

    public static void uploadMultiPic(final String memberId, List<String> path, final MutiUpLoadListener upLoadListener) {
        // For a null or empty list nothing is uploaded and complete is never called.
        if (path != null && !path.isEmpty()) {
            final String[] paths = path.toArray(new String[0]);
            final int index = 0;
            final List<String> result = new ArrayList<>();

            // 逐张上传，上一张完成后再上传下一张，全部完成后回调
            final UpLoadCallBack callBack = new UpLoadCallBack() {
                @Override
                public void onComplete(int index, String key) {
                    // Trace with three paths: file 0 finishes, aindex=1 (below 3), so file 1
                    // starts and key0 is added; file 1 finishes, file 2 starts and key1 is added;
                    // file 2 finishes, aindex=3 equals the length, so key2 is added and complete
                    // gets [key0, key1, key2]. With a single path, aindex=1 equals 1 at once.
                    int aindex = index + 1;
                    if (aindex < paths.length) {
                        upLoadPic(memberId, paths[aindex], aindex, null, this);
                        result.add(key);
                    }
                    if (aindex == paths.length) {
                        result.add(key);
                        // Called once, after the last file finishes; upLoadListener must not be
                        // null, and failed files show up as null entries at their position in the
                        // list.
                        upLoadListener.complete(result);
                    }
                }
            };
            upLoadPic(memberId, paths[index], index, null, callBack);

        }
    }

    private interface UpLoadCallBack {
        void onComplete(int index ,String key);
    }
}
