/*
 * Drives VenueCategoryAdapter inside a real RecyclerView under Robolectric, checking bound row
 * text, item clicks and paged loading. Each step changes the adapter, forces a measure and layout
 * by hand, and idles the main looper so that posted work such as the load-more request runs, then
 * counts the requests.
 */
package com.chad.library.adapter.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.venue.adapter.VenueCategoryAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's list rows come from its LBaseAdapter subclasses: each item is bound through
 * convert(), a tapped row reports its item, and paged lists ask for the next page at the end
 * until closeLoad says there is none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuickAdapterRowsTest {

    private RecyclerView list;
    private VenueCategoryAdapter adapter;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A fresh list and adapter for each test, so click listeners and load-more counts never
        // carry over.
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new VenueCategoryAdapter(activity);
        list.setAdapter(adapter);
        activity.setContentView(list);
    }

    @Test
    public void rowsShowTheirItemsAndTapsReportThem() {
        adapter.setNewData(new ArrayList<>(Arrays.asList("篮球", "足球", "羽毛球")));
        layout();
        // The 2000px tall layout leaves room for all three rows, so each item has a child view.
        assertEquals(3, list.getChildCount());
        assertEquals("足球", ((TextView) list.getChildAt(1).findViewById(R.id.tv_category)).getText().toString());

        final List<Object> tapped = new ArrayList<>();
        adapter.setItemClickListener(new com.android.base.lhr.base.adapter.LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                tapped.add(a.getItem(position));
            }
        });
        list.getChildAt(2).performClick();
        assertEquals(Arrays.<Object>asList("羽毛球"), tapped);
    }

    @Test
    public void endOfListAsksForTheNextPageUntilNoneIsLeft() {
        final int[] asked = {0};
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                asked[0]++;
            }
        }, list);
        adapter.setNewData(new ArrayList<>(Arrays.asList("篮球", "足球")));
        layout();
        ShadowLooper.idleMainLooper();
        // One request once the end of the two-row list has been laid out.
        assertEquals(1, asked[0]);

        // true keeps paging on: the two items are appended, and the new end asks again.
        adapter.closeLoad(Arrays.asList("排球", "网球"), true);
        layout();
        ShadowLooper.idleMainLooper();
        assertEquals(4, adapter.getData().size());
        assertEquals(2, asked[0]);

        // false ends paging: the item is appended, no further request is made, and the last row
        // becomes the end-of-data text.
        adapter.closeLoad(Arrays.asList("游泳"), false);
        layout();
        ShadowLooper.idleMainLooper();
        assertEquals(2, asked[0]);
        assertEquals(5, adapter.getData().size());
        TextView end = (TextView) list.getChildAt(list.getChildCount() - 1);
        assertEquals("没有更多数据了", end.getText().toString());
    }

    /**
     * Measures and lays out the list at exactly 480 by 2000 px, as a frame would, so the layout
     * manager creates row views right away.
     */
    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }
}
