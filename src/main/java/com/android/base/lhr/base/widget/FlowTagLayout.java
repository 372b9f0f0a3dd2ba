/*
 * Builds one child per adapter item and places the children left to right in wrapping rows.
 * setAdapter hooks a DataSetObserver, so each data change runs reloadData, which rebuilds the
 * children and resets mCheckedTagArray. A tap goes to onTagClick, which updates that array, the
 * children's selected state and both listeners. onMeasure and onLayout apply the same wrapping
 * rule, and both read margins from MarginLayoutParams, which the layout-params overrides make
 * every child carry.
 */
package com.android.base.lhr.base.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the adapter's views out as tags in wrapping rows. With a checked mode set, a tap selects
 * or clears a tag (mode 1: one tag at most, mode 2: any number) and the listeners hear of it;
 * mCheckedTagArray holds each position's state. A change of the adapter's data lays the tags out
 * again, all cleared.
 */
public class FlowTagLayout extends ViewGroup {
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    public interface onTagSelectListener2 {
        /**
         * position was tapped; status tells whether it is now selected.
         */
        void onItemSelect2(FlowTagLayout parent, int position, boolean status);
    }

    public SparseBooleanArray mCheckedTagArray = new SparseBooleanArray();
    /**
     * Any value other than 0 and 1 acts like FLOW_TAG_CHECKED_MULTI, since onTagClick only tests
     * for none and single.
     */
    int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    ListAdapter mAdapter;
    DataSetObserver mObserver;
    OnTagSelectListener mOnTagSelectListener;
    onTagSelectListener2 mOnTagSelectListener2;

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int mode) {
        this.mTagCheckMode = mode;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.mOnTagSelectListener = listener;
    }

    public void setmOnTagSelectListener2(onTagSelectListener2 listener) {
        this.mOnTagSelectListener2 = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        // Unhooking the old adapter stops its later data changes from rebuilding this layout.
        if (mAdapter != null && mObserver != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (adapter != null) {
            mObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    reloadData();
                }
            };
            adapter.registerDataSetObserver(mObserver);
        }
        // This also runs for a null adapter, which just leaves the layout empty.
        reloadData();
    }

    void reloadData() {
        removeAllViews();
        mCheckedTagArray.clear();
        if (mAdapter == null) return;
        // Children are added in adapter order with no recycled views, so a child's index equals
        // its adapter position. onTagClick relies on this when it clears other tags by key.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            mCheckedTagArray.put(i, false);
            final View child = mAdapter.getView(i, null, this);
            addView(child);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(child, position);
                }
            });
        }
    }

    void onTagClick(View child, int position) {
        if (mTagCheckMode == FLOW_TAG_CHECKED_NONE) return;
        // SparseBooleanArray.get returns false for an unknown key, so a missing position counts as
        // cleared.
        boolean nowSelected = !mCheckedTagArray.get(position);
        // In single mode only a newly selected tag clears the others, and tapping the selected tag
        // just clears it. Example: with tag 2 selected, tapping tag 4 clears 2, selects 4 and
        // reports [4]; tapping 4 again reports [].
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE && nowSelected) {
            for (int k = 0; k < mCheckedTagArray.size(); k++) {
                int key = mCheckedTagArray.keyAt(k);
                if (key != position && mCheckedTagArray.get(key)) {
                    mCheckedTagArray.put(key, false);
                    if (getChildAt(key) != null) getChildAt(key).setSelected(false);
                }
            }
        }
        mCheckedTagArray.put(position, nowSelected);
        child.setSelected(nowSelected);
        // listener2 hears only the tapped position. The other listener then gets every selected
        // position, in ascending key order.
        if (mOnTagSelectListener2 != null) mOnTagSelectListener2.onItemSelect2(this, position, nowSelected);
        if (mOnTagSelectListener != null) {
            List<Integer> selected = new ArrayList<>();
            for (int k = 0; k < mCheckedTagArray.size(); k++) {
                if (mCheckedTagArray.valueAt(k)) selected.add(mCheckedTagArray.keyAt(k));
            }
            mOnTagSelectListener.onItemSelect(this, selected);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width gives unlimited room, so all tags stay on one row.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, maxWidth = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A tag starts a new row only when the current row is not empty, so a tag wider than
            // the room sits alone on its own row. Example: with 100 px of room, tags of 40, 40 and
            // 30 px give rows of 80 and 30, so maxWidth is 80.
            if (lineWidth + cw > available && lineWidth > 0) {
                maxWidth = Math.max(maxWidth, lineWidth);
                height += lineHeight;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += cw;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        maxWidth = Math.max(maxWidth, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // An exact width is kept as given. Otherwise the widest row plus padding is resolved
        // against the spec, and the summed row heights plus padding are resolved the same way.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : resolveSize(maxWidth, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This is the right content edge in local coordinates. With x starting at the left
        // padding, the test x + cw > available matches the measure test lineWidth + cw > width
        // minus both paddings.
        int available = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x + cw > available && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Each child is placed inside its margins. Rows start at the top padding, and each row
            // is as tall as its tallest child including margins.
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(),
                    y + lp.topMargin + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other params makes addView convert them through
        // generateLayoutParams(LayoutParams), so the MarginLayoutParams casts in onMeasure and
        // onLayout hold.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
