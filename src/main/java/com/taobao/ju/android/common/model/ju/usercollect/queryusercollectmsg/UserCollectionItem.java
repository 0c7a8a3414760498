/*
 * One collected item; equals matches on id or itemId, hashCode derives from those ids, and clone
 * copies the plain fields.
 */
package com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg;

import com.taobao.ju.track.server.JTrackParams;

public class UserCollectionItem {
    public long id; // "id": 聚划算商品id
    public long itemId;
    public long onlineStartTime; // "onlineStartTime": 上线时间长整型，时间戳格式
    public String shortName; // "shortName": 简短名称，用作展示
    public JTrackParams trackParams; // "trackParams": 跟踪参数
    public int posInList;

    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        if (o instanceof UserCollectionItem) {
            final UserCollectionItem another = (UserCollectionItem) o;
            // A match on either id is enough, so two entries whose itemId is 0 compare equal even
            // when their ids differ.
            equal = another.id == id || another.itemId == itemId;
        } else {
            equal = super.equals(o);
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Takes id when non-zero, else itemId, else 0, keeping the low 32 bits of the long.
        return id != 0 ? (int) id : itemId != 0 ? (int) itemId : 0;
    }

    @Override
    public UserCollectionItem clone() {
        // trackParams stays null in the copy.
        UserCollectionItem item = new UserCollectionItem();
        item.id = this.id;
        item.itemId = this.itemId;
        item.onlineStartTime = this.onlineStartTime;
        item.shortName = this.shortName;
        item.posInList = this.posInList;
        return item;
    }
}
