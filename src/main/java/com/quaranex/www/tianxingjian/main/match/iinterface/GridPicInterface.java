/*
 * Callback letting a view ask its host to show a list dialog.
 */
package com.quaranex.www.tianxingjian.main.match.iinterface;

import android.view.View;

public interface GridPicInterface {
    void showListDialog(View view);
}
