/*
 * Holds one review as syncPaser fills it, with every field kept as the raw string from the
 * response. Optional parts (reply, sku, pictures, appended review) stay null when they are absent.
 */
package com.taobao.tao.detail.business;

import android.taobao.common.dataobject.ItemDataObject;
import android.taobao.common.i.IMTOPDataObject;

public class DetailCommentItem extends ItemDataObject implements
                                                     IMTOPDataObject {

    public String   userId;
    public String   userNick;
    public String   userStar;
    public String   userHeadPicUrl;
    public String   annoy;
    /**
     * key:value pairs joined by two spaces; null when there is no skuMap or it is empty.
     */
    public String   sku;
    public String   appendedFeedback; //追评评论内容
    public String   intervalDay;    //追评时间差(购买时间和评论时间差天数)
    public String   nextreply;   //掌柜追评回复
    public String   rateType;

    public String   feedback;
    /**
     * Null when the list is absent or empty, never a zero-length array.
     */
    public String[] feedPicPathList;
    public String[] appendedfeedPicPathList; //追评图片
    public String   feedbackDate;
    public String   reply;
    public String   userHead;

}
