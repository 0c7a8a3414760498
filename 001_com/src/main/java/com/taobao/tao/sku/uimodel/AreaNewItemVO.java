/*
 * Serializable tree node for choosing an area: each node has text and a query, a leaf flag, and
 * child nodes in branches.
 */
package com.taobao.tao.sku.uimodel;

import com.taobao.verify.Verifier;

import java.io.Serializable;
import java.util.List;

public class AreaNewItemVO implements Serializable {

    public String text;
    public String query;
    public boolean leaf;
    public List<AreaNewItemVO> branches;

    public AreaNewItemVO() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

}
