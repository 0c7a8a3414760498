/*
 * Click handler that copies a string fixed at construction to the system clipboard as plain text
 * under a constant label, then shows a short toast quoting the copied text. Because text is final,
 * one listener always copies the same value, and different text needs a new listener.
 */
package com.tmall.wireless.ant.mock;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyClickListener implements View.OnClickListener {
    final TMAntMockActivity activity;
    final String text;

    CopyClickListener(TMAntMockActivity TMAntMockActivity, String text) {
        this.activity = TMAntMockActivity;
        this.text = text;
    }

    public void onClick(View v) {
        ClipboardManager cm = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);

        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("utdid", text));
        Toast.makeText(activity.getApplicationContext(), text + " copied to clipboard",
            Toast.LENGTH_SHORT).show();
    }
}
