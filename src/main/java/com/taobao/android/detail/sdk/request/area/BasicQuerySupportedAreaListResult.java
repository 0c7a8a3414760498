/*
 * Response body of an area-list query: an int type and the list of area items.
 */
package com.taobao.android.detail.sdk.request.area;

import com.taobao.tao.sku.uimodel.AreaNewItemVO;

import java.io.Serializable;
import java.util.List;

public class BasicQuerySupportedAreaListResult implements Serializable {

    public int type;
    public List<AreaNewItemVO> branches;

}
