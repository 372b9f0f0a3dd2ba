/*
 * Callback to open a row at a position with its score info, or to close it.
 */
package com.quaranex.www.tianxingjian.main.match.iinterface;

import com.quaranex.www.tianxingjian.main.match.info.ScoreCurrentCompleteInfo;

public interface TimeMatchInterface {
    void open(int position, ScoreCurrentCompleteInfo scoreCurrentCompleteInfo);
    void close(int position);
}
