/*
 * One piece of a split response kept for caching: the MtopBuilder of the request it belongs to,
 * plus its header map and raw body bytes, all stored as passed in.
 */
package mtopsdk.mtop.cache;

import com.taobao.verify.Verifier;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.intf.MtopBuilder;

/**
 * After the Response is divided into parts data format
 * 
 */

public class SplitedCacheItem {

	public MtopBuilder builder;
	public Map<String, List<String>> header;
	public byte[] body;

	public SplitedCacheItem(MtopBuilder builder, Map<String, List<String>> header, byte[] body){
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		this.builder = builder;
		this.header = header;
		this.body = body;
	}
}
