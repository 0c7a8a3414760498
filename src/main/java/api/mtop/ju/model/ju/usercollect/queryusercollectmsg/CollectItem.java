/*
 * One item the user has collected, keyed both by its collection id and by its item id. equals
 * treats two entries as the same item when either key matches, and clone copies every field except
 * the tracking parameters.
 */
package api.mtop.ju.model.ju.usercollect.queryusercollectmsg;

import com.taobao.ju.track.server.JTrackParams;

public class CollectItem {
    /**
     * 用户收藏的收藏id
     */
    public long id;

    /**
     * 商品id
     */
    public long itemId;

    /**
     * 活动开始时间
     */
    public long onlineStartTime;

    /**
     * 商品简称
     */
    public String shortName;

    /**
     * 商品在列表中的位置
     */
    public int posInList;

    /**
     * UT上报需要的信息
     */
    public JTrackParams trackParams;

    @Override
    public boolean equals(Object object) {
        if (object instanceof CollectItem) {
            CollectItem item = (CollectItem) object;
            // Either key matching is enough: for example, ids 5 and 7 that share itemId 100 are
            // equal.
            return item.id == this.id || item.itemId == this.itemId;
        } else {
            return super.equals(object);
        }
    }

    @Override
    public CollectItem clone() {
        // trackParams is not copied, so it stays null on the copy.
        CollectItem item = new CollectItem();
        item.id = this.id;
        item.itemId = this.itemId;
        item.onlineStartTime = this.onlineStartTime;
        item.shortName = shortName;
        item.posInList = this.posInList;
        return item;
    }
}
