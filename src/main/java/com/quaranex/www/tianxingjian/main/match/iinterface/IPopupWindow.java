/*
 * Callback for popup dismissal and item clicks by section, position and text.
 */
package com.quaranex.www.tianxingjian.main.match.iinterface;

public interface IPopupWindow {
    void onPopDismiss();
    void onItemOnclick(int section, int pos,String text);
}
