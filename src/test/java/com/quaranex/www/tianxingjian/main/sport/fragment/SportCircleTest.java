package com.quaranex.www.tianxingjian.main.sport.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.MainActivity;
import com.quaranex.www.tianxingjian.main.sport.activity.SportCircleDetailActivity;
import com.quaranex.www.tianxingjian.main.sport.entity.SportCircleVo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The sport circle jobs that start on MainActivity's 运动圈 tab: the feed, a like, a post, the post's comments. */
@RunWith(RobolectricTestRunner.class)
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
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        StartFlow.settle();
        ((ViewGroup) main.findViewById(R.id.ll_menu_container)).getChildAt(2).performClick();
        StartFlow.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SportCircleFragment) {
                return (SportCircleFragment) f;
            }
        }
        throw new AssertionError("no 运动圈 tab");
    }

    /** The feed row that shows the post with this text, scrolled into view. */
    static View row(SportCircleFragment feed, String content) throws Exception {
        RecyclerView list = feed.recyclerView;
        for (int i = 0; i < feed.adapter.getData().size(); i++) {
            if (content.equals(feed.adapter.getData().get(i).getContent())) {
                list.scrollToPosition(i);
                StartFlow.settle();
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no post " + content + " in\n" + StartFlow.screen(list));
    }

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
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(SportCircleVo.TWO_COLUMN_IMG, list.getAdapter().getItemViewType(0));
        assertEquals(SportCircleVo.THREE_COLUMN_IMG, list.getAdapter().getItemViewType(1));
        assertEquals(SportCircleVo.SINGLE_IMG, list.getAdapter().getItemViewType(2));
        assertEquals(3, ((RecyclerView) row(feed, "西湖边的晨跑风景").findViewById(R.id.rv_img)).getAdapter().getItemCount());

        row(feed, "西湖边的晨跑风景").findViewById(R.id.ll_head).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SportCircleDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = StartFlow.launch(next);
        assertEquals("1", text(detail.findViewById(R.id.rv_sport_circle), R.id.tv_praise_num));
        View like = ((View) detail.findViewById(R.id.iv_comment).getParent()).findViewById(R.id.iv_praise);
        like.performClick();
        StartFlow.settle();
        like.performClick();
        StartFlow.settle();

        assertEquals("2", text(detail.findViewById(R.id.rv_sport_circle), R.id.tv_praise_num));
        assertEquals("2", text(row(feed, "西湖边的晨跑风景"), R.id.tv_praise_num));
        int likes = 0;
        for (Object o : StandInServer.collection("dynamicLikes")) {
            JSONObject record = (JSONObject) o;
            likes += record.getIntValue("dynamicID") == 3 && record.getIntValue("userID") == 1 ? 1 : 0;
        }
        assertEquals(1, likes);
    }
}
