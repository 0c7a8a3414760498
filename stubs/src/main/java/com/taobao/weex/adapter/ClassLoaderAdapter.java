// Stand-in for the Weex SDK's class loader adapter (com.taobao.weex.adapter): a module's or component's class by its
// class name, from the app's class loader; null when there is none.
package com.taobao.weex.adapter;

import android.content.Context;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.component.WXComponent;

public class ClassLoaderAdapter {

    @SuppressWarnings("unchecked")
    public Class<? extends WXModule> getModuleClass(String name, String className, Context context) {
        return (Class<? extends WXModule>) load(className, context.getClassLoader());
    }

    @SuppressWarnings("unchecked")
    public Class<? extends WXComponent> getComponentClass(String name, String className, WXSDKInstance instance) {
        return (Class<? extends WXComponent>) load(className, instance.getContext().getClassLoader());
    }

    private static Class<?> load(String className, ClassLoader loader) {
        try {
            return className == null ? null : loader.loadClass(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
