/*
 * Base activity for order screens that sets a translucent status bar, keeps itself in
 * MyApplication's activity list, and offers a full-screen popup, broadcast receiver setup and
 * teardown, keyboard hiding on touch, a QR code view and a confirm dialog. Subclasses build
 * content such as the result of QRCodeView and pass it to showPopupWindow, and disMissPopupWindow
 * closes it. removeReceiver unregisters what addReceiver registered, and onDestroy removes what
 * onCreate added to the activity list. doErrorData only logs the message.
 */
package com.quaranex.www.tianxingjian.main.order;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.main.card.utils.BarcodeUtil;
import com.quaranex.www.tianxingjian.main.home.widget.SupportPopupWindow;
import com.quaranex.www.tianxingjian.main.order.entity.ErrorData;
import com.quaranex.www.tianxingjian.main.order.iinterface.IHttpResponse;
import com.quaranex.www.tianxingjian.main.order.receiver.MyReceiver;
import com.google.zxing.WriterException;

public abstract class BaseAct_popWindow extends NetWorkBaseAct implements View.OnClickListener, IHttpResponse {
    /**
     * Holds only the most recently shown popup; a second showPopupWindow call replaces the
     * reference, so disMissPopupWindow reaches only the latest one.
     */
    private PopupWindow popupWindow;
    protected MyReceiver mReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists from API 19 (KITKAT), so older devices keep the opaque
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Added here and removed in onDestroy, so the application's list holds this activity for
        // its whole life.
        MyApplication.getInstance().addAct(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().removeAct(this);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 显示pop
     *
     * @param view        设置显示的view
     * @param contentView 显示的内容
     */
    protected void showPopupWindow(View view, View contentView) {
        // Both dimensions are MATCH_PARENT, so the content covers the screen; showAtLocation with
        // CENTER and zero offsets only anchors it to the window of view.
        popupWindow = new SupportPopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        // 显示的位置为:屏幕的宽度的一半-弹出框的宽度的一半
        popupWindow.setBackgroundDrawable(new BitmapDrawable());// 设置popWindow成功点击其他地方消失这里必须设置，否则无效
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // With focus and outside touch enabled, a tap outside the content closes the popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    protected void disMissPopupWindow() {
        // Calls made before any popup is shown, or repeated calls, do nothing; the reference is
        // cleared so the next show starts fresh.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public void doErrorData(ErrorData errorData) {
        Log.d("http", errorData.errorMsg);
    }

    /**
     * 添加广播
     */
    protected void addReceiver(String... strings) {
        // Each call creates a new receiver and overwrites mReceiver; with no action strings the
        // filter matches no broadcasts.
        mReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        for (String str : strings) {
            filter.addAction(str);
        }
        registerReceiver(mReceiver, filter);
    }

    /**
     * 注销广播
     */
    protected void removeReceiver() {
        if (mReceiver != null) {
            try {
                // Only the receiver in mReceiver is unregistered, and the field is not cleared, so
                // a second call lands in the catch below.
                unregisterReceiver(mReceiver);
            } catch (IllegalArgumentException e) {
                // 未注册时忽略
                if (!e.getMessage().contains("Receiver not registered")) {
                    throw e;
                }
            }
        }
    }

    /**
     * 隐藏键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When some view has focus, the result of hiding the keyboard is returned and the
        // superclass handler is skipped; otherwise the event goes to it.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 二维码
     */

    protected View QRCodeView(String qrcode) {
        View contentview = LayoutInflater.from(getBaseContext()).inflate(R.layout.view_qr_code, null);
        // Both the detach listener and the tap handler below change this same lp and apply it with
        // setAttributes.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The screen is forced to full brightness while the code is shown. It is restored when the
        // view leaves its window, however the popup is closed.
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        getWindow().setAttributes(lp);
        contentview.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                getWindow().setAttributes(lp);
            }
        });
        LinearLayout vBase = (LinearLayout) contentview.findViewById(R.id.vBase);
        ImageView ivQr = (ImageView) contentview.findViewById(R.id.qr_view_iv_qr);
        TextView tvNum = (TextView) contentview.findViewById(R.id.qr_view_tv_num);
        tvNum.setText(qrcode);
        Bitmap bmQr = null;
        try {
            // The text is encoded as UTF-8 into a 640 by 640 bitmap; if encoding throws
            // WriterException the image stays empty while the number text is still shown.
            bmQr = BarcodeUtil.writeQR(qrcode, "utf-8", 640, 640);
            ivQr.setImageBitmap(bmQr);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // A tap anywhere on vBase closes the popup and resets brightness; the detach listener then
        // resets it again, with the same result.
        vBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disMissPopupWindow();
                lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                getWindow().setAttributes(lp);
            }
        });
        return contentview;
    }

    /**
     * 弹窗
     */

    protected void Dialog(Activity act, String content, LDialogAlert.TwoBtnListener listener) {

        // Wraps content with the fixed title 温馨提示 and the buttons 确认 and 取消, and hands the button
        // callbacks to listener; act is the activity the alert is shown in.
        new LMessageAlert(act).showDialog(null, LMessageAlert.showMessage("温馨提示", content, "确认", "取消"), listener, 2);
    }

}
