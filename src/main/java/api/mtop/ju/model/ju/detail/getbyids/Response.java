/*
 * Response model whose data field wraps an item list, and getData unwraps it so callers receive
 * the ArrayList of ItemMO directly.
 */
package api.mtop.ju.model.ju.detail.getbyids;

import com.taobao.jusdk.base.model.BaseNetResponse;
import com.taobao.ju.android.common.model.ItemMO;

import java.util.ArrayList;

public class Response extends BaseNetResponse {

    public ItemListData data;

    @Override
    public Object getData() {
        // Returns null instead of an empty list when data or its items list is absent, so callers
        // must null-check.
        return (data!=null && data.items!=null)?data.items:null;
    }

    class ItemListData{
        public ArrayList<ItemMO> items;
    }

    @Override
    public String toString() {
        return "Response{" +
                "data=" + data +
                '}';
    }
}
