/*
 * Extends HomeAreaTest and uses its main, click, next and login helpers to drive the service entry
 * points. The first test opens the second bottom-bar tab, clicks six tiles and expects each paired
 * activity class to start next. It then logs in and checks that the sports-medicine tile starts
 * EntryActivity with JKBConfig holding the app user's token. The second test does the same for
 * MoreServiceActivity's five entries: sports medicine goes to LoginAct before any login and to
 * EntryActivity after one.
 */
package com.quaranex.www.tianxingjian.main.service.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.home.HomeAreaTest;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.main.MainActivity;
import com.quaranex.www.tianxingjian.main.healthy_tree.activity.HealthyGuideActivity;
import com.quaranex.www.tianxingjian.main.healthy_tree.activity.HealthyTestingActivity;
import com.quaranex.www.tianxingjian.main.home.activity.MoreServiceActivity;
import com.quaranex.www.tianxingjian.main.home.activity.SocialGuideActivity;
import com.quaranex.www.tianxingjian.main.information.activity.NationalInformationActivity;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.match.activity.MatchListOneAct;
import com.quaranex.www.tianxingjian.main.sport_town.activity.SportTownMainListAct;
import com.quaranex.www.tianxingjian.main.venue.activity.VenueList2Activity;
import com.quaranex.www.tianxingjian.main.venue.activity.WebViewGiftAct;
import com.talvatia.JKBConfig;
import com.talvatia.activity.EntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The service tab and the home tab's 更多服务 screen: their entries, and the health module opened with a token from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest extends HomeAreaTest {
    @Test
    public void theServiceTabsEntriesOpenTheirScreensAndTheHealthModule() throws Exception {
        // Child index 1 of ll_menu_container is the second bottom-bar item; the settle after the
        // click runs before the tab's tiles are looked up.
        Activity main = main();
        ((ViewGroup) main.findViewById(R.id.ll_menu_container)).getChildAt(1).performClick();
        StartFlow.settle();
        // entries and opens are parallel arrays: the tile at index i must start the class at index
        // i, checked by next in that order.
        int[] entries = {R.id.iv_venue_fitness, R.id.iv_social_guidance, R.id.iv_athletic_events, R.id.iv_national_information,
                R.id.iv_sports_town, R.id.iv_sports_tourism};
        Class<?>[] opens = {VenueList2Activity.class, SocialGuideActivity.class, MatchListOneAct.class, NationalInformationActivity.class,
                SportTownMainListAct.class, WebViewGiftAct.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            next(opens[i]);
        }

        login("13800000002");
        click(main, R.id.iv_sports_medicine);
        StartFlow.settle();
        next(EntryActivity.class);
        // The token JKBConfig reports must equal the token in MyApplication's userInfo, so the
        // tile passes the session token on before starting EntryActivity.
        assertEquals(MyApplication.getInstance().userInfo.token, JKBConfig.getToken());
    }

    @Test
    public void moreServicesSendsALoggedOutUserToLoginBeforeTheHealthModule() throws Exception {
        click(main(), R.id.iv_more_service);
        // next returns the started intent here, and StartFlow.launch turns it into a live
        // MoreServiceActivity whose entries can be clicked.
        Activity more = StartFlow.launch(next(MoreServiceActivity.class));
        int[] entries = {R.id.ll_health_guide, R.id.ll_constitution_monitoring, R.id.ll_sports_town, R.id.ll_coach, R.id.ll_sports_medicine};
        // The last pair expects LoginAct because this test has not logged in yet.
        Class<?>[] opens = {HealthyGuideActivity.class, HealthyTestingActivity.class, SportTownMainListAct.class, SocialGuideActivity.class, LoginAct.class};
        for (int i = 0; i < entries.length; i++) {
            click(more, entries[i]);
            next(opens[i]);
        }

        // After login the same entry is clicked again on the same screen and must now start
        // EntryActivity.
        login("13800000001");
        click(more, R.id.ll_sports_medicine);
        StartFlow.settle();
        next(EntryActivity.class);
    }
}
