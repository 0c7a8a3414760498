/*
 * One page of item search results: item count, total page count, the summary list, and tracking
 * parameters for the page.
 */
package api.mtop.ju.model.ju.item.search;

import com.taobao.ju.track.server.JTrackParams;
import com.taobao.jusdk.model.CountList;
import com.taobao.jusdk.model.JuItemSummary;

public class ItemSearchResult {
    public int itemCount;
    public int totalPage;
    public CountList<JuItemSummary> model;
    public JTrackParams trackParams;

}
