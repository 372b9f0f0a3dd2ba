/*
 * Holds string identifiers for signals such as login, logout, finish, new message, order list
 * refresh, going to my orders and deposit success, plus two int codes.
 */
package com.quaranex.www.tianxingjian.main.card.utils;

public class ReceiverUtil {

    public static final String IF_Login = "IF_Login";
    public static final String IF_New_Msg = "IF_New_Msg";
    public static final String IF_Finish = "IF_Finish";
    public static final String IF_Logout = "IF_Logout";
    public static final String IF_OrderListRefresh = "IF_OrderListRefresh";

    public static final int GOTO_No = -1;
    public static final int GOTO_MyOrder = 31;

    public static final String IF_ToMyOrder = "IF_ToMyOrder";

    public static final String IF_Deposit_Suc = "IF_Deposit_Suc";
}
