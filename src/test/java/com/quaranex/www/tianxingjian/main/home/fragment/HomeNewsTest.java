/*
 * Tests the screens opened from the home tab's information tile, its search box and its message
 * icon. These cover the news lists and details, article comments, search and system messages. Each
 * run builds a fresh MainActivity, clicks a view, and launches whatever activity the application
 * recorded as started next. Checks read labels, the fragments that are visible, and records in
 * StandInServer's collections. The tall screen qualifier matters because the row helper scans only
 * RecyclerView children that are laid out.
 */
package com.quaranex.www.tianxingjian.main.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.okhttps.OkHttpActionHelper;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.MainActivity;
import com.quaranex.www.tianxingjian.main.home.activity.MainSearchActivity;
import com.quaranex.www.tianxingjian.main.information.activity.ArticleCommentActivity;
import com.quaranex.www.tianxingjian.main.information.activity.ArticleDetailActivity;
import com.quaranex.www.tianxingjian.main.information.activity.VideoDetailActivity;
import com.quaranex.www.tianxingjian.main.information.entity.NationalInformationVo;
import com.quaranex.www.tianxingjian.main.information.fragment.ArticleSearchFragment;
import com.quaranex.www.tianxingjian.main.information.fragment.InformationFragment;
import com.quaranex.www.tianxingjian.main.message.activity.SystemMessageListAct;
import com.quaranex.www.tianxingjian.main.message.entity.SystemMessageInfo;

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

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.StandInServer;

/** The jobs that start on the home tab's 资讯 tile, its search box and its 消息 icon: news, news comments, search, messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class HomeNewsTest {
    @BeforeClass
    public static void up() throws Exception {
        StartFlow.startServer();
    }

    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    /** The screen that a view of MainActivity's home tab opens. */
    static Activity fromHome(int id) throws Exception {
        // Builds and fully sets up a new MainActivity each time, so a second call sees data
        // reloaded from the server, such as read flags.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        StartFlow.settle();
        main.findViewById(id).performClick();
        return next();
    }

    static Activity next() throws Exception {
        // Launches the last activity the application recorded as started, whichever screen started
        // it.
        return StartFlow.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The row of the list whose tv_title (or tv_content) reads text. */
    static View row(RecyclerView list, int id, String text) {
        // Only rows currently attached as children are searched, so a row scrolled off screen
        // counts as absent and throws with the list's dump.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && text.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in\n" + StartFlow.screen(list));
    }

    /**
     * A record counts only when both fields match, each compared as a string. For example, userID
     * 1 and articleID 1 count one like by that user on that article.
     */
    static int count(String collection, String field, Object value, String field2, Object value2) {
        int n = 0;
        for (Object o : StandInServer.collection(collection)) {
            JSONObject record = (JSONObject) o;
            n += String.valueOf(value).equals(record.getString(field)) && String.valueOf(value2).equals(record.getString(field2)) ? 1 : 0;
        }
        return n;
    }

    /**
     * Returns the first matching record in collection order and throws if none matches.
     */
    static JSONObject record(String collection, String field, Object value) {
        for (Object o : StandInServer.collection(collection)) {
            if (String.valueOf(value).equals(((JSONObject) o).getString(field))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no " + field + " " + value + " in " + collection);
    }

    /**
     * Tabs keep several fragments of one type, so only a visible one is returned; the first
     * visible match in manager order wins.
     */
    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Types text into the reply box that the last tap opened and sends it. */
    static void send(String text) throws Exception {
        // The reply box is the latest dialog shown, so the tap that opens it must come right
        // before this call.
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.lhr_reply_edit)).setText(text);
        box.findViewById(R.id.lhr_reply_send).performClick();
        StartFlow.settle();
    }

    @Test
    public void newsTabsListArticlesAndVideosWhoseDetailsTakeLikesAndCollects() throws Exception {
        StartFlow.login("13800000001", "123456");
        Activity news = fromHome(R.id.iv_information);
        TabLayout tabs = news.findViewById(R.id.tl_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("体育新闻", tabs.getTabAt(0).getText().toString());
        assertEquals("健身知识", tabs.getTabAt(1).getText().toString());
        InformationFragment sports = fragment(news, InformationFragment.class);
        RecyclerView list = sports.recyclerView;
        // Rows 0, 1 and 2 use the single-image, multi-image and video view types in that order.
        assertEquals(NationalInformationVo.SINGLE_IMG, list.getAdapter().getItemViewType(0));
        assertEquals(NationalInformationVo.MULTI_IMG, list.getAdapter().getItemViewType(1));
        assertEquals(NationalInformationVo.VIDEO, list.getAdapter().getItemViewType(2));

        row(list, R.id.tv_title, "杭州市全民健身日活动开始报名").performClick();
        Activity article = next();
        assertEquals(ArticleDetailActivity.class, article.getClass());
        assertEquals("120访问", text(article, R.id.tv_read_num));
        String url = shadowOf((WebView) article.findViewById(R.id.wv_article)).getLastLoadedUrl();
        // The article page loads from the server's address with a query parameter appended. The
        // page is fetched again over HTTP so its heading and stored body can be compared.
        assertTrue(url, url.startsWith(System.getProperty(OkHttpActionHelper.SERVER_PROPERTY) + "/oss.example/app/article/1.html?a="));
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page, page.contains("<h1>杭州市全民健身日活动开始报名</h1><p>" + record("pages", "page", "article/1.html").getString("body")));
        // The comment count is shown in parentheses and must equal the article record's
        // commentNum.
        assertEquals("(" + record("articles", "primaryID", 1).getIntValue("commentNum") + ")", text(article, R.id.tv_comment_num));
        article.findViewById(R.id.ll_function).findViewById(R.id.iv_praise).performClick();
        StartFlow.settle();
        assertEquals("9", text(article.findViewById(R.id.ll_function), R.id.tv_praise_num));
        article.findViewById(R.id.ll_function).findViewById(R.id.iv_collect).performClick();
        StartFlow.settle();
        // Collecting adds one favourite record for the same user and article, and the praise adds
        // one like record.
        assertEquals(1, count("articleLikes", "userID", 1, "articleID", 1));
        assertEquals(1, count("favorites", "userID", 1, "articleID", 1));
        article.findViewById(R.id.ll_function).findViewById(R.id.iv_praise).performClick();
        StartFlow.settle();
        assertEquals("8", text(article.findViewById(R.id.ll_function), R.id.tv_praise_num));
        assertEquals(0, count("articleLikes", "userID", 1, "articleID", 1));

        // The list fragment keeps its rows while the article was open, so the video row is clicked
        // from the same list.
        row(list, R.id.tv_title, "五分钟学会正确的跑步姿势").performClick();
        Activity video = next();
        assertEquals(VideoDetailActivity.class, video.getClass());
        assertEquals("五分钟学会正确的跑步姿势", text(video, R.id.tv_title));
        assertEquals("播放300次", text(video, R.id.tv_play_num));
        assertEquals("http://media.example/app/video/1.mp4", ((JCVideoPlayer) video.findViewById(R.id.v_video)).url);
        video.findViewById(R.id.ll_function).findViewById(R.id.iv_praise).performClick();
        StartFlow.settle();
        // Video praise uses the same function bar, and one tap shows 22.
        assertEquals("22", text(video.findViewById(R.id.ll_function), R.id.tv_praise_num));
    }

    @Test
    public void articleCommentsTakeACommentAndAReplyAndRefuseAnEmptyOne() throws Exception {
        StartFlow.login("13800000001", "123456");
        Activity news = fromHome(R.id.iv_information);
        row(fragment(news, InformationFragment.class).recyclerView, R.id.tv_title, "杭州市全民健身日活动开始报名").performClick();
        Activity article = next();
        article.findViewById(R.id.ll_search).performClick();
        // A blank reply of one space is refused like an empty one, with the same toast.
        send(" ");
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        int before = record("articles", "primaryID", 1).getIntValue("commentNum");
        send("我也报名了");
        // A sent comment raises the shown count by one over the record's value read before
        // sending.
        assertEquals("(" + (before + 1) + ")", text(article, R.id.tv_comment_num));

        article.findViewById(R.id.ll_more_comment).performClick();
        Activity all = next();
        assertEquals(ArticleCommentActivity.class, all.getClass());
        RecyclerView comments = all.findViewById(R.id.recycler_view);
        // The comment screen shows three rows, all laid out on the tall screen.
        assertEquals(3, comments.getChildCount());
        // The operation view on a comment row opens a reply box aimed at that comment.
        row(comments, R.id.tv_content, "希望多开几个场馆").findViewById(R.id.tv_operation).performClick();
        send("");
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        send("会的");
        String screen = StartFlow.screen(comments);
        assertTrue(screen, screen.contains("tv_content: 会的"));
        // Exactly one comment record must hold the reply text together with the assesseeName the
        // test expects.
        assertEquals(1, count("articleComments", "commentContent", "会的", "assesseeName", "王教练"));
    }

    @Test
    public void theSearchBoxFindsArticlesByKeyword() throws Exception {
        Activity search = fromHome(R.id.fl_search);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("马拉松");
        // Focus is set on the shadow so the activity reports the box as focused when the search
        // action fires.
        shadowOf(search).setCurrentFocus(box);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartFlow.settle();

        // The results are read from the visible article search fragment only, not from the other
        // tabs' fragments.
        String found = StartFlow.screen(fragment(search, ArticleSearchFragment.class).recyclerView);
        assertTrue(found, found.contains("tv_title: 西湖国际马拉松路线公布"));
        assertTrue(found, !found.contains("全民健身日"));
    }

    @Test
    public void theSearchScreenRebuiltAfterARotationHoldsOneListPerTab() throws Exception {
        // After recreate the fragment manager restores the tabs' fragments; exactly four means
        // rebuilding added no duplicate lists.
        ActivityController<MainSearchActivity> search = Robolectric.buildActivity(MainSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainSearchActivity.class)).setup();
        search.recreate();
        StartFlow.settle();
        assertEquals(4, search.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void messagesShowTheLatestOfEachKindAndAreReadOnceOpened() throws Exception {
        StartFlow.login("13800000001", "123456");
        Activity messages = fromHome(R.id.iv_message);
        RecyclerView kinds = messages.findViewById(R.id.recycler_view);
        View system = row(kinds, R.id.tv_type, "系统");
        assertEquals("滨江体育中心冬季开放时间调整", text(system, R.id.tv_content));
        // A visible tv_hint marks the system kind as having an unread message.
        assertEquals(View.VISIBLE, system.findViewById(R.id.tv_hint).getVisibility());
        system.performClick();
        Activity list = next();
        assertEquals(SystemMessageListAct.class, list.getClass());
        String screen = StartFlow.screen(list.findViewById(R.id.recycler_view));
        assertTrue(screen, screen.contains("tv_title: 场馆公告") && screen.contains("tv_title: 系统通知"));

        // A fresh home screen reloads the kinds, and opening the system list must have cleared the
        // unread hint.
        Activity again = fromHome(R.id.iv_message);
        View read = row((RecyclerView) again.findViewById(R.id.recycler_view), R.id.tv_type, "系统");
        assertEquals(View.GONE, read.findViewById(R.id.tv_hint).getVisibility());
    }

    @Test
    public void systemMessagesScrolledPastAPageListEachOnce() throws Exception {
        StartFlow.login("13800000004", "123456");
        // The number ending in 04 is logged in, and its system messages are listed directly
        // without going through the home tab.
        SystemMessageListAct list = (SystemMessageListAct) StartFlow.launch(new Intent(RuntimeEnvironment.getApplication(), SystemMessageListAct.class));
        // Scrolling to the last row should trigger loading the next page.
        list.recyclerView.scrollToPosition(list.adapter.getItemCount() - 1);
        // Advancing the main looper by 10 ms runs callbacks that the scroll posted, and settle
        // then lets the page load finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        StartFlow.settle();

        Set<String> titles = new HashSet<>();
        for (SystemMessageInfo m : list.adapter.getData()) {
            titles.add(m.getTitle());
        }
        // Eleven distinct titles and eleven items together show that no message was added twice
        // across pages.
        assertEquals(11, titles.size());
        assertEquals(11, list.adapter.getData().size());
    }
}
