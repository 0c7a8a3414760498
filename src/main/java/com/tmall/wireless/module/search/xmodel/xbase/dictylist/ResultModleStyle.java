/*
 * Three display styles, with int codes 0, 1 and 2.
 */
package com.tmall.wireless.module.search.xmodel.xbase.dictylist;

public enum ResultModleStyle {
    LIST(0), GRID(1), MULTI_COLUMN(2),;
    public int value;
    ResultModleStyle(int value) {
        this.value = value;
    }
}
