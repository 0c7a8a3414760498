// Stand-in for the AliWeex page-info module adapter type (com.alibaba.aliweex.adapter).
package com.alibaba.aliweex.adapter;

import android.content.Context;

public interface IPageInfoModuleAdapter {
    void setTitle(Context context, String title);

    void setIcon(Context context, String base64);
}
