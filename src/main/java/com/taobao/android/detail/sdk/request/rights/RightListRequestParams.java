/*
 * Carries the serviceIds string for a rights list request, plus a model field that defaults to
 * "Detail".
 */
package com.taobao.android.detail.sdk.request.rights;

import com.taobao.android.detail.sdk.request.BaseRequestParams;

import java.io.Serializable;

public class RightListRequestParams extends BaseRequestParams implements Serializable {
    public String serviceIds;

    public String model = "Detail";

    public RightListRequestParams(String serviceIds) {
        this.serviceIds = serviceIds;
    }
}
