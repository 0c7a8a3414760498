/*
 * Installs reflection-based debugging hooks into a running PopLayer and the WindVane JS bridge,
 * and reads annotated state back out of PopLayer. monitorFaceAdapterAndWebClient swaps PopLayer's
 * face adapter for a proxy that hooks the client of each web view it builds. monitorWVPlugin fills
 * the shared static set sMonitorWVPlugins and swaps the bridge Handler's callback for a proxy that
 * logs calls to those plugins along with their results. getCurrentStatus walks TargetField-marked
 * fields from PopLayer, descending into TargetClass-typed values, and collects Info records. Both
 * install methods check for an existing proxy, so repeated calls do not stack wrappers.
 */
package com.alibaba.poplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVCallMethodContext;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.webview.IWVWebView;
import android.text.TextUtils;

import com.alibaba.poplayer.PopLayer;
import com.alibaba.poplayer.norm.IConfigItem;
import com.alibaba.poplayer.norm.IFaceAdapter;
import com.alibaba.poplayer.utils.Monitor.Info;
import com.alibaba.poplayer.utils.Monitor.TargetClass;
import com.alibaba.poplayer.utils.Monitor.TargetField;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class InternalDebugger {
    
    private InternalDebugger() {
    }

    
    /**
     * Does nothing when no PopLayer instance exists. The adapter field is found by its declared
     * type rather than by name, and NoSuchFieldException is thrown if PopLayer declares no field
     * of exactly that type.
     */
    static void monitorFaceAdapterAndWebClient() throws NoSuchFieldException, IllegalAccessException, IllegalArgumentException {
        PopLayer popLayer = PopLayer.getReference();
        
        if (popLayer != null) {
            Field fFaceAdapter = findFieldInClass(IFaceAdapter.class, PopLayer.class);
            fFaceAdapter.setAccessible(true);
            IFaceAdapter mFaceAdapter = (IFaceAdapter) fFaceAdapter.get(popLayer);
            // Wrapping only when the current adapter is not already a proxy keeps repeated calls
            // from nesting proxies.
            if (!(mFaceAdapter instanceof ProxyPopLayerFaceAdapter)) {
                fFaceAdapter.set(popLayer, new ProxyPopLayerFaceAdapter(mFaceAdapter));
            }
        }
    }

    private static final class ProxyPopLayerFaceAdapter implements IFaceAdapter {
        private final IFaceAdapter mCore;
        public ProxyPopLayerFaceAdapter(IFaceAdapter core) {
            this.mCore = core;
        }

        @Override
        public void registerNavPreprocessor(Context context, PopLayer popLayer) {
            this.mCore.registerNavPreprocessor(context, popLayer);
        }

        @Override
        public void navToUrl(Context context, String url) {
            this.mCore.navToUrl(context, url);
        }

        @Override
        public void registerTrackViewTypes(Context context, PopLayer popLayer) {
            
        }

        @Override
        public IWVWebView buildWebView(Activity activity, IConfigItem configItem) {
            IWVWebView webView = this.mCore.buildWebView(activity, configItem);

            // Hook failures are printed and swallowed, so the web view from the wrapped adapter is
            // still returned.
            try {
                WebViewCompat.hookWebViewClient(webView, activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return webView;
        }

        @Override
        public long getCurrentTimeStamp(Context context) {
            // Returns local wall-clock milliseconds instead of asking the wrapped adapter.
            return new Date().getTime();
        }
    }

    
    public static final Set<String> sMonitorWVPlugins = new HashSet<>();
    /**
     * Each call replaces the whole monitored set, so the latest call wins; "*" monitors every
     * plugin, and passing no names empties the set. The proxy's core is the bridge singleton
     * itself, used as a Callback.
     */
    static void monitorWVPlugin(String... wvPlugins) throws NoSuchFieldException, IllegalAccessException, IllegalArgumentException {
        sMonitorWVPlugins.clear();
        for (String wvPlugin: wvPlugins) {
            sMonitorWVPlugins.add(wvPlugin);
        }

        // Replace the callback of the bridge's handler with a logging proxy
        Callback core = WVJsBridge.getInstance();
        Field fHandler = findFieldInClass(Handler.class, WVJsBridge.class);
        fHandler.setAccessible(true);
        Handler mHandler = (Handler) fHandler.get(WVJsBridge.getInstance());
        // mCallback is the Handler field consulted before handleMessage, so replacing it
        // intercepts messages without subclassing the bridge's Handler.
        Field fCallback = Handler.class.getDeclaredField("mCallback");
        fCallback.setAccessible(true);
        if (!(fCallback.get(mHandler) instanceof ProxyWVHandlerCB)) {
            fCallback.set(mHandler, new ProxyWVHandlerCB(core));
        }
    }

    private static final class ProxyWVHandlerCB implements Callback {
        private final Callback mCore;
        private ProxyWVHandlerCB(Callback core) {
            this.mCore = core;
        }

        @Override
        public boolean handleMessage(Message msg) {
            
            // Only messages with what 0 are inspected; every other code is passed to the original
            // callback unchanged.
            if (msg.what != 0)  return this.mCore.handleMessage(msg);

            
            WVCallMethodContext callmethod = (WVCallMethodContext) msg.obj;
            
            // A what-0 message with no call context is reported as unhandled and never reaches the
            // original callback.
            if (callmethod == null)     return false;

            // Plugins that are not monitored go straight to the original callback
            if (!sMonitorWVPlugins.contains(callmethod.objectName) && !sMonitorWVPlugins.contains("*"))     return this.mCore.handleMessage(msg);

            
            return this.agentWVPluginMethod(callmethod);
        }

        /**
         * Logs the request, runs the plugin with a callback that logs output before forwarding it,
         * and falls back to startCall(2, ...) when execute returns false. It always returns true,
         * so the message counts as handled even on fallback.
         */
        private boolean agentWVPluginMethod(WVCallMethodContext callmethod) {
            
            PopLayerLog.Logi(ConsoleLogger.encodeWindvaneInfo(callmethod, null));
            
            // The callback keeps the original webview, token, object and method names, so results
            // still reach the calling page; the captured callmethod pairs each result log line
            // with its request.
            WVCallBackContext callback = new WVCallBackContext(callmethod.webview,
                    callmethod.token, callmethod.objectName, callmethod.methodName) {
                @Override
                public void success(String retString) {
                    PopLayerLog.Logi(ConsoleLogger.encodeWindvaneInfo(callmethod, retString));
                    super.success(retString);
                }
                @Override
                public void error(String retString) {
                    PopLayerLog.Loge(ConsoleLogger.encodeWindvaneInfo(callmethod, retString));
                    super.error(retString);
                }
            };
            WVApiPlugin pluginObj = (WVApiPlugin) callmethod.classinstance;
            // Null or empty params are passed as "{}", so the plugin always receives an object
            // string.
            if (!pluginObj.execute(callmethod.methodName,
                    TextUtils.isEmpty(callmethod.params) ? "{}" : callmethod.params,
                    callback)) {
                WVJsBridge.startCall(2, callmethod);
            }
            
            return true;
        }
    }

    
    /**
     * Returns an empty map when no PopLayer exists. Entries are keyed by TargetField name, so when
     * two fields share a name, the one visited last is kept.
     */
    static Map<String, Info> getCurrentStatus() throws IllegalArgumentException, IllegalAccessException {
        Map<String, Info> infos = new HashMap<>();
        PopLayer popLayer = PopLayer.getReference();
        if (null != popLayer) {
            List<Object> vistedNodes = new ArrayList<>();
            getMonitorInfos(popLayer, infos, vistedNodes);
        }
        return infos;
    }

    private static void getMonitorInfos(Object node, Map<String, Info> infos, List<Object> visitedNodes) throws IllegalArgumentException, IllegalAccessException {
        // Skipping objects already seen prevents endless recursion through reference cycles; the
        // check is a linear scan using equals.
        if (visitedNodes.contains(node))    return;

        
        visitedNodes.add(node);
        
        for (Field field: getAllFields(node.getClass())) {
            
            TargetField targetField = field.getAnnotation(TargetField.class);
            
            if (targetField == null) continue;
            
            field.setAccessible(true);
            String fieldName = targetField.name();
            Object fieldValue;
            
            // Static fields are read with a null receiver.
            if (Modifier.isStatic(field.getModifiers())) {
                fieldValue = field.get(null);
            } else {
                fieldValue = field.get(node);
            }
            
            // A field whose declared type lacks TargetClass is recorded as a leaf even when its
            // value is null. A TargetClass-typed field is never recorded itself and is skipped
            // when null.
            if (null == field.getType().getAnnotation(TargetClass.class)) {
                
                Info info = new Info(node, fieldName, fieldValue);
                infos.put(fieldName, info);
            } else if (null != fieldValue) {
                // Field type is itself monitored: descend into it
                getMonitorInfos(fieldValue, infos, visitedNodes);
            }
        }
    }

    
    /**
     * Returns fields declared by the class and by every superclass up to Object, subclass first,
     * including private and static ones.
     */
    private static Field[] getAllFields(Class<?> clazz) {
        List<Field> result = new ArrayList<>();
        
        // Collect declared fields up the class hierarchy
        do {
            Field[] fields = clazz.getDeclaredFields();
            // Inside do-while, continue jumps to the condition, so a class with no fields still
            // advances to its superclass.
            if (fields.length == 0) continue;
            result.addAll(Arrays.asList(fields));
        } while(null != (clazz = clazz.getSuperclass()));
        
        return result.toArray(new Field[0]);
    }

    /**
     * Matches only the exact declared type, not subtypes, and only fields declared in clazz
     * itself; the first match wins.
     */
    private static Field findFieldInClass(Class<?> fieldClazz, Class<?> clazz) throws NoSuchFieldException {
        for (Field field: clazz.getDeclaredFields()) {
            if (field.getType() == fieldClazz) return field;
        }
        throw new NoSuchFieldException(String.format("Can't find %s in class %s", fieldClazz.getName(), clazz.getName()));
    }

    
    /**
     * Depth-first search from startInstance for the first non-null value of a field whose declared
     * type equals fieldClass. visitedClasses is shared across the whole search and marks types,
     * not objects, so only the first field of each type is ever read. Returns null when nothing is
     * found.
     */
    static Object findMemberInClassMap(Class<?> fieldClass, Object startInstance, Set<Class<?>> visitedClasses) throws IllegalAccessException, IllegalArgumentException {
        if (startInstance == null)  return null;
        
        for (Field field: startInstance.getClass().getDeclaredFields()) {
            Class<?> fieldType = field.getType();
            if (visitedClasses.contains(fieldType)) continue;
            visitedClasses.add(fieldType);
            field.setAccessible(true);
            Object result = field.get(startInstance);
            
            // A field of another type is searched recursively; a field of the target type yields
            // its own value.
            if (fieldType != fieldClass) {
                result = findMemberInClassMap(fieldClass, result, visitedClasses);
            }
            
            if (null != result) return result;
        }
        return null;
    }
}
