/*
 * Serializable tree node carrying text and a query, with child nodes nested in branches.
 */
package com.taobao.tao.sku.uimodel;

import java.io.Serializable;
import java.util.List;

public class AreaNewItemVO implements Serializable {
    public String text;
    // 是否是叶子节点
    public boolean leaf;
    // query字段
    public String query;
    // 下一层分支
    public List<AreaNewItemVO> branches;
}
