/*
 * Binds system-message entries to rows of the item_system_message_list layout, filling in the
 * title, the content and a creation time formatted to the minute. Content is hidden when empty,
 * and the time is blanked when absent.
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
import com.quaranex.www.tianxingjian.main.message.entity.SystemMessageInfo;

public class SystemMessageAdapter extends LBaseAdapter<SystemMessageInfo> {
    public SystemMessageAdapter(Context context) {
           super(context, R.layout.item_system_message_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageInfo item) {
        TextView tvContent =helper.getView(R.id.tv_content);
        if (item.getContent()!=null&&!TextUtils.isEmpty(item.getContent())){
            tvContent.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_content,item.getContent());
        }else {
            tvContent.setVisibility(View.GONE);
        }
        // An empty string is written when createTime is null, so a recycled row does not keep an
        // older entry's time.
        if (item.getCreateTime()!=null){
         helper.setText(R.id.tv_time, LUtil.getTime(item.getCreateTime(),"yyyy-MM-dd HH:mm"));
        }else {
            helper.setText(R.id.tv_time, "");
        }
        // A null title skips the update, so a recycled row keeps the title text of the entry it
        // showed before.
        if (item.getTitle()!=null){
        helper.setText(R.id.tv_title,item.getTitle());
        }



    }
}
