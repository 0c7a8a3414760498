/*
 * Response for the image-join call, whose JoinGroupCheckcode payload getData returns untyped and
 * toString prints.
 */
package api.mtop.ju.group.imagejoin;

import com.taobao.jusdk.base.model.BaseNetResponse;
import com.taobao.jusdk.model.JoinGroupCheckcode;

public class Response extends BaseNetResponse {
	public JoinGroupCheckcode data;

	@Override
	public Object getData() {
		return this.data;
	}

	@Override
	public String toString() {
		return "Response{" + "data=" + data + '}';
	}
}
