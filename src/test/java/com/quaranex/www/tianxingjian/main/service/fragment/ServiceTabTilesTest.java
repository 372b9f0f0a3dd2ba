/*
 * Starts the server and the app through StartFlow.run, switches to the second bottom-bar tab, and
 * checks that the screen dump holds each of seven tile words. It also checks that the venue tile's
 * image is a BitmapDrawable, prints the dump and a PNG of the screen for inspection, and confirms
 * that clicking that tile starts VenueList2Activity.
 */
package com.quaranex.www.tianxingjian.main.service.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.venue.activity.VenueList2Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** From the start, the 服务 tab's seven tiles show a picture with their word, and a tile opens its screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceTabTilesTest {
    /**
     * Stopping after each test pairs with the start inside the test, so the server is released
     * even when an assertion fails.
     */
    @After
    public void stop() {
        StartFlow.stopServer();
    }

    @Test
    public void theTilesShowTheirWordsAndOneOpensTheVenues() throws Exception {
        StartFlow.startServer();
        Activity main = StartFlow.run();
        ((ViewGroup) main.findViewById(R.id.ll_menu_container)).getChildAt(1).performClick();
        StartFlow.settle();

        String screen = StartFlow.screen(main.getWindow().getDecorView());
        for (String word : new String[]{"场馆健身", "运动小镇", "社会指导", "运动医学", "运动旅游", "体育赛事", "全民资讯"}) {
            // Each word must sit between ": " and a newline, so it must be a view's whole text in
            // the dump, not part of a longer label.
            assertTrue(screen, screen.contains(": " + word + "\n"));
        }
        ImageView tile = (ImageView) main.findViewById(R.id.iv_venue_fitness);
        assertTrue(tile.getDrawable() instanceof BitmapDrawable);
        // Rendering to a file relies on the class's NATIVE graphics mode; the PNG lands under
        // target/, and the value StartFlow.png returns is printed after the dump.
        System.out.println(screen + "PNG: " + StartFlow.png(main, new File("target/service-tab.png")));

        tile.performClick();
        assertEquals(VenueList2Activity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
