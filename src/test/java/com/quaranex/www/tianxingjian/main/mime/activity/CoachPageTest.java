/*
 * Extends HomeAreaTest to reuse its main, login, click, tap, tapBeside, next and screen helpers
 * while walking a coach's own page. myAnswers goes from the main screen's menu bar through the
 * certification row to SocialGuideAct, checks the earnings, passes the 帮助 entry and opens
 * MyInterLocutionAct. search opens the question search from that list's toolbar and submits a
 * keyword through the editor action. The tests check that rows lead to QuestionDetailActivity with
 * the matching questionId, and that a blank keyword lists nothing and shows a toast.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.home.HomeAreaTest;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;
import com.quaranex.www.tianxingjian.main.MainActivity;
import com.quaranex.www.tianxingjian.main.home.activity.QuestionDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A coach's own page, reached from the 我的 tab's certification entry: earnings, my answers, searching questions. */
@RunWith(RobolectricTestRunner.class)
public class CoachPageTest extends HomeAreaTest {
    static Activity myAnswers() throws Exception {
        Activity main = main();
        login("13800000032");
        ((ViewGroup) main.findViewById(R.id.ll_menu_container)).getChildAt(3).performClick();
        StartFlow.settle();
        click(main, R.id.ll_certification);
        StartFlow.settle();
        // For this verified coach, the certification row leads to SocialGuideAct.
        Activity coach = StartFlow.launch(next(SocialGuideAct.class));
        assertEquals("120", ((TextView) coach.findViewById(R.id.tv_earning)).getText().toString());

        tap(coach.getWindow().getDecorView(), "帮助");
        // Tapping 帮助 starts GuideActivity; consuming that start here means the following next sees
        // the answers screen.
        next(com.quaranex.www.tianxingjian.main.home.activity.GuideActivity.class);
        tapBeside(coach.getWindow().getDecorView(), "我的问答");
        return StartFlow.launch(next(MyInterLocutionAct.class));
    }

    static Activity search(Activity answers, String keyword) throws Exception {
        ((BaseAct) answers).toolBar.getLlRightArea().performClick();
        Activity search = StartFlow.launch(next(SearchQuestonAnswerAct.class));
        EditText key = (EditText) search.findViewById(R.id.et_key);
        key.setText(keyword);
        // The search editor action plays the role of the keyboard's search key, and settle lets
        // the query return.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartFlow.settle();
        return search;
    }

    @Test
    public void theCoachsAnswersShowAndASearchFindsQuestionsByKeyword() throws Exception {
        Activity answers = myAnswers();
        String shown = screen(answers);
        assertTrue(shown, shown.contains("tv_ans: 换气时不要抬头太高，嘴露出水面就吸气") && shown.contains("tv_qus: 瑜伽每天练多久比较合适"));
        tap(answers.getWindow().getDecorView(), "瑜伽每天练多久比较合适");
        // The question row passes its id as the long extra questionId; -1 marks a missing extra.
        assertEquals(2L, next(QuestionDetailActivity.class).getLongExtra("questionId", -1L));

        Activity search = search(answers, "游泳");
        shown = screen(search);
        assertTrue(shown, shown.contains("tv_qus: 初学游泳怎么练习换气"));
        // The keyword filters the results, so the question found only in the answers list must not
        // appear.
        assertFalse(shown, shown.contains("瑜伽每天练多久比较合适"));
        tap(search.getWindow().getDecorView(), "初学游泳怎么练习换气");
        assertEquals(1L, next(QuestionDetailActivity.class).getLongExtra("questionId", -1L));
    }

    @Test
    public void aBlankKeywordIsRefused() throws Exception {
        SearchQuestonAnswerAct search = (SearchQuestonAnswerAct) search(myAnswers(), "  ");
        // A blank keyword yields no rows.
        assertFalse(screen(search).contains("tv_qus"));
        // Calling initData directly runs the search again with the blank text, so its refusal
        // toast can be read.
        search.initData();
        StartFlow.settle();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertFalse(screen(search).contains("tv_qus"));
    }
}
