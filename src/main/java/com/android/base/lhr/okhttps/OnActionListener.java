package com.android.base.lhr.okhttps;

/**
 * Receives the outcome of one request, tagged with the action id the caller gave it. All three
 * are called on the main thread.
 */
public interface OnActionListener {
    /**
     * A 2xx reply; ret is the body text.
     */
    void onActionSuccess(int actionId, String ret);

    /**
     * Any other HTTP status.
     */
    void onActionFailed(int actionId, int httpStatus);

    /**
     * The request never got a reply (no connection, timeout...); exception is the message.
     */
    void onActionException(int actionId, String exception);
}
