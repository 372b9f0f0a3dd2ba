package com.quaranex.www.tianxingjian.main.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.MainActivity;
import com.quaranex.www.tianxingjian.main.card.act.CardCouponsListAct;
import com.quaranex.www.tianxingjian.main.login.activity.PayCodeAct;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The cards and wallet jobs that start on the home tab's tiles: 卡门票 and 支付. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class HomeTilesCardsWalletTest {
    @BeforeClass
    public static void up() throws Exception {
        StartFlow.startServer();
    }

    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in, opens MainActivity on its home tab and taps the tile; answers the screen it opened. */
    static Activity tapTile(String tel, int tile, Class<?> expected) throws Exception {
        StartFlow.login(tel, "123456");
        Activity main = StartFlow.launch(new Intent(app(), MainActivity.class));
        main.findViewById(tile).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return StartFlow.launch(next);
    }

    @Test
    public void cardTicketTileShowsMyCardAndUsableThenExpiredCoupons() throws Exception {
        Activity coupons = tapTile("13800000001", R.id.iv_card_ticket, CardCouponsListAct.class);
        StartFlow.png(coupons, new java.io.File("target/screens/coupons.png"));
        String screen = StartFlow.screen(coupons.getWindow().getDecorView());
        assertTrue(screen, screen.contains("tv_all_card: 查看全部（3）"));
        assertTrue(screen, screen.contains("tv_card_name: 健身月卡"));
        assertTrue(screen, screen.contains("tv_name: 场地立减券"));
        assertTrue(screen, screen.contains("tv_name: 课程体验券"));
        assertTrue(screen, !screen.contains("夏季游泳券"));

        coupons.findViewById(R.id.ll_right).performClick();
        StartFlow.settle();
        screen = StartFlow.screen(coupons.getWindow().getDecorView());
        assertTrue(screen, screen.contains("tv_name: 国庆满减券"));
        assertTrue(screen, screen.contains("tv_name: 夏季游泳券"));
        assertTrue(screen, !screen.contains("场地立减券"));
        StartFlow.png(coupons, new java.io.File("target/screens/coupons-expired.png"));
    }

    @Test
    public void payTileShowsAFreshPayCodeTheStandInKeeps() throws Exception {
        Activity payCode = tapTile("13800000001", R.id.iv_payment, PayCodeAct.class);
        String code = ((TextView) payCode.findViewById(R.id.payCodeTv)).getText().toString();
        assertEquals(18, code.length());
        JSONObject kept = (JSONObject) StandInServer.collection("payCodes").get(StandInServer.collection("payCodes").size() - 1);
        assertEquals(code, kept.getString("code"));
        assertEquals("1", kept.getString("userID"));
        StartFlow.png(payCode, new java.io.File("target/screens/pay-code.png"));
    }

    @Test
    public void payTileWithoutAPayPasswordAsksToSetOne() throws Exception {
        Activity payCode = tapTile("13800000002", R.id.iv_payment, PayCodeAct.class);
        assertEquals("请先设置支付密码", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) payCode.findViewById(R.id.payCodeTv)).getText().toString());
        assertNotNull(payCode);
    }
}
