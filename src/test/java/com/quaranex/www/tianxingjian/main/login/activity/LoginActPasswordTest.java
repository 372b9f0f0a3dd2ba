package com.quaranex.www.tianxingjian.main.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.base.MyApplication;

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

    static Activity resetScreen(Activity login, String tel) throws Exception {
        login.findViewById(R.id.forgetPwdTv).performClick();
        Activity find = StartFlow.next();
        assertEquals(FindpwdAct.class, find.getClass());
        StartFlow.type(find, R.id.phoneEt, tel);
        StartFlow.tap(find, R.id.tvGetValcode);
        return find;
    }

    @Test
    public void aResetPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        Activity login = StartFlow.launch(new Intent(RuntimeEnvironment.getApplication(), LoginAct.class));
        Activity find = resetScreen(login, "13800000002");
        StartFlow.type(find, R.id.valcodeEt, StandInServer.verifyCode("resetPwd", "13800000002"));
        StartFlow.type(find, R.id.passwordEt, "newpass88");
        StartFlow.tap(find, R.id.confirmTv);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());

        assertFalse(login.isFinishing());
        assertEquals("13800000002", ((TextView) login.findViewById(R.id.phoneEt)).getText().toString());
        StartFlow.type(login, R.id.passwordEt, "123456");
        StartFlow.tap(login, R.id.loginTv);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        StartFlow.type(login, R.id.passwordEt, "newpass88");
        StartFlow.tap(login, R.id.loginTv);
        assertTrue(MyApplication.getInstance().isLogin());
        assertEquals("李四", MyApplication.getInstance().userInfo.username);
    }

    @Test
    public void aWrongCodeOrAnUnknownPhoneIsRefused() throws Exception {
        Activity login = StartFlow.launch(new Intent(RuntimeEnvironment.getApplication(), LoginAct.class));
        Activity find = resetScreen(login, "13900000077");
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());

        StartFlow.type(find, R.id.phoneEt, "13800000001");
        StartFlow.tap(find, R.id.tvGetValcode);
        String code = StandInServer.verifyCode("resetPwd", "13800000001");
        StartFlow.type(find, R.id.valcodeEt, code.equals("000000") ? "111111" : "000000");
        StartFlow.type(find, R.id.passwordEt, "newpass88");
        StartFlow.tap(find, R.id.confirmTv);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("e10adc3949ba59abbe56e057f20f883e", StartFlow.record("users", "tel", "13800000001").getString("pwd"));
    }
}
