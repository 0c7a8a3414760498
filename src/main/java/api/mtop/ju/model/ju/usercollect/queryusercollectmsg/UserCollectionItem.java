/*
 * One collected item with its id, item id, start time, short name, list position and tracking
 * parameters, plus a loose equality test and a partial copy.
 */
package api.mtop.ju.model.ju.usercollect.queryusercollectmsg;

import com.taobao.ju.track.server.JTrackParams;

public class UserCollectionItem {
	public long id;
	public long itemId;
	public long onlineStartTime;
	public String shortName;
	public int posInList;
	public JTrackParams trackParams;

	@Override
	public boolean equals(Object o) {
		boolean ret;
		if(o instanceof UserCollectionItem){
			UserCollectionItem item = (UserCollectionItem)o;
			// Either field matching is enough: ids 5 and 5 with itemIds 1 and 2 count as equal, as
			// do ids 1 and 2 sharing itemId 7.
			ret = item.id == id || item.itemId == itemId;
		} else {
			ret = super.equals(o);
		}
		return ret;
	}

	/**
	 * trackParams is not copied, so the new item's trackParams stays null.
	 */
	public UserCollectionItem clone(){
		UserCollectionItem item = new UserCollectionItem();
		item.id = id;
		item.itemId = itemId;
		item.onlineStartTime = onlineStartTime;
		item.shortName = shortName;
		item.posInList = posInList;
		return item;
	}
}
