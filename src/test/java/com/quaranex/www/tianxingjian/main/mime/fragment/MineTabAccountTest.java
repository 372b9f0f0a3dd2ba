/*
 * Robolectric tests that drive the account flows reached from MainActivity's 我的 tab: registering
 * and completing a profile, logging in, refused codes and passwords, a session the server drops,
 * and the menu entries. Each step is a tap or text entry on real views, followed by
 * StartFlow.settle so queued replies land before the asserts. The assertions read both the screen
 * and the server's stored records through StartFlow.record. mineTab, back and text are
 * package-visible helpers that other order tests reuse. The server must be running before any of
 * them is called, which the class-level setup ensures.
 */
package com.quaranex.www.tianxingjian.main.mime.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.main.MainActivity;
import com.quaranex.www.tianxingjian.main.home.HomeAreaTest;
import com.quaranex.www.tianxingjian.main.login.activity.CompleteOneAct;
import com.quaranex.www.tianxingjian.main.login.activity.CompleteTwoAct;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.login.activity.RegisterAct;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The account jobs that start on MainActivity's 我的 tab: register, log in, an ended session, the menu. */
@RunWith(RobolectricTestRunner.class)
public class MineTabAccountTest {
    /**
     * Starts the server once, before every test of the class, because each screen here sends its
     * requests to it.
     */
    @BeforeClass
    public static void up() throws Exception {
        StartFlow.startServer();
    }

    /**
     * Stops the server only after the last test of the class has run.
     */
    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** MainActivity with its 我的 tab chosen, as the bottom bar's fourth item does. */
    static ActivityController<MainActivity> mineTab() throws Exception {
        // setup() runs create, start and resume. The settle that follows lets the activity's first
        // loads answer before the bottom bar is touched.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup();
        StartFlow.settle();
        ((ViewGroup) main.get().findViewById(R.id.ll_menu_container)).getChildAt(3).performClick();
        // Child index 3 of the menu bar is its fourth item. Settling after the click lets the
        // tab's fragment finish loading the user's data.
        StartFlow.settle();
        return main;
    }

    /** Back on the tab after another screen: it resumes and reloads. */
    static Activity back(ActivityController<MainActivity> main) throws Exception {
        // Pausing and then resuming is how the tab sees a return from another screen, and its
        // resume is what reloads the user. Without the settle, the asserts would read the views
        // from before that reload answers.
        main.pause().resume();
        StartFlow.settle();
        return main.get();
    }

    static String text(Activity a, int id) {
        // Throws if the id is missing from the activity or the view found is not a TextView, so a
        // wrong id fails the test at once.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void registerFromTheMineTabThenCompleteTheProfileShowsTheNewUser() throws Exception {
        ActivityController<MainActivity> main = mineTab();
        // tv_reginster is the id as the layout names it. Clicking it starts RegisterAct, which
        // StartFlow.next then follows.
        main.get().findViewById(R.id.tv_reginster).performClick();
        Activity register = StartFlow.next();
        assertEquals(RegisterAct.class, register.getClass());
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        View form = register.getWindow().getDecorView();
        HomeAreaTest.enter(form, "请输入手机号", "13900000009");
        HomeAreaTest.tap(form, "获取验证码");
        // Reads the code the server issued for this phone under the "register" purpose, so the
        // form is given the right code without any SMS.
        HomeAreaTest.enter(form, "请输入验证码", StandInServer.verifyCode("register", "13900000009"));
        HomeAreaTest.enter(form, "请输入密码（不少于6个字符）", "abc12345");
        HomeAreaTest.tap(form, "下一步");

        Activity one = StartFlow.next();
        assertEquals(CompleteOneAct.class, one.getClass());
        HomeAreaTest.enter(one.getWindow().getDecorView(), "请输入昵称", "周八");
        HomeAreaTest.tap(one.getWindow().getDecorView(), "女");
        // Picking 女 must show the female tick and hide the male one. The saved gender of 0 below
        // is checked against this same choice.
        assertEquals(View.VISIBLE, one.findViewById(R.id.femaleSelectedIv).getVisibility());
        assertEquals(View.GONE, one.findViewById(R.id.maleSelectedIv).getVisibility());
        HomeAreaTest.tap(one.getWindow().getDecorView(), "下一步");

        Activity two = StartFlow.next();
        assertEquals(CompleteTwoAct.class, two.getClass());
        RecyclerView hobbies = (RecyclerView) two.findViewById(R.id.recyclerView_horizontal);
        // RecyclerView creates its rows only during layout, so getChildAt would return null
        // without this measure and layout. The 1000×1000 box makes room for at least the eighth
        // row.
        hobbies.measure(0, 0);
        hobbies.layout(0, 0, 1000, 1000);
        hobbies.getChildAt(7).performClick(); // 游泳
        StartFlow.tap(two, R.id.confirmTv);

        // Returning to the tab reloads it, so the nickname entered on CompleteOneAct shows up
        // there.
        Activity shown = back(main);
        assertEquals("周八", text(shown, R.id.tv_nick));
        JSONObject user = StartFlow.record("users", "tel", "13900000009");
        assertEquals("13900000009", user.getString("tel"));
        // The stored record must match the form: gender 0 after choosing 女, and sportTypes [87]
        // after tapping the eighth hobby row. The city is left untouched, so cityID 999 is the
        // same value the next test expects when a pick is cancelled.
        assertEquals(0, user.getIntValue("gender"));
        assertEquals("[87]", user.getJSONArray("sportTypes").toString());
        assertEquals(999, user.getIntValue("cityID"));
    }

    @Test
    public void aCityPickedAndThenCancelledIsNotTheOneSaved() throws Exception {
        // StartFlow.run loads the city list first; otherwise 切换城市 would have no 宁波市 to offer.
        StartFlow.run(); // the start loads the cities the profile offers
        StartFlow.login("13800000014", "123456");
        Activity two = StartFlow.launch(new Intent(app(), CompleteTwoAct.class));
        HomeAreaTest.tap(two.findViewById(R.id.changeCityLayout), "切换城市");
        // The city picker is the latest popup window, opened by tapping 切换城市.
        View cities = shadowOf(app()).getLatestPopupWindow().getContentView();
        HomeAreaTest.tap(cities, "宁波市");
        // Cancelling after picking 宁波市 must drop the pick, so the saved cityID stays 999, the same
        // as in a flow that never opens the picker.
        HomeAreaTest.tap(cities, "取消");
        RecyclerView hobbies = (RecyclerView) two.findViewById(R.id.recyclerView_horizontal);
        hobbies.measure(0, 0);
        hobbies.layout(0, 0, 1000, 1000);
        hobbies.getChildAt(7).performClick(); // 游泳
        StartFlow.tap(two, R.id.confirmTv);

        assertEquals(999, StartFlow.record("users", "tel", "13800000014").getIntValue("cityID"));
    }

    @Test
    public void registerRefusesAWrongCodeAndAPhoneAlreadyRegistered() throws Exception {
        Activity register = StartFlow.launch(new Intent(app(), RegisterAct.class));
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        View form = register.getWindow().getDecorView();
        HomeAreaTest.enter(form, "请输入手机号", "13800000001");
        HomeAreaTest.tap(form, "获取验证码");
        // 13800000001 is already a seeded user, so asking for a code is refused with a toast. No
        // code is stored for it, which is why verifyCode returns null.
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.verifyCode("register", "13800000001"));

        HomeAreaTest.enter(form, "请输入手机号", "13900000008");
        HomeAreaTest.tap(form, "获取验证码");
        // Enters whichever of 000000 and 111111 differs from the issued code, so the code is wrong
        // whatever the server issued. For example, if the issued code is 000000, the form gets
        // 111111.
        HomeAreaTest.enter(form, "请输入验证码", "000000".equals(StandInServer.verifyCode("register", "13900000008")) ? "111111" : "000000");
        HomeAreaTest.enter(form, "请输入密码（不少于6个字符）", "abc12345");
        HomeAreaTest.tap(form, "下一步");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused code must not start CompleteOneAct; no activity at all is started.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void loginFromTheMineTabShowsTheUserAndTheirCounts() throws Exception {
        ActivityController<MainActivity> main = mineTab();
        main.get().findViewById(R.id.tv_login).performClick();
        Activity login = StartFlow.next();
        assertEquals(LoginAct.class, login.getClass());
        StartFlow.belowStatusBar(login.findViewById(R.id.phoneEt));
        // Both field icons must have a drawable set.
        assertNotNull(((ImageView) login.findViewById(R.id.phoneIv)).getDrawable());
        assertNotNull(((ImageView) login.findViewById(R.id.passwordIv)).getDrawable());
        HomeAreaTest.enter(login.getWindow().getDecorView(), "请输入手机号", "13800000001");
        HomeAreaTest.enter(login.getWindow().getDecorView(), "请输入密码", "123456");
        HomeAreaTest.tap(login.getWindow().getDecorView(), "登录");

        // A successful login finishes LoginAct; the tab shows the user only once it resumes.
        assertTrue(login.isFinishing());
        Activity shown = back(main);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ll_logined).getVisibility());
        assertEquals("张三", text(shown, R.id.tv_nick));
        // The expected string is StartFlow.screen's dump: the container id in brackets, then each
        // child as "id: text", with "-" for a child that has no id. Here 张三 has 1 post, 1 fan and
        // follows 0.
        assertEquals("[ll_dynamic]\n  tv_dynamic: 1\n  -: 动态\n", StartFlow.screen(shown.findViewById(R.id.ll_dynamic)));
        assertEquals("[ll_fans]\n  tv_fans: 1\n  -: 粉丝\n", StartFlow.screen(shown.findViewById(R.id.ll_fans)));
        assertEquals("[ll_concern]\n  tv_concern: 0\n  -: 关注\n", StartFlow.screen(shown.findViewById(R.id.ll_concern)));
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        Activity login = StartFlow.launch(new Intent(app(), LoginAct.class));
        HomeAreaTest.enter(login.getWindow().getDecorView(), "请输入手机号", "13800000001");
        HomeAreaTest.enter(login.getWindow().getDecorView(), "请输入密码", "654321");
        HomeAreaTest.tap(login.getWindow().getDecorView(), "登录");

        // A wrong password gives the toast, leaves the app logged out and keeps LoginAct open.
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsLogsTheTabOut() throws Exception {
        // Logging in before the tab is built makes the tab open already showing 李四.
        StartFlow.login("13800000002", "123456");
        ActivityController<MainActivity> main = mineTab();
        assertEquals("李四", text(main.get(), R.id.tv_nick));
        // The token is kept before clearing, to prove below that a real session was lost.
        String token = MyApplication.getInstance().userInfo.token;
        // Emptying the sessions collection makes the server forget the token while the app still
        // holds it.
        StandInServer.collection("sessions").clear(); // the session ends on the server's side

        // The reload on resume meets the unknown session. The app logs out, the tab switches to
        // the logged-out layout, and the fans count falls back to "0".
        Activity shown = back(main);
        assertFalse(MyApplication.getInstance().isLogin());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ll_login).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.ll_logined).getVisibility());
        assertEquals("0", text(shown, R.id.tv_fans));
        assertFalse(token.isEmpty());
    }

    @Test
    public void eachMenuEntryOpensItsScreenAndLoggedOutTheyOpenLogin() throws Exception {
        ActivityController<MainActivity> main = mineTab();
        // While logged out, a menu entry such as 钱包 starts LoginAct rather than its own screen.
        // Only the started intent is checked; it is never launched.
        main.get().findViewById(R.id.ll_wallet).performClick();
        assertEquals(LoginAct.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        StartFlow.login("13800000001", "123456");
        // Once the tab reloads after login, the 注册 link must be gone.
        Activity tab = back(main);
        assertNull(HomeAreaTest.shown(tab.getWindow().getDecorView(), "注册"));
        // words and screens are parallel arrays: words[i] must open screens[i]. For example, i = 2
        // taps 钱包 and expects Wallet2Act. An entry added to one array needs its partner at the
        // same index in the other.
        String[] words = {"消息", "收藏", "钱包", "订单", "赛事", "健康树", "关注", "粉丝", "动态", "设置", "张三", "认证"};
        String[] screens = {"MessageListAct", "CollectionListAct", "Wallet2Act", "OrderListAct", "MatchOfMineListAct", "HealthyMainActivity",
                "MyFollowListActivity", "MyFansListActivity", "MySportCircleInfoActivity", "SettingAct", "UserInfoAct", "CoachAuthenticationAct"};
        for (int i = 0; i < words.length; i++) {
            // These two entries are tapped through the picture beside the word rather than the
            // word itself.
            if (words[i].equals("消息") || words[i].equals("健康树")) {
                HomeAreaTest.tapBeside(tab.getWindow().getDecorView(), words[i]); // the picture beside the word
            } else {
                HomeAreaTest.tap(tab.getWindow().getDecorView(), words[i]);
            }
            // Each tap starts one activity, and StartFlow.next consumes it before the next entry
            // is tapped, so every entry is checked against its own screen.
            Activity opened = StartFlow.next();
            assertEquals(screens[i], opened.getClass().getSimpleName());
            if (words[i].equals("赛事")) {
                StartFlow.titleBar(opened, "我的赛事");
            }
        }
    }
}
