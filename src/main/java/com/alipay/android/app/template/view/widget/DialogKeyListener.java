/*
 * Key listener for a template dialog that handles only back-key presses. It first closes an open
 * keyboard, then runs the dialog's onkeydown script property, or else calls a JS method by its
 * stored name; every other key is left unhandled.
 */
package com.alipay.android.app.template.view.widget;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alipay.android.app.template.ScriptPropertyType;
import com.taobao.verify.Verifier;

class DialogKeyListener implements DialogInterface.OnKeyListener {
    final TDialog dialog;

    DialogKeyListener(TDialog dialog) {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface,
            int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled, so the matching up event and all other
        // keys fall through to return false.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 首先看键盘是否还显示在页面上.
            if (dialog.mWindow.hiddenKeyboardService(dialog.getCurrentRootLayout(), false)) {
                // 如果表单上显示有键盘，则只隐藏键盘，不执行其他操作。
                return true;
            }
            // A non-empty script property takes priority over the JS method name, and the script's
            // result becomes the consumed flag returned to the dialog.
            if (!TextUtils.isEmpty(dialog.mProparser.onKeyDownScript)) {
                return dialog.mWindow.executePropertyScript(
                        dialog.mProparser.onKeyDownScript,
                        ScriptPropertyType.onkeydown);
            } else if (!TextUtils.isEmpty(dialog.mOnkeydownKey)) {
                boolean result = dialog.mWindow.callJsMethod(
                        dialog.mOnkeydownKey, new Object[]{dialog.getWindow().getEvent()});
                return result;
            }
        }
        // Reached for other keys and for a back press with neither a script nor a method name,
        // leaving the event to the dialog's default handling.
        return false;
    }

}
