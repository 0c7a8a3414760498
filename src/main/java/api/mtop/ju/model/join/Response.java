/*
 * Response for the group-join call: getData returns the JoinGroupResult untyped, and toString
 * prints it, printing "null" when it is unset.
 */
package api.mtop.ju.model.join;

import com.taobao.jusdk.base.model.BaseNetResponse;
import com.taobao.jusdk.model.trader.JoinGroupResult;

public class Response extends BaseNetResponse {

	public JoinGroupResult data;

	@Override
	public Object getData() {
		return this.data;
	}

	@Override
	public String toString() {
		return "Response{"+"data="+data+'}';
	}
}
