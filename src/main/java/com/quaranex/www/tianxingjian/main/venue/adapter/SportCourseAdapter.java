/*
 * Binds SiteTicketListBean entries into rows showing the item name, inventory status, an optional
 * starting price, a background picked by sale type, and a commit button. A tap on the commit
 * button goes to the onClickHelper set through setClickHelper and is ignored while none is set.
 */
package com.quaranex.www.tianxingjian.main.venue.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.base.lhr.base.widget.baseadapter.CommonAdapter;
import com.android.base.lhr.base.widget.baseadapter.ViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.venue.entity.SiteTicketListBean;

/**
 * 运动课程adapter
 */

public class SportCourseAdapter extends CommonAdapter<SiteTicketListBean> {
    public SportCourseAdapter(Context context) {
        // This CommonAdapter takes the data list before the layout id, unlike the LBaseAdapter
        // constructors in this package, and the list starts out null.
        super(context, null, R.layout.liu_detail_kemulist_item);
    }

    @Override
    public void convert(ViewHolder helper1, final SiteTicketListBean item) {
        helper1.setText(R.id.itemText,item.getItemName());
        helper1.setText(R.id.itemText2,item.getInventoryStatus());
        // A null minimum price hides the price view with INVISIBLE, which keeps its space.
        // Otherwise the price is shown between "¥" and "元起".
        if (item.getMinPrice() == null) {
            helper1.getView(R.id.itemPrice).setVisibility(View.INVISIBLE);
        } else {
            helper1.getView(R.id.itemPrice).setVisibility(View.VISIBLE);
            helper1.setText(R.id.itemPrice,"¥"+item.getMinPrice()+"元起");
        }
        RelativeLayout relativeLayout=helper1.getView(R.id.itemLayout);
        // Sale types 2 and 3 share one background, 0 and 1 share another, and 4 uses a third. Any
        // other value sets no background, so a recycled row keeps the background of the item it
        // showed before.
        if (item.getSaleType() == 3) {
            relativeLayout.setBackgroundResource(R.drawable.rightbg_menpiao);

        } else if (item.getSaleType() == 2) {
            relativeLayout.setBackgroundResource(R.drawable.rightbg_menpiao);

        } else if (item.getSaleType() == 1) {
            relativeLayout.setBackgroundResource(R.drawable.rightbg_changdi);

        } else if (item.getSaleType() == 4) {
            relativeLayout.setBackgroundResource(R.drawable.shape_circle_active);
        }else if (item.getSaleType() == 0) {
            relativeLayout.setBackgroundResource(R.drawable.rightbg_changdi);
        }

        helper1.getView(R.id.itemCommit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The helper is read at click time, so it may be set or replaced after the rows
                // are bound.
                if (clickHelper!=null)
                {
                    clickHelper.onClick(item);
                }
            }
        });


    }
    /**
     * Callback that receives the bean of the row whose commit button was tapped.
     */
    public interface onClickHelper
    {
        void onClick(SiteTicketListBean detailKemulist);
    }
    onClickHelper clickHelper;

    public onClickHelper getClickHelper() {
        return clickHelper;
    }

    public void setClickHelper(onClickHelper clickHelper) {
        this.clickHelper = clickHelper;
    }
}
