// Stand-in for the cart engine's operations (com.taobao.wireless.trade.mcart.sdk.co.biz.ActionType): the name that
// the submit data's "operate" carries for the changed components.
package com.taobao.wireless.trade.mcart.sdk.co.biz;

public enum ActionType {
    DELETE("deleteSome"), DELETE_INVALID("deleteInvalid"), ADD_FAVORITE("addFavorite"),
    UPDATE_QUANTITY("update"), UPDATE_SKU("updateSku");

    private final String desc;

    ActionType(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
