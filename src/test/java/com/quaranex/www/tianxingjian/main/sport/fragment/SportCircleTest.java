/*
 * Drives the sport-circle screens against StandInServer, which is started once for the class. Each
 * test logs in, reaches the third bottom-bar tab through circleTab, and then taps feed rows,
 * detail screens and 我的 entries, asserting on rendered text and on records counted directly from
 * the server's collections. The helpers chain: row finds a post by content and scrolls it into
 * view, detailOf opens its detail, fragment pulls a typed fragment out of an activity, and
 * fromMineTab follows a 我的 entry. login switches the acting user partway through some tests.
 */
package com.quaranex.www.tianxingjian.main.sport.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.MainActivity;
import com.quaranex.www.tianxingjian.main.home.HomeAreaTest;
import com.quaranex.www.tianxingjian.main.message.activity.DynamicMessageListAct;
import com.quaranex.www.tianxingjian.main.sport.activity.MySportCircleInfoActivity;
import com.quaranex.www.tianxingjian.main.sport.activity.OtherSportCircleInfoActivity;
import com.quaranex.www.tianxingjian.main.sport.activity.SportCircleCreateActivity;
import com.quaranex.www.tianxingjian.main.sport.activity.SportCircleDetailActivity;
import com.quaranex.www.tianxingjian.main.sport.entity.SportCircleVo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import server.StandInServer;

/** The sport circle jobs that start on MainActivity's 运动圈 tab: the feed, a like, a post, the post's comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class SportCircleTest {
    @BeforeClass
    public static void up() throws Exception {
        StartFlow.startServer();
    }

    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    /** MainActivity with its 运动圈 tab chosen, as the bottom bar's third item does. */
    static SportCircleFragment circleTab() throws Exception {
        // setup() takes the activity through create, start and resume; settling before the tab
        // click lets its first work run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        StartFlow.settle();
        ((ViewGroup) main.findViewById(R.id.ll_menu_container)).getChildAt(2).performClick();
        StartFlow.settle();
        // The tab's fragment is found by type among the attached fragments; the first match is
        // returned, and finding none fails the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SportCircleFragment) {
                return (SportCircleFragment) f;
            }
        }
        throw new AssertionError("no 运动圈 tab");
    }

    /** The feed row that shows the post with this text, scrolled into view. */
    static View row(SportCircleFragment feed, String content) throws Exception {
        // Positions come from the adapter's data rather than the views, because an off-screen post
        // has no view holder. Scrolling to the position and settling lays out the row, so
        // findViewHolderForAdapterPosition can return it.
        RecyclerView list = feed.recyclerView;
        for (int i = 0; i < feed.adapter.getData().size(); i++) {
            if (content.equals(feed.adapter.getData().get(i).getContent())) {
                list.scrollToPosition(i);
                StartFlow.settle();
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // A missing post fails with the list's screen dump, which shows what was listed instead.
        throw new AssertionError("no post " + content + " in\n" + StartFlow.screen(list));
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Casts the found view to TextView, so the id must name a TextView under root or the cast
     * throws.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void feedLaysOutEachPostByItsPicturesAndALikeCountsOnce() throws Exception {
        StartFlow.login("13800000001", "123456");
        SportCircleFragment feed = circleTab();

        String screen = StartFlow.screen(feed.getView());
        assertTrue(screen, screen.contains("tv_content: 足球赛前热身"));
        assertTrue(screen, screen.contains("tv_name: 王教练"));
        RecyclerView list = feed.recyclerView;
        // Four posts are listed, and the view types of the first three follow their picture
        // counts, the same rule SportCircleVoTest checks on parsing.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(SportCircleVo.TWO_COLUMN_IMG, list.getAdapter().getItemViewType(0));
        assertEquals(SportCircleVo.THREE_COLUMN_IMG, list.getAdapter().getItemViewType(1));
        assertEquals(SportCircleVo.SINGLE_IMG, list.getAdapter().getItemViewType(2));
        assertEquals(3, ((RecyclerView) row(feed, "西湖边的晨跑风景").findViewById(R.id.rv_img)).getAdapter().getItemCount());
        // Only the ending of the time text is checked, so any prefix before the month and day is
        // allowed.
        assertTrue(text(row(feed, "西湖边的晨跑风景"), R.id.tv_time).endsWith("12月5日"));

        row(feed, "西湖边的晨跑风景").findViewById(R.id.ll_head).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SportCircleDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = StartFlow.launch(next);
        assertEquals("1", text(detail.findViewById(R.id.rv_sport_circle), R.id.tv_praise_num));
        // The like button is looked up inside iv_comment's parent, which picks the iv_praise that
        // shares a container with the comment icon.
        View like = ((View) detail.findViewById(R.id.iv_comment).getParent()).findViewById(R.id.iv_praise);
        // Two taps, each followed by a settle: the count must read 2 afterwards and the server
        // must hold exactly one like by user 1 on post 3, so a repeated tap neither removes nor
        // doubles the like.
        like.performClick();
        StartFlow.settle();
        like.performClick();
        StartFlow.settle();

        assertEquals("2", text(detail.findViewById(R.id.rv_sport_circle), R.id.tv_praise_num));
        // The feed row, found again through row, shows the same count, so the like also reaches
        // the list fragment.
        assertEquals("2", text(row(feed, "西湖边的晨跑风景"), R.id.tv_praise_num));
        assertEquals(1, count("dynamicLikes", "dynamicID", 3, "userID", 1));
    }

    /** The detail of the post with this text, opened from its feed row. */
    static Activity detailOf(String content) throws Exception {
        row(circleTab(), content).findViewById(R.id.ll_head).performClick();
        return StartFlow.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Returns the first attached fragment of the requested type; the activity must be a
     * FragmentActivity or the cast throws.
     */
    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Types a comment into the box that 评论 opens and sends it. */
    static void comment(Activity detail, String text) throws Exception {
        detail.findViewById(R.id.iv_comment).performClick();
        // The comment icon opens a dialog, and the latest dialog is that reply box, which is
        // filled and sent.
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.lhr_reply_edit)).setText(text);
        box.findViewById(R.id.lhr_reply_send).performClick();
        StartFlow.settle();
    }

    @Test
    public void detailListsCommentsNewestAndMostLikedFirstTakesACommentAndACommentLike() throws Exception {
        StartFlow.login("13800000001", "123456");
        Activity detail = detailOf("西湖边的晨跑风景");
        CommentByTimeFragment byTime = fragment(detail, CommentByTimeFragment.class);
        String newest = StartFlow.screen(byTime.getView());
        // Order is checked by position in the screen dump: the text with the smaller index is
        // listed higher.
        assertTrue(newest, newest.indexOf("周末一起去") < newest.indexOf("拍得真好"));
        // A reply is shown as "name:text" inside the same tv_content view.
        assertTrue(newest, newest.contains("tv_content: 李四:谢谢"));
        ((View) detail.findViewById(R.id.tv_praise).getParent()).performClick();
        // Clicking tv_praise's parent switches to the most-liked list, which must list the same
        // two comments in the opposite order.
        StartFlow.settle();
        String mostLiked = StartFlow.screen(fragment(detail, CommentByPraiseFragment.class).getView());
        assertTrue(mostLiked, mostLiked.indexOf("拍得真好") < mostLiked.indexOf("周末一起去"));

        comment(detail, "一起跑步吧");
        // After sending, the new comment heads the by-time list with the logged-in user's name,
        // and the post's comment count reads 3.
        View first = byTime.recyclerView.getChildAt(0);
        assertEquals("一起跑步吧", text(first, R.id.tv_content));
        assertEquals("张三", text(first, R.id.tv_name));
        assertEquals("3", text(detail.findViewById(R.id.rv_sport_circle), R.id.tv_comment_num));
        // The comment that was first moves to index 1; liking it there must show 1 and leave
        // exactly one commentLikes record by user 1 for comment 2.
        View weekend = byTime.recyclerView.getChildAt(1);
        assertEquals("周末一起去", text(weekend, R.id.tv_content));
        weekend.findViewById(R.id.ll_praise).performClick();
        StartFlow.settle();
        assertEquals("1", text(byTime.recyclerView.getChildAt(1), R.id.tv_praise_num));
        assertEquals(1, count("commentLikes", "commentID", 2, "userID", 1));
    }

    @Test
    public void anEmptyCommentIsRefused() throws Exception {
        StartFlow.login("13800000001", "123456");
        Activity detail = detailOf("足球赛前热身");
        // The comments collection is sized before and after, so a refused comment must add no
        // server record as well as show the toast.
        int before = StandInServer.collection("comments").size();
        // Whitespace-only text must be refused just like an empty box.
        comment(detail, "  ");

        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, StandInServer.collection("comments").size());
    }

    /** The screen the app started last, recreated by the system (as on a rotation) once its requests are answered. */
    static Activity recreated() throws Exception {
        // Builds the last started activity from its intent by class name and settles. It then
        // recreates the activity as a configuration change would and settles again, so the
        // returned instance has loaded after recreation.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        StartFlow.settle();
        screen.recreate();
        StartFlow.settle();
        return screen.get();
    }

    @Test
    public void aRecreatedDetailListsEachCommentOnce() throws Exception {
        StartFlow.login("13800000001", "123456");
        row(circleTab(), "西湖边的晨跑风景").findViewById(R.id.ll_head).performClick();

        String comments = StartFlow.screen(recreated().findViewById(R.id.ll_container));
        // split with limit -1 keeps trailing empty parts, so the piece count minus one is the
        // number of occurrences; a comment listed twice splits into 3 pieces, giving 2 and
        // failing.
        assertEquals(comments, 1, comments.split("tv_content: 周末一起去", -1).length - 1);
    }

    @Test
    public void aRecreatedAuthorsPageListsEachPostOnce() throws Exception {
        StartFlow.login("13800000001", "123456");
        // The head in the detail's post header opens the post author's page, which is the screen
        // recreated below.
        detailOf("周末瑜伽课打卡").findViewById(R.id.rv_sport_circle).findViewById(R.id.ll_head).performClick();

        String posts = StartFlow.screen(recreated().findViewById(R.id.ll_container));
        assertEquals(posts, 1, posts.split("tv_content: 西湖边的晨跑风景", -1).length - 1);
    }

    /** How many records of the collection hold both values. */
    static int count(String collection, String field, Object value, String field2, Object value2) {
        // Each value is compared as a string with getString of its field, so 3 matches a stored
        // number 3 or the text "3"; each record holding both pairs adds one.
        int n = 0;
        for (Object o : StandInServer.collection(collection)) {
            JSONObject record = (JSONObject) o;
            n += String.valueOf(value).equals(record.getString(field)) && String.valueOf(value2).equals(record.getString(field2)) ? 1 : 0;
        }
        return n;
    }

    /** The create screen opened by the feed's 写动态 button, as the fragment started it. */
    static Intent createFrom(SportCircleFragment feed) {
        // The feed header's lhr_tb_right_area is the write button. The next started intent must
        // target SportCircleCreateActivity and is returned unlaunched, so callers can launch it
        // and later pass its result back.
        feed.header.findViewById(R.id.lhr_tb_right_area).performClick();
        Intent create = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SportCircleCreateActivity.class.getName(), create.getComponent().getClassName());
        return create;
    }

    @Test
    public void aPostHeadsTheFeedAndThePersonalPageAndIsDeletedThere() throws Exception {
        StartFlow.login("13800000001", "123456");
        SportCircleFragment feed = circleTab();
        Intent create = createFrom(feed);
        Activity creating = StartFlow.launch(create);
        ((EditText) creating.findViewById(R.id.et_input)).setText("今天游泳一千米");
        // The same id in the create screen's title bar submits the post.
        creating.findViewById(R.id.lhr_tb_right_area).performClick();
        StartFlow.settle();

        assertTrue(creating.isFinishing());
        // A successful post finishes the create screen, and its result intent is passed to the
        // feed's activity by hand with receiveResult, which lets the feed put the new post on top.
        shadowOf(feed.getActivity()).receiveResult(create, Activity.RESULT_OK, shadowOf(creating).getResultIntent());
        StartFlow.settle();
        assertEquals("今天游泳一千米", text(feed.recyclerView.getChildAt(0), R.id.tv_content));
        assertEquals("张三", text(feed.recyclerView.getChildAt(0), R.id.tv_name));
        // The feed shows 刚刚 for a post just made, while the personal page below shows 今天 for the
        // same post.
        assertEquals("刚刚", text(feed.recyclerView.getChildAt(0), R.id.tv_time));

        Activity mine = fromMineTab(R.id.ll_dynamic);
        assertEquals(MySportCircleInfoActivity.class, mine.getClass());
        MySportCircleInfoFragment posts = fragment(mine, MySportCircleInfoFragment.class);
        View newest = posts.recyclerView.getChildAt(0);
        assertEquals("今天游泳一千米", text(newest, R.id.tv_content));
        assertEquals("今天", text(newest, R.id.tv_time));

        // Delete asks for confirmation, and lhr_alert_left confirms it. The previous newest post
        // then heads the list, and no matching record remains on the server.
        newest.findViewById(R.id.iv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lhr_alert_left).performClick();
        StartFlow.settle();
        assertEquals("今天在西湖边跑了十公里", text(posts.recyclerView.getChildAt(0), R.id.tv_content));
        assertEquals(0, count("dynamics", "content", "今天游泳一千米", "userID", 1));
    }

    @Test
    public void anEmptyPostIsRefused() throws Exception {
        StartFlow.login("13800000001", "123456");
        Activity creating = StartFlow.launch(createFrom(circleTab()));
        int before = StandInServer.collection("dynamics").size();
        // Submitting with neither text nor a picture must show the toast and leave the dynamics
        // collection unchanged.
        creating.findViewById(R.id.lhr_tb_right_area).performClick();
        StartFlow.settle();

        assertEquals("请填写您的想法、心情、故事或选择图片", ShadowToast.getTextOfLatestToast());
        assertEquals(before, StandInServer.collection("dynamics").size());
    }

    /**
     * Picks a picture through the add slot's 相册选择 and submits it while the stand-in, the
     * picture store too, is down: the failed upload must end the screen's progress and show this toast.
     */
    public static void failedUpload(Activity screen, View addSlot, View submit, String toast) throws Exception {
        // A 40x30 JPEG written into the app's files directory gives the picker result a real file
        // path.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "run.jpg");
        try (FileOutputStream os = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        addSlot.performClick();
        StartFlow.settle();
        HomeAreaTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册选择");
        // The picker's started intent is answered with RESULT_OK and an intent_selected_picture
        // list holding the file's path, which is how the screen receives the chosen picture.
        shadowOf(screen).receiveResult(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("intent_selected_picture", new ArrayList<>(Arrays.asList(picture.getAbsolutePath()))));
        // The server is stopped only after the picture is chosen, so the failure comes from the
        // upload on submit.
        StandInServer.stop();
        try {
            submit.performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            // Waits up to 100 rounds of settle plus 50 ms, about 5 seconds, for the progress
            // dialog to close; the sleep between settles gives time to work running outside the
            // main looper.
            for (int i = 0; i < 100 && progress.isShowing(); i++) {
                StartFlow.settle();
                Thread.sleep(50);
            }
            assertFalse(progress.isShowing());
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        } finally {
            StartFlow.startServer();
        }
    }

    @Test
    public void aPictureThatCannotBeUploadedEndsTheProgressWithAMessage() throws Exception {
        StartFlow.login("13800000001", "123456");
        Activity creating = StartFlow.launch(createFrom(circleTab()));
        // The add slot is itemImg in the first cell of the gv_img picture grid.
        failedUpload(creating, ((ViewGroup) creating.findViewById(R.id.gv_img)).getChildAt(0).findViewById(R.id.itemImg),
                creating.findViewById(R.id.lhr_tb_right_area), "图片上传失败，请重试");
    }

    /** The screen a 我的 tab entry opens, from a fresh MainActivity. */
    static Activity fromMineTab(int entry) throws Exception {
        // circleTab builds a fresh MainActivity; child 3 of its bottom bar is the 我的 tab, whose
        // entry is clicked and the started intent launched.
        Activity main = circleTab().getActivity();
        ((ViewGroup) main.findViewById(R.id.ll_menu_container)).getChildAt(3).performClick();
        StartFlow.settle();
        main.findViewById(entry).performClick();
        return StartFlow.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aFollowFromAnAuthorsPageShowsInBothUsersLists() throws Exception {
        StartFlow.login("13800000001", "123456");
        Activity detail = detailOf("周末瑜伽课打卡");
        // ll_head in the detail's post header opens the author's page, which for another user is
        // OtherSportCircleInfoActivity.
        detail.findViewById(R.id.rv_sport_circle).findViewById(R.id.ll_head).performClick();
        Activity author = StartFlow.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(OtherSportCircleInfoActivity.class, author.getClass());
        assertEquals("李四", text(author, R.id.tv_name));
        assertEquals("杭州市", text(author, R.id.tv_city_name));
        assertEquals("1", text(author, R.id.tv_fan_num));
        // Gender is checked through the resource id the icon drawable was created from, which must
        // be the female icon.
        assertEquals(R.mipmap.personal_homepage_ic_female, shadowOf(((android.widget.ImageView) author.findViewById(R.id.iv_gender)).getDrawable()).getCreatedFromResId());
        String posts = StartFlow.screen(fragment(author, OtherSportCircleInfoFragment.class).getView());
        assertTrue(posts, posts.contains("tv_content: 西湖边的晨跑风景"));
        author.findViewById(R.id.iv_follow).performClick();
        StartFlow.settle();
        // Following must write exactly one follows record from user 1 to user 2.
        assertEquals(1, count("follows", "userID", 1, "concernUserID", 2));

        String follows = StartFlow.screen(fromMineTab(R.id.ll_concern).findViewById(R.id.recycler_view));
        assertTrue(follows, follows.contains("tv_name: 李四"));
        // Logged in as the followed user, the fans list must show the follower already marked 已关注.
        StartFlow.login("13800000002", "123456");
        String fans = StartFlow.screen(fromMineTab(R.id.ll_fans).findViewById(R.id.recycler_view));
        assertTrue(fans, fans.contains("tv_name: 张三"));
        assertTrue(fans, fans.contains("tv_follow: 已关注"));
    }

    @Test
    public void twoFollowsTappedBeforeEitherReplyMarkEachUser() throws Exception {
        StartFlow.login("13800000004", "123456");
        SportCircleFragment feed = circleTab();
        View zhang = row(feed, "今天在西湖边跑了十公里").findViewById(R.id.tv_follow);
        View coach = row(feed, "足球赛前热身").findViewById(R.id.tv_follow);
        // Both follow taps run before any settle, so both requests are pending together; each row
        // must still end as 已关注. The same holds for the two follow-backs tapped in the fans list
        // below.
        zhang.performClick();
        coach.performClick();
        StartFlow.settle();
        assertEquals("已关注", text(row(feed, "今天在西湖边跑了十公里"), R.id.tv_follow));
        assertEquals("已关注", text(row(feed, "足球赛前热身"), R.id.tv_follow));

        RecyclerView fans = fromMineTab(R.id.ll_fans).findViewById(R.id.recycler_view);
        fans.getChildAt(0).findViewById(R.id.ll_follow).performClick();
        fans.getChildAt(1).findViewById(R.id.ll_follow).performClick();
        StartFlow.settle();
        String screen = StartFlow.screen(fans);
        // Counts 已关注 with the same split trick: exactly 2 means both fans are marked.
        assertEquals(screen, 2, screen.split("tv_follow: 已关注", -1).length - 1);
    }

    @Test
    public void anUnfollowFromTheFollowListLeavesIt() throws Exception {
        StartFlow.login("13800000002", "123456");
        Activity follows = fromMineTab(R.id.ll_concern);
        RecyclerView list = follows.findViewById(R.id.recycler_view);
        assertEquals(2, list.getChildCount());
        // The two rows can come in either order, so the coach's row is picked by its name.
        View coach = text(list.getChildAt(0), R.id.tv_name).equals("王教练") ? list.getChildAt(0) : list.getChildAt(1);
        coach.findViewById(R.id.ll_cancel_follow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lhr_alert_left).performClick();
        StartFlow.settle();

        String screen = StartFlow.screen(list);
        assertTrue(screen, screen.contains("tv_name: 张三") && !screen.contains("王教练"));
        // The unfollow must remove the follows record from user 2 to user 3.
        assertEquals(0, count("follows", "userID", 2, "concernUserID", 3));
    }

    @Test
    public void aCommentArrivesAsADynamicMessageOfThePostsAuthor() throws Exception {
        StartFlow.login("13800000001", "123456");
        comment(detailOf("周末瑜伽课打卡"), "瑜伽坚持得真好");
        StartFlow.login("13800000002", "123456");
        RecyclerView kinds = fromMineTab(R.id.iv_message).findViewById(R.id.recycler_view);
        // The 动态 kind is found by tv_type among the first two rows of the message kinds list.
        View dynamic = text(kinds.getChildAt(0), R.id.tv_type).equals("动态") ? kinds.getChildAt(0) : kinds.getChildAt(1);
        assertEquals("张三 评论了你的动态：瑜伽坚持得真好", text(dynamic, R.id.tv_content));
        assertEquals(View.VISIBLE, dynamic.findViewById(R.id.tv_hint).getVisibility());
        dynamic.performClick();
        Activity list = StartFlow.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        assertEquals(DynamicMessageListAct.class, list.getClass());
        assertEquals("张三 评论了你的动态：瑜伽坚持得真好", text(((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0), R.id.tv_content));
        // The date is today's in yyyy-MM-dd from the JVM clock, so the message time must start
        // with the day the test runs.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(text(((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0), R.id.tv_time).startsWith(today));
    }
}
