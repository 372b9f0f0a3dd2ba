/*
 * Checks that profile edits made in UserInfoAct reach the server and show again, both on the 我的
 * tab and when the profile is reopened. The test logs in, builds MainActivity, opens the 我的 tab
 * and taps the nickname to reach the profile. It edits the name and signature, opens the sport
 * choice for a result, hands that result back through result, and then saves. text reads a
 * TextView's content, and find searches a view tree depth first for a TextView whose text matches
 * exactly. After the save, the main screen is paused and resumed before its name is read again.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.MainActivity;
import com.quaranex.www.tianxingjian.main.home.HomeAreaTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;


import server.StandInServer;

/** The profile job: from the 我的 tab's name to UserInfoAct, its name, signature and sport types, saved and shown again. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActTest {
    @BeforeClass
    public static void up() throws Exception {
        StartFlow.startServer();
    }

    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text. On a hit, a child
     * group is searched twice, once to test it and once to return the match. Returns null when
     * nothing matches, including for an empty group.
     */
    static TextView find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView && ((TextView) group.getChildAt(i)).getText().toString().equals(text)) {
                return (TextView) group.getChildAt(i);
            } else if (group.getChildAt(i) instanceof ViewGroup && find((ViewGroup) group.getChildAt(i), text) != null) {
                return find((ViewGroup) group.getChildAt(i), text);
            }
        }
        return null;
    }

    /** Hands the screen's last started-for-result activity the given result, as the system does. */
    static void result(Activity from, int code, Intent data) {
        // Takes the next start-for-result recorded on from and answers it with its own intent, so
        // the request code matches the one the screen expects.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(started.intent, code, data);
    }

    @Test
    public void profileChangesAreSavedAndShownOnTheTabAndWhenReopened() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartFlow.run(); // the splash loads the sport types the screen offers
        StartFlow.login("13800000001", "123456");
        ActivityController<MainActivity> tab = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        Activity main = tab.get();
        ((ViewGroup) main.findViewById(R.id.ll_menu_container)).getChildAt(3).performClick();
        StartFlow.settle();
        StartFlow.tap(main, R.id.tv_nick);
        Activity info = StartFlow.next();
        assertEquals(UserInfoAct.class, info.getClass());
        assertEquals("张三", text(info, R.id.tvName));
        // The birth row's label has no id, so screen prints it as "-".
        assertEquals("[llTime]\n  -: 出生年月\n  tvTime: 1990-05-20\n", StartFlow.screen(info.findViewById(R.id.llTime)));

        HomeAreaTest.enter(info.getWindow().getDecorView(), "请输入昵称", "张三丰");
        HomeAreaTest.enter(info.getWindow().getDecorView(), "请输入个性签名", "每天游泳一千米");
        HomeAreaTest.tap(info.getWindow().getDecorView(), "篮球"); // the chosen sports open the choice again
        // Peeking leaves the request recorded, so that result below can still take it.
        Activity sports = StartFlow.launch(shadowOf(info).peekNextStartedActivityForResult().intent);
        LinearLayout items = (LinearLayout) sports.findViewById(R.id.llItems);
        find(items, "瑜伽").performClick();
        // The choice screen's save sets its result intent, which is then handed back to the
        // profile.
        StartFlow.tap(sports, R.id.lhr_tb_right_area);
        result(info, Activity.RESULT_OK, shadowOf(sports).getResultIntent());

        StartFlow.tap(info, R.id.lhr_tb_right_area);
        JSONObject user = StartFlow.record("users", "tel", "13800000001");
        assertTrue(info.isFinishing());
        assertEquals("张三丰", user.getString("userName"));
        assertEquals("每天游泳一千米", user.getString("signature"));
        // Choosing yoga adds 81 after the existing types 4 and 87.
        assertEquals("[4,87,81]", user.getJSONArray("sportTypes").toString());

        // Pausing and resuming the tab is what makes the new nickname show on it.
        tab.pause().resume();
        StartFlow.settle();
        assertEquals("张三丰", text(main, R.id.tv_nick));
        // Clears the earlier starts, so next returns the profile that this tap opens.
        shadowOf(app).clearNextStartedActivities();
        StartFlow.tap(main, R.id.tv_nick);
        Activity again = StartFlow.next();
        assertEquals("张三丰", text(again, R.id.tvName));
        assertEquals("每天游泳一千米", text(again, R.id.etMsg));
        // All three selected sports are listed again.
        assertEquals(3, ((LinearLayout) again.findViewById(R.id.llSels)).getChildCount());
    }
}
