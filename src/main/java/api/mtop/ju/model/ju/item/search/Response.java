/*
 * Response carrying an ItemSearchResult; getData returns what setData last stored, or null before
 * any call.
 */
package api.mtop.ju.model.ju.item.search;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse {
	private ItemSearchResult data;

	public void setData(ItemSearchResult data) {
		this.data = data;
	}

	@Override
	public Object getData() {
		return data;
	}
}
