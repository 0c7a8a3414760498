/*
 * Serializable holder of service items grouped into a list of lists, plus three flags.
 */
package com.taobao.tao.sku.uimodel;

import java.io.Serializable;
import java.util.List;

public class ServiceVO implements Serializable {
    public List<List<ServiceUnitItemVO>> servicesList;
    public boolean canOperate;
    public boolean isGroupMulti;
    public boolean isRequired;
}
