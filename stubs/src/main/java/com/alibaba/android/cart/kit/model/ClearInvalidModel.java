// Stand-in for the cart kit's clear-invalid row (com.alibaba.android.cart.kit.model.ClearInvalidModel): how many
// invalid lines it clears.
package com.alibaba.android.cart.kit.model;

public class ClearInvalidModel {

    private int num;

    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
}
