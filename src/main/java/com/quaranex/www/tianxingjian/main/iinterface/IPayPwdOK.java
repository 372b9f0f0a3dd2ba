/*
 * Declares one callback that receives the entered password string on an OK click.
 */
package com.quaranex.www.tianxingjian.main.iinterface;

public interface IPayPwdOK {
    void onOKClick(String password);
}
