/*
 * Puts a ViewPager and a dot indicator in one FrameLayout and drives both from setData. Each page
 * change passes through realIndex, which turns a page into a picture index for the indicator and
 * for click reports. When cycling, a scroll that comes to rest on a padded end jumps without
 * animation to the real copy of that picture. Autoplay is one Runnable posted on this view:
 * setWheel, setTime and attaching reschedule it, and detaching removes it.
 */
package com.android.base.lhr.base.widget.cycleview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.base.lhr.base.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner that pages through pictures, with an indicator of the current one.
 * <p>
 * setData takes the page views and the ADInfo of each picture. For cycling (setCycle(true)) the
 * views come padded: the last picture first and the first picture last (n pictures, n + 2
 * views), and paging past either end wraps round. With setWheel(true) it moves on by itself every
 * setTime milliseconds. A tap on a page reports its ADInfo and index (0 for the first picture).
 */
public class CycleViewPager extends FrameLayout {
    public interface ImageCycleViewListener {
        void onImageClick(ADInfo info, int position, View imageView);
    }

    protected ViewPager viewPager;
    protected LinearLayout indicatorLayout;
    protected List<ImageView> views = new ArrayList<>();
    /**
     * setData holds this list as given, without copying it, and its size is the picture count n
     * used for the dots and the index mapping.
     */
    protected List<? extends ADInfo> infos = new ArrayList<>();
    protected ImageCycleViewListener listener;
    protected boolean isCycle, isWheel;
    protected int time = 5000;

    final Runnable wheelRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling itself once autoplay is turned off or there are fewer than two
            // pages.
            if (isWheel && views.size() > 1) {
                // Moves one page on with animation, and from the last page back to page 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size(), true);
                postDelayed(this, time);
            }
        }
    };

    public CycleViewPager(Context context) {
        super(context);
        init(context);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    void init(Context context) {
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        int pad = Util.DimenTrans.dip2px(context, 8);
        indicatorLayout.setPadding(pad, pad, pad, pad);
        // Added after the pager, so the dots are drawn over the pictures.
        addView(indicatorLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Converting the page first means a padded end already shows its picture's dot
                // before the jump.
                updateIndicator(realIndex(position), infos.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE && isCycle && views.size() > 2) {
                    int current = viewPager.getCurrentItem();
                    // With n = 3 pictures there are 5 pages. Resting on page 0, a copy of picture
                    // 2, jumps to page 3; resting on page 4, a copy of picture 0, jumps to page 1.
                    if (current == 0) viewPager.setCurrentItem(views.size() - 2, false);
                    else if (current == views.size() - 1) viewPager.setCurrentItem(1, false);
                }
            }
        });
    }

    public void setCycle(boolean cycle) {
        this.isCycle = cycle;
    }

    public void setWheel(boolean wheel) {
        this.isWheel = wheel;
        // Removing first leaves at most one pending run after this call.
        removeCallbacks(wheelRunnable);
        if (wheel) postDelayed(wheelRunnable, time);
    }

    /**
     * While autoplay is on, a new interval restarts the countdown at once. Otherwise it applies
     * from the next post.
     */
    public void setTime(int time) {
        this.time = time;
        if (isWheel) {
            removeCallbacks(wheelRunnable);
            postDelayed(wheelRunnable, time);
        }
    }

    public void setIndicatorCenter() {
        LayoutParams lp = (LayoutParams) indicatorLayout.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicatorLayout.setLayoutParams(lp);
    }

    public void setData(List<ImageView> views, List<? extends ADInfo> list, ImageCycleViewListener listener) {
        // Copying the views list means later changes to the caller's list leave the pages
        // unchanged.
        this.views = new ArrayList<>(views);
        this.infos = list == null ? new ArrayList<ADInfo>() : list;
        this.listener = listener;
        for (int i = 0; i < this.views.size(); i++) {
            final int page = i;
            this.views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is worked out at tap time, and a tap whose index falls outside
                    // infos is ignored.
                    int index = realIndex(page);
                    if (CycleViewPager.this.listener != null && index >= 0 && index < infos.size()) {
                        CycleViewPager.this.listener.onImageClick(infos.get(index), index, v);
                    }
                }
            });
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return CycleViewPager.this.views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View v = CycleViewPager.this.views.get(position);
                // A view can still be attached from an earlier instantiation, and adding a view
                // that already has a parent throws, so it is detached first.
                if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // When cycling with padding, page 1 holds the first picture, so the pager starts there.
        int start = isCycle && this.views.size() > 2 ? 1 : 0;
        viewPager.setCurrentItem(start, false);
        updateIndicator(realIndex(start), infos.size());
    }

    /**
     * The picture index shown on page position.
     */
    protected int realIndex(int position) {
        int n = infos.size();
        // Without cycling, with two or fewer views, or with no infos, pages and pictures share
        // indices.
        if (!isCycle || views.size() <= 2 || n == 0) return position;
        if (position == 0) return n - 1;
        if (position == views.size() - 1) return 0;
        // Example with n = 3 and 5 pages: page 0 gives 2, page 4 gives 0 and page 2 gives 1.
        return position - 1;
    }

    /**
     * One dot per picture, the current one filled.
     */
    protected void updateIndicator(int index, int count) {
        indicatorLayout.removeAllViews();
        // One picture or none shows no dots.
        if (count <= 1) return;
        int size = Util.DimenTrans.dip2px(getContext(), 6), margin = Util.DimenTrans.dip2px(getContext(), 3);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // The current dot is white and the rest are translucent white. Dots are 6 dp wide with
            // 3 dp on each side.
            d.setColor(i == index ? Color.WHITE : Color.parseColor("#80ffffff"));
            dot.setBackground(d);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            indicatorLayout.addView(dot, lp);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes autoplay on reattachment, since onDetachedFromWindow removed the pending run.
        if (isWheel) {
            removeCallbacks(wheelRunnable);
            postDelayed(wheelRunnable, time);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed so the runnable does not keep paging a detached view.
        removeCallbacks(wheelRunnable);
        super.onDetachedFromWindow();
    }
}
