/*
 * Request codes used with startActivityForResult and matched again when results return. PopUtil
 * uses Req_ToXJ for camera capture and Req_ToXC for gallery picks. Every value is distinct and
 * non-negative, as a result is only returned for a non-negative code. Codes must stay unique
 * within any screen that handles several of them.
 */
package com.quaranex.www.tianxingjian.main.match.utils;

public class ReqCodeUtil {
    public static final int Req_SCANNIN_GREQUEST_CODE=100;
    public static final int Req_PreferentialListAct=1001;//优惠列表
    public static final int Req_ToXJ=1002;//打开相机
    public static final int Req_ToXC=1003;//打开相册
    public static final int Req_ToCrop=1004;//选择图片裁剪

    public static final int Req_ToActCreate=1005;//创建活动
    public static final int Req_ToSportType=1006;//运动类型
    public static final int Req_MsgList=1007;//消息列表
    public static final int Req_CardBagGet=1008;//点击打开卡袋信息
    public static final int Req_CardBagInfo=1009;//点击打开卡袋信息
    public static final int Req_ToCardBagDepositAct=1010;//跳转充值页面
    public static final int Req_ToPaySelectAct=1011;//跳转支付页面


    public static final int Req_CommentCreate=1012;//评论
    public static final int Req_BindTel=1013;//绑定手机号
    public static final int Req_WantPKUserInfo=1014;//约战个人信息
    public static final int Req_ActiveSignUp=1015;//报名

    public static final int Req_Match4TeamInfo=1016;  //team
    public static final int Req_Match4TeamAdd=1017;
    public static final int Req_Match4TeamMemAdd=1018; //team
    public static final int Req_Match4CommentCreate=1019;
    public static final int Req_UserInfoUpdate=1020;
    
    public static final int Req_RealName=2003;//实名
    public static final int Req_Address=2002;//地址
    public static final int Req_Nick=2001;//昵称
    public static final int Req_Exp=2004;//经历
    public static final int Req_Hon=2005;//荣誉
    /**
     * Login and registration use 998 and 999, below the 1001 to 1020 block.
     */
    public static final int Req_Login=998;//请求登录
    public static final int Req_Register=999;//请求注册

    public static final int Req_BindCard=3001;//绑定银行卡
}
