// Stand-in for Kongzue Dialog v2: a message with an ok and a cancel button, an android.app.AlertDialog.
// Like the library it can't be cancelled (back, outside tap) unless setCanCancel(true).
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog {
    private final AlertDialog dialog;

    private SelectDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static SelectDialog show(Context context, String title, String message, String okButtonCaption,
                                    DialogInterface.OnClickListener okListener, String cancelButtonCaption,
                                    DialogInterface.OnClickListener cancelListener) {
        AlertDialog dialog = new AlertDialog.Builder(context, DialogSettings.dialog_theme == 1
                ? android.R.style.Theme_DeviceDefault_Dialog_Alert : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setTitle(title).setMessage(message)
                .setPositiveButton(okButtonCaption, okListener)
                .setNegativeButton(cancelButtonCaption, cancelListener)
                .setCancelable(false)
                .show();
        return new SelectDialog(dialog);
    }

    public SelectDialog setCanCancel(boolean canCancel) {
        dialog.setCancelable(canCancel);
        dialog.setCanceledOnTouchOutside(canCancel);
        return this;
    }
}
