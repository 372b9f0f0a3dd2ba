/*
 * Base activity that gives a screen a translucent, tinted status bar, registers it with the
 * application, and builds its content from the layout id and toolbar its subclass supplies.
 * onCreate reaches setCustomerViewId and setToolBar through getCustomerView, which wraps the
 * layout in a vertical LinearLayout under the toolbar when needAuto is set. Around that it offers
 * a loading dialog, keyboard hiding on pause and on touch, timed click locking, a map app picker
 * dialog, and a permission result hook that ends in doPermission. The flag and colour fields must
 * be set before super.onCreate runs, because onCreate reads them there.
 */
package com.quaranex.www.tianxingjian.base.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.base.lhr.base.LApplication;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.map.MapAppInfo;
import com.android.base.lhr.map.MapInfo;
import com.android.base.lhr.map.MapUtils;
import com.android.base.lhr.utils.DialogUtil;
import com.android.base.lhr.utils.LListAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.android.base.lhr.utils.PermissionUtils;
import com.quaranex.www.tianxingjian.base.utils.LColorUtil;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Activity的基类
 */
public abstract class BaseAct extends AppCompatActivity {

    public LToolBar toolBar;
    public LinearLayout vLayout;
    public View viewLayout;
    /**
     * When true, getCustomerView wraps the layout in vLayout with the toolbar on top; when false
     * it sets the layout id directly and adds no toolbar.
     */
    public boolean needAuto = true;
    public boolean needOccupy = true;
    /**
     * Makes vLayout fit system windows, so its content is padded below the translucent status bar
     * set in onCreate.
     */
    public boolean needFitWindow = true;
    /**
     * Read only in onCreate to tint the status and navigation bars; later changes are not picked
     * up by this class.
     */
    public int statusBarColor = LColorUtil._1d9df4;


    /**
     * When false, onCreate skips getCustomerView and the subclass must set its own content view.
     */
    public boolean needSetVew = true;
    public DialogUtil loadDialog;
    public LMessageAlert messageAlert;

    public AlertDialog mapDialog;

    public abstract LToolBar setToolBar();

    /**
     * Returning null makes getCustomerView set no content view at all.
     */
    public abstract Integer setCustomerViewId();

    public void Close() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, so older devices keep an opaque status
        // bar.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        tintManager.setTintColor(statusBarColor);
        messageAlert = new LMessageAlert(this);
        // Registers this activity with the application. The toolbar back click and the onDestroy
        // of a finishing activity undo this through removeAct.
        LApplication.getInstance().addAct(this);
        // The content view is set before loadDialog is created, so showProgress and stopProgress
        // must not be called from setToolBar or setCustomerViewId.
        if (needSetVew)
            getCustomerView();
        loadDialog = new DialogUtil(this, true);
        System.out.println("当前界面：" + getLocalClassName());

    }

    public void stopProgress() {
        loadDialog.stopDialog();
    }


    public void showProgress() {
        loadDialog.showDialog();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Passing null hides the keyboard through the decor view's window token, so no focused
        // view is needed.
        hideSoft(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing is false when the system destroys the activity only to recreate it, so only
        // a real finish unregisters it.
        if (isFinishing()) {
            LApplication.getInstance().removeAct(this);
        }
        recycle();
    }

    public void hideSoft(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // With a view given, the keyboard is hidden through that view's window token.
            if (view != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } else {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches no child view consumed reach here; while a view has focus they hide the
        // keyboard and return whether it was hidden instead of passing to super.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 此处不允许实现findViewById,  需要subclass自己去实现
     */
    public void getCustomerView(boolean isCompatible, boolean flag) {
        Integer id = setCustomerViewId();
        if (id != null) {
            if (isCompatible) {
                // vLayout is built once and reused, so a second call clears and refills it rather
                // than nesting a new wrapper.
                if (null == vLayout) {
                    vLayout = new LinearLayout(getBaseContext());
                    vLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    vLayout.setOrientation(LinearLayout.VERTICAL);
                    vLayout.setBackgroundColor(Color.parseColor("#f4f4f4"));
                    if (needFitWindow) {
                        vLayout.setFitsSystemWindows(true);
                        vLayout.setClipToPadding(true);
                    }
                }
                vLayout.removeAllViews();
                //设置顶部,并且设置toolbar
                viewLayout = getLayoutInflater().inflate(id, vLayout, false);
                toolBar = setToolBar();
                if (toolBar != null) {
                    toolBar.setLeftClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideSoft(v);
                            LApplication.getInstance().removeAct(BaseAct.this);
                        }
                    });
                    // Index 0 keeps the toolbar above the content in the vertical layout.
                    vLayout.addView(toolBar, 0);
                }
                vLayout.addView(viewLayout);
                setContentView(vLayout);
            } else {
                // Without wrapping, setToolBar is never called and no toolbar is shown.
                setContentView(id);
            }
        }
    }

    public void getCustomerView() {
        getCustomerView(needAuto, needOccupy);
    }

    private void recycle() {
        toolBar = null;
    }


    public LToolBar getToolBar() {
        // Default toolbar with 返回 on the left, the activity's local class name as title and 下一步 on
        // the right; subclasses can return it from setToolBar.
        return new LToolBar(this, "返回", "" + this.getLocalClassName(), "下一步");
    }


    public String getStringById(int id) {
        // Resolves through the application's resources rather than this activity's.
        return LApplication.getInstance().getResources().getString(id);
    }

    /**
     * 用来对于Android平台在点击事件中进行延迟，避免了多次点击的问题，给出1秒的延迟时间
     *
     * @param v 需要延迟对view
     */
    public void lockViewOneSecond(@NonNull final View v) {
        lockView(v, 1);
    }

    /**
     * 用来对于Android平台在点击事件中进行延迟，避免了多次点击的问题
     *
     * @param v         需要延迟对view
     * @param delayTime 延迟时间（秒）
     */
    public void lockView(@NonNull final View v, long delayTime) {
        // delayTime is in seconds, so 2 re-enables the view after 2 * 1_000 = 2000 ms; new Handler
        // binds to the calling thread's Looper, so this must run on a thread that has one, such as
        // the main thread.
        v.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setEnabled(true);
            }
        }, delayTime * 1_000);
    }

    public void showList(View view, final MapInfo mapInfo, final int mode) {
        // The listeners below read index 0 as the Baidu app and index 1 as the Gaode app, matching
        // the order of listStr.
        final ArrayList<MapAppInfo> mapApps = MapUtils.getMapApps(this);
        List<String> listStr = Arrays.asList("百度地图", "高德地图", "取消");
        // Listeners pair with listStr by position: Baidu, Gaode, then cancel.
        ArrayList<View.OnClickListener> listeners = new ArrayList<>();
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mapDialog is assigned at the end of showList, so at click time it holds this
                // dialog.
                if (mapDialog != null)
                    mapDialog.dismiss();
                if (mapApps.get(0).isInstallStatus() == false) {
                    Toast.makeText(BaseAct.this, "请先安装百度地图", Toast.LENGTH_SHORT).show();
                } else {
                    // mode 0 opens route directions and mode 1 a keyword search; any other mode
                    // only dismisses the dialog.
                    switch (mode) {
                        case 0:
                            MapUtils.openBaiduDrectionMap(BaseAct.this, mapInfo);
                            break;
                        case 1:
                            MapUtils.openBaiduSearchKeyWord(BaseAct.this, mapInfo);
                            break;
                    }
                }
            }
        });
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapDialog != null)
                    mapDialog.dismiss();
                if (mapApps.get(1).isInstallStatus() == false) {
                    Toast.makeText(BaseAct.this, "请先安装高德地图", Toast.LENGTH_SHORT).show();
                } else {
                    switch (mode) {
                        case 0:
                            MapUtils.openGaodeRouteMap(BaseAct.this, mapInfo);
                            break;
                        case 1:
                            MapUtils.openGaodeSearchKeyWord(BaseAct.this, mapInfo);
                            break;
                    }

                }
            }
        });
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapDialog != null)
                    mapDialog.dismiss();
            }
        });
        mapDialog = LListAlert.showListDialog(view, this, listStr, listeners, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils reports granted requests to mPermissionGrant, which forwards the request
        // code to doPermission.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    public PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            doPermission(requestCode);
        }
    };

    /**
     * Empty by default; subclasses override it to carry on with the action that needed the
     * permission, told apart by requestCode.
     */
    public void doPermission(int requestCode) {

    }

}
