/*
 * Lists payment options, one row per PaymentTerm, and lets the user pick one of them. Tapping a
 * row's vItem checks that term, unchecks every other, and copies its payment type, amount, balance
 * and card number into the public fields paymentplatform, paymentAmount, accountBalance and
 * userCardNo. It then redraws and calls CallBack.itemClick, so the caller can read those fields
 * inside that callback. Until a row is tapped, the fields keep their starting values of -1, 0, 0
 * and null. Each row shows logo and name, discount texts only for payment type 5, and a balance
 * line for types 4 and 5.
 */
package com.quaranex.www.tianxingjian.main.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.order.entity.AppPaymentInfo;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;

import java.util.List;

public class PayPlateList2Adapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Holds the caller's own list reference, so the isChecked flags written on a tap are visible
     * in the caller's list too.
     */
    private final List<AppPaymentInfo.PaymentTerm> mInfos;
    private final LayoutInflater mInflater;

    /**
     * Stays -1 until a row is tapped; afterwards holds that row's payment type.
     */
    public Integer paymentplatform =-1;
    /**
     * A tapped term with a null balance is stored here as 0, so this field is not null after a
     * tap.
     */
    public Double accountBalance= 0d;
    public Double paymentAmount= 0d;

    public Long userCardNo;    //会员卡号



    /**
     * callBack is called on every row tap without a null check, so it must be non-null.
     */
    public PayPlateList2Adapter(Context context, List<AppPaymentInfo.PaymentTerm> infos, CallBack callBack) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInfos = infos;
        mContext = context;
        mCallBack = callBack;

    }

    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public AppPaymentInfo.PaymentTerm getItem(int position) {
        return mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final AppPaymentInfo.PaymentTerm info = getItem(position);
        ViewHolder viewHolder;
        // Inflates and looks up the child views once per new row, caching them in the tag; a
        // recycled convertView reuses its holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = mInflater.inflate(R.layout.item_payplate_list2, parent, false);
            viewHolder.vItem = (LinearLayout) convertView.findViewById(R.id.vItem);
            viewHolder.ivImg = (ImageView) convertView.findViewById(R.id.ivImg);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            viewHolder.discountTv = (TextView) convertView.findViewById(R.id.discountTv);
            viewHolder.maxDiscountTv = (TextView) convertView.findViewById(R.id.maxDiscountTv);
            viewHolder.accountBalanceTv = (TextView) convertView.findViewById(R.id.accountBalanceTv);
            viewHolder.orderSelIv = (ImageView) convertView.findViewById(R.id.orderSelIv);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the image because a recycled row may still show the other state.
        if (info.isChecked) {
            viewHolder.orderSelIv.setImageResource(R.mipmap.order_btn_sel);
        } else {
            viewHolder.orderSelIv.setImageResource(R.mipmap.order_btn_unsel);
        }

        // A new listener is built on each bind, capturing this row's info and position, so a
        // recycled view acts on the item it currently shows.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.vItem: {
                        paymentplatform = info.getPaymentType();

                        // Walks every item, so after the loop only the tapped row is checked; for
                        // example, tapping position 2 of 4 leaves rows 0, 1 and 3 false and row 2
                        // true.
                        for (int i = 0; i < mInfos.size(); i++) {
                            if (i == position) {
                                paymentAmount = info.getPaymentAmount();
                                accountBalance = info.getAccountBalance()==null?0:info.getAccountBalance();
                                userCardNo = info.getUserCardNo();
                                mInfos.get(i).isChecked = true;
                            } else {
                                mInfos.get(i).isChecked = false;
                            }
                        }
                        // Redraws first, so the checkmarks match the new selection, and only then
                        // notifies the caller, whose fields are already set by this point.
                        notifyDataSetChanged();
                        mCallBack.itemClick();
                        break;
                    }
                }
            }
        };

        ImageLoadHelper.loadPic(mContext, "http://img.example/app/"+info.getPlatformLogo(), viewHolder.ivImg);
        viewHolder.tvName.setText(info.getPlatformName());

        //只有支付类型为 5 的显示优惠
        if (info.getPaymentType()==5){
            //优惠
            if (info.getDiscountRateDesc()!=null&&!info.getDiscountRateDesc().equals("")){
                // A description counts only when non-null and non-empty; otherwise GONE hides the
                // view and frees its space.
                viewHolder.discountTv.setVisibility(View.VISIBLE);
                viewHolder.discountTv.setText(info.getDiscountRateDesc());
            }else {
                viewHolder.discountTv.setVisibility(View.GONE);
            }
            //封顶
            if (info.getMaxDiscountDesc()!=null&&!info.getMaxDiscountDesc().equals("")){
                viewHolder.maxDiscountTv.setVisibility(View.VISIBLE);
                viewHolder.maxDiscountTv.setText(info.getMaxDiscountDesc());
            }else {
                viewHolder.maxDiscountTv.setVisibility(View.GONE);
            }
        }else {
            // Clearing both here matters for recycled rows that last showed a type 5 term.
            viewHolder.discountTv.setVisibility(View.GONE);
            viewHolder.maxDiscountTv.setVisibility(View.GONE);
        }

        //支付类型 4 和 5 显示余额
        if (info.getPaymentType()==4||info.getPaymentType()==5){
            viewHolder.accountBalanceTv.setVisibility(View.VISIBLE);
            viewHolder.accountBalanceTv.setText("余额: "+ StrUtil.getDoubleStr(info.getAccountBalance())+"元");
        }else {
            // INVISIBLE, unlike GONE, keeps the space the balance takes, so the row layout is the
            // same for every type.
            viewHolder.accountBalanceTv.setVisibility(View.INVISIBLE);
        }

        // Replaces any listener left from the row's previous item.
        viewHolder.vItem.setOnClickListener(onClickListener);
        return convertView;
    }

    //控件
    private static class ViewHolder {
        LinearLayout vItem;
        ImageView ivImg;
        TextView tvName;
        TextView accountBalanceTv;
        ImageView orderSelIv;
        TextView discountTv;    //优惠
        TextView maxDiscountTv; // 封顶
    }

    /**
     * Set once in the constructor and called after each tap.
     */
    CallBack mCallBack;

    //回调
    public interface CallBack{
        /**
         * Called after the selection and the public payment fields are updated and the list is
         * redrawn.
         */
        public void itemClick();
    }
}
