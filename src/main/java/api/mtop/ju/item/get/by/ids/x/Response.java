/*
 * Reply to the by-ids request: the items as an ItemMO list in result.
 */
package api.mtop.ju.item.get.by.ids.x;

import com.taobao.ju.android.common.model.ItemMO;

import java.util.ArrayList;

public class Response {
	public ArrayList<ItemMO> result;
}
