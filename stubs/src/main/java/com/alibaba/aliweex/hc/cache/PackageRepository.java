// Stand-in for AliWeex's package repository (com.alibaba.aliweex.hc.cache): resolves the modules of package groups. A
// module whose code the cache store holds is taken from there (the held PackageFlowStarter and DepInfoBranch); the
// others are asked for in one combo url (group + "??" + their paths, the held DepComboUrlFlow) from the server
// stand-in, whose answer holds their code in order, split by combo comments; a module that
// memory misses is looked up in the store's disk tier first.
package com.alibaba.aliweex.hc.cache;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import localserver.LocalServer;

public class PackageRepository {
    private static final PackageRepository INSTANCE = new PackageRepository();
    final Object lock = new Object();

    public static PackageRepository getInstance() {
        return INSTANCE;
    }

    /** Groups from [{host, mods: [{name, version, fileName}]}], resolved. */
    public ArrayList<Package.PageGroup> loadPackages(JSONArray packages) {
        ArrayList<Package.PageGroup> groups = new ArrayList<Package.PageGroup>();
        for (int i = 0; i < packages.size(); i++) {
            JSONObject pkg = packages.getJSONObject(i);
            Package.PageGroup group = new Package.PageGroup();
            group.group = pkg.getString("host");
            JSONArray mods = pkg.getJSONArray("mods");
            for (int j = 0; mods != null && j < mods.size(); j++) {
                JSONObject mod = mods.getJSONObject(j);
                Package.Info info = new Package.Info();
                info.name = mod.getString("name");
                info.version = mod.getString("version");
                info.relpath = info.name + "/" + info.version + "/" + mod.getString("fileName");
                info.path = group.group + info.relpath;
                group.depInfos.add(info);
            }
            groups.add(group);
        }
        return queryPackages(groups);
    }

    public ArrayList<Package.PageGroup> queryPackages(ArrayList<Package.PageGroup> groups) {
        for (Package.PageGroup group : groups) {
            new PackageFlowStarter(this).end(group);
            String combo = group.remoteInfo.depComboUrl;
            if (combo != null && !combo.endsWith("??")) {
                byte[] bytes = LocalServer.get().fetch(combo.startsWith("//") ? "http:" + combo : combo);
                if (bytes != null) {
                    group.remoteInfo.comboJsData = new String(bytes, StandardCharsets.UTF_8);
                }
            }
        }
        return groups;
    }

    public ArrayList<Package.PageGroup> resolvePackages(ArrayList<Package.PageGroup> groups) {
        return queryPackages(groups);
    }

    /** A combo url's code from the cache store, by the combo's key; null when it is not cached yet. */
    public java.io.InputStream loadComboStream(String comboMd5, String[] resources, String group) {
        return CacheStore.getInstance().getCombo(comboMd5);
    }

    Package.Info getCachedComboInfo(String path, String key) {
        return CacheStore.getInstance().getInfo(key);
    }

    Package.Info getCachedInfo(String path, Package.Info info) {
        return null;
    }

    /** A module's code from the cache store's disk tier. */
    void loadCachedCode(Package.Info info) {
        info.code = CacheStore.getInstance().getDiskCode(info.getMD5CacheKey());
    }
}
