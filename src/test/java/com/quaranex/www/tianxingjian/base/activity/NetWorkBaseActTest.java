package com.quaranex.www.tianxingjian.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quaranex.www.tianxingjian.main.mime.activity.FeedbackAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Replies to the feedback screen's post (action 1) reach the right callback: 200 goes to its
 * Success (toast and close), 300 shows the server's refusal and keeps the screen, a failed request
 * keeps the screen; each stops the progress dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class NetWorkBaseActTest {
    @Test
    public void repliesGoToTheirCallbacks() {
        FeedbackAct act = Robolectric.buildActivity(FeedbackAct.class).setup().get();

        act.showProgress();
        act.onActionSuccess(1, "{\"status\":300,\"message\":\"内容不能为空\"}");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(act.isFinishing());

        act.showProgress();
        act.onActionFailed(1, 500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(act.isFinishing());

        act.onActionSuccess(1, "{\"status\":200,\"message\":\"成功\"}");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(act.isFinishing());
    }
}
