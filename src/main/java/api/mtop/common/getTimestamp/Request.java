/*
 * Field-less request naming the getTimestamp API at version "*".
 */
package api.mtop.common.getTimestamp;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2
{



	public String getApi() {
		return "mtop.common.getTimestamp";
	}

	public String getV() {
		return "*";
	}
}
