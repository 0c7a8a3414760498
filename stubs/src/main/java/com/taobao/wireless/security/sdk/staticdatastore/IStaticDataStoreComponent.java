// Stand-in for the device security service's static data store (com.taobao.wireless.security.sdk.staticdatastore).
package com.taobao.wireless.security.sdk.staticdatastore;

public interface IStaticDataStoreComponent {

    /** The value stored under key, or null: this store holds no keys. */
    String getExtraData(String key);
}
