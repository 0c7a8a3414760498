/*
 * Reply to the paged item listing: the items as an ItemMO list in result.
 */
package api.mtop.ju.item.gets.x;

import com.taobao.ju.android.common.model.ItemMO;

import java.util.ArrayList;

public class Response {
	public ArrayList<ItemMO> result;
}
