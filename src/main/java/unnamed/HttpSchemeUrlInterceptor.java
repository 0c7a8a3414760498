/*
 * Builds the navigation URL from a request: "http:" is added in front of an address beginning with
 * "//", and UrlRedirectResolver's result replaces the URL whenever it is not null.
 */
package unnamed;

import android.text.TextUtils;

/**
 * <code>HttpSchemeUrlInterceptor</code>补全协议相对地址并处理URL拦截
 * 
 */
public class HttpSchemeUrlInterceptor implements UrlInterceptor
{

	@Override
	public String resolveUrl(NavRequest context)
	{
		String url = null;
		if (context != null && !TextUtils.isEmpty(context.url))
		{
			url = context.url;
			// 协议相对地址补全为http
			if (context.url.startsWith("//")) {
				url = "http:" + context.url;
			}
		}
		
		// This step still runs when the request or its url is null or empty, in which case url is
		// null.
		String targetUrl = UrlRedirectResolver.resolveRedirect(url);
		if(targetUrl != null) return targetUrl;
		else return url;
	}
	

}
