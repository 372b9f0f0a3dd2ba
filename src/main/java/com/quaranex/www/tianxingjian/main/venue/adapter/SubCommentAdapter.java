/*
 * Renders each sub-comment of a venue comment as one line of styled text. It builds an HTML
 * font-tag string and parses it with Html.fromHtml into the item's itemText TextView, and the
 * layout depends on whether the sub-comment targets another user.
 */
package com.quaranex.www.tianxingjian.main.venue.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.venue.entity.VenueCommentVo;

import java.util.ArrayList;

public class SubCommentAdapter extends LBaseAdapter<VenueCommentVo.SubCommentListBean> {
    public SubCommentAdapter(Context mContext, ArrayList<VenueCommentVo.SubCommentListBean> datas) {
        super(mContext, R.layout.liu_subconment_item, datas);
    }

    public SubCommentAdapter(Context mContext) {
        super(mContext, R.layout.liu_subconment_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenueCommentVo.SubCommentListBean item) {
        TextView textView = (TextView) helper.getView(R.id.itemText);
        // A null assessee ID marks a plain remark, shown as the assessor name, a colon and the
        // content. Otherwise the assessor and assessee names both get the first colour, with the
        // reply word between them.
        if (item.getSubAssesseeID() == null) {
            String str = "<font color='#1d9df4'>" + item.getSubAssessorName() + "</font><font color='#1d1d26'>:" + item.getCommentContent() + "</font>";
            textView.setText(Html.fromHtml(str));
        } else {
            String str = "<font color='#1d9df4'>" + item.getSubAssessorName() + "</font><font color='#1d1d26'> 回复 </font> <font color='#1d9df4'>" + item.getSubAssesseeName() + "</font><font color='#1d1d26'> : " + item.getCommentContent() + "</font> ";
            textView.setText(Html.fromHtml(str));
        }
    }
}
