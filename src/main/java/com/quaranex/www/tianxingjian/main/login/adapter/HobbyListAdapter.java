/*
 * A ListView adapter where each row shows a BaseCategory title and a FlowTagLayout of its child
 * tags in multi-check mode. Selections from all rows go into two parallel caller-owned lists,
 * labels in saveHobbysList and IDs in saveSportIDList, capped at five in total. Each tag toggle
 * updates both lists and reports them through CallBack.sportClick. Each getView builds a fresh tag
 * adapter and re-marks the tags whose ID is already saved, so a redraw keeps earlier choices.
 */
package com.quaranex.www.tianxingjian.main.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.FlowTagLayout;
import com.android.base.lhr.base.widget.OnTagSelectListener;
import com.android.base.lhr.base.widget.baseadapter.CommonAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.home.entity.BaseCategory;

import java.util.List;

public class HobbyListAdapter extends BaseAdapter {
    private CallBack mCallback;
    private final LayoutInflater mInflater;
    private final List<BaseCategory> mInfos;
    private Context mContext;
    /**
     * Parallel to saveSportIDList: every add or remove touches both lists at once, so the same
     * index refers to the same sport.
     */
    private List<String> saveHobbysList;
    private List<String> saveSportIDList;

    public HobbyListAdapter(Context context, List<BaseCategory> mInfos, List<String> saveHobbysList, List<String> saveSportIDList,CallBack mCallback) {
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mInfos = mInfos;
        mContext = context;
        this.saveHobbysList = saveHobbysList;
        this.saveSportIDList =saveSportIDList;
        this.mCallback = mCallback;
    }

    public List<BaseCategory> getmInfos() {
        return mInfos;
    }

    /**
     * Swaps in new selection lists and redraws, so every row re-marks its tags from the new IDs.
     */
    public void setmInfos(List<String> saveHobbysList,List<String> saveSportIDList) {
        this.saveHobbysList = saveHobbysList;
        this.saveSportIDList = saveSportIDList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mInfos == null ? 0 : mInfos.size();
    }

    @Override
    public BaseCategory getItem(int position) {
        return mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseCategory info = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.refactoring_sporttype_item, parent, false);
            viewHolder.sporttypeTv = (TextView) convertView.findViewById(R.id.sporttypeTv);
            viewHolder.flowTagLayout = (FlowTagLayout) convertView.findViewById(R.id.item_flowLayout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.sporttypeTv.setText(info.getText());
        viewHolder.sporttypeTv.setTag(position);


        viewHolder.flowTagLayout.setVisibility(View.VISIBLE);
        List<BaseCategory.ChildrenBean> children = info.getChildren();
        viewHolder.flowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        // A new tag adapter is created on every getView, so the tag views reflect this category's
        // children even when the row view is recycled.
        final CommonAdapter<BaseCategory.ChildrenBean> commonAdapter = new CommonAdapter<BaseCategory.ChildrenBean>(mContext, children, R.layout.liu_changguan_text_item) {
            @Override
            public void convert(com.android.base.lhr.base.widget.baseadapter.ViewHolder helper, BaseCategory.ChildrenBean item) {
                helper.setText(R.id.item_text, item.getText());
            }
        };

        // Plain selection events are ignored; toggles are handled through the second listener
        // below, which also gets the tag position and new state.
        viewHolder.flowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {

            }
        });


        viewHolder.flowTagLayout.setmOnTagSelectListener2(new FlowTagLayout.onTagSelectListener2() {
            @Override
            public void onItemSelect2(FlowTagLayout parent, int position, boolean status) {

                // status true means the tag was just checked. Five labels are already saved at the
                // cap, so a sixth tap unchecks the tag both visually and in mCheckedTagArray,
                // keeping the layout's own record consistent, and shows the toast.
                if(status){
                    if(saveHobbysList.size() < 5){
                        saveHobbysList.add(children.get(position).getText());
                        saveSportIDList.add(children.get(position).getId());
                    }else{
                        parent.getChildAt(position).setSelected(false);
                        parent.mCheckedTagArray.put(position,false);
                        Util.ToastUtils.showToast(mContext, "不能选择超过5项运动");
                    }
                }else{
                    // Removes by value, so the first equal label and the first equal ID are
                    // dropped.
                    saveHobbysList.remove(children.get(position).getText());
                    saveSportIDList.remove(children.get(position).getId());
                }
                // Called even when the cap rejected the tap, in which case the lists it receives
                // are unchanged.
                mCallback.sportClick(saveHobbysList,saveSportIDList);
                System.out.println(saveHobbysList);
            }
        });

        // The restore loop below reads tag views by index, so it runs only after the adapter is
        // set and notified.
        viewHolder.flowTagLayout.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();


        if (children!=null && saveHobbysList != null && saveSportIDList != null) {
            for (int i = 0; i < children.size(); i++) {
                // Marks both the view and mCheckedTagArray, so a later tap on a restored tag is
                // treated as unchecking it.
                if (saveSportIDList.contains(children.get(i).getId())) {
                    viewHolder.flowTagLayout.getChildAt(i).setSelected(true);
                    viewHolder.flowTagLayout.mCheckedTagArray.put(i,true);
                }
            }
        }

        return convertView;
    }

    private static class ViewHolder {
        TextView sporttypeTv;
        FlowTagLayout flowTagLayout;
    }


    /**
     * Receives the adapter's shared label and ID lists after every tag toggle.
     */
    public interface CallBack {
        void sportClick(List<String> hobbysList,List<String> sportIdList);
    }
}
