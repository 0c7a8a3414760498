/*
 * A page of JuItemSummary entries, with a status code, tracking parameters and the paging counters
 * currentPage, pageSize, totalPage and total, all in public fields.
 */
package api.mtop.ju.model.collection;

import com.taobao.ju.track.server.JTrackParams;
import com.taobao.jusdk.model.JuItemSummary;

import java.util.ArrayList;

public class MtopJuUserCollectionAllResponseData {

    public int                   code;

    public int                   currentPage;

    public int                   pageSize;

    public int                   totalPage;

    public int                   total;
    
    public JTrackParams          trackParams;
    
    public ArrayList<JuItemSummary> itemList;

}
