/*
 * Recognises in-app search URLs and maps them to the activities that show them, using two static
 * registries filled in the static initializer. isSearchInnerPage compares scheme, host and path
 * with the registered URIs and ignores the query. createIntent looks only at the path and builds
 * an intent for the registered activity class. Both first strip a "link:url=" prefix.
 */
package com.tmall.wireless.module.search.weapp;

import android.content.Context;
import android.net.Uri;

import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.search.component.entity.TMSearchLandingPageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TMSearchOpenUrlIntercepter {
    /**
     * Every registered URI needs a non-null scheme, host and path, because equals is called on
     * each of them.
     */
    public static List<Uri> searchInnerUrl = new ArrayList<Uri>();
    public static Map<String, Class<? extends TMActivity>> pathToPage =
        new HashMap<String, Class<? extends TMActivity>>();

    public static boolean isSearchInnerPage(String dstUrl) {
        if (dstUrl == null || dstUrl.trim().length() == 0) {
            return false;
        }

        dstUrl = dstUrl.replace("link:url=", "");
        Uri dstLink = Uri.parse(dstUrl);
        String scheme = dstLink.getScheme();
        String host = dstLink.getHost();
        String path = dstLink.getPath();

        Iterator<Uri> iter = searchInnerUrl.iterator();
        while (iter.hasNext()) {
            Uri data2Judge = iter.next();
            if (data2Judge.getScheme().equals(scheme)
                && data2Judge.getHost().equals(host)
                && data2Judge.getPath().equals(path)) {
                return true;
            }
        }

        return false;
    }

    public static final TMBaseIntent createIntent(Context srcPage, String dstUrl) {
        if (srcPage == null || dstUrl == null || dstUrl.trim().length() == 0) {
            return null;
        }

        dstUrl = dstUrl.replace("link:url=", "");
        Uri dstLink = Uri.parse(dstUrl);
        String dstPath = dstLink.getPath();
        // Returns null instead of an intent when the path has no registered activity, so callers
        // must check the result.
        if (dstPath == null || pathToPage.get(dstPath) == null) {
            return null;
        }

        TMBaseIntent ret = new TMBaseIntent();
        ret.setClass(srcPage, pathToPage.get(dstPath));

        return ret;
    }

    static {
        //注册搜索内部intent协议
        searchInnerUrl.add(Uri.parse("tmall://page.tm/searchLandingPage"));

        // Keyed by path alone, so any scheme or host with the path /searchLandingPage gets an
        // intent from createIntent.
        pathToPage.put("/searchLandingPage", TMSearchLandingPageActivity.class);
    }


}
