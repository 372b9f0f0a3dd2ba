/*
 * Walks the coach application from the 我的 tab's certification row through the form, the identity
 * step and the qualification step, then checks the server's stored user and what the row opens
 * next. certification returns the intent that the row started, which depends on the user's verify
 * status. fill handles a form row that opens another screen for a result, and hands that screen's
 * result back by hand. One test covers a qualification picture whose upload fails, using
 * SportCircleTest.failedUpload, and another covers a form sent without the teaching time.
 */
package com.quaranex.www.tianxingjian.main.mime.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.MainActivity;
import com.quaranex.www.tianxingjian.main.home.HomeAreaTest;
import com.quaranex.www.tianxingjian.main.mime.activity.CoachAuthenticationAct;
import com.quaranex.www.tianxingjian.main.mime.activity.IdentityAuthenticationActivity;
import com.quaranex.www.tianxingjian.main.mime.activity.QualificationActivity;
import com.quaranex.www.tianxingjian.main.sport.fragment.SportCircleTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import server.StandInServer;

/** Becoming a coach: the application form from the 我的 tab, its identity step and the last step saving it, the status shown. */
@RunWith(RobolectricTestRunner.class)
public class CoachApplyTest {
    @BeforeClass
    public static void up() throws Exception {
        StartFlow.startServer();
    }

    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    /** Taps the 我的 tab's 认证 row and answers the screen it opens, as the verify status leads. */
    static Intent certification() throws Exception {
        ActivityController<MainActivity> main = MineTabAccountTest.mineTab();
        main.get().findViewById(R.id.ll_certification).performClick();
        StartFlow.settle();
        // The intent is taken from the application's record of started activities, so nothing else
        // may start between the tap and this read.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps a row of the form, fills the screen it opens and hands its result back, as the user's 保存 does. */
    static void fill(Activity form, String row, String pick, String text) throws Exception {
        HomeAreaTest.tap(form.getWindow().getDecorView(), row);
        // Taking the recorded request consumes it, and receiveResult below answers it with the
        // same intent.
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity screen = StartFlow.launch(request);
        // A non-null pick chooses an option by its text; otherwise text is typed into the screen's
        // et_msg field.
        if (pick != null) {
            HomeAreaTest.tap(screen.getWindow().getDecorView(), pick);
        } else {
            StartFlow.type(screen, R.id.et_msg, text);
        }
        HomeAreaTest.tap(screen.getWindow().getDecorView(), "保存");
        // Hands the screen's result code and intent back to the form, as the system does when the
        // screen finishes.
        shadowOf(form).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void theSubmittedApplicationIsSavedAndTheMineTabShowsItPending() throws Exception {
        StartFlow.run(); // the start loads the sport types and cities the form offers
        StartFlow.login("13800000002", "123456");
        Activity first = StartFlow.launch(certification());
        View page = first.getWindow().getDecorView();
        HomeAreaTest.tap(page, "从教时间");
        // The time picker opens in a popup window; confirming without scrolling keeps its starting
        // value, which the check below expects to begin with 20.
        HomeAreaTest.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定");
        fill(first, "从教科目", "瑜伽", null);
        HomeAreaTest.tap(page, "所在城市");
        HomeAreaTest.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "杭州市");
        fill(first, "经历", null, "瑜伽教学三年");
        String shown = StartFlow.screen(page);
        // The form rows now show the chosen sport, city and time.
        assertTrue(shown, shown.contains("tv_sport_type: 瑜伽") && shown.contains("tv_city: 杭州市") && shown.contains("tv_time: 20"));
        HomeAreaTest.tap(page, "下一步");
        // The picture is written to the files directory before the identity step picks it: a 40 by
        // 30 JPEG at quality 90.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "id.jpg");
        try (FileOutputStream os = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        Activity identity = StartFlow.next();
        assertEquals(IdentityAuthenticationActivity.class, identity.getClass());
        View form = identity.getWindow().getDecorView();
        HomeAreaTest.tap(form, "身份证");
        HomeAreaTest.tapBeside(form, "上传证件照片");
        // 相册选择 picks from the album, and the album's result is given by hand below, with the
        // picture's path under intent_selected_picture.
        HomeAreaTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册选择");
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture.getAbsolutePath());
        shadowOf(identity).receiveResult(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("intent_selected_picture", chosen));
        // Waits at most 100 rounds of 50 ms, about five seconds, for the upload's progress dialog
        // to close, settling each round.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().isShowing(); i++) { // the upload's progress
            StartFlow.settle();
            Thread.sleep(50);
        }
        StartFlow.type(identity, R.id.et_name, "李四");
        StartFlow.type(identity, R.id.et_info_number, "330106199001011234");
        HomeAreaTest.tap(form, "提交");
        Activity last = StartFlow.next();
        assertEquals(QualificationActivity.class, last.getClass());
        HomeAreaTest.tap(last.getWindow().getDecorView(), "提交");
        assertEquals("您已提交审核", ShadowToast.getTextOfLatestToast());
        JSONObject user = null;
        // Scans every user; the last one with userID 2 wins, and user stays null if none matches.
        for (Object o : StandInServer.collection("users")) {
            if (((JSONObject) o).getIntValue("userID") == 2) {
                user = (JSONObject) o;
            }
        }
        assertEquals(1, user.getIntValue("coachVerifyStatus"));
        assertEquals("瑜伽教学三年", user.getString("experience"));
        assertEquals("81", user.getString("coachSportType"));
        // The chosen city is stored as 999 and the chosen sport as 81.
        assertEquals(999, user.getIntValue("city"));
        assertEquals("330106199001011234", user.getString("identityNo"));
        // The uploaded picture is stored under imgs/ with its file name.
        assertEquals("imgs/id.jpg", user.getString("identityImg"));

        // Asking again after the submit opens CoachAuthenticationAct with status 1, the pending
        // state.
        Intent opened = certification();
        assertEquals(CoachAuthenticationAct.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("coachVerifyStatus", -1));
    }

    @Test
    public void aQualificationPictureThatCannotBeUploadedEndsTheProgressWithAMessage() throws Exception {
        StartFlow.login("13800000002", "123456");
        Activity last = StartFlow.launch(new Intent(RuntimeEnvironment.getApplication(), QualificationActivity.class));
        SportCircleTest.failedUpload(last, ((ViewGroup) last.findViewById(R.id.gv_imgs)).getChildAt(0).findViewById(R.id.iv_img),
                last.findViewById(R.id.tv_commit), "图片上传失败，请稍候重试");
    }

    @Test
    public void anApplicationWithoutTheTeachingTimeIsRefused() throws Exception {
        StartFlow.login("13800000014", "123456");
        Activity form = StartFlow.launch(certification());
        assertNotNull(((ImageView) form.findViewById(R.id.iv_submit)).getDrawable()); // status 0 keeps the layout's picture
        HomeAreaTest.tap(form.getWindow().getDecorView(), "下一步");
        // An empty teaching time stops the form at 下一步 with a toast.
        assertEquals("请输入从教时间", ShadowToast.getTextOfLatestToast());
    }
}
