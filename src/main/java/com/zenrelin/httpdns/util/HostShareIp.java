/*
 * Reorders a list of resolved origins in place. When the list holds exactly two IPv4 addresses,
 * the seed's parity picks which one goes first: an even seed puts the lower last octet first, an
 * odd seed the higher. Then an origin whose IP equals the first entry of old is moved to the
 * front.
 */
package com.zenrelin.httpdns.util;

import com.zenrelin.httpdns.HttpDnsLog;
import com.zenrelin.httpdns.HttpDnsOrigin;

import java.util.ArrayList;

public class HostShareIp {

	public static final String TAG = "httpdns.HostShareIp";

	/**
	 * 两个IP地址之间的共享逻辑IP的算法,只针对2个IP地址的情况
	 * 
	 * @param originList
	 * @param old
	 * @param seedNumber
	 */
	public static void putOldIpAtFirst(ArrayList<HttpDnsOrigin> originList, ArrayList<HttpDnsOrigin> old, int seedNumber) {
		if (originList == null) {
			HttpDnsLog.Loge(TAG, "[putOldIpAtFirst] - newOriginList null ");
			return;
		}
		if (originList.size() == 2) {
			// Example: seed 7 with last octets 10 and 20 gives mod 1, so the origin ending in 20
			// goes first. A negative odd seed gives -1 and matches neither branch.
			int mod = seedNumber % 2;
			HttpDnsOrigin origin1 = originList.get(0);
			HttpDnsOrigin origin2 = originList.get(1);
			String[] ipSegment1 = origin1.getOriginIP().split("\\.");

			String[] ipSegment2 = origin2.getOriginIP().split("\\.");

			if (ipSegment1 == null || ipSegment2 == null || ipSegment1.length != 4 || ipSegment2.length != 4) {
				HttpDnsLog.Loge(TAG, "ipSegment1 error ");
				return;
			}
			if (mod == 0) {
				if (Integer.parseInt(ipSegment1[3]) > Integer.parseInt(ipSegment2[3])) {
					originList.clear();
					originList.add(origin2);
					originList.add(origin1);
				}
			} else if (mod == 1) {
				if (Integer.parseInt(ipSegment1[3]) < Integer.parseInt(ipSegment2[3])) {
					originList.clear();
					originList.add(origin2);
					originList.add(origin1);
				}
			}
		}
		if (old == null || old.size() == 0)
			return;
		HttpDnsOrigin oldOrigin = old.get(0);
		if (oldOrigin == null || originList.size() < 2)
			return;
		for(int i=0;i<originList.size();i++){
			HttpDnsOrigin temp=originList.get(i);
			// A null entry or IP ends the search, leaving later entries unchecked.
			if(temp==null||temp.getOriginIP()==null)
				break;
			if(temp.getOriginIP().equals(oldOrigin.getOriginIP())){
				if(i!=0){
					originList.remove(i);
					originList.add(0, temp);
				}
				break;
			}
		}
	}
}
