/*
 * Drives the app under Robolectric from its start flow to the home fragment of MainActivity, then
 * checks what each home-tab job shows and which activity it opens next. Each test gets the running
 * main activity from StartFlow.run() and acts on its views by id or by visible text, using helpers
 * inherited from HomeAreaTest. It then checks the next started intent or the rendered screen text.
 * Each server-backed step is followed by StartFlow.settle() before anything is read. Records a
 * test needs are added to StandInServer's collections before the action that loads them, and
 * results from activities started for a result are handed back with receiveResult.
 */
package com.quaranex.www.tianxingjian.main.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.HealthyTreeTest;
import com.quaranex.www.tianxingjian.main.home.HomeAreaTest;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.main.QRCode.MipcaActivityCapture;
import com.quaranex.www.tianxingjian.main.card.act.CardCouponsListAct;
import com.quaranex.www.tianxingjian.main.home.activity.CityListActivity1;
import com.quaranex.www.tianxingjian.main.home.activity.MainSearchActivity;
import com.quaranex.www.tianxingjian.main.home.activity.MoreServiceActivity;
import com.quaranex.www.tianxingjian.main.home.activity.SocialGuideActivity;
import com.quaranex.www.tianxingjian.main.information.activity.ArticleDetailActivity;
import com.quaranex.www.tianxingjian.main.information.activity.NationalInformationActivity;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.login.activity.PayCodeAct;
import com.quaranex.www.tianxingjian.main.match.activity.MatchListOneAct;
import com.quaranex.www.tianxingjian.main.message.activity.MessageListAct;
import com.quaranex.www.tianxingjian.main.sport_town.activity.SportTownMainListAct;
import com.quaranex.www.tianxingjian.main.venue.activity.MapVenueActivity;
import com.quaranex.www.tianxingjian.main.venue.activity.WebViewGiftAct;
import com.quaranex.www.tianxingjian.main.wallet.activity.SaoCodeAct;
import com.quaranex.www.tianxingjian.main.wallet.activity.Wallet2Act;
import com.talvatia.JKBConfig;
import com.talvatia.activity.EntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The home tab's jobs, from the launcher through the splash to MainActivity's home tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends HomeAreaTest {
    /**
     * Takes the first fragment of the support FragmentManager as the home tab; the cast throws
     * ClassCastException if main is not a FragmentActivity or if another fragment comes first.
     */
    static HomeFragment2 home(Activity main) {
        return (HomeFragment2) ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void newsRowsShowTheirTitlesAndOpenTheirArticle() throws Exception {
        Activity main = StartFlow.run();
        String shown = screen(main);
        // screen() text lists each view as its id name, a colon and its text, so these checks tie
        // each title to a tv_content view, not just to any text on screen.
        assertTrue(shown, shown.contains("tv_content: 新场馆上线：滨江体育中心"));
        assertTrue(shown, shown.contains("tv_content: 冬季游泳课程开课"));

        tap(main.getWindow().getDecorView(), "冬季游泳课程开课");
        // The default of 0 in getLongExtra makes a missing articleId fail as surely as a wrong
        // one; the swimming-course row must open article 2.
        assertEquals(2L, next(ArticleDetailActivity.class).getLongExtra("articleId", 0));
    }

    @Test
    public void pullToRefreshShowsWhatTheStandInHoldsNow() throws Exception {
        Activity main = StartFlow.run();
        // The advert is added after the tab has already loaded, so it can only show if the refresh
        // below fetches the list again.
        StandInServer.collection("adverts").add(JSONObject.parseObject("{\"advertID\": 90, \"position\": \"index\", \"cityID\": 999, "
                + "\"content\": \"周末骑行团招募\", \"img\": \"advert/90.png\", \"openType\": 1, \"openParam\": \"1\", \"viewOrder\": \"3\"}"));

        // onRefresh is called directly, as a swipe would call it, and settle lets the reload
        // finish before the screen is read.
        home(main).onRefresh();
        StartFlow.settle();

        assertTrue(screen(main).contains("tv_content: 周末骑行团招募"));
        tap(main.getWindow().getDecorView(), "周末骑行团招募");
        // This advert has openType 1 and openParam "1"; next() with VideoDetailActivity is the
        // only check of where its row leads.
        next(com.quaranex.www.tianxingjian.main.information.activity.VideoDetailActivity.class);
    }

    @Test
    public void eachTileOpensItsScreenAndTheTopBarItsOwn() throws Exception {
        Activity main = StartFlow.run();
        // tiles and opens are parallel arrays: index i of tiles names the view clicked and index i
        // of opens names the activity expected, so both must keep the same length and order.
        int[] tiles = {R.id.iv_scan, R.id.iv_payment, R.id.iv_card_ticket, R.id.iv_purse, R.id.iv_venue, R.id.iv_coach,
                R.id.iv_event, R.id.iv_information, R.id.iv_sport_town, R.id.iv_sport_medicine, R.id.iv_sport_tourism,
                R.id.iv_more_service, R.id.iv_message, R.id.fl_search};
        // While logged out, scan, card ticket, purse and sport medicine all lead to LoginAct, but
        // payment already opens PayCodeAct.
        Class<?>[] opens = {LoginAct.class, PayCodeAct.class, LoginAct.class, LoginAct.class, MapVenueActivity.class,
                SocialGuideActivity.class, MatchListOneAct.class, NationalInformationActivity.class, SportTownMainListAct.class,
                LoginAct.class, WebViewGiftAct.class, MoreServiceActivity.class, MessageListAct.class, MainSearchActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(main, tiles[i]);
            Intent opened = next(opens[i]);
            // Only the sport tourism tile's target is launched, to check that WebViewGiftAct shows
            // the 体育旅游 page.
            if (tiles[i] == R.id.iv_sport_tourism) {
                assertEquals("体育旅游", HealthyTreeTest.page(StartFlow.launch(opened)));
            }
        }

        // After login, the four tiles that went to LoginAct are tried again, each followed by
        // settle before its own screen is expected.
        login("13800000001");
        int[] behindLogin = {R.id.iv_scan, R.id.iv_card_ticket, R.id.iv_purse, R.id.iv_sport_medicine};
        Class<?>[] then = {MipcaActivityCapture.class, CardCouponsListAct.class, Wallet2Act.class, EntryActivity.class};
        for (int i = 0; i < behindLogin.length; i++) {
            click(main, behindLogin[i]);
            StartFlow.settle();
            next(then[i]);
        }
        // Once logged in and after the tiles are opened, JKBConfig holds the same token as the
        // user in MyApplication.
        assertEquals(MyApplication.getInstance().userInfo.token, JKBConfig.getToken());
    }

    @Test
    public void aCityChosenShowsOnTheTabAndItsNewsFollow() throws Exception {
        Activity main = StartFlow.run();
        click(main, R.id.ll_loc);
        // The city picker is started for a result, and its intent is kept so the result can be
        // matched to it below.
        Intent pick = next(CityListActivity1.class);
        Activity cities = StartFlow.launch(pick);
        String shown = screen(cities);
        assertTrue(shown, shown.contains("杭州市") && shown.contains("宁波市"));

        tap(cities.getWindow().getDecorView(), "宁波市");
        assertTrue(cities.isFinishing());
        // Robolectric does not pass a finished activity's result back to its caller, so the
        // picker's result intent is delivered to main by hand.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        StartFlow.settle();

        assertEquals("宁波市", ((TextView) main.findViewById(R.id.tv_loc)).getText().toString());
        // Picking 宁波市 stores city ID 1100 in MyApplication, and the news reloaded for that city no
        // longer carries the earlier city's swimming-course item.
        assertEquals(1100, (int) MyApplication.getInstance().myCityInfo.getCityID());
        shown = screen(main);
        assertTrue(shown, shown.contains("tv_content: 宁波马拉松开始报名"));
        assertTrue(shown, !shown.contains("冬季游泳课程开课"));
    }

    /** Scans as the coach of a course order: the order shows, 确定 consumes it. */
    @Test
    public void aCoachScansACourseCodeAndConsumesTheOrder() throws Exception {
        Activity main = StartFlow.run();
        login("13800000031");
        // record() hands back the stored order itself: the same object reads status 2 here and 5
        // after the dialog, with no refetch.
        JSONObject order = StartFlow.record("orders", "orderNo", "CK20180001");
        assertEquals(2, order.getIntValue("orderStatus"));

        // The order number CK20180001 is scanned as its digits alone, 20180001.
        String dialog = scan(main, "20180001");
        assertTrue(dialog, dialog.contains("课程  游泳私教课") && dialog.contains("用户  张三"));
        // lhr_alert_left is the dialog button whose tap consumes the order.
        ShadowDialog.getLatestDialog().findViewById(R.id.lhr_alert_left).performClick();
        StartFlow.settle();

        assertEquals("已验单", ShadowToast.getTextOfLatestToast());
        assertEquals(5, order.getIntValue("orderStatus"));
    }

    @Test
    public void aPayCodeOpensPaymentAndAnUnknownCodeIsRefused() throws Exception {
        Activity main = StartFlow.run();
        login("13800000001");

        // An 8-digit pay code opens SaoCodeAct, with the code passed unchanged as its id extra.
        scan(main, "01000031");
        assertEquals("01000031", next(SaoCodeAct.class).getStringExtra("id"));

        scan(main, "99999999");
        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast());
        // The refused code starts no activity at all.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void sportTownsByProvincePagedAndATownsDetail() throws Exception {
        Activity main = StartFlow.run();
        click(main, R.id.iv_sport_town);
        Activity towns = StartFlow.launch(next(SportTownMainListAct.class));
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) towns.findViewById(R.id.rv_sport_town);
        // The first page holds 10 towns; scrolling to the last row loads the next page, which
        // brings the total to 11.
        assertEquals(10, ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StartFlow.settle();
        assertEquals(11, ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size());
        assertTrue(shows(towns, "全部") && shows(towns, "浙江省") && shows(towns, "广东省"));

        tap(towns.getWindow().getDecorView(), "广东省");
        list.scrollToPosition(0);
        StartFlow.settle();
        // With 广东省 picked, the list is read from the top again and holds a single town.
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size());
        tap(towns.getWindow().getDecorView(), "汕尾海丰运动小镇");
        Activity town = StartFlow.launch(next(com.quaranex.www.tianxingjian.main.sport_town.activity.TownDetailActivity.class));
        String shown = screen(town);
        assertTrue(shown, shown.contains("汕尾海丰运动小镇") && shown.contains("汕尾市海丰县"));
        StartFlow.titleBar(town, "小镇详情").findViewById(R.id.lhr_tb_left_area).performClick();
        // shown was read before the back tap, so the share label is checked on the detail as first
        // rendered, while the back area itself finishes the activity.
        assertTrue(shown, shown.contains("lhr_tb_right_text: 分享") && town.isFinishing());
    }

    @Test
    public void aProvinceWithoutTownsEmptiesTheTownList() throws Exception {
        // Province 45 is added with no towns of its own, so picking it must leave the list empty.
        StandInServer.collection("townProvinces").add(JSONObject.parseObject("{\"provinceID\": 45, \"provinceName\": \"广西壮族自治区\"}"));
        Activity towns = StartFlow.launch(new Intent(RuntimeEnvironment.getApplication(), SportTownMainListAct.class));
        tap(towns.getWindow().getDecorView(), "广西壮族自治区");

        // An empty RecyclerView renders as an empty string through screen().
        assertEquals("", StartFlow.screen(towns.findViewById(R.id.rv_sport_town)));
    }

    /** The scan tile, the capture screen handed a decoded text, its result back on the home tab. */
    private static String scan(Activity main, String text) throws Exception {
        click(main, R.id.iv_scan);
        Intent capture = next(MipcaActivityCapture.class);
        MipcaActivityCapture camera = (MipcaActivityCapture) StartFlow.launch(capture);
        // handleDecode is fed the text directly, so no camera frame is needed.
        camera.handleDecode(text);
        // As with the city picker, the capture result is delivered to main by hand.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        StartFlow.settle();
        // An empty string comes back when no dialog has been shown, so callers expecting an
        // activity or a toast can ignore the result.
        return ShadowDialog.getLatestDialog() == null ? "" : StartFlow.screen(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }
}
