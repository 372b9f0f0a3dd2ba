/*
 * Walks from MainActivity's healthy-tree bar into HealthyMainActivity and taps each of its four
 * buttons, checking that each screen opened loads a page from the local server whose title names
 * that button. The server's lifecycle and the click, next and main helpers come from HomeAreaTest.
 * Each tap must be followed by next and a launch before the next tap. next takes the next started
 * intent from the application's queue, so a skipped launch would leave an intent that the
 * following check reads. page turns a screen's WebView into the title the server sends for its
 * address.
 */
package com.quaranex.www.tianxingjian.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.android.base.lhr.okhttps.OkHttpActionHelper;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.home.HomeAreaTest;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;
import com.quaranex.www.tianxingjian.main.healthy_tree.activity.HealthyGuideActivity;
import com.quaranex.www.tianxingjian.main.healthy_tree.activity.HealthyMainActivity;
import com.quaranex.www.tianxingjian.main.healthy_tree.activity.HealthyTestingActivity;
import com.quaranex.www.tianxingjian.main.healthy_tree.activity.PhysicaltestingActivity;
import com.quaranex.www.tianxingjian.main.venue.activity.WebViewGiftAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The healthy tree: MainActivity's 健康树 bar, its page screens, each page served by the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HealthyTreeTest extends HomeAreaTest {
    /** The page the screen's WebView loaded: its address on the stand-in, and the title of what the stand-in serves there. */
    public static String page(Activity screen) throws Exception {
        // Robolectric's WebView shadow only records the address it was asked to load and renders
        // nothing, so the title is fetched separately below.
        String url = shadowOf((WebView) screen.findViewById(R.id.wv0)).getLastLoadedUrl();
        // The address must sit under the base held in the system property named by
        // OkHttpActionHelper.SERVER_PROPERTY, so a page from any other host fails here with the
        // address as the message.
        assertTrue(url, url.startsWith(System.getProperty(OkHttpActionHelper.SERVER_PROPERTY) + "/"));
        // A fresh OkHttp client fetches the same address outside the app, so the test reads
        // exactly what the server serves there.
        String html = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        // 7 is the length of the opening title tag, so the substring is the text between the tags;
        // a page with no closing title tag makes the substring throw.
        return html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
    }

    @Test
    public void theTreesScreensLoadTheirPagesFromTheStandIn() throws Exception {
        Activity main = main();
        click(main, R.id.ll_healthy_tree);
        Activity tree = StartFlow.launch(next(HealthyMainActivity.class));

        // The tree screen stays the one the test taps on, so after each page screen is checked,
        // the next button is tapped on it again.
        click(tree, R.id.iv_healthy_trees_btn_test_report);
        assertEquals("检测报告", page(StartFlow.launch(next(PhysicaltestingActivity.class))));
        click(tree, R.id.iv_healthy_trees_btn_health_guidance);
        assertEquals("健康指导", page(StartFlow.launch(next(HealthyGuideActivity.class))));
        click(tree, R.id.iv_healthy_trees_btn_exercise_prescription);
        assertEquals("运动处方", page(StartFlow.launch(next(WebViewGiftAct.class))));

        // The physical-testing screen shows no page of its own; its toolbar's right area opens the
        // self-test page, and settle lets that tap start WebViewGiftAct before next reads it.
        click(tree, R.id.iv_healthy_trees_btn_physical_testing);
        Activity testing = StartFlow.launch(next(HealthyTestingActivity.class));
        ((BaseAct) testing).toolBar.getLlRightArea().performClick();
        StartFlow.settle();
        assertEquals("自测", page(StartFlow.launch(next(WebViewGiftAct.class))));
    }
}
