/*
 * Serializable area tree node whose areas list nests further nodes of the same type.
 */
package com.taobao.tao.sku.uimodel;

import java.io.Serializable;
import java.util.List;

public class AreaItemVO implements Serializable {

    public String name;
    public boolean city;//地址种类
    public String cityId;
    public List<AreaItemVO> areas;
}
