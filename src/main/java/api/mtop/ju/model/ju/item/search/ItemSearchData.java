/*
 * Item search result: JuItemSummary items in a CountList, an item count, the md and mdNext
 * strings, and tracking parameters.
 */
package api.mtop.ju.model.ju.item.search;

import com.taobao.jusdk.model.CountList;
import com.taobao.jusdk.model.JuItemSummary;
import com.taobao.ju.track.server.JTrackParams;

public class ItemSearchData {
    public String md;
    public String mdNext;
    public int itemCount;
    public CountList<JuItemSummary> model;
    public JTrackParams trackParams;
}
