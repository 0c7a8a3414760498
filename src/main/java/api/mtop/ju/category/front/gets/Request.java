/*
 * Category request naming its API at version 1.0. Its type field defaults to "0" unless the caller
 * replaces it.
 */
package api.mtop.ju.category.front.gets;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2{

	public String type="0";
	
	
	@Override
	public String getApi()
	{
		return "mtop.ju.category.front.gets";
	}
	
	@Override
	public String getV()
	{
		return "1.0";
	}
}
