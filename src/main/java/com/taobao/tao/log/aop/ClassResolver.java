/*
 * Turns class names from hook commands into Class objects: primitives, classes from the app's own
 * class loader, or classes inside an Atlas bundle. When a named bundle is not installed, the
 * requesting HookedMethod is stored in bundles under that name and the lookup returns null. One
 * BundleLifecycleListener is registered with Atlas so that the hook can be retried when the bundle
 * starts. Array types are built by creating an empty array of the element class.
 */
package com.taobao.tao.log.aop;

import android.content.Context;
import android.taobao.atlas.framework.Atlas;
import android.taobao.atlas.framework.BundleImpl;
import android.taobao.atlas.runtime.BundleLifecycleHandler;
import android.text.TextUtils;

import com.taobao.tao.log.aop.HookedMethod.MethodParam;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;

public class ClassResolver {

    /**
     * Static guard so that the listener is added to Atlas at most once per process, however many
     * lookups find a missing bundle.
     */
    private static boolean listenerRegistered=false;
    static BundleLifecycleHandler bundleListener;

    /**
     * Holds one HookedMethod per bundle name; a later request for the same bundle replaces the
     * earlier one, so only the last is retried on start.
     */
    public static Map<String,HookedMethod> bundles=new HashMap<String,HookedMethod>();
    
    /**
     * BASICTYPE, OBJECTTYPE and COLLECTIONTYPE load the named class directly, while ARRAYTYPE
     * wraps it in an array type. A null descriptor or any other type gives null.
     */
    public static Class<?> getClass(Context context,MethodParam mParam,HookedMethod hookedMethod){

        Class<?> clz=null;

        if(mParam!=null){

            switch(mParam.paramType){
                case BASICTYPE:
                    clz=getClass(context, mParam.className, mParam.bundleName,hookedMethod);
                    break;

                case ARRAYTYPE:
                    clz=getArrayClass(context, mParam.className, mParam.bundleName,hookedMethod);
                    break;

                case OBJECTTYPE:
                case COLLECTIONTYPE:
                    clz=getClass(context, mParam.className, mParam.bundleName,hookedMethod);
                    break;

                default:
                    break;
            }

        }

        return clz;
    }

    /**
     * Returns null when the class cannot be loaded or its bundle is not installed yet; callers
     * treat null as "not ready" and resolve again later.
     */
    public static Class<?> getClass(Context context,String className,String bundlename,HookedMethod hookedMethod){
        Class<?> clazz=null;
        if ("boolean".equals(className)) {
            clazz = boolean.class;
        } else if ("byte".equals(className)) {
            clazz = byte.class;
        } else if ("char".equals(className)) {
            clazz = char.class;
        } else if ("shot".equals(className) || "short".equals(className)) {
            clazz = short.class;
        } else if ("int".equals(className)) {
            clazz = int.class;
        } else if ("long".equals(className)) {
            clazz = long.class;
        } else if ("float".equals(className)) {
            clazz = float.class;
        } else if ("double".equals(className)) {
            clazz = double.class;
        } else {

            // A null or empty bundle name both mean the app's own class loader.
            if (TextUtils.isEmpty(bundlename)) {
                try {
                    clazz = context.getClassLoader().loadClass(className);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                BundleImpl bundle = (BundleImpl) Atlas.getInstance().getBundle(bundlename);
                // A missing bundle queues hookedMethod for BundleLifecycleListener; clazz stays
                // null.
                if (bundle == null) {
                    
                    // remember the method so it can be hooked once the bundle is started
                    bundles.put(bundlename, hookedMethod);
                    
                    String reason = bundlename + " is not installed";
                    
                    if(!listenerRegistered){
                        if (bundleListener == null) {
                            bundleListener = new BundleLifecycleListener();
                        }
                        Atlas.getInstance().addBundleListener(bundleListener);
                        listenerRegistered=true;
                    }
                    
                } else {
                    try {
                        clazz = bundle.getClassLoader().loadClass(className);
                    } catch (ClassNotFoundException e) {
                        clazz=null;
                    }
                }
            }
        }

        return clazz;
    }

    public static Class<?> getArrayClass(Context context, String className,String bundlename,HookedMethod hookedMethod) {
        Class<?> clazz = getClass(context, className, bundlename,hookedMethod);
        return getArrayClass(clazz);
    }

    /**
     * Adds one array dimension, so String.class becomes String[].class through a zero-length array
     * instance; a null input gives null.
     */
    public static Class<?> getArrayClass(Class<?> clz) {
        Class<?> clazz = null;
        if (clz != null) {
            Object mArray = Array.newInstance(clz, 0);
            clazz = mArray.getClass();
        }

        return clazz;
    }
}
