package com.quaranex.www.tianxingjian.main.mime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.coach.activity.CoachDetailActivity;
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
    @BeforeClass
    public static void up() throws Exception {
        StartFlow.startServer();
    }

    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    /** The coach's course list, after the app's start has loaded the sport types the screens name. */
    static Activity courseList() throws Exception {
        StartFlow.run();
        CoachOrdersTest.coachHome().findViewById(R.id.iv_course_manager).performClick();
        return StartFlow.next();
    }

    /** Taps a row of the caller, fills the screen it opens, taps that screen's 提交/保存 and hands its result back. */
    static void edit(Activity caller, int row, String text) throws Exception {
        caller.findViewById(row).performClick();
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity editor = StartFlow.launch(request);
        ((EditText) editor.findViewById(R.id.et_info)).setText(text);
        editor.findViewById(R.id.lhr_tb_right_area).performClick();
        shadowOf(caller).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    @Test
    public void aPublishedCourseShowsInTheListAndInTheCoachsDetailAndADeletedOneGoes() throws Exception {
        Activity list = courseList();
        String rows = CoachFindTest.screen(list);
        assertTrue(rows, rows.contains("tv_name: 篮球一对一私教") && rows.contains("tv_name: 羽毛球入门课"));

        list.findViewById(R.id.lhr_tb_right_area).performClick();
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity publish = StartFlow.launch(request);
        edit(publish, R.id.ll_name, "篮球进阶课");
        publish.findViewById(R.id.ll_sport_type).performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity sports = StartFlow.launch(pick);
        ((RecyclerView) sports.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        sports.findViewById(R.id.lhr_tb_right_area).performClick();
        shadowOf(publish).receiveResult(pick, shadowOf(sports).getResultCode(), shadowOf(sports).getResultIntent());
        edit(publish, R.id.ll_price, "180");
        edit(publish, R.id.ll_describe, "战术与对抗");
        publish.findViewById(R.id.lhr_tb_right_area).performClick();
        StartFlow.settle();
        shadowOf(list).receiveResult(request, shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        StartFlow.settle();

        JSONObject made = CoachOrdersTest.record("coachCourses", "courseName", "篮球进阶课");
        assertEquals(3, made.getIntValue("userID"));
        assertEquals(4, made.getIntValue("sportType"));
        assertEquals(180.0, made.getDoubleValue("coursePrice"), 0.001);
        rows = CoachFindTest.screen(list);
        assertTrue(rows, rows.contains("tv_name: 篮球进阶课") && rows.contains("tv_price: 价格:180.00"));

        list.findViewById(R.id.tv_del).performClick();
        StartFlow.settle();
        assertNull(CoachOrdersTest.record("coachCourses", "courseName", "篮球一对一私教"));
        assertFalse(CoachFindTest.screen(list).contains("篮球一对一私教"));

        StartFlow.login("13800000002", "123456");
        Activity detail = StartFlow.launch(new Intent(RuntimeEnvironment.getApplication(), CoachDetailActivity.class).putExtra("coachId", 3));
        String shown = CoachFindTest.screen(detail);
        assertTrue(shown, shown.contains("篮球进阶课") && !shown.contains("篮球一对一私教"));
    }

    @Test
    public void aCourseWithoutItsNameIsRefused() throws Exception {
        Activity list = courseList();
        list.findViewById(R.id.lhr_tb_right_area).performClick();
        Activity publish = StartFlow.next();
        edit(publish, R.id.ll_price, "180");
        publish.findViewById(R.id.lhr_tb_right_area).performClick();
        StartFlow.settle();
        assertEquals("请输入课程名称", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
    }
}
