/*
 * Tests the social guide's question-and-answer screens, reached from the home tab's coach tile as
 * a logged-in user chosen by phone number. It reuses HomeAreaTest's login, click, tap, shows and
 * next helpers. Each test drives an activity, launches the intent that next returns, and checks
 * the screen text, the latest toast and the records in StandInServer's collections. Results
 * between activities are handed back by hand through the shadow's receiveResult, because the tests
 * launch each started activity themselves.
 */
package com.quaranex.www.tianxingjian.main.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.home.HomeAreaTest;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;
import com.quaranex.www.tianxingjian.main.mime.activity.CategoryChooseAct;
import com.quaranex.www.tianxingjian.main.mime.activity.CoachAuthenticationAct;
import com.quaranex.www.tianxingjian.main.mime.activity.SocialGuideAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The social guide's jobs: from the home tab's coach tile, asking, favourites, answering, support and oppose. */
@RunWith(RobolectricTestRunner.class)
public class SocialGuideTest extends HomeAreaTest {
    /** The home tab's coach tile, as the user given by tel, logged in. */
    static Activity guide(String tel) throws Exception {
        // Each call starts a fresh app, so tests do not share screens, though server records
        // persist across tests in the class.
        Activity main = StartFlow.run();
        login(tel);
        click(main, R.id.iv_coach);
        // next returns the intent that the tile started, which must target SocialGuideActivity;
        // launching it gives the guide screen.
        return StartFlow.launch(next(SocialGuideActivity.class));
    }

    /**
     * Opens the ask screen and fills the title and a fixed description. The sport type is left
     * unchosen and nothing is submitted, so callers decide both.
     */
    static Activity ask(Activity guide, String title) throws Exception {
        click(guide, R.id.iv_askquestion);
        Intent asking = next(AskQuestionActivity.class);
        Activity ask = StartFlow.launch(asking);
        ((EditText) ask.findViewById(R.id.et_title)).setText(title);
        ((EditText) ask.findViewById(R.id.et_des)).setText("想找个周末一起练的人");
        return ask;
    }

    /**
     * The toolbar's right area of a BaseAct acts as the send button on the ask and answer screens.
     */
    static void submit(Activity a) throws Exception {
        ((BaseAct) a).toolBar.getLlRightArea().performClick();
        StartFlow.settle();
    }

    /** QuestionDetailActivity opened from a question's row of the list shown. */
    static Activity question(Activity from, String title) throws Exception {
        // The title must match a row label exactly, and the click on that row must start
        // QuestionDetailActivity.
        tap(from.getWindow().getDecorView(), title);
        return StartFlow.launch(next(QuestionDetailActivity.class));
    }

    /**
     * Both sides are compared as strings, so a numeric value matches its field. For example,
     * count("favorites", "userID", 1) counts every favourite whose userID reads "1". A missing
     * field reads null, which never equals the string.
     */
    static int count(String collection, String field, Object value) {
        int n = 0;
        for (Object o : StandInServer.collection(collection)) {
            n += String.valueOf(value).equals(((JSONObject) o).getString(field)) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void anAskedQuestionShowsInBothLists() throws Exception {
        Activity guide = guide("13800000001");
        String shown = screen(guide);
        assertTrue(shown, shown.contains("王建国") && shown.contains("陈静"));
        assertTrue(shown, shown.contains("tv_itemtitle: 瑜伽每天练多久比较合适"));

        // Choosing a sport type goes through CategoryChooseAct. Its result is handed to the ask
        // screen by hand, using the intent the ask screen started for that result.
        Activity ask = ask(guide, "篮球初学者怎么练运球");
        tap(ask.getWindow().getDecorView(), "请选择运动类型");
        Activity types = StartFlow.launch(next(CategoryChooseAct.class));
        tap(types.getWindow().getDecorView(), "篮球");
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        // Once a type is chosen, its name replaces the placeholder prompt.
        assertTrue(screen(ask), screen(ask).contains("tv_ask_sporttype: 篮球") && !shows(ask, "请选择运动类型"));
        submit(ask);

        assertTrue(ask.isFinishing());
        JSONArray questions = StandInServer.collection("questions");
        // The new question is expected to be the collection's last record.
        JSONObject asked = questions.getJSONObject(questions.size() - 1);
        assertEquals("篮球初学者怎么练运球", asked.getString("title"));
        // The phone number ending in 01 logs in as userID 1, so the question is stored under that
        // user.
        assertEquals(1, asked.getIntValue("userID"));
        assertEquals("篮球", asked.getString("sportTypeName"));
        // The ask screen's result is passed back to the guide so it reloads its list with the new
        // question.
        shadowOf(guide).receiveResult(new Intent(guide, AskQuestionActivity.class), Activity.RESULT_OK, shadowOf(ask).getResultIntent());
        StartFlow.settle();
        assertTrue(screen(guide).contains("tv_itemtitle: 篮球初学者怎么练运球"));

        // The my_ask view narrows the list to the user's own questions: the new one and an earlier
        // one, but not another user's.
        click(guide, R.id.my_ask);
        StartFlow.settle();
        assertTrue(shows(guide, "篮球初学者怎么练运球") && shows(guide, "初学游泳怎么练习换气"));
        assertFalse(shows(guide, "瑜伽每天练多久比较合适"));
    }

    @Test
    public void aQuestionWithoutSportTypeOrTooShortATitleIsRefused() throws Exception {
        Activity guide = guide("13800000002");
        int before = StandInServer.collection("questions").size();
        Activity ask = ask(guide, "怎么跑");
        // The sport type is checked before the title length, so the first refusal is about the
        // missing type even though the title is also too short.
        submit(ask);
        assertEquals("请选择运动类型", ShadowToast.getTextOfLatestToast());

        tap(ask.getWindow().getDecorView(), "请选择运动类型");
        Activity types = StartFlow.launch(next(CategoryChooseAct.class));
        tap(types.getWindow().getDecorView(), "游泳");
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        // The three-character title fails the five-character minimum once a type is set.
        submit(ask);
        assertEquals("输入字符不能少于5个汉字", ShadowToast.getTextOfLatestToast());
        assertFalse(ask.isFinishing());
        // Neither refusal may write a question to the server.
        assertEquals(before, StandInServer.collection("questions").size());
    }

    @Test
    public void aQuestionIsFavouredAndTheFavourCancelled() throws Exception {
        // Both favour taps come from the same user 1, so counting that user's favourites shows one
        // record added and then removed.
        Activity detail = question(guide("13800000001"), "初学游泳怎么练习换气");
        String shown = screen(detail);
        assertTrue(shown, shown.contains("tv_item_title: 初学游泳怎么练习换气") && shown.contains("tv_answer_sum: 2个回答"));
        assertTrue(shown, ((QuestionDetailActivity) detail).tvTime.getText().toString().endsWith("12月5日"));
        assertTrue(shows(detail, "王教练") && shows(detail, "1人支持"));
        int before = count("favorites", "userID", 1);

        ((BaseAct) detail).toolBar.getLlRightArea().performClick();
        shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lin_favorite).performClick();
        StartFlow.settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, count("favorites", "userID", 1));

        ((BaseAct) detail).toolBar.getLlRightArea().performClick();
        shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lin_favorite).performClick();
        StartFlow.settle();
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(before, count("favorites", "userID", 1));
    }

    @Test
    public void aCoachAnswersAndTheAnswerShowsUnderTheQuestion() throws Exception {
        // The number ending in 31 logs in as a user allowed to answer, unlike the one ending in 02
        // in the next test.
        Activity detail = question(guide("13800000031"), "瑜伽每天练多久比较合适");
        click(detail, R.id.tv_answer_submit);
        Intent answering = next(AnswerQuestionActivity.class);
        Activity answer = StartFlow.launch(answering);
        // The answered question is stored with questionID 2, so counting its answers shows exactly
        // one added.
        int before = count("answers", "questionID", 2);

        ((EditText) answer.findViewById(R.id.et_answeer)).setText("先练十分钟");
        submit(answer);
        // The five-character answer falls under the fifteen-character minimum, so nothing is saved
        // and the screen stays open.
        assertEquals("请输入15字以上的回答", ShadowToast.getTextOfLatestToast());
        assertFalse(answer.isFinishing());

        ((EditText) answer.findViewById(R.id.et_answeer)).setText("每天二十到三十分钟，先做好热身再拉伸，不要憋气");
        submit(answer);
        assertTrue(answer.isFinishing());
        assertEquals(before + 1, count("answers", "questionID", 2));
        // The answer screen's result goes back to the detail screen, which then lists the new
        // answer.
        shadowOf(detail).receiveResult(answering, Activity.RESULT_OK, shadowOf(answer).getResultIntent());
        StartFlow.settle();
        assertTrue(shows(detail, "每天二十到三十分钟，先做好热身再拉伸，不要憋气") && shows(detail, "王教练") && shows(detail, "刚刚"));
    }

    @Test
    public void aUserWhoIsNoCoachIsToldOnlyCoachesAnswer() throws Exception {
        Activity detail = question(guide("13800000002"), "瑜伽每天练多久比较合适");
        click(detail, R.id.tv_answer_submit);
        assertEquals("只有指导员才能够回答", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void supportAndOpposeAndTheirUndoChangeTheCounts() throws Exception {
        Activity detail = question(guide("13800000001"), "初学游泳怎么练习换气");
        // Tapping the answer's text opens the answer detail where support and oppose are toggled.
        tap(detail.getWindow().getDecorView(), "先在岸边练习水下吐气，再配合划水侧头吸气");
        Activity answer = StartFlow.launch(next(AnswerDetialActivity.class));
        String shown = screen(answer);
        assertTrue(shown, shown.contains("tv_askdel_title: 初学游泳怎么练习换气") && shown.contains("tv_qlist_coachname: 王教练"));

        // The counts run 1 to 2 supporters, back to 1 when support is cancelled, then 1 opposer,
        // and 0 once that is cancelled. The detail screen is refreshed before each check because
        // it does not update by itself.
        tapBeside(answer.getWindow().getDecorView(), "支持");
        assertEquals("已支持", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(refreshed(detail), "2人支持"));

        tapBeside(answer.getWindow().getDecorView(), "支持");
        assertEquals("支持已取消", ShadowToast.getTextOfLatestToast());
        tapBeside(answer.getWindow().getDecorView(), "反对");
        assertEquals("已反对", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(refreshed(detail), "1人支持") && shows(detail, "1人反对") && !shows(detail, "2人支持"));

        tapBeside(answer.getWindow().getDecorView(), "反对");
        assertEquals("反对已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(refreshed(detail), "0人反对"));
    }

    /** The answer list pulled to refresh. */
    static Activity refreshed(Activity detail) throws Exception {
        ((QuestionDetailActivity) detail).fragment.initData();
        // The fragment's initData is called directly in place of a pull gesture, and its reload is
        // read after settle.
        StartFlow.settle();
        return detail;
    }

    @Test
    public void coachCertificationOpensTheCoachPageForACoachAndTheApplicationOtherwise() throws Exception {
        Activity guide = guide("13800000031");
        ((BaseAct) guide).toolBar.getLlRightArea().performClick();
        StartFlow.settle();
        next(SocialGuideAct.class);
    }

    @Test
    public void aUserNotYetCertifiedIsSentToTheApplication() throws Exception {
        Activity guide = guide("13800000001");
        ((BaseAct) guide).toolBar.getLlRightArea().performClick();
        StartFlow.settle();
        // The extra defaults to -1 here, so an absent extra fails instead of passing as 0.
        assertEquals(0, next(CoachAuthenticationAct.class).getIntExtra("coachVerifyStatus", -1));
    }
}
