// Stand-in for the checkout engine's InstallationAddressOption (com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallationAddressOption): an installation address.
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;

public class InstallationAddressOption extends ServiceAddressOption {

    public InstallationAddressOption(JSONObject data) {
        super(data);
    }
}
