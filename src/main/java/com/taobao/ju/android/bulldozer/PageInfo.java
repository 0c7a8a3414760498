/*
 * Keeps a page name and spm for each screen, keyed weakly by the innermost base context, so an
 * entry goes away once that context is collected. Every context passed in is unwrapped first, so a
 * wrapper and the context it wraps share one entry. Lookups for a context with no entry return the
 * defaults "0.0" and "JuJRT".
 */
package com.taobao.ju.android.bulldozer;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.WeakHashMap;

public class PageInfo {
    private String pageSpm;
    private String pageName;

    /**
     * Follows getBaseContext() through nested ContextWrapper layers until it reaches a non-wrapper
     * or a null base, and returns the deepest context found.
     */
    private static Context unwrapContext(Context context) {
        if (context != null && context instanceof ContextWrapper) {
            Context newContext = ((ContextWrapper) context).getBaseContext();
            if (newContext != null) {
                context = unwrapContext(newContext);
            }
        }
        return context;
    }

    private static WeakHashMap<Context, PageInfo> instances = new WeakHashMap<>();

    public static void put(Context context, PageInfo info) {
        instances.put(unwrapContext(context), info);
    }

    public static String getPageSpm(Context context) {
        String spm = "0.0";
        context = unwrapContext(context);
        if (context != null) {
            PageInfo info = instances.get(context);
            if (info != null) {
                spm = info.pageSpm;
            }
        }
        return spm;
    }

    public static String getPageName(Context context) {
        String name = "JuJRT";
        context = unwrapContext(context);
        if (context != null) {
            PageInfo info = instances.get(context);
            if (info != null) {
                name = info.pageName;
            }
        }
        return name;
    }

    public PageInfo(String name, String spm) {
        this.pageSpm = spm;
        this.pageName = name;
    }
}
