/*
 * Abstract request base that adds lat and lng strings to a_2.
 */
package api.mtop;

import com.taobao.jusdk.c.a_2;

public abstract class JuMtopRequest extends a_2
{

	
	public String lat;
	public String lng;



	protected JuMtopRequest() {
		super();
	}
	
}
