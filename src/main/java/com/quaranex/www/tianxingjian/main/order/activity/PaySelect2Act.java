/*
 * Drives payment of one order whose number arrives in the "orderNo" extra. Startup posts request 3
 * to load the order's payment terms and total. Its Success reply fills appPaymentInfo, and only
 * then are the list and the pay button built, so later clicks find the adapter and info in place.
 * The adapter's paymentplatform picks the route: 1 and 2 fetch Alipay or WeChat parameters
 * (requests 1 and 2) and hand them to the SDKs, while 5 and 4 check the balance, ask for a
 * password and post request 4. A successful payment broadcasts "IF_Finish" and
 * "IF_OrderListRefresh", closes this screen and opens the order list.
 */
package com.quaranex.www.tianxingjian.main.order.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.android.base.lhr.base.utils.Util.ToastUtils;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.MD5Util;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.alipay.entity.AliPayPrepayResponseInfo;
import com.quaranex.www.tianxingjian.alipay.entity.PayResult;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.iinterface.IPayPwdOK;
import com.quaranex.www.tianxingjian.main.order.adapter.PayPlateList2Adapter;
import com.quaranex.www.tianxingjian.main.order.entity.AppPaymentInfo;
import com.quaranex.www.tianxingjian.main.order.entity.PayPlateInfo;
import com.quaranex.www.tianxingjian.main.order.entity.WechatPayResParamInfo;
import com.quaranex.www.tianxingjian.main.order.receiver.MyReceiver;
import com.quaranex.www.tianxingjian.main.order.utils.PopUtil;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import com.quaranex.www.tianxingjian.wxpay.WXPayUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Network replies arrive in Success keyed by the action id passed to each post, so the ids 1 to 4
 * used here must match the cases there.
 */
public class PaySelect2Act extends NetWorkBaseAct implements IPayPwdOK,PayPlateList2Adapter.CallBack,View.OnClickListener
{
    ListView lvList;
    LinearLayout llBottom;
    PayPlateList2Adapter mAdapter;
    ArrayList<PayPlateInfo> mInfos = new ArrayList<>();
    TextView totalAmountTv;
    String orderNo;

    WechatPayResParamInfo wechatPayResParamInfo;
    WXPayUtil wxPayUtil;

    /**
     * Card number chosen in the list, copied from the adapter by itemClick and sent with
     * member-card payments; it stays null until a card item sets it.
     */
    public Long userCardNo;

    AppPaymentInfo appPaymentInfo;
    AliPayPrepayResponseInfo aliPayPrepayResponseInfo;
    PopUtil popUtil;

    /**
     * Registered for "IF_Finish" in onCreate and unregistered in onDestroy; this screen sends that
     * same broadcast after paying.
     */
    MyReceiver mReceiver = new MyReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must be set before initData, which posts through this helper.
        okHttpActionHelper = MainHttpHelper.getInstance();
        orderNo = getIntent().getStringExtra("orderNo");
        // A null or empty order number skips loading entirely and asks the application to remove
        // this screen.
        if(orderNo==null||orderNo.equals(""))
        {
            ToastUtils.showToast(this,"订单信息异常");
            MyApplication.getInstance().removeAct(this);
        }
        else
        {
            init();
            initData();
        }

        // Registration runs on both branches, so the unregister call in onDestroy always has a
        // matching registration.
        IntentFilter filter = new IntentFilter();
        filter.addAction("IF_Finish");
        registerReceiver(mReceiver,filter);
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onDestroy()
    {
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.payselect2;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back,"支付订单","");
        return toolBar;
    }

    protected void init()
    {
        wxPayUtil = new WXPayUtil(this);
        popUtil = new PopUtil(this,getLayoutInflater());
    }

    protected void initData()
    {
        showProgress();
        HashMap<String,String> map = LUtil.getLoginRequestMap(true);
        map.put("orderNo",orderNo);
        // Action 3; Success handles its reply by parsing appPaymentInfo and calling initView.
        okHttpActionHelper.post(3,"order/payment/list",map,this);
    }

    protected void initView()
    {
        lvList = (ListView) findViewById(R.id.lvList);
        lvList.setDividerHeight(0);
        // Runs only after the payment list reply, because the adapter is built from
        // appPaymentInfo's terms and getTotalAmount feeds the total label.
        mAdapter = new PayPlateList2Adapter(this,appPaymentInfo.getPaymentTerms(),this);
        lvList.setAdapter(mAdapter);

        llBottom = (LinearLayout) findViewById(R.id.llBottom);

        totalAmountTv = (TextView) findViewById(R.id.totalAmountTv);
        totalAmountTv.setText("¥"+ StrUtil.getDoubleStr(appPaymentInfo.getTotalAmount()));

        // The pay button listener is set only here, so onClick cannot run before the payment info
        // and adapter exist.
        llBottom.setOnClickListener(this);
    }

    private void GoToMyOrder()
    {
        Intent intent = new Intent(this,OrderListAct.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.llBottom:
            {
                // A negative value means no method has been picked yet; values other than 1, 2, 4
                // and 5 fall through and do nothing.
                if(mAdapter.paymentplatform<0)
                {
                    ToastUtils.showToast(this,"请选择支付方式");
                }
                else if(mAdapter.paymentplatform==1)
                {
                    showProgress();
                    HashMap<String,String > map = LUtil.getLoginRequestMap(true);
                    map.put("orderNo",appPaymentInfo.getOrderNo());

                    okHttpActionHelper.post(1,"order/payment/alipay/get_payment_param",map,this);
                }
                else if(mAdapter.paymentplatform==2)
                {
                    showProgress();
                    HashMap<String,String > map = LUtil.getLoginRequestMap(true);
                    map.put("orderNo",appPaymentInfo.getOrderNo());

                    okHttpActionHelper.post(2,"order/payment/weixin/get_payment_param",map,this);
                }
                else if(mAdapter.paymentplatform==5)
                {
                    // For example, paymentAmount 50.0 against accountBalance 30.0 shows the
                    // shortage toast and no password prompt; equal values are allowed through.
                    if(mAdapter.paymentAmount>mAdapter.accountBalance)
                    {
                        ToastUtils.showToast(this,"钱包余额不足，请充值后使用");
                    }
                    else
                    {
                        // The popup reports the entered password to onOKClick, which reads
                        // paymentplatform again to choose wallet or card payment.
                        popUtil.showPayPwdView(toolBar,this);
                    }
                }
                else if(mAdapter.paymentplatform==4)
                {
                    if(mAdapter.paymentAmount>mAdapter.accountBalance)
                    {
                        ToastUtils.showToast(this,"会员卡余额不足，请充值后使用");
                    }
                    else
                    {
                        popUtil.showPayPwdView(toolBar,this);
                    }
                }
            }
            break;
        }
    }


    /**
     * Created on the main thread, so results posted from the Alipay worker thread are handled
     * here, where toasts and activity calls are allowed.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((String) msg.obj);

                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000"))
                    {
                        ToastUtils.showToast(PaySelect2Act.this, "支付成功");
                        setResult(RESULT_OK);
                        MyApplication.getInstance().removeAct(PaySelect2Act.this);
                        sendBroadcast(new Intent("IF_Finish"));
                        sendBroadcast(new Intent("IF_OrderListRefresh"));
                        GoToMyOrder();
                    }
                    else if(TextUtils.equals(resultStatus, "8000"))
                    {
                        // Pending case: the screen is removed, but unlike the success case there
                        // is no finish broadcast, list refresh or order-list navigation.
                        ToastUtils.showToast(PaySelect2Act.this, "支付结果确认中");
                        MyApplication.getInstance().removeAct(PaySelect2Act.this);
                    }
                    else
                    {
                        // Any other status keeps the screen open so the user can choose again.
                        ToastUtils.showToast(PaySelect2Act.this, "支付失败");
                    }
                    break;
                }
            }
        }
    };
    public void alipayPay()
    {
        final String payInfo = aliPayPrepayResponseInfo.getPaymentParam();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and
                // hands the raw result string back with what 1, the only case the handler reads.
                PayTask alipay = new PayTask(PaySelect2Act.this);
                String result = alipay.pay(payInfo);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    private void wxPay(WechatPayResParamInfo wechatPayResParamInfo)
    {
        // The outcome of the WeChat flow is not handled in this class.
        wxPayUtil.getPayReq(wechatPayResParamInfo);
    }

    void walletPay(String pwd)
    {
        showProgress();
        HashMap<String,String> map = LUtil.getLoginRequestMap(true);
        map.put("orderNo",appPaymentInfo.getOrderNo());
        // The password is sent only after passing through MD5Util.getMD5.
        map.put("paymentCode", MD5Util.getMD5(pwd));
        okHttpActionHelper.post(4,"order/payment/wallet",map,this);
    }

    void userCardPay(String pwd)
    {
        showProgress();
        HashMap<String,String> map = LUtil.getLoginRequestMap(true);
        map.put("orderNo",appPaymentInfo.getOrderNo());
        map.put("paymentCode",MD5Util.getMD5(pwd));
        // Card payments send the same fields as the wallet request plus userCardNo as text. Both
        // use action 4, so Success treats their replies the same way.
        map.put("userCardNo",""+userCardNo);
        okHttpActionHelper.post(4,"order/payment/club_card",map,this);
    }

    //密码框确定
    @Override
    public void onOKClick(String pwd)
    {
        // Same platform codes as onClick: 5 is wallet and 4 is member card; any other value
        // ignores the password.
        if(mAdapter.paymentplatform==5)
        {
            walletPay(pwd);
        }
        else if(mAdapter.paymentplatform==4)
        {
            userCardPay(pwd);
        }
    }

    @Override
    protected void Success(int actionId, JSONObject object)
    {
        // The message is read before the switch, but only action 4 shows it, and only when
        // present.
        String msg = object.getString("message");
        switch (actionId)
        {
            case 1:
            {
                JSONObject json = object.getJSONObject("infobean");
                // The infobean object is reserialized and parsed into the typed prepay info, from
                // which alipayPay reads its payment parameter.
                aliPayPrepayResponseInfo = JSON.parseObject(json.toJSONString(),AliPayPrepayResponseInfo.class);
                String paymentParam = aliPayPrepayResponseInfo.getPaymentParam();
                Log.e("parmentParam",paymentParam);
                alipayPay();
            }
            break;
            case 2:
            {
                JSONObject json = object.getJSONObject("infobean");
                wechatPayResParamInfo = JSON.parseObject(json.toJSONString(),WechatPayResParamInfo.class);
                wxPay(wechatPayResParamInfo);
            }
            break;
            case 3:
            {
                JSONObject json = object.getJSONObject("infobean");
                // This must be assigned before initView, which reads it for the adapter and the
                // total label.
                appPaymentInfo = JSON.parseObject(json.toJSONString(),AppPaymentInfo.class);
                initView();
            }
            break;
            case 4:
            {
                if(msg!=null)
                    ToastUtils.showToast(this,msg);
                // Same finishing steps as a 9000 Alipay result: mark OK, remove the screen,
                // broadcast finish and refresh, then open the order list.
                setResult(RESULT_OK);
                MyApplication.getInstance().removeAct(this);
                sendBroadcast(new Intent("IF_Finish"));
                sendBroadcast(new Intent("IF_OrderListRefresh"));
                GoToMyOrder();
            }
            break;
        }
    }

    @Override
    protected void Exception(int actionId, String exception)
    {

    }

    @Override
    protected void Failed(int actionId, int exception)
    {

    }

    @Override
    public void itemClick()
    {
        // The adapter updates paymentAmount on selection, so the shown total follows the chosen
        // item rather than the order total set in initView.
        totalAmountTv.setText("¥"+ StrUtil.getDoubleStr(mAdapter.paymentAmount));
        // Copies a card number only when the adapter holds one, so choosing a non-card item keeps
        // any earlier value.
        if(mAdapter.userCardNo!=null &&!mAdapter.userCardNo.equals(""))
        {
            userCardNo = mAdapter.userCardNo;
        }
    }
}
