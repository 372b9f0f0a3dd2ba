/*
 * Lists hospitals in a RecyclerView, each row showing an image loaded with Glide, the name, the
 * address and a formatted distance. Tapping a row asks the system to open a geo: URI for that
 * hospital, and a toast appears if starting it fails. setData swaps in a whole new list and
 * redraws it. formatUrl and distanceToString turn raw response values into a loadable URL and a
 * display string.
 */
package com.talvatia.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvatia.R;
import com.talvatia.bean.HospitalLocationResponse;
import com.talvatia.net.HttpHelper;
import com.talvatia.utils.ToastUtils;

import java.util.List;

public class HospitalLocationAdapter extends RecyclerView.Adapter<HospitalLocationAdapter.VH> {


    private final Context mContext;
    private List<HospitalLocationResponse> mDatas;

    public HospitalLocationAdapter(Context context,List<HospitalLocationResponse> datas) {
        this.mContext=context;
        this.mDatas=datas;
    }

    @Override
    public HospitalLocationAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(View.inflate(mContext, R.layout.module_item_hospital_location,null));
    }

    @Override
    public void onBindViewHolder(HospitalLocationAdapter.VH holder, final int position) {
        // The same default hospital drawable serves as the placeholder while loading and as the
        // image when loading fails.
        Glide.with(mContext).load(formatUrl(mDatas.get(position).getHouseImg()))
                .error(mContext.getResources().getDrawable(R.mipmap.default_icon_hospital))
                .placeholder(mContext.getResources().getDrawable(R.mipmap.default_icon_hospital))
                .into(holder.ivIcon);
        holder.tvDes.setText(mDatas.get(position).getName());
        holder.tvLocation.setText(mDatas.get(position).getAddress());
        holder.tvDistance.setText(distanceToString(mDatas.get(position).getDistance()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // The URI has the form geo:lat,long?q=name. The listener reads mDatas at tap
                    // time, using the position captured at bind time.
                    Uri mUri = Uri.parse("geo:"+mDatas.get(position).getHouseLat()+","+mDatas.get(position).getHouseLong()+"?q="+mDatas.get(position).getName());
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                    mContext.startActivity(mIntent);
                }catch (Exception  e){
                    ToastUtils.Tip("请前往应用市场下载地图导航");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas==null?0:mDatas.size();
    }

    public class VH extends RecyclerView.ViewHolder{

        private final ImageView ivIcon;
        private final TextView tvDes;
        private final TextView tvLocation;
        private final TextView tvDistance;

        public VH(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvDes = (TextView) itemView.findViewById(R.id.tv_des);
            tvLocation = (TextView) itemView.findViewById(R.id.tv_location);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_distance);
        }
    }
    public void setData(List<HospitalLocationResponse> data){
        // The new list replaces the old reference, and notifyDataSetChanged rebinds every row, so
        // the click handlers capture fresh positions.
        mDatas=data;
        notifyDataSetChanged();
    }

    //将double转为距离显示  以1000位分割点  超过1000显示千米  以下显示米
    public static String distanceToString(double distance){

        // The cast truncates toward zero, so 999.9 becomes 999 and shows "999m".
        int d=(int)distance;
        if(d<1000){

            return d+"m";
        }else{

            // Integer division drops the remainder: 1500 gives "1km" and 2999 gives "2km".
            return d/1000+"km";
        }
    }


    private String formatUrl(String url){
        if(url!=null&&(!url.startsWith("http://"))&&(!url.startsWith("https://"))){

            return HttpHelper.baseFileUrl+url;
        }else{
            return url;
        }
    }
}
