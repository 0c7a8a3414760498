// Stand-in for the UGC module's text input dialog (com.taobao.ugc.widget, not in the tree): one line of text and a
// confirming button.
package com.taobao.ugc.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

public class InputDialog {
    private final Context context;
    private final EditText input;
    private CharSequence positiveText;
    private DialogInterface.OnClickListener positiveListener;

    public InputDialog(Context context) {
        this.context = context;
        this.input = new EditText(context);
        this.input.setSingleLine();
    }

    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
    }

    public String getContent() {
        return input.getText().toString().trim();
    }

    public void show() {
        input.setText("");
        if (input.getParent() != null) {
            ((android.view.ViewGroup) input.getParent()).removeView(input);
        }
        new AlertDialog.Builder(context)
                .setView(input)
                .setPositiveButton(positiveText != null ? positiveText : context.getString(android.R.string.ok), positiveListener)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
