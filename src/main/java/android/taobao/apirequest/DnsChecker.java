/*
 * Keeps a process-wide table of IP address lists per host name and rewrites a URL's host to a
 * randomly picked IP from that list. setIps fills the table, and checkUrl reads it while keeping
 * the URL's protocol, port and file.
 */
package android.taobao.apirequest;

import com.taobao.verify.Verifier;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Random;

public class DnsChecker {
	private static final String TAG = "DnsChecker";
	/**
	 * Keyed by host name; setIps replaces a host's whole list instead of merging into it.
	 */
	private static Hashtable<String, ArrayList<String>> ipMaps = new Hashtable<String, ArrayList<String>>();

	public DnsChecker() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	/**
	 * 通过修改请求url, 替换为Ip请求
	 * @param originUrl
	 * @return
	 */
	@SuppressWarnings("null")
	public static URL checkUrl(URL originUrl) {
		URL resultUrl = null;
		if(originUrl != null) {
			String host = originUrl.getHost();
			ArrayList<String> list = ipMaps.get(host);

			if(list != null && list.size() > 0) {
				int size = list.size();
				// 使用随机
				String ip = list.get(Math.abs(new Random().nextInt()) % size);
				
				if(ip != null) {
					try {
						resultUrl = new URL(originUrl.getProtocol(), ip, originUrl.getPort(), originUrl.getFile());
					} catch (MalformedURLException e) {
						e.printStackTrace();
					}
				}
			}
			
			// 取不到ip使用原始domain
			if(resultUrl == null) {
				resultUrl = originUrl;
			}
		}
		return resultUrl;
	}
	
	/**
	 * 更新ip 列表
	 * @param key
	 * @param list
	 */
	public static void setIps(String key, ArrayList<String> list) {
		if(key != null && list != null) {
			ipMaps.put(key, list);
		}
	}
}
