/*
 * Binds dynamic-message entries to rows of the item_dynamic_message_list layout. Each row shows
 * the entry's content text and its creation time formatted to the minute. The content view is
 * hidden when there is no text, and the time is blanked when there is no timestamp.
 */
package com.quaranex.www.tianxingjian.main.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.message.entity.DynamicMessageInfo;

public class DynamicMessageAdapter extends LBaseAdapter<DynamicMessageInfo> {
    public DynamicMessageAdapter(Context context) {
           super(context, R.layout.item_dynamic_message_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicMessageInfo item) {
        TextView tvContent =helper.getView(R.id.tv_content);
        // Rows are recycled, so both branches are needed: an entry with empty content must hide a
        // view that an earlier entry made visible.
        if (item.getContent()!=null&&!TextUtils.isEmpty(item.getContent())){
            tvContent.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_content,item.getContent());
        }else {
            tvContent.setVisibility(View.GONE);
        }
        if (item.getCreateTime()!=null){
            helper.setText(R.id.tv_time, LUtil.getTime(item.getCreateTime(),"yyyy-MM-dd HH:mm"));
        }else {
            helper.setText(R.id.tv_time, "");
        }
    }
}
