/*
 * Main screen that keeps four tab fragments stacked in one container and switches between them by
 * hiding all and showing one. The tabs can be chosen from a bottom bar built in code or from menu
 * views bound from the layout. Startup runs in a fixed order: a status-bar-height strip is added,
 * then the bottom bar, then the fragments, and only then is tab 0 selected, because changeFragment
 * indexes both lists. Startup then checks for an app update prompt and copies a bundled asset into
 * internal storage. The back key needs a second press within two seconds to exit.
 */
package com.quaranex.www.tianxingjian.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LBottomBar;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;
import com.quaranex.www.tianxingjian.base.utils.LColorUtil;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.healthy_tree.activity.HealthyMainActivity;
import com.quaranex.www.tianxingjian.main.home.fragment.HomeFragment2;
import com.quaranex.www.tianxingjian.main.mime.fragment.MimeFragment;
import com.quaranex.www.tianxingjian.main.service.fragment.ServiceFragment;
import com.quaranex.www.tianxingjian.main.sport.fragment.SportCircleFragment;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class MainActivity extends BaseAct {

    @BindView(R.id.ll_fragment_container)
    LinearLayout llFragmentContainer;
    @BindView(R.id.ll_menu_container)
    LinearLayout llMenuContainer;
    @BindView(R.id.ll_selector)
    LinearLayout llSelector;
    @BindView(R.id.ll_healthy_tree)
    RelativeLayout llHealthyTree;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    /**
     * Time in ms of the last back press that showed the exit toast; it starts at 0, so the first
     * press is always more than 2000 ms later and only shows the toast.
     */
    private long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the values are already set when the base class's
        // onCreate runs.
        needFitWindow = false;
        statusBarColor = LColorUtil._00000000;
        super.onCreate(savedInstanceState);
        // initiate uses llFragmentContainer and llMenuContainer, so views must be bound before it
        // is called.
        ButterKnife.bind(this);
        initiate();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent; only sel_type 3 switches tab
        // (refreshing MimeFragment), and a missing extra defaults to 0 and is ignored.
        setIntent(intent);
        if (intent != null) {
            int type = intent.getIntExtra("sel_type", 0);
            if (type == 3) {
                changeFragment(type);
            }
        }
    }

    private void initiate() {
        // The strip is added to the container before the fragments, so it sits above them;
        // changeFragment hides it for tab 0 and shows it for the other tabs.
        topView = new View(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,LUtil.getStatusBarHeight2(this));
        topView.setLayoutParams(params);
        topView.setBackgroundColor(LColorUtil._1d9df4);
        llFragmentContainer.addView(topView);

        initBottomBar();

        initFragments();

        changeFragment(0);

        initUpDate();

        initSaveMapData();

    }

    /**
     * Runs on every creation and overwrites any earlier copy; if opening or reading the asset
     * fails, the error is printed and nothing is written, and the finally block still closes the
     * stream after a failed read.
     */
    private void initSaveMapData() {
        try {
            InputStream is = MyApplication.getInstance().getResources().getAssets().open("mystyle.data");
            byte[] bfile;
            try {
                bfile = toByteArray(is);
            } finally {
                is.close();
            }
            saveFile(bfile, getFilesDir().getAbsolutePath(), "mystyle.data");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads in 4096-byte chunks until read returns -1; a 10000-byte stream could arrive as 4096,
     * 4096 and 1808 bytes. The input stream is left open, so the caller must close it.
     */
    public static byte[] toByteArray (InputStream in) throws IOException
    {
        ByteArrayOutputStream out = null;
        out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n = 0;
        while ( (n = in.read(buffer) ) != -1 )
        {
            out.write(buffer,0,n);
        }
        return out.toByteArray();
    }

    /**
     * Missing directories are created and an existing file is deleted first. Any exception is
     * printed and swallowed, so the caller cannot tell whether the write succeeded. Closing bos
     * flushes its buffered bytes into fos.
     */
    public static void saveFile(byte[] bfile, String filePath,String fileName) {
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        File file = null;
        try {
            File dir = new File(filePath);
            if(!dir.exists()){// 判断文件目录是否存在
                dir.mkdirs();
            }
            file = new File(filePath,fileName);
            if (file.exists()) {
                file.delete();
            }
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bfile);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Fragments the manager already holds for this container are removed before the four new ones
     * are added, so restored copies do not pile up under the new ones. List order fixes the tab
     * index: 0 home, 1 service, 2 sport circle, 3 mine, matching barsName and the casts in
     * changeFragment.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (getSupportFragmentManager().getFragments() != null) {
            for (Fragment old : getSupportFragmentManager().getFragments()) {
                if (old != null && old.getId() == llFragmentContainer.getId()) {
                    ft.remove(old);
                }
            }
        }
        fragments.add(new HomeFragment2(this));
        fragments.add(new ServiceFragment());
        fragments.add(new SportCircleFragment());
        fragments.add(new MimeFragment());
        for (Fragment f : fragments) {
            ft.add(llFragmentContainer.getId(), f);
        }
        // commitAllowingStateLoss lets the transaction run even after state was saved, at the cost
        // that it may not be kept if the activity is restored.
        ft.commitAllowingStateLoss();
    }


    /**
     * Does nothing unless HelpUtils.appVersion is set and the installed version code is below its
     * appVersion. Values of isForce other than 0 and 1 show no dialog. In every dialog the left
     * button starts the download through LUtil.downFile.
     */
    private void initUpDate() {
        Log.d("TAGDD", "ve:" + StrUtil.getUpVersion());
        if (HelpUtils.appVersion != null) {
            final JSONObject ver = HelpUtils.appVersion;
            int nowCode = LUtil.getAppVersionCode(this);
            if (nowCode < ver.getIntValue("appVersion")) {
                int isforce = ver.getIntValue("isForce");
                if (isforce == 0) {
                    Log.d("TAGDD", "last current time:" + StrUtil.getLoginTime());
                    // 7*24*60*60*1000 is 604800000 ms, below Integer.MAX_VALUE, so the int product
                    // does not overflow. Example: appVersion 12 with stored version "12" gets no
                    // dialog 3 days after the last dismissal, but does get one after 8 days.
                    if (System.currentTimeMillis() - StrUtil.getLoginTime() > 7 * 24 * 60 * 60 * 1000) {//如果两次间隔超过7天
                        messageAlert.showDialog(null, LMessageAlert.showMessage("软件更新", ver.getString("content"), "马上更新", "暂不更新"), new LDialogAlert.TwoBtnListener() {
                            @Override
                            public void left() {
                                LUtil.downFile(MainActivity.this, ver, false);
                            }

                            @Override
                            public void right() {
                                // Storing the time and version means this version is not offered
                                // again until seven days have passed.
                                StrUtil.setLoginTime(System.currentTimeMillis());// 如果用户选择暂不更新，在次间隔七天
                                StrUtil.setUpVersion(ver.getIntValue("appVersion") + "");
                            }
                        }, 1, false, 3, null);
                    } else {//如果未超过七天
                        // Within the seven days, only a version different from the one last
                        // dismissed gets a dialog.
                        if (!StrUtil.getUpVersion().equals(ver.getIntValue("appVersion") + "")) {//如果是未提示过的新版本
                            messageAlert.showDialog(null, LMessageAlert.showMessage("软件更新", ver.getString("content"), "马上更新", "暂不更新"), new LDialogAlert.TwoBtnListener() {
                                @Override
                                public void left() {
                                    LUtil.downFile(MainActivity.this, ver, false);
                                }

                                @Override
                                public void right() {
                                    StrUtil.setLoginTime(System.currentTimeMillis());// 如果用户选择暂不更新，在次间隔七天
                                    StrUtil.setUpVersion(ver.getIntValue("appVersion") + "");
                                }
                            }, 1, false, 3, null);
                        }
                    }

                } else if (isforce == 1) {
                    // In the forced case the right button does nothing, so dismissing stores no
                    // time or version and the dialog comes back on the next check.
                    messageAlert.showDialog(null, LMessageAlert.showMessage("软件更新", ver.getString("content"), "马上更新", "暂不更新"), new LDialogAlert.TwoBtnListener() {
                        @Override
                        public void left() {
                            LUtil.downFile(MainActivity.this, ver, false);
                        }

                        @Override
                        public void right() {

                        }
                    }, 2, true, 3, null);
                }

            }
        }
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_main;
    }

    @Override
    public LToolBar setToolBar() {
        return null;
    }

    /**
     * Index i in fragments, bottomMenus and the image and name arrays all refer to the same tab.
     */
    ArrayList<Fragment> fragments;
    ArrayList<LBottomBar> bottomMenus;
    View topView;

    /**
     * One LBottomBar is built per entry of selectedImgs. A width of 0 with weight 1 gives each
     * item an equal share of the row. index is copied into a final local so each listener keeps
     * its own tab number. The four arrays must stay the same length and in the same order as
     * fragments.
     */
    public void initBottomBar() {

        llMenuContainer.removeAllViews();
        bottomMenus = new ArrayList<>();


        for (int i = 0; i < selectedImgs.length; i++) {
            final int index = i;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            LBottomBar layout = new LBottomBar(this, selectedColor, unSelectedColor, selectedImgs[i], unSelectedImgs[i], barsName[i]);
            params.weight = 1;
            layout.setLayoutParams(params);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeFragment(index);
                }
            });
            llMenuContainer.addView(layout);
            bottomMenus.add(layout);
        }

    }

    /**
     * index:0.1.2.3
     */
    public void changeFragment(int index) {
        // GONE rather than INVISIBLE, so the strip takes no space on tab 0.
        if (index == 0) {
            topView.setVisibility(View.GONE);
        } else {
            topView.setVisibility(View.VISIBLE);
        }
        // These reloads run on every selection of the tab, including reselecting the current one;
        // the casts depend on the order used in initFragments.
        if (index == 2) {
            SportCircleFragment fragment = (SportCircleFragment) fragments.get(index);
            fragment.initData();
        }

        if (index == 3) {
            MimeFragment fragment = (MimeFragment) fragments.get(index);
            fragment.refreshData();
        }
        // An index outside 0 to 3 throws from fragments.get before anything is committed.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            ft.hide(fragments.get(i));
        }
        ft.show(fragments.get(index));
        resetBottomBar(index);
        ft.commitAllowingStateLoss();
    }

    public void resetBottomBar(int index) {
        // Every item is cleared first, so exactly one item ends up selected even if the previous
        // one is unknown.
        for (int i = 0; i < bottomMenus.size(); i++) {
            bottomMenus.get(i).changeState(false);
        }
        bottomMenus.get(index).changeState(true);
    }


    /**
     * Parallel arrays: selected icon, unselected icon and label for tabs 0 to 3.
     */
    int unSelectedColor = LColorUtil._acadad;
    int selectedColor = LColorUtil._1d9df4;
    int[] selectedImgs = new int[]{R.mipmap.bottombar_home_down, R.mipmap.bottombar_discovery_down, R.mipmap.bottombar_msg_down, R.mipmap.bottombar_my_down};
    int[] unSelectedImgs = new int[]{R.mipmap.bottombar_home_up, R.mipmap.bottombar_discovery_up, R.mipmap.bottombar_msg_up, R.mipmap.bottombar_my_up};
    String[] barsName = new String[]{"首页", "服务", "运动圈", "我的"};

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Example: presses at 10000 ms and 11500 ms are 1500 ms apart, so MyApplication.clearAct
        // runs; a second press at 12500 ms instead is 2500 ms later and only shows the toast again
        // and restarts the window.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Util.ToastUtils.showToast(MainActivity.this, getString(R.string.press_again_to_exit));
                mExitTime = System.currentTimeMillis();
            } else {
                MyApplication.getInstance().clearAct();
            }
            // Returning true consumes the back key, so the default handling does not finish the
            // activity on the first press.
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }


    /**
     * Each tab item calls changeFragment, which also updates the LBottomBar states, and then
     * restyles the bound menu views, with ll_msg mapped to tab 2. ll_healthy_tree opens
     * HealthyMainActivity and leaves the current tab unchanged.
     */
    @OnClick({R.id.ll_home, R.id.ll_service, R.id.ll_msg, R.id.ll_mine, R.id.ll_healthy_tree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                changeFragment(0);
                resetMenu();
                ivHome.setImageResource(R.mipmap.bottombar_home_down);
                tvHome.setTextColor(Color.parseColor("#1d9df4"));
                break;
            case R.id.ll_service:
                changeFragment(1);
                resetMenu();
                ivService.setImageResource(R.mipmap.bottombar_discovery_down);
                tvService.setTextColor(Color.parseColor("#1d9df4"));
                break;
            case R.id.ll_healthy_tree:
                Intent intent = new Intent(this, HealthyMainActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_msg:
                changeFragment(2);
                resetMenu();
                ivMsg.setImageResource(R.mipmap.bottombar_msg_down);
                tvMsg.setTextColor(Color.parseColor("#1d9df4"));
                break;
            case R.id.ll_mine:
                changeFragment(3);
                resetMenu();
                ivMine.setImageResource(R.mipmap.bottombar_my_down);
                tvMine.setTextColor(Color.parseColor("#1d9df4"));
                break;
        }

    }

    /**
     * Sets all four bound menu items to the unselected icon and grey text so onClick can then
     * highlight only the chosen one.
     */
    private void resetMenu() {
        ivHome.setImageResource(R.mipmap.bottombar_home_up);
        ivMine.setImageResource(R.mipmap.bottombar_my_up);
        ivMsg.setImageResource(R.mipmap.bottombar_msg_up);
        ivService.setImageResource(R.mipmap.bottombar_discovery_up);
        tvHome.setTextColor(Color.parseColor("#acadad"));
        tvMine.setTextColor(Color.parseColor("#acadad"));
        tvMsg.setTextColor(Color.parseColor("#acadad"));
        tvService.setTextColor(Color.parseColor("#acadad"));
    }
}
