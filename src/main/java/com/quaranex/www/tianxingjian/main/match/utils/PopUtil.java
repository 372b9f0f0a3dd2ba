/*
 * Builds and shows full-screen popups for one Context: a photo-source picker, a payment-password
 * entry, a one-item action list and an enlarged image. Each popup keeps its PopupWindow and its
 * content view in fields. The content view is inflated once and reused, but a new
 * SupportPopupWindow is created on every show. A show call does nothing while that same popup is
 * already showing. Each hide method dismisses its popup and reports whether anything was showing.
 * The photo picker casts mContext to Activity, because camera and gallery results come back
 * through startActivityForResult with ReqCodeUtil codes.
 */
package com.quaranex.www.tianxingjian.main.match.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.base.lhr.base.utils.Util;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.home.widget.SupportPopupWindow;
import com.quaranex.www.tianxingjian.main.iinterface.IPayPwdOK;
import com.quaranex.www.tianxingjian.main.iinterface.IPopListItem1;
import com.quaranex.www.tianxingjian.main.utils.CONSTANT;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class PopUtil {

    /**
     * mContext is used to start activities and load images; the inflater builds the content views.
     */
    public PopUtil(Context context, LayoutInflater mLayoutInflater) {
        mContext = context;
        this.mLayoutInflater = mLayoutInflater;
    }

    Context mContext;
    LayoutInflater mLayoutInflater;

    private PopupWindow popGetPhoto;//拍照
    private PopupWindow popPayPwd;//输入支付密码
    private PopupWindow popPopList;//选择项目
    private PopupWindow popBigPhoto;//显示大图

    private View vGetPhoto;//显示获取图片
    private View vPayPwdPhoto;//支付密码显示
    private View vPopList;//选择项目显示
    private View vBigPhoto;//大图显示
    /**
     * Holds the text tvItem1 had when the list layout was first inflated, so the phone overload
     * can put it back after the other overload has overwritten it.
     */
    private CharSequence vPopListItem1Text;//选择项目默认文字

    //判断sdcard是否存在
    private boolean isExistSDCard(){
        // Only the mounted state counts; a read-only mount or removed storage gives false.
        String sd = Environment.getExternalStorageState();
        return sd.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 用于获取照片
     */
    public void showGetPhotoView(View parent, final String fileName) {
        // Without mounted storage a toast is shown and no popup opens.
        if (!isExistSDCard()) {
            Util.ToastUtils.showToast(MyApplication.getInstance(), "您的手机没有SD卡，不能使用该功能");
            return;
        }
        if (popGetPhoto == null || !popGetPhoto.isShowing()) {
            if (vGetPhoto == null) {
                vGetPhoto = mLayoutInflater.inflate(R.layout.v_getphoto, null);
                vGetPhoto.measure(0, 0);
            }
            // Creates the photo directory before the camera is asked to write into it. Its result
            // is ignored, so a directory that already exists does not stop the flow.
            File file = new File(CONSTANT.PHOTO_PATH);
            file.mkdirs();
            final LinearLayout vItem = (LinearLayout) vGetPhoto.findViewById(R.id.vItem);
            final TextView tvXJ = (TextView) vGetPhoto.findViewById(R.id.tvXJ);
            final TextView tvXC = (TextView) vGetPhoto.findViewById(R.id.tvXC);
            final TextView tvCancel = (TextView) vGetPhoto.findViewById(R.id.tvCancel);

            View.OnClickListener vOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tvXJ:
                            // The popup is dismissed before the other activity starts, so it is
                            // not left open behind it.
                            hideGetPhotoView();
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + fileName));
                            ((Activity) mContext).startActivityForResult(intent, ReqCodeUtil.Req_ToXJ);
                            break;
                        case R.id.tvXC:
                            hideGetPhotoView();
                            Intent intent1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            ((Activity) mContext).startActivityForResult(intent1, ReqCodeUtil.Req_ToXC);
                            break;
                        case R.id.vItem:
                        case R.id.tvCancel:
                            hideGetPhotoView();
                            break;
                        default:
                            break;
                    }
                }
            };
            // Listeners are attached again on every show because each call builds a new listener
            // bound to that call's fileName.
            vItem.setOnClickListener(vOnClickListener);
            tvXJ.setOnClickListener(vOnClickListener);
            tvXC.setOnClickListener(vOnClickListener);
            tvCancel.setOnClickListener(vOnClickListener);

            // Focusable with a background drawable and outside touch enabled, so taps outside the
            // content and the back key dismiss the window.
            popGetPhoto = new SupportPopupWindow(vGetPhoto, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popGetPhoto.setOutsideTouchable(true);
            popGetPhoto.setBackgroundDrawable(new BitmapDrawable());
            popGetPhoto.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    public boolean hideGetPhotoView() {
        // Returns true only when it actually dismissed a showing popup; a popup that was never
        // created gives false.
        if (popGetPhoto != null && popGetPhoto.isShowing()) {
            popGetPhoto.dismiss();
            return true;
        }
        return false;
    }

    /**
     * 输入支付密码
     */
    public void showPayPwdView(final View parent, final IPayPwdOK iPayPwdOK) {
        if (popPayPwd == null || !popPayPwd.isShowing()) {
            if (vPayPwdPhoto == null) {
                vPayPwdPhoto = mLayoutInflater.inflate(R.layout.v_paypwd, null);
                vPayPwdPhoto.measure(0, 0);
            }
            final LinearLayout vItem = (LinearLayout) vPayPwdPhoto.findViewById(R.id.vItem);
            final EditText etPwd = (EditText) vPayPwdPhoto.findViewById(R.id.etPwd);
            final Button btnOK = (Button) vPayPwdPhoto.findViewById(R.id.btnOK);
            // The content view is reused, so any password left from an earlier showing is cleared.
            etPwd.setText("");
            View.OnClickListener vOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btnOK:
                            // Empty input and input shorter than six characters are rejected with
                            // a toast. "12345" fails, while "123456" hides the popup and passes
                            // the trimmed text to the callback.
                            String pwd=etPwd.getText().toString().trim();
                            if(StrUtil.isEmpty(pwd)){
                                Util.ToastUtils.showToast(MyApplication.getInstance(), "请输入支付密码");
                            }else if(pwd.length() < 6) {
                                Util.ToastUtils.showToast(MyApplication.getInstance(), "支付密码长度为6位数");
                            }else{
                                hidePayPwdView();
                                iPayPwdOK.onOKClick(etPwd.getText().toString().trim());
                            }
                            break;
                        case R.id.vItem:
                            hidePayPwdView();
                            break;
                        default:
                            break;
                    }
                }
            };
            vItem.setOnClickListener(vOnClickListener);
            btnOK.setOnClickListener(vOnClickListener);
            popPayPwd = new SupportPopupWindow(vPayPwdPhoto, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popPayPwd.setOutsideTouchable(true);
            popPayPwd.setBackgroundDrawable(new BitmapDrawable());
            // Anchored below parent, unlike the other popups, which are placed at the bottom or
            // top of the window.
            popPayPwd.showAsDropDown(parent);

            // The keyboard request waits 100 ms so the popup can attach and etPwd can take focus
            // first. The timer cancels itself after its single run.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager inputManager =
                            (InputMethodManager)etPwd.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(etPwd, 0);
                    timer.cancel();
                }

            }, 100);
        }
    }

    public boolean hidePayPwdView() {
        if (popPayPwd != null && popPayPwd.isShowing()) {
            popPayPwd.dismiss();
            return true;
        }
        return false;
    }

    /**
     * 选择拨打电话
     */
    public void showPopListView(View parent, final String tel) {
        // Both showPopListView overloads share popPopList and vPopList. This overload restores
        // the layout's own tvItem1 text.
        if (popPopList == null || !popPopList.isShowing()) {
            if (vPopList == null) {
                vPopList = mLayoutInflater.inflate(R.layout.v_poplist, null);
                vPopList.measure(0, 0);
                // The original text is captured only at the first inflation, before either
                // overload has changed tvItem1.
                vPopListItem1Text = ((TextView) vPopList.findViewById(R.id.tvItem1)).getText();
            }
            final LinearLayout vItem = (LinearLayout) vPopList.findViewById(R.id.vItem);
            final TextView tvItem1 = (TextView) vPopList.findViewById(R.id.tvItem1);
            final TextView tvCancel = (TextView) vPopList.findViewById(R.id.tvCancel);
            tvItem1.setText(vPopListItem1Text);
            View.OnClickListener vOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tvItem1:
                            hidePopListView();
                            // ACTION_DIAL opens the dialer with the number filled in and does not
                            // place the call. FLAG_ACTIVITY_NEW_TASK lets it start even when
                            // mContext is not an Activity.
                            Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent1);
                            break;
                        case R.id.vItem:
                        case R.id.tvCancel:
                            hidePopListView();
                            break;
                        default:
                            break;
                    }
                }
            };
            vItem.setOnClickListener(vOnClickListener);
            tvItem1.setOnClickListener(vOnClickListener);
            tvCancel.setOnClickListener(vOnClickListener);
            popPopList = new SupportPopupWindow(vPopList, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popPopList.setOutsideTouchable(true);
            popPopList.setBackgroundDrawable(new BitmapDrawable());
            popPopList.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 选择项目
     */
    public void showPopListView(View parent, String text_item1, final IPopListItem1 iPopListItem1) {
        if (popPopList == null || !popPopList.isShowing()) {
            if (vPopList == null) {
                vPopList = mLayoutInflater.inflate(R.layout.v_poplist, null);
                vPopList.measure(0, 0);
                vPopListItem1Text = ((TextView) vPopList.findViewById(R.id.tvItem1)).getText();
            }
            final LinearLayout vItem = (LinearLayout) vPopList.findViewById(R.id.vItem);
            final TextView tvItem1 = (TextView) vPopList.findViewById(R.id.tvItem1);
            final TextView tvCancel = (TextView) vPopList.findViewById(R.id.tvCancel);
            // Overwrites tvItem1 with the caller's text. vPopListItem1Text still holds the
            // layout's own text for the other overload.
            tvItem1.setText(text_item1);
            View.OnClickListener vOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tvItem1:
                            hidePopListView();
                            // The popup is dismissed before the callback runs, so the callback can
                            // open another popup.
                            iPopListItem1.onItem1Click();
                            break;
                        case R.id.vItem:
                        case R.id.tvCancel:
                            hidePopListView();
                            break;
                        default:
                            break;
                    }
                }
            };
            vItem.setOnClickListener(vOnClickListener);
            tvItem1.setOnClickListener(vOnClickListener);
            tvCancel.setOnClickListener(vOnClickListener);
            popPopList = new SupportPopupWindow(vPopList, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popPopList.setOutsideTouchable(true);
            popPopList.setBackgroundDrawable(new BitmapDrawable());
            popPopList.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    public boolean hidePopListView() {
        if (popPopList != null && popPopList.isShowing()) {
            popPopList.dismiss();
            return true;
        }
        return false;
    }

    /**
     * 显示大图
     */
    public void showBigPhotoView(View parent, String img) {
        // Loads and shows the image at img. Returns at once if this popup is already showing.
        if (popBigPhoto == null || !popBigPhoto.isShowing()) {
            if (vBigPhoto == null) {
                vBigPhoto = mLayoutInflater.inflate(R.layout.v_bigphoto, null);
                vBigPhoto.measure(0, 0);
            }
            final FrameLayout vItem=(FrameLayout)vBigPhoto.findViewById(R.id.vItem);
            ImageView ivImg = (ImageView) vBigPhoto.findViewById(R.id.ivImg);
            ProgressBar pb1 = (ProgressBar) vBigPhoto.findViewById(R.id.pb1);
            // The progress bar is hidden straight away, so no loading indicator is shown while the
            // image loads.
            pb1.setVisibility(View.GONE);
            ViewGroup.LayoutParams param=ivImg.getLayoutParams();
            // The image view is made as tall as MyApplication's widthPX.
            param.height= MyApplication.getInstance().widthPX;
            ivImg.setLayoutParams(param);
            // img is appended to a fixed base address, so callers pass a relative path.
            String url="http://media.example/app/"+img;
            ImageLoadHelper.loadPic(mContext,url,ivImg);

            View.OnClickListener vOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.vItem:
                            hideBigPhotoView();
                            break;
                        default:
                            break;
                    }
                }
            };
            vItem.setOnClickListener(vOnClickListener);
            popBigPhoto = new SupportPopupWindow(vBigPhoto, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popBigPhoto.setOutsideTouchable(true);
            popBigPhoto.setBackgroundDrawable(new BitmapDrawable());
            // Placed at the top of the window. Only a tap on the vItem root closes it.
            popBigPhoto.showAtLocation(parent, Gravity.TOP, 0, 0);
        }
    }

    public boolean hideBigPhotoView() {
        if (popBigPhoto != null && popBigPhoto.isShowing()) {
            popBigPhoto.dismiss();
            return true;
        }
        return false;
    }


}
