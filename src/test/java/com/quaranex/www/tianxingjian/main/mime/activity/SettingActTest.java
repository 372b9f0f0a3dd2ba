/*
 * Opens SettingAct for a logged-in user and checks each job it leads to, against the server that
 * StartFlow runs for the class. settings logs in with the given phone number and launches the
 * screen. Each test taps one row, follows it to the screen it opens, and checks the toast, the
 * app's login state or what the server stored. Logout must remove the session token from the
 * server, and the pay password is stored as its MD5 digest. Empty feedback is refused while other
 * feedback is stored with the user's id, and the about screen shows the app name with a version.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.android.base.lhr.utils.MD5Util;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.main.home.HomeAreaTest;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.login.activity.PayPwdAct;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The jobs on SettingAct (opened from the 我的 tab): log out, the pay password, feedback, about. */
@RunWith(RobolectricTestRunner.class)
public class SettingActTest {
    @BeforeClass
    public static void up() throws Exception {
        StartFlow.startServer();
    }

    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    static Activity settings(String tel) throws Exception {
        // Logs in before the launch, so the settings screen has the session from its creation;
        // every account used here shares this password.
        StartFlow.login(tel, "123456");
        return StartFlow.launch(new Intent(RuntimeEnvironment.getApplication(), SettingAct.class));
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() throws Exception {
        Activity settings = settings("13800000001");
        // The token is read before logout, so the loop below can check that it is gone from the
        // server's sessions.
        String token = MyApplication.getInstance().userInfo.token;
        StartFlow.tap(settings, R.id.llLogout);

        assertEquals(LoginAct.class, StartFlow.next().getClass());
        assertFalse(MyApplication.getInstance().isLogin());
        // Any stored session that still carries the old token fails the test.
        for (Object s : StandInServer.collection("sessions")) {
            assertFalse(token.equals(((com.alibaba.fastjson.JSONObject) s).getString("sessionToken")));
        }
    }

    @Test
    public void thePayPasswordIsSetWithTheSmsCode() throws Exception {
        StartFlow.tap(settings("13800000002"), R.id.llPayPwd);
        Activity pay = StartFlow.next();
        assertEquals(PayPwdAct.class, pay.getClass());
        View form = pay.getWindow().getDecorView();
        // Asking for the code makes the server issue one for the resetWalletPwd purpose, and
        // verifyCode reads it back.
        HomeAreaTest.tap(form, "获取验证码");
        HomeAreaTest.enter(form, "请输入验证码", StandInServer.verifyCode("resetWalletPwd", "13800000002"));
        // Five digits are refused by length before a valid six-digit password is accepted.
        HomeAreaTest.enter(form, "请输入6位支付密码", "12345");
        HomeAreaTest.tap(form, "确定");
        assertEquals("支付密码长度为6位数", ShadowToast.getTextOfLatestToast());

        HomeAreaTest.enter(form, "请输入6位支付密码", "246810");
        HomeAreaTest.tap(form, "确定");
        assertEquals("支付密码已设置", ShadowToast.getTextOfLatestToast());
        // The server stores the MD5 digest of the password, not the password itself.
        assertEquals(MD5Util.getMD5("246810"), StartFlow.record("users", "tel", "13800000002").getString("pwdWallet"));
    }

    @Test
    public void feedbackIsStoredAndAnEmptyOneRefused() throws Exception {
        StartFlow.tap(settings("13800000001"), R.id.llFeedback);
        Activity feedback = StartFlow.next();
        assertEquals(FeedbackAct.class, feedback.getClass());
        // Submitting with no text is refused, and the screen stays open.
        StartFlow.tap(feedback, R.id.lhr_tb_right_area);
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        StartFlow.type(feedback, R.id.feedback_et_mes, "场馆预约时间能否再多一些");
        StartFlow.tap(feedback, R.id.lhr_tb_right_area);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        JSONArray stored = StandInServer.collection("feedbacks");
        // The new feedback is the last entry of the collection, saved under user 1, the account
        // logged in above.
        assertEquals("场馆预约时间能否再多一些", stored.getJSONObject(stored.size() - 1).getString("content"));
        assertEquals(1, stored.getJSONObject(stored.size() - 1).getIntValue("userID"));
    }

    @Test
    public void aboutUsShowsTheAppAndVersion() throws Exception {
        StartFlow.tap(settings("13800000001"), R.id.llAboutUs);
        Activity about = StartFlow.next();
        String name = ((TextView) about.findViewById(R.id.tvName)).getText().toString();
        // The name line joins the app name and the version with a single space.
        assertEquals(about.getString(R.string.app_name) + " 1.0", name);
    }
}
