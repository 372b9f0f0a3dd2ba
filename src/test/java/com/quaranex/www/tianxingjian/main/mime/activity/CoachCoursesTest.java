/*
 * Tests a coach's course screens under Robolectric, against a server StartFlow starts for the
 * class. Each form field is set by tapping its row, typing into the editor activity that row
 * starts, and handing that editor's result code and intent back to the caller with receiveResult.
 * This is needed because each screen here is launched on its own, so no result is delivered
 * between them. The publish form's own result reaches the list the same way.
 * CoachOrdersTest.record reads what the server stored, so each change is checked both in storage
 * and on screen.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.coach.activity.CoachDetailActivity;
import com.quaranex.www.tianxingjian.main.home.HomeAreaTest;
import com.quaranex.www.tianxingjian.main.home.activity.CoachFindTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A coach's courses: the list, publishing a course through its edit screens, deleting one. */
@RunWith(RobolectricTestRunner.class)
public class CoachCoursesTest {
    /**
     * Started once before any test, so both tests see the same two seeded courses.
     */
    @BeforeClass
    public static void up() throws Exception {
        StartFlow.startServer();
    }

    /**
     * Stops the server after both tests.
     */
    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    /** The coach's course list, after the app's start has loaded the sport types the screens name. */
    static Activity courseList() throws Exception {
        StartFlow.run();
        // The coach home comes from CoachOrdersTest, and its course manager icon starts the list
        // that StartFlow.next opens.
        CoachOrdersTest.coachHome().findViewById(R.id.iv_course_manager).performClick();
        return StartFlow.next();
    }

    /** Taps a row of the caller, fills the screen it opens, taps that screen's 提交/保存 and hands its result back. */
    static void edit(Activity caller, String row, String text) throws Exception {
        HomeAreaTest.tap(caller.getWindow().getDecorView(), row);
        // The intent is kept so receiveResult can answer this exact request.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity editor = StartFlow.launch(request);
        ((EditText) editor.findViewById(R.id.et_info)).setText(text);
        HomeAreaTest.tap(editor.getWindow().getDecorView(), "提交");
        // Without this hand-back the caller's row would not show the typed value.
        shadowOf(caller).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    @Test
    public void aPublishedCourseShowsInTheListAndInTheCoachsDetailAndADeletedOneGoes() throws Exception {
        Activity list = courseList();
        String rows = CoachFindTest.screen(list);
        // Both seeded courses must be listed before anything changes.
        assertTrue(rows, rows.contains("tv_name: 篮球一对一私教") && rows.contains("tv_name: 羽毛球入门课"));

        HomeAreaTest.tap(list.getWindow().getDecorView(), "发布");
        // The request is kept so the publish form's result can be handed to the list further down.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity publish = StartFlow.launch(request);
        edit(publish, "名称", "篮球进阶课");
        HomeAreaTest.tap(publish.getWindow().getDecorView(), "课程类型");
        // The sport type comes from a separate picker screen with its own 提交, and its result goes
        // back to the form like an editor's.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity sports = StartFlow.launch(pick);
        HomeAreaTest.tap(sports.getWindow().getDecorView(), "篮球");
        HomeAreaTest.tap(sports.getWindow().getDecorView(), "提交");
        shadowOf(publish).receiveResult(pick, shadowOf(sports).getResultCode(), shadowOf(sports).getResultIntent());
        edit(publish, "价格", "180");
        edit(publish, "一句话描述", "战术与对抗");
        String form = CoachFindTest.screen(publish);
        // The form shows the picked sport and the description before it is published.
        assertTrue(form, form.contains("tv_sport_type: 篮球") && form.contains("tv_describe: 战术与对抗"));
        HomeAreaTest.tap(publish.getWindow().getDecorView(), "发布");
        shadowOf(list).receiveResult(request, shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        StartFlow.settle();

        // The stored course belongs to user 3, the same id the detail screen opens below. 篮球 is
        // stored as sport type 4, and the price as 180.0.
        JSONObject made = CoachOrdersTest.record("coachCourses", "courseName", "篮球进阶课");
        assertEquals(3, made.getIntValue("userID"));
        assertEquals(4, made.getIntValue("sportType"));
        assertEquals(180.0, made.getDoubleValue("coursePrice"), 0.001);
        // The list shows the price with two decimals, so 180 becomes 价格:180.00.
        assertTrue(HomeAreaTest.shows(list, "篮球进阶课") && HomeAreaTest.shows(list, "价格:180.00"));

        assertTrue(HomeAreaTest.shows(list, "篮球一对一私教")); // the list back at its first row
        // The deletion is checked twice: record returns null for the removed course, and the list
        // text no longer has it.
        HomeAreaTest.tap(list.getWindow().getDecorView(), "删除");
        assertNull(CoachOrdersTest.record("coachCourses", "courseName", "篮球一对一私教"));
        assertFalse(CoachFindTest.screen(list).contains("篮球一对一私教"));

        // Another user logs in and opens coach 3's detail, where only the new course must appear.
        StartFlow.login("13800000002", "123456");
        Activity detail = StartFlow.launch(new Intent(RuntimeEnvironment.getApplication(), CoachDetailActivity.class).putExtra("coachId", 3));
        String shown = CoachFindTest.screen(detail);
        assertTrue(shown, shown.contains("篮球进阶课") && !shown.contains("篮球一对一私教"));
    }

    @Test
    public void aCourseWithoutItsNameIsRefused() throws Exception {
        Activity list = courseList();
        HomeAreaTest.tap(list.getWindow().getDecorView(), "发布");
        Activity publish = StartFlow.next();
        edit(publish, "价格", "180");
        // With the name left empty, publishing shows the 请输入课程名称 toast and the form stays open.
        HomeAreaTest.tap(publish.getWindow().getDecorView(), "发布");
        assertEquals("请输入课程名称", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
    }
}
