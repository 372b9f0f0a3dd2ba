/*
 * Shows each top-level category as a titled row holding a flow layout of its child tags, and
 * tracks which children the user has picked. The picked list starts as a copy of what the
 * constructor receives. setSelected can replace it, and getSelected reads it back. In mode 1,
 * checking a tag sets it at once as the activity result under "data" and hands the hosting
 * CategoryChooseAct to removeAct. In any other mode, checks add to the picked list (capped at
 * five) and unchecks remove from it. After each row binds, tags whose id matches a picked entry
 * are marked checked again.
 */
package com.quaranex.www.tianxingjian.main.mime.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.FlowTagLayout;
import com.android.base.lhr.base.widget.baseadapter.CommonAdapter;
import com.android.base.lhr.base.widget.baseadapter.ViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.main.home.entity.BaseCategory;
import com.quaranex.www.tianxingjian.main.mime.activity.CategoryChooseAct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategoryChooseAdapter extends LBaseAdapter<BaseCategory> {
    /**
     * A value of 1 means single choice with an immediate result; any other value means multi
     * choice capped at five.
     */
    public int selecteMode;
    /**
     * Picked children, matched by id rather than by object. The list is shared by every row, so
     * the cap of five counts across all categories together.
     */
    ArrayList<BaseCategory.ChildrenBean> selected = new ArrayList<>();

    /**
     * Null is passed as the initial data, so rows must be supplied later. The caller's list is
     * copied into a new ArrayList, so later changes to it don't reach the adapter. A null list
     * leaves nothing picked.
     */
    public CategoryChooseAdapter(Context activity, ArrayList<BaseCategory.ChildrenBean> selected, int selecteMode) {
        super(activity, R.layout.item_sport_category, null);
        this.selecteMode = selecteMode;
        if (selected != null)
            this.selected.addAll(selected);
    }

    /**
     * Returns the live list, not a copy, so caller edits change what the adapter treats as picked.
     */
    public ArrayList<BaseCategory.ChildrenBean> getSelected() {
        return selected;
    }

    /**
     * Replaces the contents in place and rebinds every row so the check marks follow the new
     * selection. The argument must not be null, because addAll would throw.
     */
    public void setSelected(ArrayList<BaseCategory.ChildrenBean> selected) {
        if (this.selected == null) {
            this.selected = new ArrayList<>();
            this.selected.addAll(selected);
        } else {
            this.selected.clear();
            this.selected.addAll(selected);
        }
        notifyDataSetChanged();

    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaseCategory leimu) {
        LinearLayout ll_content = (LinearLayout) baseViewHolder.getView(R.id.item_layout);
        TextView textView = (TextView) baseViewHolder.getView(R.id.item_text);
        final FlowTagLayout flowTagLayout = (FlowTagLayout) baseViewHolder.getView(R.id.item_flowLayout);
        LinearLayout ll_bottom = (LinearLayout) baseViewHolder.getView(R.id.bottom);
        // Margins are 10dp on the left, right and bottom. They are applied before the guard below,
        // so even a skipped row gets them.
        int padding = Util.DimenTrans.dip2px(mContext, 10.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(padding, 0, padding, padding);
        ll_content.setLayoutParams(params);
        if (leimu == null || getData() == null || getData().size() <= 0)
            return;
        // Only the last row shows the bottom section; with four rows, only position 3 does.
        if (baseViewHolder.getPosition() != getData().size() - 1) {
            ll_bottom.setVisibility(View.GONE);
        } else {
            ll_bottom.setVisibility(View.VISIBLE);
        }
        textView.setText(leimu.getText());
        final List<BaseCategory.ChildrenBean> children = leimu.getChildren();

        // 2: multiple tags can be checked
        flowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        // Each tag displays only its child's text.
        CommonAdapter<BaseCategory.ChildrenBean> adapter = new CommonAdapter<BaseCategory.ChildrenBean>(mContext, children, R.layout.item_sport_category_text) {
            @Override
            public void convert(ViewHolder helper, BaseCategory.ChildrenBean item) {
                helper.setText(R.id.item_text, item.getText());
            }
        };
        flowTagLayout.setmOnTagSelectListener2(new FlowTagLayout.onTagSelectListener2() {
            @Override
            public void onItemSelect2(FlowTagLayout parent, int position, boolean isChecked) {
                // mode 1: single choice, return the picked item right away
                if (selecteMode == 1) {
                    // Only a check acts in single mode; unchecking does nothing.
                    if (isChecked) {
                        Intent intent = new Intent();
                        // The child is cast to Serializable to travel in the Intent, so
                        // ChildrenBean must implement it or this cast fails.
                        intent.putExtra("data", (Serializable) children.get(position));
                        ((CategoryChooseAct) mContext).setResult(Activity.RESULT_OK, intent);
                        MyApplication.getInstance().removeAct((CategoryChooseAct) mContext);
                    }
                } else {
                    if (isChecked) {
                        // When five are already picked, a sixth check is undone both on the tag
                        // view and in mCheckedTagArray, so the layout's own checked state stays in
                        // step with the list.
                        if (selected != null && selected.size() >= 5) {
                            Util.ToastUtils.showToast(mContext, "最多选择5种分类");
                            flowTagLayout.getChildAt(position).setSelected(false);
                            flowTagLayout.mCheckedTagArray.put(position, false);
                        } else {
                            // The id lookup stops the same child being added twice, for example
                            // when it was pre-picked by the caller.
                            if (findById(children.get(position).getId()) == null)
                                selected.add(children.get(position));
                        }

                    } else {
                        // The stored entry is looked up by id and removed, because it may be a
                        // different object from the tag's child, such as one passed in through the
                        // constructor.
                        BaseCategory.ChildrenBean item = findById(children.get(position).getId());
                        if (item != null)
                            selected.remove(item);
                    }
                }

            }
        });
        // The restore loop below reads tag views by index through getChildAt, so it runs after the
        // adapter is attached.
        flowTagLayout.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Nested scan that costs children × picked comparisons. Each match sets both the view and
        // mCheckedTagArray checked, mirroring how the cap undoes a check.
        if (children != null && selected != null)
            for (int i = 0; i < children.size(); i++) {
                for (BaseCategory.ChildrenBean bean : selected) {
                    if (bean.getId().equals(children.get(i).getId())) {
                        flowTagLayout.getChildAt(i).setSelected(true);
                        flowTagLayout.mCheckedTagArray.put(i, true);
                    }
                }
            }

    }


    /**
     * Linear scan returning the first entry with an equal id, or null. Each picked entry needs a
     * non-null id, since equals is called on it.
     */
    public BaseCategory.ChildrenBean findById(String id) {
        if (selected != null) {
            for (int i = 0; i < selected.size(); i++) {
                if (selected.get(i).getId().equals(id)) {
                    return selected.get(i);
                }
            }
            return null;
        } else {
            return null;
        }
    }

}
