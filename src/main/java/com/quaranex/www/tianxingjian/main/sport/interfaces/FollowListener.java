/*
 * Callback for following or unfollowing the account shown at a list position.
 */
package com.quaranex.www.tianxingjian.main.sport.interfaces;

public interface FollowListener {
    void followAdd(int position, Integer account);

    void followDel(int position, Integer account);
}
