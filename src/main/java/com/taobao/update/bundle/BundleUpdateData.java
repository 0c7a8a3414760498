/*
 * Holds one dynamic bundle update as a Serializable record: the target and base versions,
 * checksum, etag, size, plain and HTTPS download URLs, strategy and reboot or rollback flags, and
 * a list of per-bundle entries. Two helpers pick the version and URL that the update flow uses.
 */
package com.taobao.update.bundle;

import android.text.TextUtils;

import com.taobao.update.utils.AppUtils;
import com.taobao.verify.Verifier;

import java.io.Serializable;
import java.util.List;

public class BundleUpdateData implements Serializable {
    //main version
    public String version;
    public String md5;
    public String etag;
    public long size;
    public String url;
    public String httpsUrl;
    public int updateStrategy;
    public boolean diffBundleDex;
    public String baseVersion ;
    public List<Item> updateBundles;
    public boolean rebootAfterUpdate;
    public String tipBeforeReboot;
    public boolean rollback;//是否为回滚
    public BundleUpdateData() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Falls back to baseVersion when version is null or empty, so a record with only a base
     * version still yields a version string.
     */
    public String getUpdateVersion() {
        return TextUtils.isEmpty(version) ? baseVersion : version;
    }
    /**
     * Uses httpsUrl only when it is non-empty and AppUtils.isUseHttps() is true; otherwise it
     * returns url even when url is itself empty.
     */
    public String getDownloadUrl() {
        if (!TextUtils.isEmpty(httpsUrl) && AppUtils.isUseHttps()) {
            return httpsUrl;
        } else {
            return url;
        }

    }

    /**
     * One entry per bundle in updateBundles, naming the bundle, its target and source versions,
     * whether it is a main-dex bundle, and the bundles it depends on.
     */
    public static class Item implements Serializable {
        public String name;
        public String version;
        public boolean isMainDex;//是否为mainDex bundle
        public String srcVersion;
        public List<String> dependency;

        public Item() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }
}
