/*
 * Checks a venue's card shop end to end. venueCards logs in, opens venue 1's detail and taps its
 * member-card link into CardListAct. take then opens one kind's preview, confirms taking the card
 * in the dialog and lands on CardListMine. Each test takes one of three kinds: times, recharge or
 * months card. The newest userCards record on the server is then compared with the detail screen
 * reached from my cards. The server runs for the whole class through CardsWalletFlow, so records
 * added by one test stay for the next, and each test reads the last record rather than a count.
 */
package com.quaranex.www.tianxingjian.main.card.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.card.CardsWalletFlow;
import com.quaranex.www.tianxingjian.main.venue.activity.VenueDetailAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cards a venue sells (CardListAct, opened from the venue detail's 会员卡): each
 * kind's preview, taking the card, and the card then held among my cards.
 */
@RunWith(RobolectricTestRunner.class)
public class VenueCardListTest extends CardsWalletFlow {

    /** Logs in as 张三, opens venue 1's detail and taps its visible 会员卡. */
    static CardListAct venueCards() throws Exception {
        StartFlow.login("13800000001", "123456");
        Activity venue = open(VenueDetailAct.class, new Intent().putExtra(VenueDetailAct._venueID, 1));
        View vipCard = venue.findViewById(R.id.tv_vip_card);
        // The link must be visible because performClick fires even on a hidden view, and a test
        // tapping it anyway would follow a path no user can take.
        assertEquals(View.VISIBLE, vipCard.getVisibility());
        // tap asserts that the started intent names CardListAct before launching it, so the cast
        // cannot meet another class.
        return (CardListAct) tap(vipCard, CardListAct.class);
    }

    /** Opens the card's preview from the list, takes the card and lands on my cards. */
    static CardListMine take(CardListAct list, String card, Class<?> preview) throws Exception {
        // tapRow taps the first row whose text contains the card name, going down to the view in
        // that row that has a click listener.
        tapRow(list.recyclerView, card);
        Activity shown = next(preview);
        String screen = screen(shown);
        // The preview must show the card's name and the venue it belongs to before the card is
        // taken.
        assertTrue(screen, screen.contains("itemContent2: " + card));
        assertTrue(screen, screen.contains("itemContent: 滨江体育中心"));
        // getVipCard opens a dialog; tapping its left button is what leads to CardListMine in this
        // flow, and the last next asserts that screen.
        click(shown.findViewById(R.id.getVipCard));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.lhr_alert_left));
        return (CardListMine) next(CardListMine.class);
    }

    @Test
    public void aTimesCardOnSaleIsTakenAndThenHeldWithItsBarCode() throws Exception {
        CardListAct list = venueCards();
        String screen = screen(list);
        assertTrue(screen, screen.contains("itemContent2: 滨江储值卡"));
        assertTrue(screen, screen.contains("itemContent2: 羽毛球次卡"));
        assertTrue(screen, screen.contains("itemContent2: 游泳月卡"));

        CardListMine mine = take(list, "羽毛球次卡", TimesCardDetailPreviewAct.class);
        // last reads the final record of userCards, the card just taken. cardID 2 is the times
        // card among the venue's cards, and userID 1 is the account 13800000001.
        JSONObject held = last("userCards");
        assertEquals(2, held.getIntValue("cardID"));
        assertEquals(1, held.getIntValue("userID"));
        screen = screen(mine);
        assertTrue(screen, screen.contains("itemContent2: 羽毛球次卡"));
        // The row shows the number after "NO:" and two spaces, so the expected text is built from
        // the number the server generated.
        assertTrue(screen, screen.contains("itemCardNo: NO:  " + held.getString("userCardNo")));

        tapRow(mine.recyclerView, "羽毛球次卡");
        Activity card = next(TimesCardDetailAct.class);
        assertEquals(held.getString("userCardNo"), text(card, R.id.cardNo));
        assertEquals(held.getString("userCardNo"), text(card, R.id.barCodeNo));
        // A times card just taken shows a count of 0 and the permanent-validity text instead of a
        // date.
        assertEquals("0", text(card, R.id.totleBalance));
        assertEquals("永久有效", text(card, R.id.expiryText));
    }

    @Test
    public void aRechargeCardOnSaleIsTakenWithAnEmptyBalance() throws Exception {
        CardListMine mine = take(venueCards(), "滨江储值卡", RechargeCardDetailPreviewAct.class);
        JSONObject held = last("userCards");
        // cardID 1 is the recharge card, in the same numbering as the times card's 2 above.
        assertEquals(1, held.getIntValue("cardID"));
        tapRow(mine.recyclerView, "滨江储值卡");
        Activity card = next(RechargeCardDetailAct.class);
        assertEquals(held.getString("userCardNo"), text(card, R.id.cardNo));
        // A new recharge card shows its empty balance with two decimals and the 元 unit, and its
        // expiry as a plain date.
        assertEquals("0.00元", text(card, R.id.cardBalance));
        assertEquals("2027-12-31", text(card, R.id.expiryText));
    }

    @Test
    public void aMonthsCardOnSaleIsTakenAndShowsItsTerm() throws Exception {
        CardListMine mine = take(venueCards(), "游泳月卡", MonthsCardDetailPreviewAct.class);
        JSONObject held = last("userCards");
        assertEquals(3, held.getIntValue("cardID"));
        tapRow(mine.recyclerView, "游泳月卡");
        Activity card = next(MonthsCardDetailAct.class);
        assertEquals(held.getString("userCardNo"), text(card, R.id.cardNo));
        // For a months card, the totleBalance view shows the term's end date rather than a count.
        assertEquals("2027-06-30", text(card, R.id.totleBalance));
    }
}
