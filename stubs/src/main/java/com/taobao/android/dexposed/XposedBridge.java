// Stand-in for Dexposed's bridge (native ART method hooking, not served): finds the method to hook and records
// the hook; the runtime that would call hooks around the method is native and isn't rebuilt, so no hook runs.
package com.taobao.android.dexposed;

import java.lang.reflect.Member;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class XposedBridge {
    private static final Map<Member, Set<XC_MethodHook>> hooks = new HashMap<>();

    /** Hooks clazz.methodName(parameter types...); the last argument is the hook. */
    public static XC_MethodHook.Unhook findAndHookMethod(Class<?> clazz, String methodName, Object... parameterTypesAndCallback) {
        if (parameterTypesAndCallback.length == 0
                || !(parameterTypesAndCallback[parameterTypesAndCallback.length - 1] instanceof XC_MethodHook)) {
            throw new IllegalArgumentException("no callback defined");
        }
        XC_MethodHook callback = (XC_MethodHook) parameterTypesAndCallback[parameterTypesAndCallback.length - 1];
        Class<?>[] types = new Class<?>[parameterTypesAndCallback.length - 1];
        for (int i = 0; i < types.length; i++) {
            types[i] = (Class<?>) parameterTypesAndCallback[i];
        }
        Member method = XposedHelpers.findMethodExact(clazz, methodName, types);
        synchronized (hooks) {
            Set<XC_MethodHook> set = hooks.get(method);
            if (set == null) {
                set = new HashSet<>();
                hooks.put(method, set);
            }
            set.add(callback);
        }
        return callback.new Unhook(method);
    }

    static void unhookMethod(Member method, XC_MethodHook callback) {
        synchronized (hooks) {
            Set<XC_MethodHook> set = hooks.get(method);
            if (set != null) {
                set.remove(callback);
            }
        }
    }
}
