package com.quaranex.www.tianxingjian.main.wallet.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入: keeps the text a money amount with at most two decimals ("." becomes "0.", "00"
 * becomes "0", a third decimal is cut), then tells the callback, if any, that the amount changed.
 */
public class DoubleTextWatcher implements TextWatcher {

    public interface CallBack {
        void callBack();
    }

    private final EditText editText;
    private CallBack callback;
    private boolean editing;

    public DoubleTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public void setCallback(CallBack callback) {
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing) return;
        String text = s.toString();
        String fixed = text;
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        while (fixed.length() > 1 && fixed.charAt(0) == '0' && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        int dot = fixed.indexOf('.');
        if (dot >= 0 && fixed.length() - dot - 1 > 2) {
            fixed = fixed.substring(0, dot + 3);
        }
        if (!fixed.equals(text)) {
            editing = true;
            s.replace(0, s.length(), fixed);
            editing = false;
            editText.setSelection(s.length());
        }
        if (callback != null) callback.callBack();
    }
}
