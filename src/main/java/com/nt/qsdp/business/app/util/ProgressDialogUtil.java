/*
 * A static map keeps at most one non-cancelable ProgressDialog per Context: showLoading closes
 * that Context's previous dialog before showing and recording a new one, and dismiss removes and
 * closes it.
 */
package com.nt.qsdp.business.app.util;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 每个Context最多持有一个加载框；再次showLoading会先关闭旧的。
 */
public class ProgressDialogUtil {
    private static final Map<Context, ProgressDialog> dialogs = new HashMap<>();

    public static void showLoading(Context context, String msg) {
        dismiss(context);
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        dialog.show();
        dialogs.put(context, dialog);
    }

    public static void dismiss(Context context) {
        // Removing first means a second dismiss, or one for a Context that never showed a dialog,
        // does nothing.
        ProgressDialog dialog = dialogs.remove(context);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
