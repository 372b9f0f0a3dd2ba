/*
 * Drives FindpwdAct from LoginAct's 忘记密码 link against StandInServer, reading the reset code the
 * server issued for the phone. It then checks the toasts and which password logs in afterwards.
 * The server is started once for the class and stopped after its last test.
 */
package com.quaranex.www.tianxingjian.main.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.main.home.HomeAreaTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Resetting a forgotten password from LoginAct's 忘记密码 link. */
@RunWith(RobolectricTestRunner.class)
public class LoginActPasswordTest {
    @BeforeClass
    public static void up() throws Exception {
        StartFlow.startServer();
    }

    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    /**
     * Taps the link on a running LoginAct, checks that FindpwdAct opened, fills the phone and
     * requests a code; callers read that code back from StandInServer.verifyCode with the resetPwd
     * purpose.
     */
    static Activity resetScreen(Activity login, String tel) throws Exception {
        HomeAreaTest.tap(login.getWindow().getDecorView(), "忘记密码");
        Activity find = StartFlow.next();
        assertEquals(FindpwdAct.class, find.getClass());
        HomeAreaTest.enter(find.getWindow().getDecorView(), "请输入手机号", tel);
        HomeAreaTest.tap(find.getWindow().getDecorView(), "获取验证码");
        return find;
    }

    @Test
    public void aResetPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        Activity login = StartFlow.launch(new Intent(RuntimeEnvironment.getApplication(), LoginAct.class));
        Activity find = resetScreen(login, "13800000002");
        // The code is read back from the server for resetPwd and this phone, so it matches what
        // FindpwdAct asked for.
        HomeAreaTest.enter(find.getWindow().getDecorView(), "请输入验证码", StandInServer.verifyCode("resetPwd", "13800000002"));
        HomeAreaTest.enter(find.getWindow().getDecorView(), "请输入密码（不少于6个字符）", "newpass88");
        HomeAreaTest.tap(find.getWindow().getDecorView(), "确认");
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());

        // The reset leaves LoginAct open with the phone prefilled, so a login can follow at once.
        assertFalse(login.isFinishing());
        assertEquals("13800000002", ((TextView) login.findViewById(R.id.phoneEt)).getText().toString());
        HomeAreaTest.enter(login.getWindow().getDecorView(), "请输入密码", "123456");
        HomeAreaTest.tap(login.getWindow().getDecorView(), "登录");
        // The old password 123456 is refused once the reset has replaced it.
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        HomeAreaTest.enter(login.getWindow().getDecorView(), "请输入密码", "newpass88");
        HomeAreaTest.tap(login.getWindow().getDecorView(), "登录");
        assertTrue(MyApplication.getInstance().isLogin());
        assertEquals("李四", MyApplication.getInstance().userInfo.username);
    }

    @Test
    public void aWrongCodeOrAnUnknownPhoneIsRefused() throws Exception {
        Activity login = StartFlow.launch(new Intent(RuntimeEnvironment.getApplication(), LoginAct.class));
        // An unregistered phone is refused as soon as a code is requested.
        Activity find = resetScreen(login, "13900000077");
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());

        View form = find.getWindow().getDecorView();
        HomeAreaTest.enter(form, "请输入手机号", "13800000001");
        HomeAreaTest.tap(form, "获取验证码");
        String code = StandInServer.verifyCode("resetPwd", "13800000001");
        // The code typed here can never equal the real one: 111111 if the real code is 000000,
        // else 000000.
        HomeAreaTest.enter(form, "请输入验证码", code.equals("000000") ? "111111" : "000000");
        HomeAreaTest.enter(form, "请输入密码（不少于6个字符）", "newpass88");
        HomeAreaTest.tap(form, "确认");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The stored pwd field still holds its seeded value, so a wrong code changed nothing.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", StartFlow.record("users", "tel", "13800000001").getString("pwd"));
    }
}
