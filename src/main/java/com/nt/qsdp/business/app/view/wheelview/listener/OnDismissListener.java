package com.nt.qsdp.business.app.view.wheelview.listener;

/**
 * Listener for dismiss events.
 */
public interface OnDismissListener {
    /**
     * The argument is an untyped Object, so receivers must cast it themselves.
     */
    void onDismiss(Object o);
}
