/*
 * A list of collected items together with a total count.
 */
package api.mtop.ju.model.ju.usercollect.queryusercollectmsg;

import java.util.ArrayList;

public class CollectItemList {
    public ArrayList<CollectItem> itemList;
    public int total;
}
