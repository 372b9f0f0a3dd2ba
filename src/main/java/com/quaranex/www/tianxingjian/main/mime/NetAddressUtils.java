/*
 * Collects relative request paths as public static Strings, grouped by feature: user account,
 * wallet and bank card, coach course orders, messages, transactions, cards and coupons, guide
 * questions and others. The fields are not final, so any code may reassign a path at run time, and
 * every later reader sees the new value. The paths carry no leading slash and no host.
 */
package com.quaranex.www.tianxingjian.main.mime;

public class NetAddressUtils  {

    //从网络获取信息
    public static String userInfo = "user/info";    //获取个人信息
    //登录管理
    public static String userLogin = "user/login";    //登录
    public static String userLogout = "user/logout";    //退出登录

    public  static String userRegister="user/register";     //注册用户；
    public static String userSmsCodeRegister="user/sms/code/register";     //注册用户获取验证码；

    public  static String userResetPWD="user/resetPWD";     //重置用户密码；
    public static String userSmsCodeReset="user/sms/code/reset";     //重置密码获取验证码；

    public  static String userInfoEdit="user/info/edit";     //编辑用户信息；
    public static String userAptitude="user/aptitude";     //添加用户认证信息；

    /**
     * Holds the same path as userInfo, but the two fields are separate, so reassigning one does
     * not change the other.
     */
    public static String coachUserInfo="user/info";     //获取用户信息；

    public static String userIdentity="user/identity";     //用户信息认证；

    public static String userFeedBack="user/feedback";     //问题反馈；

    public static String userInfoStatus="user/info/status";     //获取用户信息状态；

    //钱包
    public static String wallet="wallet";     //查看钱包
    public static String bank="bank";     //查看我的储蓄卡
    public static String bankAdd="bank/add";     //添加储蓄卡
    public static String bankList="bank/list";     //银行列表
    public static String bankUpdate="bank/update";     //修改储蓄卡

    /**
     * These four paths, together with detailByVerifyCode and consume further down, share the
     * coachCourseOrder/ prefix, so changing that prefix means editing all six fields.
     */
    public static String coachCourseOrderList="coachCourseOrder/list";     //查看课程列表
    public static String coachCourseOrderAccept="coachCourseOrder/accept";     //接单
    public static String coachCourseOrderRefuse="coachCourseOrder/refuse";     //拒单
    public static String coachCourseOrderDetail="coachCourseOrder/detail";     //查看课程详情

    public static String ANSWER="guide/answer/insert";     //发布回答

    //消息
    public static String message="message";     //查看消息信息
    public static String messageList="message/list";     //查看消息信息列表
    public static String messageItem="message/item";     //查看消息信息列表的单个信息

    public static String cashRecord="cash/record";     //查看交易记录

    public static String transcationList="transaction/list";     //查看交易列表

    public static String coachCourseOrderDetailByVerifyCode="coachCourseOrder/detailByVerifyCode";     //通过核销码获取课程详情

    public static String coachCourseOrderConsume="coachCourseOrder/consume";     //确认核销

    public static String medicine="medicine";


    public static String cardCouponCoupons="card/coupon/coupons";     //优惠券

    public static String cardCouponExpire="card/coupon/expire";     //即将过期

    public static String cardCouponCard="card/coupon/card";     //会员卡

    public static String guideQuestionCoachList="guide/question/coach/list";     //教练问题列表

    public static String walletBalance="wallet/balance";     //查看钱包余额

    public static String coachVerifyStatus="coach/verifyStatus";     //获取教练认证状态

    public static String userCenter="user/center";     //个人中心

    /**
     * Unlike the other paths, this one begins with an app/ segment.
     */
    public static String hotSportType="app/hotSportType";     //热门运动类型

}
