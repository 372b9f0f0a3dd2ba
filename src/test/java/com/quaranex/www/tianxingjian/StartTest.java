package com.quaranex.www.tianxingjian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quaranex.www.tianxingjian.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start job: from the manifest's launcher through the splash (permissions granted, startup
 * requests answered by the stand-in, skip tapped after its delay) MainActivity shows its home tab
 * with the city, the seed's news items and its recommended articles and video.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void stop() {
        StartFlow.stopServer();
    }

    @Test
    public void launcherThroughSplashShowsHomeTabWithTheSeedsData() throws Exception {
        StartFlow.startServer();
        Activity shown = StartFlow.run();

        assertEquals(MainActivity.class, shown.getClass());
        assertEquals("杭州市", ((TextView) shown.findViewById(R.id.tv_loc)).getText().toString());
        assertEquals(2, ((RecyclerView) shown.findViewById(R.id.rv_news)).getAdapter().getItemCount());
        String screen = StartFlow.screen(shown.getWindow().getDecorView());
        assertTrue(screen, screen.contains("tv_title: 杭州市全民健身日活动开始报名"));
        assertTrue(screen, screen.contains("tv_title: 西湖国际马拉松路线公布"));
        assertTrue(screen, screen.contains("tv_title: 五分钟学会正确的跑步姿势"));
    }
}
