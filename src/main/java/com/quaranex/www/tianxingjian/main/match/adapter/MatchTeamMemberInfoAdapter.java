/*
 * Binds a list of plain strings to list rows, one text per row, using a view holder. getView
 * inflates a row only when no recycled view is passed in, and caches the row's text view in the
 * view's tag so later binds skip the findViewById lookup.
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaranex.www.tianxingjian.R;

import java.util.List;

public class MatchTeamMemberInfoAdapter extends BaseAdapter {
	private final LayoutInflater mInflater;
	private final List<String> mInfos;
	private Context mContext;

	public MatchTeamMemberInfoAdapter(Context context, List<String> infos) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInfos = infos;
		mContext = context;
	}

	@Override
	public int getCount() {
		return mInfos.size();
	}

	@Override
	public String getItem(int position) {
		return mInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so an id follows the slot and not the string when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;

		final String item = getItem(position);

        if (convertView == null) {
			holder = new ViewHolder();
			// Passing false gives the row the parent's layout params but leaves attaching it to
			// the list widget.
			convertView = mInflater.inflate(R.layout.match_teams_member_items, parent, false);
			holder.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The text is set on both the new-row and the recycled-row paths, so a reused row never
		// shows its old string.
		holder.nameTv.setText(item);

		return convertView;
	}

	private static class ViewHolder {
		TextView nameTv;
	}

}
