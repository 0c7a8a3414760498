/*
 * Search reply: an itemCount plus an ItemList of JuItemSummary entries in model.
 */
package api.mtop.ju.item.search;

import com.taobao.jusdk.model.ItemList;
import com.taobao.jusdk.model.JuItemSummary;

public class Response {
	public int itemCount;
	public ItemList<JuItemSummary> model;
}
