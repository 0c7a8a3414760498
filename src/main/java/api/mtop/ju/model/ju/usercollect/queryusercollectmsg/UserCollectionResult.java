/*
 * Collection query result: a total count and the list of collected items.
 */
package api.mtop.ju.model.ju.usercollect.queryusercollectmsg;

import java.util.ArrayList;

public class UserCollectionResult {
	public int total;
	public ArrayList<UserCollectionItem> itemList;
}
