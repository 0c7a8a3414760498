/*
 * Serializable holder of service units grouped as a list of lists, with required, operable and
 * group-multi flags.
 */
package com.taobao.tao.sku.uimodel;

import com.taobao.verify.Verifier;

import java.io.Serializable;
import java.util.List;

public class ServiceVO implements Serializable {

    public List<List<ServiceUnitItemVO>> servicesList;

    /**
     * 是否必选
     */
    public boolean isRequired;

    public boolean canOperate;

    public boolean isGroupMulti;

    public ServiceVO() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

}
