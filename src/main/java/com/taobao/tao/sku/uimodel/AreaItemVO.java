/*
 * Serializable area tree node: a name, a city flag with its cityId, and nested child areas.
 */
package com.taobao.tao.sku.uimodel;

import com.taobao.verify.Verifier;

import java.io.Serializable;
import java.util.List;

public class AreaItemVO implements Serializable {
    public String name;
    public boolean city;
    public String cityId;
    public List<AreaItemVO> areas;

    public AreaItemVO() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
