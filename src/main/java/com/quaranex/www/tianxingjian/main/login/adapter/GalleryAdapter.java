/*
 * A RecyclerView adapter for a grid of icon-and-label items built from parallel lists indexed by
 * position: normal icons, selected icons, labels and IDs. A tap toggles the item's ID in
 * selectedList and its label in hobbysList, with at most five selected. It then swaps the icon and
 * reports both lists to the OnItemClickListener. Both lists belong to the caller and are changed
 * in place.
 */
package com.quaranex.www.tianxingjian.main.login.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.base.lhr.base.utils.Util;
import com.quaranex.www.tianxingjian.R;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    private Context mContext;
    /**
     * getItemCount uses this list's size, so mDatasSelected, hobbys and idList need at least as
     * many entries, or binding throws IndexOutOfBoundsException.
     */
    private List<Integer> mDatas;
    private List<Integer> mDatasSelected;
    private List<String> hobbys;
    private List<String> idList;
    private List<String> selectedList;
    /**
     * Labels of the selected items, kept in step with the IDs in selectedList: each tap adds or
     * removes one entry from both lists together.
     */
    private List<String> hobbysList;
    private final LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;


    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView mImg;
        TextView mTxt;
        public ViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Click handling is attached only in onBindViewHolder, so rows bound before this is called
     * stay unclickable until they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
            this.onItemClickListener = onItemClickListener;
    }


    public GalleryAdapter(Context context, List<Integer> mDatas,List<Integer> mDatasSelected, List<String> hobbys, List<String> idList, List<String> saveHobbysList,List<String> selectedList){
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        this.mDatas=mDatas;
        this.hobbys=hobbys;
        this.idList=idList;
        this.selectedList=selectedList;
        this.mDatasSelected=mDatasSelected;
        this.hobbysList = saveHobbysList;
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.refactoring_gallery_item,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.mImg=  (ImageView) view.findViewById(R.id.mImg);
        viewHolder.mTxt= (TextView) view.findViewById(R.id.mTxt);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The normal icon is set first, and the selected icon overrides it below when the ID is
        // selected; with a null selectedList every row keeps the normal icon.
        holder.mImg.setImageResource(mDatas.get(position));
        holder.mTxt.setText(hobbys.get(position));
        holder.itemView.setTag(position);

        if(selectedList != null){
            if(selectedList.contains(idList.get(position))){
                holder.mImg.setImageResource(mDatasSelected.get(position));
            }else{
                holder.mImg.setImageResource(mDatas.get(position));
            }
        }

        //如果设置了回调，则设置点击事件
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The tag holds the position set during binding, so it names the same item as
                    // position. With five items selected, tapping a sixth shows the toast and
                    // changes nothing, while tapping a selected item removes it and frees a slot.
                    if(!selectedList.contains(idList.get((int) holder.itemView.getTag()))){
                        if(selectedList.size() < 5){
                            selectedList.add(idList.get(position));
                            hobbysList.add(hobbys.get(position));
                        }else{
                            Util.ToastUtils.showToast(mContext, "不能选择超过5项运动");
                        }
                    } else if(selectedList.contains(idList.get((int) holder.itemView.getTag()))){
                        // remove(Object) drops the first equal string, so duplicate IDs or labels
                        // would lose only one copy.
                        selectedList.remove(idList.get(position));
                        hobbysList.remove(hobbys.get(position));
                    }

                    if(selectedList != null){
                        if(selectedList.contains(idList.get(position))){
                            holder.mImg.setImageResource(mDatasSelected.get(position));
                        }else{
                            holder.mImg.setImageResource(mDatas.get(position));
                        }
                        //更新状态
                    }

                    // The listener receives the adapter's own list instances, not snapshots.
                    onItemClickListener.onItemClick(holder.itemView, hobbysList, selectedList);
                }
            });

        }
    }



    public interface OnItemClickListener{
        public void onItemClick(View view, List<String> data, List<String> selectedIDList);
    }
}
