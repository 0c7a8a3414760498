package com.taobao.tao.detail.uimodel;

/**
 * @ClassName: SellPointVO
 * @Description: 商品信息区域卖点信息
 */
public class SellPointVO {
    public String itemTitle;
    public String logo;
    public String sellPoint;

    /**
     * 是否有卖点
     *
     * @return true-有，false-无
     */
    public boolean hasSellPoint() {
        // Null and empty text both count as no sell point.
        return !(sellPoint == null || sellPoint.length() <= 0);
    }
}
