/*
 * Shows a swipeable, zoomable gallery of image strings passed in the launching intent, opening at
 * a chosen page and keeping a one-based "position/total" counter in step with the page on screen.
 * onCreate reads the list, start index and optional prefix from the intent, then builds
 * PageAdapter, which inflates one PhotoView page per entry up front and hands those same views to
 * the ViewPager as pages are attached and detached. Tapping any image removes the activity through
 * the application's activity registry. The prefix field must be settled before the adapter is
 * built, because the adapter's constructor reads it.
 */
package com.quaranex.www.tianxingjian.main.venue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.bm.library.PhotoView;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LColorUtil;

import java.util.ArrayList;

public class ImageDetail extends BaseAct {

    /**
     * Intent extra keys read in onCreate: _Index holds the zero-based start page, _Data the image
     * list and _top the optional prefix.
     */
    public static final String _Index = "index";
    public static final String _Data = "data";
    public static final String _top = "top";
    public static final String _ImageTop = "ImageTop";
    ArrayList<String> datas;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.textIndex)
    TextView textIndex;
    int index = 0;
    String top = "";

    PageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        statusBarColor = LColorUtil._00000000;
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            datas = intent.getStringArrayListExtra(_Data);
            index = intent.getIntExtra(_Index, 0);
            top = intent.getStringExtra(_top);
            // A missing _top extra falls back to the default prefix, which the adapter treats as
            // "load each entry unchanged".
            if (top == null) {
                top = "http://images.example/app/";
            }
            adapter = new PageAdapter(datas);
            viewPager.setAdapter(adapter);
            // The counter is one-based, so start index 0 in a list of 5 shows "1/5".
            textIndex.setText((index + 1) + "/" + datas.size());
            // Called after setAdapter so the pager already has pages to move to.
            viewPager.setCurrentItem(index);
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Uses the same one-based formula as the initial label, e.g. position 2 of 5
                    // shows "3/5".
                    textIndex.setText((position + 1) + "/" + datas.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds every page eagerly in the constructor and keeps them in views, so instantiateItem and
     * destroyItem only attach and detach the same View objects rather than creating new ones.
     */
    class PageAdapter extends PagerAdapter {
        ArrayList<View> views;
        ArrayList<String> da;

        public ArrayList<String> getDa() {
            return da;
        }

        public void setDa(ArrayList<String> da) {
            this.da = da;
        }

        /**
         * Leaves both lists null, so getCount reports 0 pages until setDa supplies data, and views
         * is never created.
         */
        public PageAdapter() {

        }

        public PageAdapter(ArrayList<String> da) {
            this.da = da;
            views = new ArrayList<>();
            // Loads from the outer datas list, which onCreate passes in as da, so both names refer
            // to the same list here.
            for (int i = 0; i < da.size(); i++) {
                View view = LayoutInflater.from(ImageDetail.this).inflate(R.layout.liu_image_item, null);
                PhotoView photoView = (PhotoView) view.findViewById(R.id.img);
                // With the default prefix each entry is loaded as is; any other prefix is
                // prepended, e.g. prefix "p/" and entry "a.jpg" load "p/a.jpg".
                if (top.equals("http://images.example/app/")) {
                    ImageLoadHelper.loadPicCC(ImageDetail.this, datas.get(i), photoView, ImageView.ScaleType.FIT_CENTER);
                } else {
                    ImageLoadHelper.loadPicCC(ImageDetail.this, top + datas.get(i), photoView, ImageView.ScaleType.FIT_CENTER);
                }
                photoView.enable();
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyApplication.getInstance().removeAct(ImageDetail.this);
                    }
                });
                //设置图片双击放大效果时动画持续的时间
                photoView.setAnimaDuring(300);
                //设置图片最大放大比例
                photoView.setMaxScale(2.5f);
                views.add(view);
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the cached view for the position instead of the object argument; the two
            // match because instantiateItem returns views.get(position).
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public int getCount() {
            // Page count follows da, which equals the number of inflated views when the data
            // constructor was used.
            return da == null ? 0 : da.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own View, as returned from instantiateItem.
            return view == object;
        }

    }


    @Override
    public Integer setCustomerViewId() {
        return R.layout.liu_image_detail_ui;
    }

    @Override
    public LToolBar setToolBar() {
        return null;
    }
}
