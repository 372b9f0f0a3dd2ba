/*
 * Callback asking to delete the item with the given id at a list position.
 */
package com.quaranex.www.tianxingjian.main.sport.interfaces;

public interface InfoListListener {
    void delInfo(int position, Long id);
}
