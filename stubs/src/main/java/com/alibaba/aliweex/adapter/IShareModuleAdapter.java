// Stand-in for the AliWeex share module adapter type (com.alibaba.aliweex.adapter).
package com.alibaba.aliweex.adapter;

import android.content.Context;

import com.taobao.weex.bridge.JSCallback;

public interface IShareModuleAdapter {
    void doShare(Context context, String shareData, JSCallback callback);
}
