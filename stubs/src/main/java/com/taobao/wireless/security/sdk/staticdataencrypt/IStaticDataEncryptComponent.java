// Stand-in for com.taobao.wireless.security.sdk.staticdataencrypt.IStaticDataEncryptComponent: the data encryption component's type.
package com.taobao.wireless.security.sdk.staticdataencrypt;

public interface IStaticDataEncryptComponent {
    byte[] staticBinarySafeEncryptNoB64(int mode, String key, byte[] data);
}
