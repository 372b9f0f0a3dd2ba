/*
 * Logs in as 13800000001, opens the 我的 tab, and checks that 我的收藏 lists the collected article, news
 * item and venue by title. It then checks that tapping the venue row starts VenueDetailAct for
 * venue 1. The open, click, tap, screen and tapRow helpers come from CardsWalletFlow.
 */
package com.quaranex.www.tianxingjian.main.mime.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.MainActivity;
import com.quaranex.www.tianxingjian.main.card.CardsWalletFlow;
import com.quaranex.www.tianxingjian.main.card.act.CollectionListAct;
import com.quaranex.www.tianxingjian.main.venue.activity.VenueDetailAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 我的收藏 on the 我的 tab: the collected venue, article and video, newest first; a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MineTabCollectionsTest extends CardsWalletFlow {

    @Test
    public void collectionsListWhatTheUserCollectedAndOpenTheCollectedVenue() throws Exception {
        StartFlow.login("13800000001", "123456");
        Activity main = open(MainActivity.class, null);
        // Child 3 of the menu bar is the 我的 tab.
        click(((ViewGroup) main.findViewById(R.id.ll_menu_container)).getChildAt(3));
        CollectionListAct collections = (CollectionListAct) tap(main.findViewById(R.id.ll_collection), CollectionListAct.class);
        String screen = screen(collections);
        assertTrue(screen, screen.contains("tv_title: 五分钟学会正确的跑步姿势"));
        assertTrue(screen, screen.contains("tv_title: 西湖国际马拉松路线公布"));
        assertTrue(screen, screen.contains("tv_title: 滨江体育中心"));

        tapRow(collections.recyclerView, "滨江体育中心");
        // The detail intent is only inspected, never launched. getIntExtra falls back to 0, so a
        // missing venueID fails the equality with 1.
        Intent opened = shadowOf(collections).getNextStartedActivity();
        assertEquals(VenueDetailAct.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("venueID", 0));
    }
}
