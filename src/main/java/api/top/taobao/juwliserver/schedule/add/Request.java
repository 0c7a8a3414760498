/*
 * Builds the request for adding a scheduled order: the constructor stores device, session, ttid,
 * fields and dynamic values, while getMethod and getV take their values from g.AddPreOrder. Three
 * helpers assemble comma-separated key:value strings. buildDynamicChars encodes a whole string
 * ending in a given juKey, mergeStaticChars puts fixed item, seller and buyer details before a
 * passed-in fragment, and mergeDynamicChars puts fixed notification and schedule details before
 * one. All percent-encoding goes through encodeUrl.
 */
package api.top.taobao.juwliserver.schedule.add;

import com.taobao.jusdk.b.g;
import com.taobao.jusdk.c.b;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 添加定时订单
 * 
 *
 */
public class Request extends b {

	public String imei;
	public String imsi;
	
	public String session;
	
	/**
	 * 聚划算中配置的ttid
	 */
	public String ttid;
	
	
	/**
	 * 平台id，默认为1001
	 */
	public String platform_id="1001";
	
	/**
	 * 设备类型
	 */
	public String terminal_type = "Android";
	
	public String fields;
	
	
	/**
	 * 动态项
	 */
	public String dynamic;
	
	/**
	 * Copies each argument into the field of the same name; platform_id and terminal_type keep
	 * their defaults.
	 */
	public Request(String imei, String imsi, String ttid, String session,String fields,String dynamic){
		this.imei = imei;
		this.imsi = imsi;
		this.ttid = ttid;
		this.fields = fields;
		this.dynamic = dynamic;
		this.session = session;
	}
	
	@Override
	public String getMethod() {
		return g.AddPreOrder.getMethod();
	}

	@Override
	public String getV() {
		return g.AddPreOrder.getV();
	}
	
	/**
	 * 动态变化的部分，末尾拼接juKey后做URL编码
	 */
	public String buildDynamicChars(String juKey){
		// juKey is appended last, then encodeUrl escapes the entire string, separators included,
		// so ':' becomes %3A and ',' becomes %2C.
		String skuId="skuId:42454448850,shipping:0,quantity:2,itemId:19239095676,addressId:1088115739,jhsKey:JHS_KEY_PLACEHOLDER,outOrderId:b_22359842954,juKey:"+juKey;
		
		return encodeUrl(skuId);
	}
	
	/**
	 * 设置静态的
	 */
	public String mergeStaticChars(String dynamic){
		String picUrl = "i1/T1.z5nXB8aXXb1upjX.jpg";
		String itemName = "优贝比豪华多功能宝宝音乐灯光健身架高度可调牙胶摇铃电子琴数字键盘";
		int juPrice = 25800;
		String sellerId = "605274034";
		String buyerIp = "fe80::208:caff:fea6:d6b1%eth0";
		String bAddress = "示例省示例市示例区示例路1号示例大厦1层。";
		String bPhone = "13800000000";
		
		String userAgent = "JuAndroidApp";
		String ttid = "100860@juhuasuan_android_1.2.1";
		String sPhone = "13800000001";
		String userNick = "示例用户";
		String sNick = "示例商户店";
		
		StringBuilder sb = new StringBuilder();
		// Only itemName, bAddress, userNick and sNick are encoded here; the ':' and ',' separators
		// between entries stay raw.
		sb.append("picUrl:").append(picUrl);
		sb.append(",itemName:").append(encodeUrl(itemName));
		sb.append(",juPrice:").append(juPrice);
		sb.append(",sellerId:").append(sellerId);
		sb.append(",buyerIp:").append(buyerIp);
		sb.append(",bAddress:").append(encodeUrl(bAddress));
		sb.append(",bPhone:").append(bPhone);
		sb.append(",userAgent:").append(userAgent);
		sb.append(",ttid:").append(ttid);
		sb.append(",sPhone:").append(sPhone);
		sb.append(",userNick:").append(encodeUrl(userNick));
		sb.append(",sNick:").append(encodeUrl(sNick));
		
		// The parameter, not the dynamic field, is appended unencoded after a comma, so passing
		// buildDynamicChars output adds a tail that is already fully encoded.
		sb.append(","+dynamic);// merge 动态变化的数据
		
		return sb.toString();
		
	}
	
	public String mergeDynamicChars(String dynamic){
		String opensmsnotify="opensmsnotify";
		String pushnotify="1";
		String smsnotify="1";
		String smsMobile="13800000000";
		String scheduleTime="1367028028432";
		String skuStr="多功能豪华顶级版　限量发行 ";
		String itemId="19239095676";
		
		StringBuilder sb = new StringBuilder();
		sb.append("pushnotify:").append(pushnotify);
		sb.append(",opensmsnotify:").append(opensmsnotify);
		sb.append(",smsnotify:").append(smsnotify);
		sb.append(",smsMobile:").append(smsMobile);
		sb.append(",scheduleTime:").append(scheduleTime);
		sb.append(",itemId:").append(itemId);
		// skuStr holds a full-width space and a trailing ASCII space; URLEncoder turns the first
		// into %E3%80%80 and the second into +.
		sb.append(",skuStr:").append(encodeUrl(skuStr));
		// As in mergeStaticChars, the passed-in fragment is added as-is after a comma.
		sb.append(","+dynamic);
		
		return sb.toString();
	}
	
	/**
	 * Encodes with UTF-8; if that throws UnsupportedEncodingException, the result stays the empty
	 * string it started as.
	 */
	public static String encodeUrl(String content){
		String encode="";
		try {
			encode = URLEncoder.encode(content, "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}
		return encode;
	}
	
}
