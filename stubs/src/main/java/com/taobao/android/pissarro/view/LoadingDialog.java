// Stand-in for the photo picker's loading dialog (com.taobao.android.pissarro.view, not in the tree): a spinner shown
// while pictures are compressed.
package com.taobao.android.pissarro.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }
}
