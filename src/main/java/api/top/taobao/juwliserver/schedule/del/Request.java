/*
 * Request for deleting a pre-sale order by schedule_id, which is set once in the constructor, with
 * method name and version from g.DelPreOrder.
 */
package api.top.taobao.juwliserver.schedule.del;

import com.taobao.jusdk.b.g;
import com.taobao.jusdk.c.b;

/***
 * 删除预售订单
 *
 */
public class Request extends b {

	//预售编号
	public String schedule_id;
	
	public Request(String schedule_id){
		this.schedule_id = schedule_id;
	}
	@Override
	public String getMethod() {
		return g.DelPreOrder.getMethod();
	}

	@Override
	public String getV() {
		return g.DelPreOrder.getV();
	}

}
