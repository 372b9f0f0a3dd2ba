/*
 * A RecyclerView adapter that shows each string of the given list in its own TextView row. It
 * keeps the caller's list by reference, so changes made by the caller appear after the caller
 * notifies the adapter.
 */
package com.quaranex.www.tianxingjian.main.login.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaranex.www.tianxingjian.R;

import java.util.List;

public class HobbySelectedListAdapter extends RecyclerView.Adapter<HobbySelectedListAdapter.ViewHolder> {
    private final List<String> hobbysList;
    private final LayoutInflater mInflater;
    private Context mContext;

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView hobbyTv;
        public ViewHolder(View v) {
            super(v);
        }
    }




    public HobbySelectedListAdapter(Context context, List<String> hobbysList){
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.hobbysList = hobbysList;
        mContext = context;
    }


    @Override
    public int getItemCount() {
        return hobbysList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.refactoring_hobbylist_item,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);

        // The TextView is looked up once per created holder, so binding only sets the text.
        viewHolder.hobbyTv = (TextView) view.findViewById(R.id.hobbyTv);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Rows follow list order; the position must be below the current list size.
        viewHolder.hobbyTv.setText(hobbysList.get(position));
    }

}
