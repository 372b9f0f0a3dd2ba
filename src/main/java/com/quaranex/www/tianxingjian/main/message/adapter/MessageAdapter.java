/*
 * Binds message-list entries to rows of the item_message layout: a type label and icon chosen by
 * notifyType, the content text, a short form of the creation time, and an unread hint. A null time
 * writes an empty string and a null isRead hides the hint, so a recycled row does not show the
 * previous entry's values for those views.
 */
package com.quaranex.www.tianxingjian.main.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.message.entity.MessageInfo;

public class MessageAdapter extends LBaseAdapter<MessageInfo> {
    public MessageAdapter(Context context) {
           super(context, R.layout.item_message, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo item) {
        LinearLayout linearLayout=helper.getView(R.id.ll_item);
        // Content visibility is set only inside this block, so an entry with a null notifyType
        // keeps whatever content state the row already had.
        if (item.getNotifyType()!=null){
             // notifyType 0 shows the system label and icon, and 1 shows the dynamic ones; any
             // other value leaves both as they were.
             if (item.getNotifyType()==0){
                 helper.setText(R.id.tv_type,"系统");
                 helper.setImageResource(R.id.iv_type,R.mipmap.news_btn_system);
             }
             else if (item.getNotifyType()==1){
                 helper.setText(R.id.tv_type,"动态");
                 helper.setImageResource(R.id.iv_type,R.mipmap.news_btn_dynamics);
             }
            TextView tvContent =helper.getView(R.id.tv_content);
            if (item.getContent()!=null&&!TextUtils.isEmpty(item.getContent())){
                tvContent.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_content,item.getContent());
            }else {
                tvContent.setVisibility(View.GONE);
            }
        }
        if (item.getCreateTime()!=null){
            helper.setText(R.id.tv_time, LUtil.timeChangeShort(item.getCreateTime()));
        }else {
            helper.setText(R.id.tv_time, "");
        }
        TextView tvHint=helper.getView(R.id.tv_hint);
        // isRead 0 shows the unread hint, while 1 or null hides it; any other value leaves the
        // hint as it was.
        if (item.getIsRead()!=null){
           if (item.getIsRead()==0){
            tvHint.setVisibility(View.VISIBLE);
           }else if (item.getIsRead()==1){
               tvHint.setVisibility(View.GONE);
           }
        }else {
            tvHint.setVisibility(View.GONE);
        }
    }
}
