/*
 * Holds one item card's display fields as fastjson fills them, where each @JSONField name is the
 * JSON key, so imgUrl fills img and locPri fills locPri.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

public class ItemCardBean {

    @JSONField(name = "title")
    public String title;//标题

    @JSONField(name = "imgUrl")
    public String img;//图片

    @JSONField(name = "href")
    public String href; //链接

    @JSONField(name = "locPri")
    public String locPri;//本地价

    @JSONField(name = "auctionTag")
    public String auctionTag;//特色标签
    
    @JSONField(name = "iconType")
    public String iconType; //角标

}
