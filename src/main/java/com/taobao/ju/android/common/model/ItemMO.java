/*
 * Extends JuItemSummary with detail fields: URLs, attributes, image bytes, seller, category,
 * stock, lock and city data.
 */
package com.taobao.ju.android.common.model;

import java.io.Serializable;
import java.util.Date;

public class ItemMO extends JuItemSummary implements Serializable {

    private static final long serialVersionUID = -7971671584850072946L;
    public static final int TYPE_ZDJ = 1;
    public String itemUrl;

    public String attributes;
    public String onlineDetailAttributes;
    /**
     * Raw image bytes are part of the serialized form, so they add to its size.
     */
    public byte[] picWideBytes;

    public int buyWay = 0;

    /**
     * Boxed fields such as Integer, Long and Boolean can be null, unlike the int fields, so code
     * that unboxes them needs null checks.
     */
    public Integer lock;
    public Integer isLock;
    public Boolean question;

    public Integer shopType;
    public String imageLabel;
    public String itemGuarantee;

    public Long categoryId;
    public String itemLabel;

    public String pushName;

    public String checkComment;

    public Long activitySignId;

    public Date gmtCreate;
    public Date gmtModified;

    public Long sellerId;
    public Long groupId;

    public Long parentCategory;
    public Long childCategory;

    public String itemDesc;
    public String sellerNick;
    public Integer sellerCredit;

    public Integer currentStock;

    public String key;
    public String city;

    public Boolean preOnline;
    public int limitNum;
    public Boolean umpSeleted;


}
