/*
 * Request sent with the ju_id given to the constructor, with terminal_type fixed at Android unless
 * reassigned, and method name and version from g.PreOrderJoinGroup.
 */
package api.top.taobao.juwliserver.schedule.join;

import com.taobao.jusdk.b.g;
import com.taobao.jusdk.c.b;

/**
 * 
 * 获取聚的key
 * 
 *
 */
public class Request extends b {

	public String terminal_type="Android";
	//聚id
	public String ju_id;
	
	public Request(String ju_id){
		this.ju_id = ju_id;
	}
	
	@Override
	public String getMethod() {
		return g.PreOrderJoinGroup.getMethod();
	}

	@Override
	public String getV() {
		return g.PreOrderJoinGroup.getV();
	}

}
