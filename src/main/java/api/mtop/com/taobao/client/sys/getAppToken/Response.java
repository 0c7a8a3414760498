/*
 * Exposes AppToken's fields unchanged under this API's Response name.
 */
package api.mtop.com.taobao.client.sys.getAppToken;

import com.taobao.jusdk.model.AppToken;

public class Response extends AppToken
{
	
}
