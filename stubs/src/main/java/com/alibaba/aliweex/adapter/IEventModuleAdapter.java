// Stand-in for the AliWeex event module adapter type (com.alibaba.aliweex.adapter).
package com.alibaba.aliweex.adapter;

import android.content.Context;

public interface IEventModuleAdapter {
    void openURL(Context context, String url);
}
