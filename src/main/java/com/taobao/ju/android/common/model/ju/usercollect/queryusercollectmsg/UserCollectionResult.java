/*
 * Payload of the collection query: the list of collected items, the total count and the tracking
 * parameters.
 */
package com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg;

import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;

public class UserCollectionResult{
    public ArrayList<UserCollectionItem> itemList;
    public int total; // "total": 总数，int型 也就是收藏总数
    public JTrackParams trackParams; // "trackParams": 跟踪参数
}
