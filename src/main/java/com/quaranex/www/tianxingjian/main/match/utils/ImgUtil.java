/*
 * Helpers for cropping and saving photos on Android. toCrop copies the picked image into the
 * MediaStore, keeps that copy's Uri in the public static fileUri, and starts the system crop
 * activity with request code 1004, so the calling activity's result handling must look for 1004.
 * The saveImg variants compress a Bitmap to a PNG file named by timestamp and return its path.
 * checkRotate uses saveImg to write an upright, downsampled copy of a rotated photo.
 */
package com.quaranex.www.tianxingjian.main.match.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.utils.CONSTANT;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImgUtil {

    /**
     * Each toCrop call sets this before the crop starts, and a later call overwrites it. It keeps
     * its old value when loading the image fails.
     */
    public static Uri fileUri;

    public static void toCrop(Uri mUri, Activity activity) {
        Log.d("TAG", "版本号"+MyApplication.getInstance().getRelease());
        String path = "";
        // Loading or inserting the image can throw IOException. The method then returns early, so
        // no crop starts and fileUri is left unchanged.
        try{
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), mUri);
            path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "", "");
        }catch (IOException e) {
            e.printStackTrace();
            return;
        }
        fileUri = Uri.parse(path);
        Intent intent = new Intent();
        intent.setAction("com.android.camera.action.CROP");
        // On a device whose model name contains "Nexus", the crop gets the MediaStore copy. Any
        // other device gets the original Uri.
        if(isPhone()) {
            intent.setDataAndType(fileUri, "image/*");
        }else {
            intent.setDataAndType(mUri, "image/*");
        }
        intent.putExtra("crop", "true");
        // Requests a square 1:1 crop scaled to 150 by 150 pixels. Because return-data is true, the
        // cropped image comes back inline in the result Intent's extras.
        intent.putExtra("aspectX",1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, 1004);
    }

    public static void toCrop(Uri mUri, Activity activity, int width, int height) {
        String path = "";
        try{
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), mUri);
            path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "", "");
        }catch (IOException e) {
            e.printStackTrace();
            return;
        }
        fileUri = Uri.parse(path);
        Intent intent = new Intent();
        intent.setAction("com.android.camera.action.CROP");
        if(isPhone()) {
            intent.setDataAndType(fileUri, "image/*");
        }else {
            intent.setDataAndType(mUri, "image/*");
        }
        intent.putExtra("crop", "true");
        // The given width and height serve both as the aspect ratio and as the output size, so
        // toCrop(uri, a, 300, 200) asks for a 3:2 crop at 300 by 200 pixels.
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, 1004);
    }

    public static String getRelease() {
        return Build.MODEL;
    }

    /**
     * getRelease returns Build.MODEL, so this check tests the device model string, not an OS
     * release.
     */
    public static boolean isPhone() {
        return getRelease().contains("Nexus");
    }


    public static String saveImg(Bitmap bitmap) {
        FileOutputStream fos=null;
        String filePath="";
        try {
            File file = new File(CONSTANT.PHOTO_PATH);
            file.mkdirs();
            // The file is named by the time to the millisecond plus "_s.png", so two saves within
            // the same millisecond write to the same path.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            Date date = new Date();
            filePath=CONSTANT.PHOTO_PATH+formatter.format(date)+"_s.png";
            fos = new FileOutputStream(filePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }catch (FileNotFoundException e) {
            e.printStackTrace();
            // Resetting the path to empty lets a caller treat an empty return as failure. If the
            // directory could not be created, that failure shows up here as FileNotFoundException.
            filePath="";
        }finally {
            if(null!=fos)
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return filePath;
    }
    /**
     * Works like saveImg(Bitmap) but passes prent to Bitmap.compress as the quality argument.
     */
    public static String saveImg(Bitmap bitmap,int prent) {
        FileOutputStream fos=null;
        String filePath="";
        try {
            File file = new File(CONSTANT.PHOTO_PATH);
            file.mkdirs();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            Date date = new Date();
            filePath=CONSTANT.PHOTO_PATH+formatter.format(date)+"_s.png";
            fos = new FileOutputStream(filePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, prent, fos);
        }catch (FileNotFoundException e) {
            e.printStackTrace();
        }finally {
            if(null!=fos)
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return filePath;
    }


    /**
     * Writes into a "photo" folder under LUtil.getCacheDir(context) instead of
     * CONSTANT.PHOTO_PATH, and builds the path with File.separator.
     */
    public static String saveImg(Context context, Bitmap bitmap,int prent) {
        FileOutputStream fos=null;
        String filePath="";
        try {

            File file = new File(LUtil.getCacheDir(context), "photo");
            file.mkdirs();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            Date date = new Date();
            filePath=file.getAbsolutePath()+File.separator+formatter.format(date)+"_s.png";
            fos = new FileOutputStream(filePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, prent, fos);
        }catch (FileNotFoundException e) {
            e.printStackTrace();
        }finally {
            if(null!=fos)
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return filePath;
    }

    public static String checkRotate(String filePath) {
        File file=new File(filePath);
        // A degree of 0 means no rotation is needed, and the original path is returned untouched.
        int degree = StrUtil.readPictureDegree(file.getAbsolutePath());
        if(degree !=0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 4 decodes each side at a quarter of its size, so a 4000x3000 photo
            // becomes 1000x750, one sixteenth of the pixels.
            options.inSampleSize = 4;
            Bitmap cameraBitmap = BitmapFactory.decodeFile(filePath, options);
            cameraBitmap = StrUtil.rotaingImageView(degree, cameraBitmap);
            // The rotated copy is written by saveImg(Bitmap) into CONSTANT.PHOTO_PATH at quality
            // 100, and its new path replaces the input path. The source file is left as it was.
            filePath = ImgUtil.saveImg(cameraBitmap);
            // The bitmap is recycled only after saving, because compress must still read its
            // pixels.
            cameraBitmap.recycle();
        }
        return filePath;
    }
}
