/*
 * Static logging facade that sends every call to one replaceable provider. It starts with a
 * Logcat-backed default that writes only errors and drops warnings and debug messages. The
 * provider field is volatile, so a provider set from one thread is seen by callers on other
 * threads.
 */
package com.taobao.android.modular;

import android.util.Log;

public class ModularLog {
    
    private final static LogProvider defaultProvider = new LogcatProvider();
    
    private volatile static LogProvider provider = defaultProvider;
    
    /**
     * Replaces the provider for all later calls. Nothing here restores the default once it has
     * been replaced.
     */
    public static void set(LogProvider p) {
        provider = p;
    }
    
    public static void e(String tag, String message) {
        provider.e(tag, message);
    }

    public static void e(String tag, String message, Throwable e) {
        provider.e(tag, message, e);
    }

    public static void w(String tag, String message, Throwable e) {
        provider.w(tag, message, e);
    }

    public static void w(String tag, String message) {
        provider.w(tag, message);
    }

    public static void d(String tag, String message) {
        provider.d(tag, message);
    }
    
    /**
     * This is the default provider. Only its two error methods reach android.util.Log; its warning
     * and debug overrides are empty.
     */
    private static final class LogcatProvider implements LogProvider {

        @Override
        public void e(String tag, String message) {
            Log.e(tag, message);
        }

        @Override
        public void e(String tag, String message, Throwable e) {
            Log.e(tag, message, e);
        }

        @Override
        public void w(String tag, String message, Throwable e) {
            // No operation
        }

        @Override
        public void w(String tag, String message) {
            // No operation
        }

        @Override
        public void d(String tag, String message) {
            // No operation
        }
    }
}
