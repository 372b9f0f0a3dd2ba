/*
 * Shows each comment picture path as a thumbnail loaded from the media base URL. Tapping one opens
 * ImageDetail with the whole path list under "data" and the tapped position under "index", so the
 * viewer can start at that picture.
 */
package com.quaranex.www.tianxingjian.main.venue.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.venue.activity.ImageDetail;

import java.util.ArrayList;

public class CommentPicAdapter extends LBaseAdapter<String> {

    public CommentPicAdapter(Context context) {
        super(context, R.layout.liu_arena_detail_pinglunpic_item, null);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final String s) {
        ImageLoadHelper.loadPic(mContext, "http://media.venue-app.example/app/" + s, (ImageView) baseViewHolder.getView(R.id.itemImage));

        baseViewHolder.getView(R.id.itemImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ImageDetail.class);
                // The cast makes the call use the Serializable putExtra overload, and it requires
                // getData to return an ArrayList.
                intent.putExtra("data", (ArrayList) getData());
                // The position is read when the thumbnail is tapped, not when it is bound.
                intent.putExtra("index", baseViewHolder.getPosition());
                mContext.startActivity(intent);
            }
        });
    }
}
