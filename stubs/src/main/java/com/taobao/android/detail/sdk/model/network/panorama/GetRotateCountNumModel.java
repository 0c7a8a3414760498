// Stand-in for the detail SDK's GetRotateCountNumModel: a panorama's rotate count as the server answers it.
package com.taobao.android.detail.sdk.model.network.panorama;

import java.io.Serializable;

public class GetRotateCountNumModel implements Serializable {

    public int result;
}
