// Stand-in for the order SDK's cell types (not in the tree): each order cell's kind, named by the "cellType" of the server's cell JSON.
package com.taobao.order.cell;

import java.util.HashMap;
import java.util.Map;

public enum CellType {
    MAIN("main"),
    STORAGE("storage"),
    HEAD("head"),
    SUB("sub"),
    PAY("pay"),
    STATUS("status"),
    ORDER_OP("orderop"),
    SUB_ORDER_OP("suborderop"),
    ADDRESS("address"),
    LABEL("label"),
    MEMO("memo"),
    ORDER_INFO("orderinfo"),
    PAY_DETAIL("paydetail"),
    PAY_DETAIL_V2("paydetailv2"),
    SELLER("seller"),
    TALK_SELLER("talkseller"),
    STEP("step"),
    LOGISTICS("logistics"),
    RECOMMEND("recommend"),
    HOLDER("holder"),
    GALLERY("gallery"),
    PRE_SELL_BANNER("presellbanner"),
    ORDER_TIMEOUT("ordertimeout"),
    SUB_SERVICE("subservice"),
    SUB_STATE("substate"),
    DETAIL_LEASE_STATE("detailleasestate"),
    DYNAMIC("dynamic"),
    ITEM_DIVIDER("itemdivider"),
    ITEM_DIVIDER_BG("itemdividerbg"),
    BUNDLE_DIVIDER("bundledivider"),
    LINE_DIVIDER("linedivider"),
    CONTAINER("container"),
    BANNER("banner"),
    CATAPULT_DATA("catapultData"),
    UNKNOWN("unknown");

    private static final Map<String, CellType> TYPES_BY_DESC = new HashMap<String, CellType>();

    static {
        for (CellType type : values()) {
            TYPES_BY_DESC.put(type.desc, type);
        }
    }

    public final String desc;

    CellType(String desc) {
        this.desc = desc;
    }

    public static CellType getComponentTypeByDesc(String desc) {
        CellType type = TYPES_BY_DESC.get(desc);
        return type == null ? UNKNOWN : type;
    }

    public String getDesc() {
        return desc;
    }
}
