/*
 * Resolves Weex module and component classes that live outside the host by treating the registered
 * name as an intent action. It looks up the first matching service declared in this app's own
 * package, instantiates that service class as a getter through Atlas's delegate class loader, and
 * asks it for the class. getModuleClass and getComponentClass try this external lookup first and
 * fall back to the superclass lookup by className when it yields null. Once a class is found, a
 * runtime dependency is requested from the caller's class loader to the found class's loader; a
 * failure there is printed and ignored.
 */
package com.alibaba.aliweex.adapter.adapter;

import android.content.Context;
import android.content.Intent;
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

public class AtlasBundleClassLoaderAdapter extends ClassLoaderAdapter {


    @Override
    public Class<? extends WXModule> getModuleClass(String name, String className, Context context) {
        // A null here, from no matching service or any failure, means the name is resolved by the
        // default className lookup instead.
        Class<? extends WXModule> cls = getExternalModuleClass(name,context);
        if(cls == null){
            return super.getModuleClass(name,className,context);
        }else{
            return cls;
        }
    }

    @Override
    public Class<? extends WXComponent> getComponentClass(String name, String className, WXSDKInstance wxsdkInstance) {
        Class<? extends WXComponent> cls= getExternalComponentClass(name,wxsdkInstance);
        if(cls == null){
            return super.getComponentClass(name,className,wxsdkInstance);
        }else{
            return cls;
        }
    }

    /**
     * get external component class by intent.
     */
    private Class<? extends WXComponent> getExternalComponentClass(String intent, WXSDKInstance context){
        // Nothing is looked up before the Atlas application is set, and an empty name has no
        // action to query.
        if(RuntimeVariables.androidApplication == null || TextUtils.isEmpty(intent)){
            return null;
        }
        Intent componentIntent = new Intent(intent);
        // Restricting the package keeps matches to services declared by this app's own bundles.
        componentIntent.setPackage(RuntimeVariables.androidApplication.getPackageName());
        List<ResolveInfo> infos = RuntimeVariables.androidApplication.getPackageManager()
                .queryIntentServices(componentIntent,4);
        if(infos == null || infos.isEmpty()){
            return null;
        }
        // When several services handle the action, only the first one returned is used.
        ServiceInfo serviceInfo = infos.get(0).serviceInfo;
        if(serviceInfo == null || serviceInfo.name == null){
            return null;
        }
        try {
            // The service name is used only as a class to instantiate, so it needs a no-arg
            // constructor and must implement IExternalComponentGetter. Otherwise the cast or
            // instantiation throws and the outer catch returns null.
            IExternalComponentGetter componentGetter = (IExternalComponentGetter) RuntimeVariables.delegateClassLoader.loadClass(serviceInfo.name).newInstance();
            Class<? extends WXComponent> cls =  componentGetter.getExternalComponentClass(intent,context);
            // If the getter returned null, cls.getClassLoader() throws inside this inner catch,
            // and null is still returned, so the caller falls back.
            try{
                /**
                 * Make target bundle  could be used by host bundles
                 */
                Atlas.getInstance().requestRuntimeDependency(context.getContext().getClass().getClassLoader(),cls.getClassLoader(),true);
            }catch (Exception e){
                e.printStackTrace();
            }
            return cls;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * get external module class by intent.
     */
    private Class<? extends WXModule> getExternalModuleClass(String intent, Context context){
        if(RuntimeVariables.androidApplication == null || TextUtils.isEmpty(intent)){
            return null;
        }
        Intent componentIntent = new Intent(intent);
        componentIntent.setPackage(RuntimeVariables.androidApplication.getPackageName());
        List<ResolveInfo> infos = RuntimeVariables.androidApplication.getPackageManager()
                .queryIntentServices(componentIntent,4);
        if(infos == null || infos.isEmpty()){
            return null;
        }
        ServiceInfo serviceInfo = infos.get(0).serviceInfo;
        if(serviceInfo == null || serviceInfo.name == null){
            return null;
        }
        try {
            IExternalModuleGetter moudleGetter = (IExternalModuleGetter) RuntimeVariables.delegateClassLoader.loadClass(serviceInfo.name).newInstance();
            Class<? extends WXModule> cls = moudleGetter.getExternalModuleClass(intent,context);
            try{
                // The dependent side here is the passed Context's own class loader, whereas the
                // component path uses the context held by the Weex instance.
                Atlas.getInstance().requestRuntimeDependency(context.getClass().getClassLoader(),cls.getClassLoader(),true);
            }catch(Exception e){
                e.printStackTrace();
            }
            return cls;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
