/*
 * Callback delivering a picked date-time as a Calendar with an int type.
 */
package com.quaranex.www.tianxingjian.main.match.iinterface;

import java.util.Calendar;

public interface IdtPickerOK {
    void onDateTimeOK(Calendar calendar, int type);
}
