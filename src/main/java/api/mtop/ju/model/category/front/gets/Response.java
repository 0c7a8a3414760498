/*
 * Response whose getData returns a ResponseWrap stored in a field named result; the wrap holds the
 * CategoryMO list, also in a field named result.
 */
package api.mtop.ju.model.category.front.gets;

import com.taobao.jusdk.base.model.BaseNetResponse;
import com.taobao.jusdk.model.CategoryMO;

import java.util.ArrayList;

public class Response extends BaseNetResponse {

	private ResponseWrap result;

	@Override
	public ResponseWrap getData() {
		return result;
	}

	public void setData(ResponseWrap data) {
		this.result = data;
	}
	
	public static class ResponseWrap {
		public ArrayList<CategoryMO> result;
	}
}
