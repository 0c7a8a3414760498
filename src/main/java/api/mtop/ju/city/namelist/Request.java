/*
 * Field-less request naming the city name-list API at version 1.0.
 */
package api.mtop.ju.city.namelist;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2
{

	@Override
	public String getApi()
	{
		return "mtop.ju.city.namelist";
	}
	
	@Override
	public String getV()
	{
		return "1.0";
	}
}
