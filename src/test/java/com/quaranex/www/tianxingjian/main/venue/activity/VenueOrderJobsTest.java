/*
 * Drives the logged-in venue order flows against the server that StartFlow starts for the class,
 * and reads the server's collections directly to check what each order, coupon change or comment
 * stored. Every test first logs in as the first test account, and some log in again as another
 * account whose coupons stay unspent by the others. Venue details are opened straight by intent.
 * Local helpers reach a cell within a grid row, accept the latest dialog, hand a coupon choice
 * back to a form, and tie the pay screen to the order stored last. Server data carries over
 * between tests, so several expected counts are computed at run time from the stored records.
 */
package com.quaranex.www.tianxingjian.main.venue.activity;

import static com.quaranex.www.tianxingjian.main.venue.activity.VenueJobsTest.next;
import static com.quaranex.www.tianxingjian.main.venue.activity.VenueJobsTest.row;
import static com.quaranex.www.tianxingjian.main.venue.activity.VenueJobsTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.home.HomeAreaTest;
import com.quaranex.www.tianxingjian.main.order.activity.PaySelect2Act;
import com.quaranex.www.tianxingjian.main.venue.course.acts.CouponListAct;
import com.quaranex.www.tianxingjian.main.venue.course.acts.CouponListMine;
import com.quaranex.www.tianxingjian.main.venue.course.acts.CourseCommentList;
import com.quaranex.www.tianxingjian.main.venue.course.acts.CourseDetailAct;
import com.quaranex.www.tianxingjian.main.venue.course.acts.CourseMemberAct;
import com.quaranex.www.tianxingjian.main.venue.course.acts.CourseOrderPreview;
import com.quaranex.www.tianxingjian.main.venue.course.models.Coupon;
import com.quaranex.www.tianxingjian.main.wallet.activity.Wallet2Act;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * Jobs 3 to 8 of the venues, logged in: book sites on the grid, buy a ticket or a shared site or order a course with a
 * coupon (each order goes to the pay screen); the course, its comments and members; the user's coupons; comment on a venue.
 */
@RunWith(RobolectricTestRunner.class)
public class VenueOrderJobsTest {
    /**
     * One server serves the whole class, so orders, coupons and comments made by one test remain
     * for the next. Tests that depend on a count read it from the server first.
     */
    @BeforeClass
    public static void up() throws Exception {
        StartFlow.startServer();
    }

    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    @Before
    public void login() throws Exception {
        // Runs before every test, so each test starts logged in as the first account; tests that
        // need another account's coupons log in again on top.
        StartFlow.login("13800000001", "123456");
    }

    /** The venue detail as a list row opens it. */
    static Activity venue(int venueID, String name) throws Exception {
        // The detail is launched with the extras venueID, venueName and distance, with distance
        // given as a double.
        return StartFlow.launch(new Intent(RuntimeEnvironment.getApplication(), VenueDetailAct.class)
                .putExtra("venueID", venueID).putExtra("venueName", name).putExtra("distance", 0.0));
    }

    /** The view with this id in the row (or cell) that shows the text. */
    public static View inRow(View root, String text, int id) {
        // Starts at the view that shows the label and climbs its parents until one contains a view
        // with the id, so the nearest ancestor holding that id is treated as the row. The label
        // must be on screen, because find gives null otherwise.
        View v = VenueJobsTest.find(root, text);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    static void confirmDialog() throws Exception {
        // Taps the left button of the latest dialog, which these flows use as the confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.lhr_alert_left).performClick();
        StartFlow.settle();
    }

    /** The pay screen the last tap started holds the orderNo of the order the stand-in stored last; that order. */
    static JSONObject payScreenOpensWithTheNewOrder() {
        // The pay intent is consumed here. Its orderNo is compared with the last record in
        // "orders", which shows the order was stored by the time the pay screen was started.
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaySelect2Act.class.getName(), pay.getComponent().getClassName());
        JSONObject order = StandInServer.collection("orders").getJSONObject(StandInServer.collection("orders").size() - 1);
        assertEquals(order.getString("orderNo"), pay.getStringExtra("orderNo"));
        return order;
    }

    /** In the coupon list that the order form just opened, taps the coupon by its name and hands the choice back to the form. */
    static void pickCoupon(Activity form, String coupon) throws Exception {
        // The request intent is only peeked, so next can still take and launch it. The same intent
        // is then handed to receiveResult so the form receives the result for its own request,
        // with the coupon list's result intent as the data.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity coupons = next(CouponListAct.class);
        HomeAreaTest.tap(coupons.getWindow().getDecorView(), coupon);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void bookingTwoCellsCreatesTheOrderTakesTheCellsAndOpensThePayScreen() throws Exception {
        // The grid intent is peeked and kept so that the grid can be launched again later to see
        // the booked cells.
        HomeAreaTest.tap(venue(1, "滨江体育中心").getWindow().getDecorView(), "篮球场地");
        Intent gridIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        GymnasiumOrder2Act grid = (GymnasiumOrder2Act) next(GymnasiumOrder2Act.class);
        // The right area of the title bar opens the booking notes screen.
        grid.toolBar.getLlRightArea().performClick();
        assertTrue(screen(next(VenueOrderInformationAct.class)).contains("订场须知"));
        View g = grid.getWindow().getDecorView();
        // Two cells in the 篮球1号场 row are chosen, and their prices add up to the 160元 total.
        inRow(g, "篮球1号场", R.id.item_data10).performClick();
        inRow(g, "篮球1号场", R.id.item_data11).performClick();
        assertEquals("160元", text(grid, R.id.tvTotal));

        grid.findViewById(R.id.btnOK).performClick();
        Activity confirm = next(OrderConfirm2Act.class);
        String shown = screen(confirm);
        assertTrue(shown, shown.contains("滨江体育中心"));
        assertTrue(shown, shown.contains("篮球1号场"));
        assertTrue(shown, shown.contains("10:00"));
        assertTrue(shown, shown.contains("11:00"));
        assertEquals("160元", text(confirm, R.id.tvTotal));
        // The contact phone starts as the logged-in account's number. It is replaced so that the
        // stored orderTel can be told apart from the account.
        assertEquals("13800000001", text(confirm, R.id.etPhone));
        StartFlow.type(confirm, R.id.etPhone, "13900000009"); // another contact than the account's

        HomeAreaTest.tap(confirm.getWindow().getDecorView(), "确定");
        confirmDialog();
        JSONObject order = payScreenOpensWithTheNewOrder();
        // Both values are read from the stored order, which shows that the grid total and the
        // changed phone reached the server.
        assertEquals(160, order.getIntValue("totalAmount"));
        assertEquals("13900000009", order.getString("orderTel"));

        // Launching the kept grid intent again reloads the grid. The booked cell shows 已订, while
        // the same column in the 篮球2号场 row still shows its price, 60.
        Activity again = StartFlow.launch(gridIntent);
        assertEquals("已订", ((TextView) inRow(again.getWindow().getDecorView(), "篮球1号场", R.id.item_data10)).getText().toString());
        assertEquals("60", ((TextView) inRow(again.getWindow().getDecorView(), "篮球2号场", R.id.item_data10)).getText().toString());
    }

    @Test
    public void bookingWithNoCellChosenIsRefused() throws Exception {
        HomeAreaTest.tap(venue(1, "滨江体育中心").getWindow().getDecorView(), "篮球场地");
        Activity grid = next(GymnasiumOrder2Act.class);
        grid.findViewById(R.id.btnOK).performClick();
        assertEquals("请选择场地", ShadowToast.getTextOfLatestToast());
        // With no cell chosen only a toast is shown, and no activity is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void buyingMoreTicketsThanTheLimitIsRefused() throws Exception {
        HomeAreaTest.tap(venue(1, "滨江体育中心").getWindow().getDecorView(), "¥35.0元起");
        Activity confirm = next(OrderConfirm2TicketAct.class);
        String shown = screen(confirm);
        assertTrue(shown, shown.contains("游泳单次票"));
        assertTrue(shown, shown.contains("(限购5张)"));
        // Counting starts at one ticket, and six taps of add stop at the limit of five, so the
        // total is 5 × 35 = 175.
        for (int i = 0; i < 6; i++) {
            confirm.findViewById(R.id.tvAdd).performClick();
            StartFlow.settle();
        }
        assertEquals("5", text(confirm, R.id.etC));
        assertEquals("175元", text(confirm, R.id.tvTotal));
    }

    @Test
    public void aCouponPickedBeforeTheCountChangesIsNotSentWithTheOrder() throws Exception {
        // This account's coupons are the ones this test spends, separate from those of the first
        // account.
        StartFlow.login("13800000002", "123456");
        HomeAreaTest.tap(venue(1, "滨江体育中心").getWindow().getDecorView(), "¥35.0元起");
        Activity confirm = next(OrderConfirm2TicketAct.class);
        confirm.findViewById(R.id.llItem).performClick();
        pickCoupon(confirm, "课程体验券");
        // The coupon brings one 35元 ticket down to 5元, that is 30 off. After one more ticket the
        // total is 70元, two tickets at full price with no coupon, and the stored total of 70
        // confirms the coupon is not sent.
        assertEquals("5元", text(confirm, R.id.tvTotal));
        confirm.findViewById(R.id.tvAdd).performClick();
        StartFlow.settle();
        assertEquals("70元", text(confirm, R.id.tvTotal));

        HomeAreaTest.tap(confirm.getWindow().getDecorView(), "确定");
        confirmDialog();
        assertEquals(70, payScreenOpensWithTheNewOrder().getIntValue("totalAmount"));
    }

    @Test
    public void aTicketTappedByItsNameAndPaidWithACouponFromItsRowCreatesTheOrder() throws Exception {
        StartFlow.login("13800000002", "123456"); // a user whose coupons no other test here spends
        View venue = venue(2, "黄龙体育中心").getWindow().getDecorView();
        String shown = StartFlow.screen(venue);
        assertTrue(shown, shown.contains("itemText2: 余票充足"));
        assertTrue(shown, shown.contains("itemPrice: ¥25.0元起"));
        // The box of the 健身房次卡 ticket must have a background and a nonzero laid-out size before
        // the ticket is opened by tapping its name.
        View box = inRow(venue, "健身房次卡", R.id.itemLayout);
        assertTrue(box.getBackground() != null && box.getWidth() > 0 && box.getHeight() > 0);
        HomeAreaTest.tap(venue, "健身房次卡");
        Activity confirm = next(OrderConfirm2TicketAct.class);
        StartFlow.titleBar(confirm, "订单确认");
        View screen = confirm.getWindow().getDecorView();
        shown = screen(confirm);
        assertTrue(shown, shown.contains("健身房次卡"));
        assertTrue(shown, shown.contains("原价30"));
        // One ticket is priced at 25, shown against an original price of 30.
        assertEquals("25元", text(confirm, R.id.tvTotal));

        HomeAreaTest.tap(screen, "＋");
        assertEquals("2", text(confirm, R.id.etC));
        assertEquals("50元", text(confirm, R.id.tvTotal));
        // The coupon row is reached through its text, the count of usable coupons. The 5元 coupon
        // brings two tickets from 50 down to 45.
        HomeAreaTest.tap(screen, "3张可用");
        pickCoupon(confirm, "场馆5元无门槛券");
        assertEquals("场馆5元无门槛券", text(confirm, R.id.tvC));
        assertEquals("45元", text(confirm, R.id.tvTotal));
        StartFlow.type(confirm, R.id.etPhone, "13900000009"); // another contact than the account's

        HomeAreaTest.tap(screen, "确定");
        confirmDialog();
        JSONObject order = payScreenOpensWithTheNewOrder();
        assertEquals(45, order.getIntValue("totalAmount"));
        assertEquals("13900000009", order.getString("orderTel"));
        assertEquals(1, order.getIntValue("statusType")); // listed under 待付款
    }

    @Test
    public void buyingASharedSiteCreatesTheOrderAndOpensThePayScreen() throws Exception {
        Activity venue = venue(1, "滨江体育中心");
        // The first shared-site row of venue 1 opens its detail.
        row((RecyclerView) venue.findViewById(R.id.rv_share_site), 0).performClick();
        Activity detail = next(ShareSiteDetailActivity.class);
        String shown = screen(detail);
        assertTrue(shown, shown.contains("优惠时段:12:00-14:00"));
        assertTrue(shown, shown.contains("凭订单号入场"));

        HomeAreaTest.tap(detail.getWindow().getDecorView(), "写评价");
        Activity create = next(VenueCommentCreateAct.class);
        StartFlow.type(create, R.id.pinglunText, "午间特惠很划算");
        ((VenueCommentCreateAct) create).toolBar.getLlRightArea().performClick();
        StartFlow.settle();
        // The comment written from the shared-site detail is stored with venueID 1. It then shows
        // on the venue detail that is still open below.
        assertEquals(1, StartFlow.record("venueComments", "commentContent", "午间特惠很划算").getIntValue("venueID"));
        shown = screen(venue);
        assertTrue(shown, shown.contains("午间特惠很划算"));

        HomeAreaTest.tap(detail.getWindow().getDecorView(), "导航");
        // The navigation tap opens a dialog of map choices, which is dismissed. The phone tap asks
        // for confirmation and then starts an intent with the venue's tel: number.
        assertTrue(VenueJobsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "高德地图") != null);
        ShadowDialog.getLatestDialog().dismiss();
        HomeAreaTest.tap(detail.getWindow().getDecorView(), "电话");
        confirmDialog();
        assertEquals("tel:0571-86000001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        HomeAreaTest.tap(detail.getWindow().getDecorView(), "购买");
        Activity preview = next(ShareSiteOrderPreviewActivity.class);
        shown = screen(preview);
        assertTrue(shown, shown.contains("篮球2号场午间特惠"));
        assertTrue(shown, shown.contains("¥30.00"));
        HomeAreaTest.tap(preview.getWindow().getDecorView(), "优惠券");
        pickCoupon(preview, "场馆10元无门槛券");
        // The preview shows ¥30.00, and the 10元 coupon brings it to ¥20.0, the total that the
        // stored order also carries.
        assertEquals("¥20.0", text(preview, R.id.tv_total_price));

        HomeAreaTest.tap(preview.getWindow().getDecorView(), "提交");
        confirmDialog();
        assertEquals(20, payScreenOpensWithTheNewOrder().getIntValue("totalAmount"));
        // After the purchase the first shared-site record has a leftNum of 7.
        assertEquals(7, StandInServer.collection("venueIdles").getJSONObject(0).getIntValue("leftNum"));
    }

    @Test
    public void aCommentWrittenOnTheDetailShowsThereAndInTheCommentList() throws Exception {
        // Comments on venue 1 are counted first, because other tests in this class add comments to
        // the same venue; the expected count is that number plus one.
        int before = 0;
        for (Object c : StandInServer.collection("venueComments")) {
            before += Integer.valueOf(1).equals(((JSONObject) c).getInteger("venueID")) ? 1 : 0;
        }
        Activity detail = venue(1, "滨江体育中心");
        HomeAreaTest.tap(detail.getWindow().getDecorView(), "写评价");
        VenueCommentCreateAct create = (VenueCommentCreateAct) next(VenueCommentCreateAct.class);
        ((EditText) create.findViewById(R.id.pinglunText)).setText("新装的篮球架很好用");
        create.toolBar.getLlRightArea().performClick();
        StartFlow.settle();

        // A successful submit finishes the create screen, and the detail then shows the new count
        // and the new text.
        assertTrue(create.isFinishing());
        String shown = screen(detail);
        assertTrue(shown, shown.contains("全部评价(" + (before + 1) + ")"));
        assertTrue(shown, shown.contains("新装的篮球架很好用"));

        // The link is searched for only inside list_comment, so a view with the same text
        // elsewhere on the screen is not tapped.
        HomeAreaTest.tap(detail.findViewById(R.id.list_comment), "查看全部评论");
        shown = screen(next(VenueCommentListAct.class));
        assertTrue(shown, shown.contains("itemTextContent: 新装的篮球架很好用"));
    }

    @Test
    public void aCommentWithAPictureUploadsItAndKeepsItsName() throws Exception {
        // Writes a 40 × 30 JPEG into the app's files directory, to be handed to the form as the
        // chosen picture.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "court.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream os = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        venue(1, "滨江体育中心").findViewById(R.id.ll_do_comment).performClick();
        VenueCommentCreateAct create = (VenueCommentCreateAct) next(VenueCommentCreateAct.class);
        ((ViewGroup) create.findViewById(R.id.pinglunGridView)).getChildAt(0).findViewById(R.id.itemImg).performClick();
        VenueJobsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册选择").performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectPictureActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture.getAbsolutePath());
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("intent_selected_picture", chosen));
        ((EditText) create.findViewById(R.id.pinglunText)).setText("场地照片");
        create.toolBar.getLlRightArea().performClick();
        // Submitting with a picture is waited on by polling up to 100 times, settling and then
        // sleeping 50 ms, which is about 5 seconds in all, until the screen finishes.
        for (int i = 0; i < 100 && !create.isFinishing(); i++) {
            StartFlow.settle();
            Thread.sleep(50);
        }

        assertTrue(create.isFinishing());
        JSONObject comment = StandInServer.collection("venueComments").getJSONObject(StandInServer.collection("venueComments").size() - 1);
        assertEquals("场地照片", comment.getString("commentContent"));
        // The stored pictures value must name a png under imgs/, optionally inside brackets and
        // quotes, so it holds the server-side name rather than the local court.jpg.
        assertTrue(comment.getString("pictures"), comment.getString("pictures").matches("\\[?\"?imgs/\\w+\\.png\"?]?"));
    }

    @Test
    public void anEmptyCommentIsRefused() throws Exception {
        int before = StandInServer.collection("venueComments").size();
        venue(1, "滨江体育中心").findViewById(R.id.ll_do_comment).performClick();
        VenueCommentCreateAct create = (VenueCommentCreateAct) next(VenueCommentCreateAct.class);
        ((EditText) create.findViewById(R.id.pinglunText)).setText("  ");
        create.toolBar.getLlRightArea().performClick();
        StartFlow.settle();

        assertEquals("请填写评价文字或选择图片", ShadowToast.getTextOfLatestToast());
        assertEquals(before, StandInServer.collection("venueComments").size());
    }

    /** The course detail as the venue detail's course row opens it. */
    static Activity course() throws Exception {
        Activity venue = venue(1, "滨江体育中心");
        // Opens the first course row of venue 1.
        row((RecyclerView) venue.findViewById(R.id.rv_support_course), 0).performClick();
        return next(CourseDetailAct.class);
    }

    static Activity preview() throws Exception {
        // The commit button of the course detail leads to the order preview.
        course().findViewById(R.id.courseCommit).performClick();
        return next(CourseOrderPreview.class);
    }

    @Test
    public void venueCourseRowShowsTheCourseItsCommentsAndAfterAnOrderItsMember() throws Exception {
        Activity detail = course();
        String shown = screen(detail);
        assertTrue(shown, shown.contains("courseName: 少儿篮球冬令营"));
        assertTrue(shown, shown.contains("滨江体育中心"));
        assertTrue(shown, shown.contains("¥600.0"));
        // The member count is derived from stored orders with venueCourseID 1, because another
        // test in this class orders the same course.
        int members = 0;
        for (Object o : StandInServer.collection("orders")) {
            members += Integer.valueOf(1).equals(((JSONObject) o).getInteger("venueCourseID")) ? 1 : 0;
        }
        assertTrue(shown, shown.contains("报名人数(" + members + "/20)"));
        assertTrue(shown, shown.contains("全部评价(2)"));
        assertTrue(shown, shown.contains("孩子很喜欢教练"));

        HomeAreaTest.tap(detail.getWindow().getDecorView(), "查看全部评论");
        shown = screen(next(CourseCommentList.class));
        assertTrue(shown, shown.contains("课程安排合理"));

        Activity preview = preview();
        preview.findViewById(R.id.orderCommint).performClick();
        confirmDialog();
        // The pay intent is taken without launching it. Left in the queue, it would be what next
        // finds when course() opens the detail again.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        detail = course();
        assertEquals("报名人数(" + (members + 1) + "/20)", ((TextView) detail.findViewById(R.id.detailJoinNum)).getText().toString());
        HomeAreaTest.tapBeside(detail.getWindow().getDecorView(), "全部成员");
        shown = screen(next(CourseMemberAct.class));
        assertTrue(shown, shown.contains("张三"));
    }

    @Test
    public void orderingTheCourseWithACouponCreatesTheOrderAndOpensThePayScreen() throws Exception {
        Activity preview = preview();
        assertEquals("¥600.00", ((TextView) preview.findViewById(R.id.orderPrice)).getText().toString());
        List<String> usable = new ArrayList<>();
        for (Object o : StandInServer.collection("coupons")) {
            JSONObject c = (JSONObject) o;
            // The usable coupons are those of user 1 that are unused and whose least is at most
            // 600, the course price. The preview shows their count followed by 张.
            if (c.getIntValue("userID") == 1 && c.getIntValue("used") == 0 && c.getIntValue("least") <= 600) {
                usable.add(c.getString("couponName"));
            }
        }
        assertEquals(usable.size() + "张", ((TextView) preview.findViewById(R.id.orderCouponTypeValue)).getText().toString());

        preview.findViewById(R.id.orderCouponLayout).performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity coupons = next(CouponListAct.class);
        // The row index is the coupon's position in usable, so the coupon list is expected to show
        // the usable coupons in their stored order.
        row((RecyclerView) coupons.findViewById(R.id.recyclerView), usable.indexOf("场馆满100减20券")).performClick();
        shadowOf(preview).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        // The price of 600 less the 20 off gives ¥580.0.
        assertEquals("¥580.0", ((TextView) preview.findViewById(R.id.orderPrice)).getText().toString());

        preview.findViewById(R.id.orderCommint).performClick();
        confirmDialog();
        assertEquals(580, payScreenOpensWithTheNewOrder().getIntValue("totalAmount"));
        // After the order is made, the coupon record with couponReceiveID 1 is marked used.
        for (Object o : StandInServer.collection("coupons")) {
            if (((JSONObject) o).getIntValue("couponReceiveID") == 1) {
                assertEquals(1, ((JSONObject) o).getIntValue("used"));
            }
        }
    }

    @Test
    public void walletCouponEntryListsTheUsersCoupons() throws Exception {
        Activity wallet = StartFlow.launch(new Intent(RuntimeEnvironment.getApplication(), Wallet2Act.class));
        wallet.findViewById(R.id.ll_coupon).performClick();
        CouponListMine mine = (CouponListMine) next(CouponListMine.class);
        List<String> shown = new ArrayList<>();
        // The names are read from the adapter's data rather than from the views, so rows off
        // screen count too.
        for (Object c : mine.adapter.getData()) {
            shown.add(((Coupon) c).getCouponName());
        }
        assertTrue(shown.toString(), shown.contains("场馆满100减20券"));
        assertTrue(shown.toString(), shown.contains("场馆10元无门槛券"));
        assertTrue(shown.toString(), !shown.contains("场馆5元无门槛券"));
        assertTrue(shown.toString(), !shown.contains("场馆15元无门槛券"));
    }
}
