package com.quaranex.www.tianxingjian.main.mime.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.main.MainActivity;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The account jobs that start on MainActivity's 我的 tab: log in, log out. */
@RunWith(RobolectricTestRunner.class)
public class MineTabAccountTest {
    @BeforeClass
    public static void up() throws Exception {
        StartFlow.startServer();
    }

    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** MainActivity with its 我的 tab chosen, as the bottom bar's fourth item does. */
    static ActivityController<MainActivity> mineTab() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup();
        StartFlow.settle();
        ((ViewGroup) main.get().findViewById(R.id.ll_menu_container)).getChildAt(3).performClick();
        StartFlow.settle();
        return main;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void loginFromTheMineTabShowsTheUserAndTheirCounts() throws Exception {
        ActivityController<MainActivity> main = mineTab();
        main.get().findViewById(R.id.tv_login).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
        Activity login = StartFlow.launch(next);
        ((EditText) login.findViewById(R.id.phoneEt)).setText("13800000001");
        ((EditText) login.findViewById(R.id.passwordEt)).setText("123456");
        login.findViewById(R.id.loginTv).performClick();
        StartFlow.settle();

        assertTrue(login.isFinishing());
        main.pause().resume();
        StartFlow.settle();
        Activity shown = main.get();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ll_logined).getVisibility());
        assertEquals("张三", text(shown, R.id.tv_nick));
        assertEquals("1", text(shown, R.id.tv_dynamic));
        assertEquals("1", text(shown, R.id.tv_fans));
        assertEquals("0", text(shown, R.id.tv_concern));
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        Activity login = StartFlow.launch(new Intent(app(), LoginAct.class));
        ((EditText) login.findViewById(R.id.phoneEt)).setText("13800000001");
        ((EditText) login.findViewById(R.id.passwordEt)).setText("654321");
        login.findViewById(R.id.loginTv).performClick();
        StartFlow.settle();

        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }
}
