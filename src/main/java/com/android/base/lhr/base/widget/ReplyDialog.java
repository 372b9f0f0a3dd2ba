/*
 * Shows a bottom-anchored dialog with one EditText and a send button. onCreate fills them from the
 * constructor's values and asks for the soft keyboard. Each tap on send passes the trimmed input
 * to the listener, and the dialog stays open.
 */
package com.android.base.lhr.base.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.android.base.lhr.R;

/**
 * The comment/reply box at the bottom of the screen: an input (hint, starting text) and a send
 * button that hands the trimmed text to the listener. The listener decides whether to dismiss.
 */
public class ReplyDialog extends AlertDialog {
    public interface onFinishListener {
        void finish(String text);
    }

    final onFinishListener listener;
    final String hint, text, btnText;
    EditText etReply;

    public ReplyDialog(Context context, onFinishListener listener, String hint, String text, String btnText) {
        super(context);
        this.listener = listener;
        this.hint = hint;
        this.text = text;
        this.btnText = btnText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lhr_reply_dialog);
        etReply = (EditText) findViewById(R.id.lhr_reply_edit);
        Button btnSend = (Button) findViewById(R.id.lhr_reply_send);
        // A null hint or text becomes empty, and the cursor is placed after any starting text.
        etReply.setHint(hint == null ? "" : hint);
        etReply.setText(text == null ? "" : text);
        etReply.setSelection(etReply.getText().length());
        btnSend.setText(btnText);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or all-space input reaches the listener as an empty string.
                if (listener != null) listener.finish(etReply.getText().toString().trim());
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Clearing these flags lets the EditText in this AlertDialog window take focus and
            // receive the soft keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // Asks for the keyboard to be shown whenever the window gains focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
