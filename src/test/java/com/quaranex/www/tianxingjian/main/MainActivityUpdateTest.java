/*
 * Runs the whole start flow twice against the local server. The first run uses the seeded version
 * record, and no update dialog may show. Then the appVersions record with deviceType 0 is raised
 * to version 2 with new content, and the second run's dialog must show that content and the update
 * button.
 */
package com.quaranex.www.tianxingjian.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.quaranex.www.tianxingjian.StartFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** MainActivity's update check at start: the app's own version (the manifest's) against the stand-in's appVersion. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityUpdateTest {
    @After
    public void stop() {
        StartFlow.stopServer();
    }

    /**
     * Gives the text of the latest dialog's views, or empty when no dialog was made or it is no
     * longer showing, so callers can use contains without a null check.
     */
    static String dialog() {
        Dialog shown = ShadowDialog.getLatestDialog();
        return shown == null || !shown.isShowing() ? "" : StartFlow.screen(shown.getWindow().getDecorView());
    }

    @Test
    public void onlyAHigherVersionThanTheAppsPromptsAnUpdate() throws Exception {
        StartFlow.startServer();
        StartFlow.run();
        assertFalse(dialog(), dialog().contains("软件更新"));

        // Changing the stored record in place changes what the server answers on the next run;
        // fluentPut returns the same object, so put adds the content to it too.
        StartFlow.record("appVersions", "deviceType", 0).fluentPut("appVersion", 2).put("content", "新增赛事报名");
        StartFlow.run();
        String shown = dialog();
        assertTrue(shown, shown.contains("软件更新") && shown.contains("新增赛事报名") && shown.contains("马上更新"));
    }
}
