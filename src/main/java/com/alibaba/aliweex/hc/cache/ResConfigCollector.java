/*
 * Turns each resource file listed in an AppResConfig into a Package.Info, adds it to the
 * CacheStore and marks the store as updated. Files without a url, with a url ending in .wvc, or
 * for which ZipAppUtils.getStreamByUrl returns nothing are skipped; the step returns null.
 */
package com.alibaba.aliweex.hc.cache;

import android.net.Uri;
import android.taobao.windvane.packageapp.zipapp.data.AppResConfig;
import android.taobao.windvane.packageapp.zipapp.utils.ZipAppUtils;
import android.text.TextUtils;

import com.alibaba.aliweex.plugin.WorkFlow;

import java.util.List;
import java.util.Set;

class ResConfigCollector implements WorkFlow.Action {
    final CacheStore cache;
    ResConfigCollector(CacheStore cache) {
        this.cache = cache;
    }

    @Override
    public Object call(Object o) {
        return collectResFiles((AppResConfig) o);
    }

    public Void collectResFiles(AppResConfig resConfig) {
        if (resConfig.mResfileMap != null) {
            Set<String> fileKeys = resConfig.mResfileMap.keySet();
            for (String key : fileKeys) {
                AppResConfig.FileInfo fileInfo = resConfig.mResfileMap.get(key);
                if (TextUtils.isEmpty(fileInfo.url)) {
                    // no big deal, skip this file
                    continue;
                }
                if (fileInfo.url.endsWith(".wvc")) {
                    continue;
                }
                String strMd5 = ZipAppUtils.getStreamByUrl(fileInfo.url);
                if (TextUtils.isEmpty(strMd5)) {
                    // no big deal, skip this file
                    continue;
                }
                Uri uri = Uri.parse(fileInfo.url);
                List<String> paths = uri.getPathSegments();
                // Clearing the query and setting an empty scheme gives ":" followed by the
                // scheme-relative part, so a url with host h and path /a.js becomes "://h/a.js",
                // and the check below strips the colon.
                String path = uri.buildUpon().clearQuery().scheme("").build().toString();
                if (path.startsWith(":")) {
                    path = path.substring(1);
                }
                Package.Info info = new Package.Info();
                info.path = path;
                info.code = strMd5;
                // Requires at least four segments, so /g/pkg/1.0/a.js gives name pkg and version
                // 1.0; shorter paths leave both unset.
                if (paths != null && paths.size() > 3) {
                    // path segment 1 holds the package name, segment 2 its version
                    info.name = paths.get(1);
                    info.version = paths.get(2);
                }
                CacheStore.addInfo(cache, info);
                // Set for every file added, so any single collected file marks the store as
                // updated.
                cache.hasUpdate = true;
            }
        }
        return null;
    }
}
