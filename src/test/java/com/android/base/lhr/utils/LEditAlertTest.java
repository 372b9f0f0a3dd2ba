package com.android.base.lhr.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.android.base.lhr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The comment box of the venue and course screens: their left() reads R.id.etMessage from the
 * alert's dialog and rejects blank text, so a blank input must keep the box open, and a sent one
 * closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LEditAlertTest {
    @Test
    public void blankInputKeepsTheBoxOpenAndTextClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final LEditAlert editAlert = new LEditAlert(activity);
        final StringBuilder sent = new StringBuilder();
        editAlert.showDialog(null, LEditAlert.editMessage("评论", "", "请输入评论"), new LDialogAlert.TwoBtnListener() {
            @Override
            public void left() {
                sent.append("[").append(((EditText) editAlert.dialog.findViewById(R.id.etMessage)).getText()).append("]");
            }

            @Override
            public void right() {
            }
        }, 0, 3, 300);
        EditText et = (EditText) editAlert.dialog.findViewById(R.id.etMessage);
        assertEquals("请输入评论", et.getHint().toString());

        et.setText("  ");
        editAlert.dialog.findViewById(R.id.lhr_alert_left).performClick();
        assertTrue(editAlert.dialog.isShowing());

        et.setText("很好");
        editAlert.dialog.findViewById(R.id.lhr_alert_left).performClick();
        assertFalse(editAlert.dialog.isShowing());
        assertEquals("[  ][很好]", sent.toString());
    }
}
