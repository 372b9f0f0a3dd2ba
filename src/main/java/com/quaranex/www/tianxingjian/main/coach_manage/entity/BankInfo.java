package com.quaranex.www.tianxingjian.main.coach_manage.entity;

/**
 * One bank in the withdraw bank list (BankListAct / BankListAdapter).
 */
public class BankInfo {
    public int id;
    public String name;
    public String img;
}
