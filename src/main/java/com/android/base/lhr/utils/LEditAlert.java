package com.android.base.lhr.utils;

import android.content.Context;

/**
 * The input form of {@link LDialogAlert}: build its message with editMessage; the text is read
 * from dialog's R.id.etMessage.
 */
public class LEditAlert extends LDialogAlert {

    public LEditAlert(Context context) {
        super(context);
    }
}
