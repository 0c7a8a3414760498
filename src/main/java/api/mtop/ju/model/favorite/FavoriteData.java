/*
 * One page of favorite JuItemSummary items, with the total count, current page, page size and a
 * result code.
 */
package api.mtop.ju.model.favorite;

import com.taobao.jusdk.model.JuItemSummary;

import java.util.ArrayList;

public class FavoriteData {
    public int total;
    public int currentPage;
    public int pageSize;
    public int code;
    public ArrayList<JuItemSummary> itemList;
}
