// Stand-in for the cart engine's query types (com.taobao.wireless.trade.mcart.sdk.co.biz.CartQueryType): the cart's
// tabs, all items, price cuts and low stock; the code is the query's extStatus.
package com.taobao.wireless.trade.mcart.sdk.co.biz;

public enum CartQueryType {
    QUERYTYPE_ALL(0), QUERYTYPE_REDUCE(1), QUERYTYPE_STOCK(2);

    private final int code;

    CartQueryType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
