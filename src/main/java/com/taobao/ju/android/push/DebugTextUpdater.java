/*
 * Rebuilds the debug fragment's text view from every message in the shared PushReceiver instance's
 * debug list, one message per line, each followed by a newline.
 */
package com.taobao.ju.android.push;

import com.taobao.verify.Verifier;

class DebugTextUpdater implements Runnable {
    final PushDebugFragment fragment;

    DebugTextUpdater(PushDebugFragment pushDebugFragment) {
        fragment = pushDebugFragment;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        StringBuilder sb = new StringBuilder();
        for (String str : PushReceiver.getInstance().debugMsgList)
            sb.append(str).append("\n");
        fragment.mTv.setText(sb.toString());
    }
}
