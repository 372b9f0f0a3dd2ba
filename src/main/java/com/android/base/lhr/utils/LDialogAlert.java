package com.android.base.lhr.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.Gravity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.base.lhr.R;

/**
 * A two-button alert: a title, a message or an input line, a left (confirm) and a right
 * (cancel) button. The built dialog stays in {@link #dialog}, so callers can read its
 * R.id.etMessage input from the left-button callback.
 */
public class LDialogAlert {
    public Context context;
    public AlertDialog dialog;

    public LDialogAlert(Context context) {
        this.context = context;
    }

    public interface TwoBtnListener {
        void left();

        void right();
    }

    /**
     * What one alert shows. An edit message shows an input line (text, hint) instead of a
     * message.
     */
    public static class AlertMessage {
        public String title, message, hint, leftText, rightText;
        public boolean edit;
    }

    /**
     * An input alert: title, the input's starting text and its hint; buttons 确定 and 取消.
     */
    public static AlertMessage editMessage(String title, String text, String hint) {
        AlertMessage m = new AlertMessage();
        m.title = title;
        m.message = text;
        m.hint = hint;
        m.leftText = "确定";
        m.rightText = "取消";
        m.edit = true;
        return m;
    }

    /**
     * Shows the alert with both buttons. The left button calls listener.left() and closes the
     * alert; in an input alert it stays open while the input is blank, so the caller can tell the
     * user. The right button closes it and calls listener.right(). The anchor view and the kind
     * are accepted as the callers give them; every alert shows centred.
     */
    public AlertDialog showDialog(View anchor, AlertMessage message, TwoBtnListener listener, int kind) {
        return show(message, listener, false, -1, 0, null);
    }

    /**
     * singleButton true shows only the left button (a notice, a forced update).
     */
    public AlertDialog showDialog(View anchor, AlertMessage message, TwoBtnListener listener, int kind, boolean singleButton) {
        return show(message, listener, singleButton, -1, 0, null);
    }

    /**
     * gravity places the message text (3 is Gravity.LEFT, for long texts); onDismiss, when not
     * null, hears when the alert closes.
     */
    public AlertDialog showDialog(View anchor, AlertMessage message, TwoBtnListener listener, int kind, boolean singleButton,
                                  int gravity, DialogInterface.OnDismissListener onDismiss) {
        return show(message, listener, singleButton, gravity, 0, onDismiss);
    }

    /**
     * For input alerts: gravity places the input text, maxLength limits it.
     */
    public AlertDialog showDialog(View anchor, AlertMessage message, TwoBtnListener listener, int kind, int gravity, int maxLength) {
        return show(message, listener, false, gravity, maxLength, null);
    }

    AlertDialog show(final AlertMessage message, final TwoBtnListener listener, boolean singleButton, int gravity,
                     int maxLength, DialogInterface.OnDismissListener onDismiss) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.lhr_dialog_alert, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.lhr_alert_title);
        TextView tvMessage = (TextView) view.findViewById(R.id.lhr_alert_message);
        final EditText etMessage = (EditText) view.findViewById(R.id.etMessage);
        TextView btnLeft = (TextView) view.findViewById(R.id.lhr_alert_left);
        TextView btnRight = (TextView) view.findViewById(R.id.lhr_alert_right);
        tvTitle.setText(message.title == null ? "" : message.title);
        tvTitle.setVisibility(TextUtils.isEmpty(message.title) ? View.GONE : View.VISIBLE);
        if (message.edit) {
            tvMessage.setVisibility(View.GONE);
            etMessage.setVisibility(View.VISIBLE);
            etMessage.setText(message.message == null ? "" : message.message);
            etMessage.setHint(message.hint == null ? "" : message.hint);
            if (gravity >= 0) etMessage.setGravity(gravity | Gravity.TOP);
            if (maxLength > 0) etMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            etMessage.setVisibility(View.GONE);
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message.message == null ? "" : message.message);
            if (gravity >= 0) tvMessage.setGravity(gravity);
        }
        btnLeft.setText(message.leftText);
        btnRight.setText(message.rightText);
        if (singleButton) {
            btnRight.setVisibility(View.GONE);
            view.findViewById(R.id.lhr_alert_divider).setVisibility(View.GONE);
        }
        final AlertDialog d = new AlertDialog.Builder(context).setView(view).create();
        dialog = d;
        if (onDismiss != null) d.setOnDismissListener(onDismiss);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.left();
                if (!message.edit || etMessage.getText().toString().trim().length() > 0) d.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                if (listener != null) listener.right();
            }
        });
        d.show();
        return d;
    }
}
