/*
 * Lets the user pick up to five sports from the category tree in HelpUtils.baseCategories and
 * returns the picks to the caller. initView reads the ids passed in the sportInt extra and builds
 * one block per category, with its items spread over four columns. An item is marked checked when
 * its id matches a passed id. sportPros is the shared list of checked items: each tap adds or
 * removes an item there, flips its isChecked flag and colours, and calls addSels to redraw the
 * summary row. Save puts sportPros into the result intent as SportProInfos and finishes.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;
import com.quaranex.www.tianxingjian.main.home.entity.BaseCategory;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择运动类型--ADD
 */

public class SelSporttypeAct2 extends BaseAct {

    LinearLayout llSels;
    LinearLayout llItems;
    /**
     * Checked items in the order they were added. The summary row and the returned result are both
     * read from this list, and the tap handler refuses to add a sixth item.
     */
    ArrayList<BaseCategory.ChildrenBean> sportPros = new ArrayList<BaseCategory.ChildrenBean>();
    /**
     * A reference to the HelpUtils list, not a copy. The isChecked flags written here therefore
     * land on the same ChildrenBean objects that any other user of that list sees.
     */
    ArrayList<BaseCategory> sportType = HelpUtils.baseCategories;
    LayoutInflater layoutInflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutInflater = getLayoutInflater();
        initView();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.selsporttype;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "添加运动爱好", "保存");
        return toolBar;
    }

    protected void initView() {
        Intent intent = getIntent();
        //toolbar右侧（保存）
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the launching intent as the result, so the caller gets back its own
                // extras plus SportProInfos. The list is read at the moment of the tap, so it
                // holds the current selection.
                Intent intent = getIntent();
                intent.putExtra("SportProInfos", sportPros);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Ids of sports already chosen. Each is compared with a child's id as a string, so the id
        // 12 matches a child whose getId() returns "12".
        List<Integer> sportInt = intent.getIntegerArrayListExtra("sportInt");
        llSels = (LinearLayout) findViewById(R.id.llSels);
        llItems = (LinearLayout) findViewById(R.id.llItems);//下方的选项
        // With no categories loaded, the screen stays empty and addSels is never reached.
        if (sportType == null || sportType.size() == 0) {
            return;
        }
        for (int j = 0; j < sportType.size(); j++) {//运动项目分类循环（如综合项目）
            View typeView = layoutInflater.inflate(R.layout.v_sporttype_item, null, false);
            TextView tvTypeName = (TextView) typeView.findViewById(R.id.tvName);//顶部的“综合项目”
            tvTypeName.setText(sportType.get(j).getText());
            typeView.findViewById(R.id.lineView).setVisibility(View.VISIBLE);
            LinearLayout ll0  = (LinearLayout) typeView.findViewById(R.id.ll0);
            LinearLayout ll1  = (LinearLayout) typeView.findViewById(R.id.ll1);
            LinearLayout ll2  = (LinearLayout) typeView.findViewById(R.id.ll2);
            LinearLayout ll3  = (LinearLayout) typeView.findViewById(R.id.ll3);
            for (int i = 0; i < sportType.get(j).getChildren().size(); ++i) {//item循环（如瑜伽等选项）
                final BaseCategory.ChildrenBean sportProInfo = sportType.get(j).getChildren().get(i);
                // The flag is reset first because the beans are shared: a check left over from an
                // earlier visit would otherwise survive even when its id is no longer passed in.
                sportProInfo.isChecked = false;
                //设置已选择运动项目的选中状态
                for (int z = 0; z < sportInt.size(); ++z) {
                    if (("" + String.valueOf(sportInt.get(z))).equals(sportProInfo.getId())) {
                        sportProInfo.isChecked = true;//设置为选中状态
                    }
                }
                // Preselected items join sportPros in category-then-item order. This path does not
                // apply the five-item check done in the tap handler.
                if (sportProInfo.isChecked == true) {
                    sportPros.add(sportProInfo);
                }

                View proView = layoutInflater.inflate(R.layout.v_sporttype_item_tv, null, false);
                final TextView tvName = (TextView) proView.findViewById(R.id.tvName);
                tvName.getPaddingLeft();
                tvName.setText(sportProInfo.getText());
                //切换选中状态
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unchecking removes this same bean object from sportPros. In the else
                        // branch, a tap when five are already checked only shows a toast, leaving
                        // the flag, list and colours unchanged.
                        if (sportProInfo.isChecked == true) {//设置为不选中
                            sportProInfo.isChecked = false;
                            sportPros.remove(sportProInfo);
                            tvName.setBackgroundResource(R.drawable.btn_challengeone_backgroud);
                            tvName.setTextColor(getResources().getColor(R.color.text_gray93));
                            // Full-size params with a 20-pixel bottom margin, the same values set
                            // when the item is first built.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                            params.setMargins(0, 0, 0, 20);
                            tvName.setLayoutParams(params);
                            addSels();
                        } else {
                            if (sportPros.size() >= 5) {
                                Util.ToastUtils.showToast(SelSporttypeAct2.this, "不能选择超过5项运动");
                            } else {
                                sportProInfo.isChecked = true;
                                sportPros.add(sportProInfo);
                                tvName.setBackgroundResource(R.drawable.btn_challengetwo_backgroud);
                                tvName.setTextColor(getResources().getColor(R.color.stand_orange));
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                params.setMargins(0, 0, 0, 20);
                                tvName.setLayoutParams(params);
                                addSels();
                            }
                        }

                    }
                });
                // Initial colours follow the flag set from the passed ids.
                if (sportProInfo.isChecked) {
                    tvName.setBackgroundResource(R.drawable.btn_challengetwo_backgroud);
                    tvName.setTextColor(getResources().getColor(R.color.stand_orange));
                } else {
                    tvName.setBackgroundResource(R.drawable.btn_challengeone_backgroud);
                    tvName.setTextColor(getResources().getColor(R.color.text_gray93));
                }
                // Deals items into four columns by index: items 0, 4 and 8 go to ll0, item 5 to
                // ll1, and item 7 to ll3.
                if (i % 4 == 0) {
                    ll0.addView(tvName);
                } else if (i % 4 == 1) {
                    ll1.addView(tvName);
                } else if (i % 4 == 2) {
                    ll2.addView(tvName);
                } else if (i % 4 == 3) {
                    ll3.addView(tvName);
                }

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(0, 0, 0, 20);
                tvName.setLayoutParams(params);
            }
            llItems.addView(typeView);
        }
        // Draws the summary row once from the preselected items.
        addSels();
    }

    //展示已经选择的运动项目
    private void addSels() {
        // Rebuilds the summary row from scratch on every change, one inflated item_sporttype_sel
        // view per entry in sportPros, so its order follows the list.
        llSels.removeAllViews();
        for (int i = 0; i < sportPros.size(); ++i) {
            final BaseCategory.ChildrenBean sportProInfo = sportPros.get(i);
            View view = layoutInflater.inflate(R.layout.item_sporttype_sel, null);
            TextView tvName = (TextView) view.findViewById(R.id.tvName);
            tvName.setText(sportProInfo.getText());
            llSels.addView(view);
        }
    }

    public List<Integer> getList(String str) {
        // For example "3,7,12" gives [3, 7, 12]. A non-numeric or space-padded part makes
        // Integer.valueOf throw NumberFormatException, and an empty string splits into one empty
        // part that fails the same way.
        String[] sr = str.split(",");
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < sr.length; ++i) {
            list.add(Integer.valueOf(sr[i]));
        }
        return list;
    }

}
