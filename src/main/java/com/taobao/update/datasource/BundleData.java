/*
 * Serializable data holder for a list of bundle entries plus an etag; each entry carries name,
 * version, md5, url, size, a main-dex flag and type.
 */
package com.taobao.update.datasource;

import java.io.Serializable;
import java.util.List;

public class BundleData implements Serializable{
    public List<Item1> bundles;

    public String etag;

    public static class Item1 implements Serializable {
           public String name;
           public String version;
           public String md5;
           public String url;
           public int size;
           public boolean ismainDex;
           public String type;
    }
}
