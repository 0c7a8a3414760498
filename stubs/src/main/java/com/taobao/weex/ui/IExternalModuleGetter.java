// Stand-in for the Weex SDK's external module getter type (com.taobao.weex.ui): a bundle's module class by name.
package com.taobao.weex.ui;

import android.content.Context;

import com.taobao.weex.common.WXModule;

public interface IExternalModuleGetter {
    Class<? extends WXModule> getExternalModuleClass(String type, Context context);
}
