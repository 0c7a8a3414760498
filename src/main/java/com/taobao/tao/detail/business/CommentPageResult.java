/*
 * Adds the per-category review counts, kept as the server's strings, to the paging result that
 * syncPaser fills.
 */
package com.taobao.tao.detail.business;

import android.taobao.common.dataobject.PageDataObject;

public class CommentPageResult extends PageDataObject {
    public String feedAllCount;
    public String feedGoodCount;
    public String feedNormalCount;
    public String feedBadCount;
    public String feedPicCount;
    public String feedAppendCount;
}
