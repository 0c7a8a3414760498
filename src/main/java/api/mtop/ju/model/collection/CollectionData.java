/*
 * One page of JuItemSummary items, with a total count, current page, page size, a result code, the
 * md and mdNext strings, and tracking parameters.
 */
package api.mtop.ju.model.collection;

import com.taobao.jusdk.model.JuItemSummary;
import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;

public class CollectionData {
    public int total;
    public String md;
    public String mdNext;
    public int currentPage;
    public int pageSize;
    public int code;
    public ArrayList<JuItemSummary> itemList;
    public JTrackParams trackParams;
}
