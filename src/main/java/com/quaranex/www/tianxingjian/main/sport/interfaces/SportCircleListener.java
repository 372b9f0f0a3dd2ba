/*
 * Callbacks from a sport-circle list: follow the item at a position, or open an item's info.
 */
package com.quaranex.www.tianxingjian.main.sport.interfaces;

import com.quaranex.www.tianxingjian.main.sport.entity.SportCircleVo;

public interface SportCircleListener {

    void doFollow(int position, SportCircleVo bean);

    void GoToInfo(SportCircleVo bean);

}
