/*
 * Declares one no-argument callback for a click on the first item.
 */
package com.quaranex.www.tianxingjian.main.iinterface;

public interface IPopListItem1 {
    void onItem1Click();
}
