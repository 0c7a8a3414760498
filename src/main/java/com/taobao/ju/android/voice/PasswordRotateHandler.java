/*
 * Cycles a VoicePwdLayout through pwdList: each message advances the index, shows the next entry
 * and re-posts itself, so one message starts an endless loop.
 */
package com.taobao.ju.android.voice;

import android.os.Handler;
import android.os.Message;

final class PasswordRotateHandler extends Handler {
     
    final VoicePwdLayout layout;
    
    PasswordRotateHandler(VoicePwdLayout layout){
        this.layout = layout;
    }
    
    @Override
    public final void handleMessage(Message msg){
        // With three entries, index 2 wraps to 0.
        this.layout.mCurrentIndex = (this.layout.mCurrentIndex + 1) % this.layout.pwdList.size();
        this.layout.showNext();
        this.layout.handler.sendEmptyMessageDelayed(0, VoicePwdLayout.TIME_INTERVAL);
     }
}
