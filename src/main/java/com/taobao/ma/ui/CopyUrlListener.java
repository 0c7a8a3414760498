package com.taobao.ma.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Copies the dialog's scanned text to the clipboard.
 */
class CopyUrlListener implements View.OnClickListener {

    final QrUrlDialogFragment fragment;

    CopyUrlListener(QrUrlDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("scan", fragment.url));
        Toast.makeText(v.getContext(), "文本已复制到粘贴板", Toast.LENGTH_SHORT).show();
    }
}
