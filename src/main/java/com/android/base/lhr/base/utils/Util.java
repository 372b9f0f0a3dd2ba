package com.android.base.lhr.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import com.android.base.lhr.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Small helpers of the base library: toasts, dp conversion, image down-sampling, keyword
 * highlighting and number/size formatting.
 */
public class Util {

    /**
     * Byte count as a short text such as "1.20 MB".
     */
    public static java.io.File getCacheDir(Context c) { return c.getCacheDir(); }
    public static String formatSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }

    /**
     * Two decimals, half up: 12.345 gives "12.35". A null value gives "0.00".
     */
    public static String keep2Double(Double value) {
        BigDecimal d = BigDecimal.valueOf(value == null ? 0 : value);
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static class ToastUtils {
        static Toast toast;
        /**
         * The view of the last toast shown; null before the first one.
         */
        public static View view;

        /**
         * One toast is reused, so a new message replaces the one still showing.
         */
        public static void showToast(Context context, String text) {
            if (context == null) return;
            if (toast != null) toast.cancel();
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
            view = toast.getView();
            toast.show();
        }

        public static void showToast(Context context, int resId) {
            if (context == null) return;
            showToast(context, context.getString(resId));
        }

        public static void netErrToast(Context context) {
            showToast(context, R.string.lhr_net_error);
        }
    }

    public static class DimenTrans {
        public static int dip2px(Context context, float dp) {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dp * scale + 0.5f);
        }
    }

    public static class ImageZip {
        /**
         * Decodes the file at path with the largest power-of-two sample size that still keeps the
         * picture at least reqWidth x reqHeight. Returns null when the file can't be decoded.
         */
        public static Bitmap decodeSampledBitmapFromPath(String path, int reqWidth, int reqHeight) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int inSampleSize = 1;
            int height = options.outHeight, width = options.outWidth;
            if (height > reqHeight || width > reqWidth) {
                int halfHeight = height / 2, halfWidth = width / 2;
                while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                    inSampleSize *= 2;
                }
            }
            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        }
    }

    public static class KeywordUtil {
        /**
         * Colours every occurrence of keyword in text (case-insensitive). An empty keyword leaves
         * the text plain; a null text gives an empty string.
         */
        public static SpannableString highlightKeyWord(int color, String text, String keyword) {
            SpannableString s = new SpannableString(text == null ? "" : text);
            if (text == null || TextUtils.isEmpty(keyword)) return s;
            String lower = text.toLowerCase(), key = keyword.toLowerCase();
            int start = lower.indexOf(key);
            while (start >= 0) {
                s.setSpan(new ForegroundColorSpan(color), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = lower.indexOf(key, start + key.length());
            }
            return s;
        }
    }
}
