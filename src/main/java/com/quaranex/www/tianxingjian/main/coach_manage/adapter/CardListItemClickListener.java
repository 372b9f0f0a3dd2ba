/*
 * Receives CardListAdapter taps as end number and long presses as bank name.
 */
package com.quaranex.www.tianxingjian.main.coach_manage.adapter;

public interface CardListItemClickListener {

    void onItemCardListClick(String endNumber);
    void onCardListLongClick(String bankName);


}
