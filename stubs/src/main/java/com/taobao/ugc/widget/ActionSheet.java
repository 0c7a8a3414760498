// Stand-in for the UGC module's action sheet (com.taobao.ugc.widget, not in the tree): a list of choices and a
// cancel; the listener gets the chosen item's index.
package com.taobao.ugc.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ActionSheet {
    private final AlertDialog dialog;

    private ActionSheet(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private CharSequence[] items = new CharSequence[0];
        private CharSequence cancelText;
        private DialogInterface.OnClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setItems(CharSequence... items) {
            this.items = items;
            return this;
        }

        public Builder setCancelText(CharSequence cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setOnClickListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionSheet create() {
            return new ActionSheet(new AlertDialog.Builder(context).setItems(items, listener)
                    .setNegativeButton(cancelText, null).create());
        }
    }
}
