// Stand-in for the old Ju SDK's obfuscated base of its mtop requests (in no part): a request names its API
// and version, and carries the request fields of the newer base.
package com.taobao.jusdk.c;

import com.taobao.jusdk.base.model.BaseNetRequest;

public abstract class a_2 extends BaseNetRequest {

    public abstract String getApi();

    public abstract String getV();
}
