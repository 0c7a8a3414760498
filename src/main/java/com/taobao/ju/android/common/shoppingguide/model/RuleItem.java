/*
 * Serializable holder for one rule condition's operation, comparison string and count.
 */
package com.taobao.ju.android.common.shoppingguide.model;

import java.io.Serializable;

public class RuleItem implements Serializable {
    public String comparsion ;
    public int count;
    public String operation;
}
