/*
 * Binds the rows of an order list. Each row shows the main photo, the seller name and the status
 * text. The order type and status, looked up in OrderTypeUtil and AllUtil, choose the title image,
 * the quantity visibility, the action buttons and the status color. Button clicks pass the order
 * number to an OrderListInterface set by the host and do nothing while none is set. Type 10 orders
 * show a nested list of venue sites with optional insurance, and all other types show a
 * description, quantity and unit price. Dialog shows a two-button confirmation prompt.
 */
package com.quaranex.www.tianxingjian.main.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.card.utils.AllUtil;
import com.quaranex.www.tianxingjian.main.order.activity.SiteOrderDetailAct;
import com.quaranex.www.tianxingjian.main.order.entity.OrderItemInfo;
import com.quaranex.www.tianxingjian.main.order.entity.SiteItemInfo;
import com.quaranex.www.tianxingjian.main.order.iinterface.OrderListInterface;
import com.quaranex.www.tianxingjian.main.order.utils.OrderTypeUtil;
import com.quaranex.www.tianxingjian.main.order.utils.WayUtils;

import java.util.ArrayList;

public class OrderListAdapter extends LBaseAdapter<OrderItemInfo> {

    /**
     * Used for image loading, color lookup and starting the site order detail screen.
     */
    Context mContext;

    /**
     * Optional; each click handler checks it for null before calling it.
     */
    OrderListInterface orderListInterface;

    public OrderListInterface getOrderListInterface() {
        return orderListInterface;
    }

    public void setOrderListInterface(OrderListInterface orderListInterface) {
        this.orderListInterface = orderListInterface;
    }

    public OrderListAdapter(Context context) {
        super(context, R.layout.itemorderlist, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderItemInfo item) {
        // The main photo path is appended to a fixed image base address.
        ImageLoadHelper.loadPic(mContext, "http://images.example/app/" + item.getMainPhoto(), (ImageView) helper.getView(R.id.ivHead), R.mipmap.header_no);
        helper.setText(R.id.order_item_tv_title, item.getSellerName())
                .setText(R.id.order_item_tv_type, AllUtil.getByCode(Integer.valueOf(item.getOrderStatus())));

        OrderTypeUtil orderTypeUtil = OrderTypeUtil.get(item.getOrderType());
        // final so the click listeners below can read its code.
        final AllUtil instance = AllUtil.get(item.getOrderStatus());

        // Buttons, content and amounts are set only when both the order type and the status are
        // found by their lookups; otherwise they are hidden and only the image, title and status
        // text are set.
        if (orderTypeUtil != null && instance != null) {
            //标题图片,数量
            helper.setVisible(R.id.order_item_iv_title, orderTypeUtil.isTitle)
                    .setImageResource(R.id.order_item_iv_title, orderTypeUtil.imageRes)
                    .setVisible(R.id.order_tv_class_quantity, orderTypeUtil.isQuantity);
            //按钮显示
            helper.setVisible(R.id.order_item_bn_pay, instance.paymentButtonVisiable)
                    .setVisible(R.id.order_item_bn_away, instance.cancelButtonVisible)
                    .setVisible(R.id.order_item_bn_rate, instance.rateButtonVisiable)
                    .setVisible(R.id.order_item_bn_delete, instance.deleteButtonVisiable)
                    .setTextColor(R.id.order_item_tv_type, mContext.getResources().getColor(instance.textColor))//更改字体颜色
                    .setOnClickListener(R.id.order_item_bn_pay, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without a listener the tap is ignored.
                            if (orderListInterface != null) {
                                orderListInterface.btnPay(item.getOrderNo());
                            }
                        }
                    }).setOnClickListener(R.id.order_item_bn_away, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderListInterface != null) {
                        // Status code 9 with a total of exactly 0 goes to btnRegisteredAway with
                        // the order number only. For example, code 9 with total 0 calls
                        // btnRegisteredAway, while code 9 with total 12.5 falls through to btnAway
                        // with status and order number.
                        if(instance.code==9&&item.getTotalAmount()==0){
                            orderListInterface.btnRegisteredAway(item.getOrderNo());
                        } else {
                            orderListInterface.btnAway(item.getOrderStatus(), item.getOrderNo());
                        }
                    }
                }
            }).setOnClickListener(R.id.order_item_bn_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderListInterface != null) {
                        // Delete passes only the order number.
                        orderListInterface.btnDetel(item.getOrderNo());
                    }
                }
            }).setOnClickListener(R.id.order_item_bn_rate, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderListInterface != null) {
                        // Rating also passes the order type, so the listener can tell order kinds
                        // apart.
                        orderListInterface.btnRate(item.getOrderNo(),item.getOrderType());
                    }
                }
            });

            // Type 10 uses the site section and every other type uses the class section; each
            // branch shows its own section and hides the other.
            switch (item.getOrderType()) {
                case 10:
                    // A fresh SiteListAdapter per bind keeps recycled rows from showing another
                    // order's sites.
                    SiteListAdapter siteListAdapter = new SiteListAdapter(mContext);
                    ArrayList<SiteItemInfo> siteItemInfos = new ArrayList<>();
                    siteItemInfos = item.getBizContent().getVenueSiteInfo();
                    // getBizContent must be non-null for type 10 orders. When the site list is
                    // null, no data is given to the nested adapter.
                    if (siteItemInfos != null) siteListAdapter.setNewData(siteItemInfos);
                    ListView lv = helper.getView(R.id.order_lv_content);
                    // Tapping any site row opens the same order's detail, whatever the position.
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            mContext.startActivity(new Intent(mContext, SiteOrderDetailAct.class).putExtra("orderNo", item.getOrderNo()));
                        }
                    });
                    // Checking null first avoids unboxing a null Double. A cost of exactly 0.0
                    // also hides the insurance row, while for example 15.0 shows it as "¥" plus
                    // keep2Double of 15.0.
                    if (item.getBizContent().getInsuranceCosts() == null || item.getBizContent().getInsuranceCosts() == 0.0) {
                        helper.setVisible(R.id.order_item_site_rl_insurance, false);
                    } else {
                        helper.setVisible(R.id.order_item_site_rl_insurance, true)
                                .setText(R.id.order_tv_site_insurance, "¥" + WayUtils.keep2Double(item.getBizContent().getInsuranceCosts()));
                    }
                    // The total is prefixed with "合计：¥" and passed through keep2Double, the same
                    // as in the default branch.
                    helper.setAdapter(R.id.order_lv_content, siteListAdapter)
                            .setText(R.id.order_tv_site_desc, item.getOrderDesc())
                            .setText(R.id.order_tv_site_amount, "合计：¥" + WayUtils.keep2Double(item.getTotalAmount()))
                            .setVisible(R.id.item_class, false)
                            .setVisible(R.id.item_site, true);
                    break;
                default:
                    // The class section shows the quantity as "x" followed by the count, and the
                    // unit price with "¥".
                    helper.setText(R.id.order_tv_class_desc, item.getOrderDesc())
                            .setText(R.id.order_tv_class_amount, "合计：¥" + WayUtils.keep2Double(item.getTotalAmount()))
                            .setText(R.id.order_tv_class_quantity, "x" + item.getPurchaseQuantity())
                            .setText(R.id.order_tv_class_unitprice, "¥" + WayUtils.keep2Double(item.getUnitPrice()))
                            .setVisible(R.id.item_class, true)
                            .setVisible(R.id.item_site, false);
                    break;
            }
        } else {
            // When either lookup fails, all buttons and both content sections are hidden, so a
            // recycled row shows no stale actions.
            helper.setVisible(R.id.order_item_iv_title, false)
                    .setVisible(R.id.order_item_bn_pay, false)
                    .setVisible(R.id.order_item_bn_away, false)
                    .setVisible(R.id.order_item_bn_rate, false)
                    .setVisible(R.id.order_item_bn_delete, false)
                    .setVisible(R.id.item_class, false)
                    .setVisible(R.id.item_site, false);
        }
    }

    /**
     * The given title text becomes the message body under a fixed heading with confirm and cancel
     * labels, and the choice is reported to twoBtnListener.
     */
    public void Dialog(String title, LDialogAlert.TwoBtnListener twoBtnListener) {
        new LMessageAlert(mContext).showDialog(null, LMessageAlert.showMessage("温馨提示", title, "确认", "取消"), twoBtnListener, 2);
    }
}
