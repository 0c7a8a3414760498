/*
 * Dialog button handler that puts the given text on the clipboard through the legacy text
 * ClipboardManager and shows a short confirmation toast.
 */
package com.taobao.ju.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;
import android.widget.Toast;

final class CopyTextClickListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final String text;

    CopyTextClickListener(Activity activity_, String text_) {
        this.activity = activity_;
        this.text = text_;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setText(text);
        Toast.makeText(activity, "文本已复制到粘贴板", Toast.LENGTH_SHORT).show();
    }
}
