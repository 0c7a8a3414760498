// Stand-in for the detail SDK's IncreaseRotateCountNumModel: the answer to adding rotations (read by no caller).
package com.taobao.android.detail.sdk.model.network.panorama;

import java.io.Serializable;

public class IncreaseRotateCountNumModel implements Serializable {
}
