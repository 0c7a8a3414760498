/*
 * Field-less request naming the checkcode sessionid API at version 1.0.
 */
package api.mtop.ju.checkcode.sessionid.get;

import com.taobao.jusdk.c.a_2;

public class Request  extends a_2
{

	@Override
	public String getApi()
	{
		return "mtop.ju.checkcode.sessionid.get";
	}
	
	@Override
	public String getV()
	{
		return "1.0";
	}
}
