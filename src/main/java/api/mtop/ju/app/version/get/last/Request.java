/*
 * Request naming the latest-app-version API at version 1.0. It sends appType as an int and ttid
 * and version as longs.
 */
package api.mtop.ju.app.version.get.last;

import com.taobao.jusdk.c.a_2;

public class Request  extends a_2{

	public int appType;

	public long ttid;
	
	public long version;
	 
	@Override
	public String getApi()
	{
		return "mtop.ju.app.version.get.last";
	}
	
	@Override
	public String getV()
	{
		return "1.0";
	}
}
