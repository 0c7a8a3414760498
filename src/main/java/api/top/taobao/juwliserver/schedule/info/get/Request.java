/*
 * Request for fetching one pre-sale's full details, identified by the schedule_id passed to the
 * constructor, with method name and version from g.GetPreOrderById.
 */
package api.top.taobao.juwliserver.schedule.info.get;

import com.taobao.jusdk.b.g;
import com.taobao.jusdk.c.b;

/***
 * 获取某个预售全部信息
 * 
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
		return g.GetPreOrderById.getMethod();
	}

	@Override
	public String getV() {
		return g.GetPreOrderById.getV();
	}

}
