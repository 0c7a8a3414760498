// Stand-in for the push SDK's Huawei notification reader (org.android.agoo.huawei, not in any part): Huawei's push
// delivers no notification here, so an intent carries no message of it.
package org.android.agoo.huawei;

import android.content.Intent;

import com.taobao.agoo.BaseNotifyClickActivity;

class HuaweiNotifyListener implements BaseNotifyClickActivity.INotifyListener {
    @Override
    public String parseMsgFromIntent(Intent intent) {
        return null;
    }

    @Override
    public String getMsgSource() {
        return "huawei";
    }
}
