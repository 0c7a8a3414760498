/*
 * On broadcasts whose action is "setaobao.bbox.DNS", reads domain-to-IP records from the intent on
 * a Coordinator task. It converts each raw address to text and stores the list for each domain in
 * DnsChecker, which checkUrl then uses to rewrite hosts. Each update is also reported as an event.
 */
package android.taobao.apirequest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.taobao.util.TaoLog;

import com.taobao.android.task.Coordinator;
import com.taobao.securityjni.bcast.AppStateManager;
import com.taobao.statistic.TBS;
import com.taobao.verify.Verifier;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

public class DnsReceiver extends BroadcastReceiver{
	private static final String TAG = "DnsReceiver";  
	public DnsReceiver() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	@Override
	public void onReceive(Context context, final Intent intent) {
		// The intent is captured as final, and parsing runs in a posted task instead of inside
		// onReceive.
		Coordinator.postTask(new Coordinator.TaggedRunnable("DNS Receiver") {
			
			@Override
			public void run() {
				(new WorkTask(intent)).run();
			}
		});
	}
		class WorkTask implements Runnable {
			WorkTask(Intent intent){
				if (Boolean.FALSE) {
					String.valueOf(Verifier.class);
				}
				mI = intent;
			}
			private Intent mI=null;
			public void run(){
				
				String action = mI.getAction();
				// Intents with any other action are ignored.
				if (action != null && action.equals("setaobao.bbox.DNS")) {
					
					ArrayList<AppStateManager.DoaminIP> doaminIPs = AppStateManager.parserDomainIP(mI);
					if(doaminIPs != null){
						TaoLog.Logi(TAG, "ret :" + doaminIPs.toString());
					}
					
					if(doaminIPs != null) {
						for(int i = 0; i < doaminIPs.size();i++) {
							Object one = doaminIPs.get(i);
							// The instanceof test also skips null entries in the parsed list.
							if(one!=null && one instanceof AppStateManager.DoaminIP){
								AppStateManager.DoaminIP test = (AppStateManager.DoaminIP) one;
								
								
								// 获取域名，ip信息
								String domain = test.name;
								byte[][] ips = test.ip;
								
								ArrayList<String> retIps = null;
								
								// 获取ip地址列表
								if(domain !=null && ips != null){
									int count = ips.length;
									retIps = new ArrayList<String>();
									
									for(int j=0; j<count;j++){
										byte[] ip = ips[j];
										if(ip!=null){
											
											// InetAddress.getByAddress accepts only 4- or 16-byte
											// arrays; for other lengths ipToStr returns null, and
											// that null is added to the list.
											String ipAddr = ipToStr(ip,domain);
											retIps.add(ipAddr);
											
											TaoLog.Logi("TAG", "ip str:" + ipAddr);
										}
									}
								}
								
								// 更新域名对应的ip列表
								if(domain != null && retIps != null && retIps.size() > 0) {

									DnsChecker.setIps(domain, retIps);
									
									TBS.Ext.commitEvent(29011, "tag2,DNS Receiver:"+domain+","+retIps.toString());
								}
							}
						}
					}
				}
			}
		}
		
		
		
		/**
		 * domain is only checked for null and plays no part in the conversion.
		 */
		private String ipToStr(byte[] ip, String domain){
			String ipStr = null;
			if(ip != null && domain != null) {
				try {
					InetAddress address = InetAddress.getByAddress(ip);
					if(address != null) {
						ipStr =  address.getHostAddress();
					}
				} catch (UnknownHostException e) {
					e.printStackTrace();
				}
			}
			
			return ipStr;
		}
}
