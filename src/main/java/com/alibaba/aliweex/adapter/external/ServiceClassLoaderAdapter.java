/*
 * Looks up Weex module and component classes through Android services declared in the app's own
 * package before falling back to the default ClassLoaderAdapter. Each request tries the primary
 * name, then the fallback name, then the superclass lookup. A lookup treats the name as an intent
 * action and loads the first matching service's class through the Atlas delegate class loader. It
 * instantiates that class as a getter and asks it for the class. It then asks Atlas to add a
 * runtime dependency between the caller's class loader and the returned class's loader.
 */
package com.alibaba.aliweex.adapter.external;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.taobao.atlas.framework.Atlas;
import android.taobao.atlas.runtime.RuntimeVariables;
import android.text.TextUtils;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.adapter.ClassLoaderAdapter;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.IExternalComponentGetter;
import com.taobao.weex.ui.IExternalModuleGetter;
import com.taobao.weex.ui.component.WXComponent;

import java.util.List;

public class ServiceClassLoaderAdapter extends ClassLoaderAdapter {

  @SuppressWarnings("unchecked")
  @Override
  public Class<? extends WXModule> getModuleClass(String name, String fallbackName, Context context) {
    // A service registered for name wins over one for fallbackName. The superclass is asked only
    // when both lookups return null, so a null or empty name just skips to the next step.
    Class<? extends WXModule> targetClass = findModuleClass(name, context);
    if (targetClass != null) {
      return targetClass;
    }
    targetClass = findModuleClass(fallbackName, context);
    if (targetClass != null) {
      return targetClass;
    }
    return super.getModuleClass(name, fallbackName, context);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Class<? extends WXComponent> getComponentClass(String name, String fallbackName, WXSDKInstance instance) {
    Class<? extends WXComponent> targetClass = findComponentClass(name, instance);
    if (targetClass != null) {
      return targetClass;
    }
    targetClass = findComponentClass(fallbackName, instance);
    if (targetClass != null) {
      return targetClass;
    }
    return super.getComponentClass(name, fallbackName, instance);
  }

  // resolves the component class through the service registered for this action name
  @SuppressWarnings("unchecked")
  private Class<? extends WXComponent> findComponentClass(String fullName, WXSDKInstance instance) {
    // Returns null when the application is not yet set or the name is null or empty, which sends
    // getComponentClass on to its next candidate.
    if (RuntimeVariables.androidApplication != null && !TextUtils.isEmpty(fullName)) {
      Intent intent = new Intent(fullName);
      intent.setPackage(RuntimeVariables.androidApplication.getPackageName());
      List<ResolveInfo> list = RuntimeVariables.androidApplication.getPackageManager().queryIntentServices(intent, PackageManager.GET_SERVICES);
      if (list == null || list.isEmpty()) {
        return null;
      }
      // Only the first resolved service is used; any other services sharing the action are
      // ignored.
      ServiceInfo serviceInfo = list.get(0).serviceInfo;
      if (serviceInfo == null || serviceInfo.name == null) {
        return null;
      }
      try {
        IExternalComponentGetter componentGetter = (IExternalComponentGetter) RuntimeVariables.delegateClassLoader.loadClass(serviceInfo.name).newInstance();
        Class clazz = (Class) componentGetter.getExternalComponentClass(fullName, instance);
        // A failure to register the class-loader dependency is printed but still returns the
        // class. If the getter returned null, clazz.getClassLoader() throws a NullPointerException
        // that is caught here, and null is returned.
        try {
          Atlas.getInstance().requestRuntimeDependency(instance.getContext().getClass().getClassLoader(), clazz.getClassLoader(), true);
        } catch (Exception e) {
          e.printStackTrace();
        }
        return clazz;
      } catch (Throwable e) {
        e.printStackTrace();
      }
      return null;
    }
    return null;
  }

  // resolves the module class through the service registered for this action name
  @SuppressWarnings("unchecked")
  private Class<? extends WXModule> findModuleClass(String fullName, Context context) {
    // Same resolution as findComponentClass, except the getter is an IExternalModuleGetter and the
    // dependency uses the class loader of the passed Context's class.
    if (RuntimeVariables.androidApplication != null && !TextUtils.isEmpty(fullName)) {
      Intent intent = new Intent(fullName);
      intent.setPackage(RuntimeVariables.androidApplication.getPackageName());
      List<ResolveInfo> list = RuntimeVariables.androidApplication.getPackageManager().queryIntentServices(intent, PackageManager.GET_SERVICES);
      if (list == null || list.isEmpty()) {
        return null;
      }
      ServiceInfo serviceInfo = list.get(0).serviceInfo;
      if (serviceInfo == null || serviceInfo.name == null) {
        return null;
      }
      try{
        IExternalModuleGetter moduleGetter = (IExternalModuleGetter) RuntimeVariables.delegateClassLoader.loadClass(serviceInfo.name).newInstance();
        Class clazz = (Class) moduleGetter.getExternalModuleClass(fullName, context);
        try {
          Atlas.getInstance().requestRuntimeDependency(context.getClass().getClassLoader(),clazz.getClassLoader(), true);
        } catch (Exception e) {
          e.printStackTrace();
        }
        return clazz;
      }catch (Throwable e){
         e.printStackTrace();
      }
      return null;
    }
    return null;
  }

}
