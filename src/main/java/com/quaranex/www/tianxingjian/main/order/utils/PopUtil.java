/*
 * Builds and shows four full-screen popups for order screens: a photo source picker that launches
 * the camera or the gallery, a payment password entry, a one-action list that either dials a
 * number or runs a callback, and an enlarged image viewer. Each popup keeps its content view in a
 * field. That view is inflated on first use and reused, while the PopupWindow itself is created
 * afresh on every show. Each show method does nothing while its own popup is visible, and the
 * matching hide method dismisses it and reports whether it did. The context passed in must be an
 * Activity for the photo picker, because its results arrive through that Activity's
 * onActivityResult.
 */
package com.quaranex.www.tianxingjian.main.order.utils;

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
     * Used to start the camera, gallery and dialer; the photo picker casts it to Activity, so it
     * must be one there.
     */
    Context mContext;
    LayoutInflater mLayoutInflater;
    /**
     * A new window replaces the old one on every show; the field keeps the latest so the hide
     * methods and the isShowing guards act on it.
     */
    private PopupWindow popGetPhoto, popBigPhoto, popPopList, popPayPwd;
    /**
     * Inflated once on first show and reused afterwards, so text and listeners set earlier stay
     * until overwritten.
     */
    private View vGetPhoto, vBigPhoto, vPopList, vPayPwdPhoto;

    public PopUtil(Context context, LayoutInflater layoutInflater) {
        this.mContext = context;
        this.mLayoutInflater = layoutInflater;
    }

    /**
     * True only when external storage is mounted with read and write access, which the camera
     * needs to save its picture under the photo path.
     */
    private boolean isExistSDCard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? true : false;
    }

    /**
     * fileName is the absolute path the camera should write to; it is turned into a file URI
     * below.
     */
    public void showGetPhotoView(View view, final String fileName) {
        if (!isExistSDCard()) {
            Util.ToastUtils.showToast(MyApplication.getInstance(), "您的手机没有SD卡，不能使用该功能");
            return;
        }
        // Guard against stacking: while the picker is visible, a second call does nothing.
        if (popGetPhoto == null || !popGetPhoto.isShowing()) {
            if (vGetPhoto == null) {
                vGetPhoto = mLayoutInflater.inflate(R.layout.v_getphoto, null);
                // Measuring with unspecified specs fills in the view's measured size before it is
                // placed in a window.
                vGetPhoto.measure(0, 0);
            }
            File mFile = new File(CONSTANT.PHOTO_PATH);
            // Creates the photo directory and any missing parents so the camera has somewhere to
            // write; it has no effect if the directory already exists.
            mFile.mkdirs();

            LinearLayout vItem = (LinearLayout) vGetPhoto.findViewById(R.id.vItem);
            TextView tvXJ = (TextView) vGetPhoto.findViewById(R.id.tvXJ);
            TextView tvXC = (TextView) vGetPhoto.findViewById(R.id.tvXC);
            TextView tvCancel = (TextView) vGetPhoto.findViewById(R.id.tvCancel);

            View.OnClickListener vOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        // vItem is the full-screen root behind the options, so a tap outside the
                        // option list closes the picker.
                        case R.id.vItem:
                            hideGetPhotoView();
                            break;

                        // The camera result comes back to the Activity with request code 1002 and
                        // the gallery result with 1003, so the caller's onActivityResult must test
                        // for these same codes.
                        case R.id.tvXJ:
                            hideGetPhotoView();
                            //打开相机
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + fileName));
                            ((Activity) mContext).startActivityForResult(intent, 1002);
                            break;

                        // ACTION_PICK over external image media returns the chosen image's content
                        // URI as the data of the result Intent.
                        case R.id.tvXC:
                            hideGetPhotoView();
                            //打开本地图库相册
                            Intent intent2 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            ((Activity) mContext).startActivityForResult(intent2, 1003);
                            break;

                        case R.id.tvCancel:
                            hideGetPhotoView();
                            break;
                    }
                }
            };
            vItem.setOnClickListener(vOnClickListener);
            tvXJ.setOnClickListener(vOnClickListener);
            tvXC.setOnClickListener(vOnClickListener);
            tvCancel.setOnClickListener(vOnClickListener);

            // The window is full-screen and focusable, with a non-null background so that outside
            // touches and the back key can dismiss it.
            popGetPhoto = new SupportPopupWindow(vGetPhoto, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popGetPhoto.setOutsideTouchable(true);
            popGetPhoto.setBackgroundDrawable(new BitmapDrawable());
            // Shown at the bottom edge of the window that holds view; view only identifies that
            // window.
            popGetPhoto.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    public boolean hideGetPhotoView() {
        boolean b = false;
        if (popGetPhoto != null && popGetPhoto.isShowing()) {
            popGetPhoto.dismiss();
            b = true;
        }
        return b;
    }

    /**
     * Calls iPayPwdOK.onOKClick with the trimmed password once it has at least six characters; on
     * invalid input a toast is shown and the popup stays open.
     */
    public void showPayPwdView(final View view, final IPayPwdOK iPayPwdOK) {
        if (popPayPwd == null || !popPayPwd.isShowing()) {
            if (vPayPwdPhoto == null) {
                vPayPwdPhoto = mLayoutInflater.inflate(R.layout.v_paypwd, null);
                vPayPwdPhoto.measure(0, 0);
            }

            LinearLayout vItem = (LinearLayout) vPayPwdPhoto.findViewById(R.id.vItem);
            final EditText etPwd = (EditText) vPayPwdPhoto.findViewById(R.id.etPwd);
            Button btnOK = (Button) vPayPwdPhoto.findViewById(R.id.btnOK);

            // The reused view would otherwise still hold the last password typed.
            etPwd.setText("");

            View.OnClickListener vOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.vItem:
                            hidePayPwdView();
                            break;

                        case R.id.btnOK:
                            // Trimmed, so leading and trailing spaces count toward neither
                            // emptiness nor length.
                            String pwd = etPwd.getText().toString().trim();
                            if (StrUtil.isEmpty(pwd)) {
                                Util.ToastUtils.showToast(MyApplication.getInstance(), "请输入支付密码");
                            } else {
                                int len = pwd.length();
                                // Only a lower bound is checked: "12345" is rejected with a toast,
                                // while "123456" or "1234567" pass.
                                if (len < 6) {
                                    Util.ToastUtils.showToast(MyApplication.getInstance(), "支付密码长度为6位数");
                                } else {
                                    // Hidden first, so the callback runs with the popup already
                                    // gone.
                                    hidePayPwdView();
                                    iPayPwdOK.onOKClick(etPwd.getText().toString().trim());
                                }
                            }
                            break;
                    }
                }
            };
            vItem.setOnClickListener(vOnClickListener);
            btnOK.setOnClickListener(vOnClickListener);

            popPayPwd = new SupportPopupWindow(vPayPwdPhoto, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popPayPwd.setOutsideTouchable(true);
            popPayPwd.setBackgroundDrawable(new BitmapDrawable());
            // Unlike the other popups, this one is placed as a drop-down below view rather than at
            // a window edge.
            popPayPwd.showAsDropDown(view);

            // 延迟弹出软键盘
            Timer timer = new Timer();
            // The keyboard is requested 100 ms later on the Timer's thread, after the popup has
            // been attached, so the EditText can receive it.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) etPwd.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(etPwd, 0);
                }
            }, 100);
        }
    }

    /**
     * Returns true only when a visible password popup was dismissed, and false when none was built
     * or it was already hidden.
     */
    public boolean hidePayPwdView() {
        boolean b = false;
        if (popPayPwd != null && popPayPwd.isShowing()) {
            popPayPwd.dismiss();
            b = true;
        }
        return b;
    }

    /**
     * tel goes into a dial URI, e.g. 12345 gives tel:12345; ACTION_DIAL opens the dialer with the
     * number filled in and places no call.
     */
    public void showPopListView(View view, final String tel) {
        // This overload leaves tvItem1's text as the layout or the other overload last set it,
        // because both overloads share vPopList.
        if (popPopList == null || !popPopList.isShowing()) {
            if (vPopList == null) {
                vPopList = mLayoutInflater.inflate(R.layout.v_poplist, null);
                vPopList.measure(0, 0);
            }

            LinearLayout vItem = (LinearLayout) vPopList.findViewById(R.id.vItem);
            TextView tvItem1 = (TextView) vPopList.findViewById(R.id.tvItem1);
            TextView tvCancel = (TextView) vPopList.findViewById(R.id.tvCancel);

            View.OnClickListener vOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.vItem:
                            hidePopListView();
                            break;

                        case R.id.tvItem1:
                            hidePopListView();
                            Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                            // NEW_TASK lets startActivity work when mContext is not an Activity.
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent2);
                            break;

                        case R.id.tvCancel:
                            hidePopListView();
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
            popPopList.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Same list popup, but tvItem1 is relabelled to text_item1 and its tap is forwarded to
     * iPopListItem1 after the popup closes.
     */
    public void showPopListView(View view, String text_item1, final IPopListItem1 iPopListItem1) {
        if (popPopList == null || !popPopList.isShowing()) {
            if (vPopList == null) {
                vPopList = mLayoutInflater.inflate(R.layout.v_poplist, null);
                vPopList.measure(0, 0);
            }

            LinearLayout vItem = (LinearLayout) vPopList.findViewById(R.id.vItem);
            TextView tvItem1 = (TextView) vPopList.findViewById(R.id.tvItem1);
            TextView tvCancel = (TextView) vPopList.findViewById(R.id.tvCancel);
            tvItem1.setText(text_item1);

            View.OnClickListener vOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.vItem:
                            hidePopListView();
                            break;

                        case R.id.tvItem1:
                            hidePopListView();
                            iPopListItem1.onItem1Click();
                            break;

                        case R.id.tvCancel:
                            hidePopListView();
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
            popPopList.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Serves both list overloads, since they share popPopList.
     */
    public boolean hidePopListView() {
        boolean b = false;
        if (popPopList != null && popPopList.isShowing()) {
            popPopList.dismiss();
            b = true;
        }
        return b;
    }

    /**
     * img is appended to a fixed base address, so it must be a path relative to that base rather
     * than a full URL.
     */
    public void showBigPhotoView(View view, String img) {
        if (popBigPhoto == null || !popBigPhoto.isShowing()) {
            if (vBigPhoto == null) {
                vBigPhoto = mLayoutInflater.inflate(R.layout.v_bigphoto, null);
                vBigPhoto.measure(0, 0);
            }

            FrameLayout vItem = (FrameLayout) vBigPhoto.findViewById(R.id.vItem);
            ImageView ivImg = (ImageView) vBigPhoto.findViewById(R.id.ivImg);
            ProgressBar pb1 = (ProgressBar) vBigPhoto.findViewById(R.id.pb1);
            pb1.setVisibility(View.GONE);
            //设置图片的height为屏幕宽度
            ViewGroup.LayoutParams param = ivImg.getLayoutParams();
            // The screen width becomes the image height, e.g. on a 1080 px wide screen the image
            // area is 1080 px tall.
            param.height = MyApplication.getInstance().widthPX;
            ivImg.setLayoutParams(param);
            ImageLoadHelper.loadPic(mContext, "http://oss.example/app/" + img, ivImg);

            View.OnClickListener vOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        // Tapping the root frame closes the viewer.
                        case R.id.vItem:
                            hideBigPhotoView();
                            break;
                    }
                }
            };
            vItem.setOnClickListener(vOnClickListener);

            popBigPhoto = new SupportPopupWindow(vBigPhoto, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popBigPhoto.setOutsideTouchable(true);
            popBigPhoto.setBackgroundDrawable(new BitmapDrawable());
            // Placed at the top edge, unlike the bottom-anchored sheets.
            popBigPhoto.showAtLocation(view, Gravity.TOP, 0, 0);
        }
    }

    public boolean hideBigPhotoView() {
        boolean b = false;
        if (popBigPhoto != null && popBigPhoto.isShowing()) {
            popBigPhoto.dismiss();
            b = true;
        }
        return b;
    }

}
