/*
 * Identifies one entry by group and key; compoundKey joins them with '_', e.g. "g" and "k" give
 * "g_k", and t carries a cached value into request JSON.
 */
package com.taobao.jusdk.miscdata;

public class MiscKey {

    public String t;
    public String group;
    public String key;

    public MiscKey(String group, String key) {
        super();
        this.group = group;
        this.key = key;
    }

    public String compoundKey()
    {
        return this.group + '_' + this.key;
    }

}
