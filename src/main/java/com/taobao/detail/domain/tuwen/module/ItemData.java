/*
 * Carries one product's display data as public fields; price, reference price, tips, icons, jump
 * URL and AvType are kept as strings, while the item id is a boxed Long that may be null.
 */
package com.taobao.detail.domain.tuwen.module;

import com.taobao.verify.Verifier;

public class ItemData extends BaseComponentData {
    // 商品Id
    public Long itemId ;
    // 商品图url
    public String picUrl ;
    // 商品title
    public String title ;
    // 商品价格
    public String price ;
    // 商品参考价格
    public String originalPrice ;
    // 标注
    public String tips ;
    // icon
    public String icons ;
    // 跳转url
    public String jumpUrl ;
    // AvType
    public String avType ;

    public ItemData() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
