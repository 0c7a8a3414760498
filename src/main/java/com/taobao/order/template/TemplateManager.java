/*
 * Keeps process-wide caches of order-page templates parsed from a JSON document and answers
 * lookups for display lists, code-keyed maps and events. The singleton's constructor hands a
 * TemplateMessageHandler to TemplateFileManager.readTemplateJson. That handler parses the file
 * text, or the built-in TEMPLATE_JSON, through updateTemplateMapByJson2, notifies listeners when
 * the parse succeeds, and may pass a version string to TemplateTools.requestTemplateData. A
 * successful parse replaces templatesByKey and then rebuilds the five code-keyed maps from it.
 * Lookups that find the caches incomplete re-parse the built-in JSON first, and free() empties
 * every cache and drops the singleton.
 */
package com.taobao.order.template;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.OrderSdk;
import com.taobao.order.template.event.BaseEvent;
import com.taobao.order.template.event.EventTemplate;
import com.taobao.order.template.file.TemplateFileManager;
import com.taobao.order.template.observer.TemplateListener;
import com.taobao.order.template.observer.TemplateNotifier;
import com.taobao.verify.Verifier;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TemplateManager {

	static final String TAG = TemplateManager.class.getSimpleName();
	/**
	 * The positions matter: getViewTemplateMap and updateTemplateMapByJson2 pick caches by index
	 * (0 outterurl, 2 suborderop, 3 orderop, 4 batchop, 5 tabs), so reordering this array silently
	 * swaps which map a key returns; index 1, "event", has no code-keyed map.
	 */
	public static final String[] TEMPLATE_KEY = { "outterurl", "event",
			"suborderop", "orderop", "batchop", "tabs" };
	/**
	 * Static caches shared by every TemplateManager instance, so they outlive a singleton dropped
	 * by free(); a successful parse replaces these references with new maps rather than filling
	 * the old ones.
	 */
	private static Map<String, Templates> templatesByKey = new ConcurrentHashMap<String, Templates>();
	/**
	 * Each of these five maps holds the entries of one template list keyed by their code, built by
	 * buildInfoMap; after a parse they can be null when the parsed data lacked that key.
	 */
	private static Map<String, BasicInfo> orderOpInfos = new ConcurrentHashMap<String, BasicInfo>();
	private static Map<String, BasicInfo> outterUrlInfos = new ConcurrentHashMap<String, BasicInfo>();
	private static Map<String, BasicInfo> subOrderOpInfos = new ConcurrentHashMap<String, BasicInfo>();
	private static Map<String, BasicInfo> batchOpInfos = new ConcurrentHashMap<String, BasicInfo>();
	private static Map<String, BasicInfo> tabInfos = new ConcurrentHashMap<String, BasicInfo>();
	/**
	 * Listener registry that handleMessage notifies after a successful template update.
	 */
	TemplateNotifier templateSource;

	/**
	 * Receives the file-read result; it is created before the read starts because it is passed to
	 * readTemplateJson.
	 */
	private Handler messageHandler;
	TemplateFileManager fileManager;

	private TemplateManager() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		// The notifier and handler are created before readTemplateJson runs, since the handler's
		// handleMessage uses templateSource when it applies the result.
		templateSource = new TemplateNotifier();
		messageHandler = new TemplateMessageHandler(this);
		fileManager = new TemplateFileManager();
		fileManager.readTemplateJson(messageHandler);
	}

	private static TemplateManager instance;

	/**
	 * Lazy singleton guarded by the class lock; after free() sets instance to null, the next call
	 * builds a fresh manager, which starts another file read and has no listeners from the old
	 * one.
	 */
	synchronized public static TemplateManager getTemplateManager() {
		if (instance == null) {
			instance = new TemplateManager();
		}
		return instance;
	}

	/**
	 * Null listeners are ignored rather than passed to the notifier.
	 */
	public void addTemplateLister(TemplateListener listener) {
		if (null != listener) {
			templateSource.addListener(listener);
		}
	}

	public void clearTemplateLister() {
		templateSource.clearListener();
	}
	
	/**
	 * True when any cache is missing or empty, including when templatesByKey lacks the "event"
	 * entry; lookups use this to decide whether to fall back to the built-in JSON.
	 */
	private static boolean isAnyMapEmpty() {
		return null == templatesByKey
				|| templatesByKey.isEmpty()
				|| null == templatesByKey.get("event")
				|| null == orderOpInfos || orderOpInfos.isEmpty()
				|| null == outterUrlInfos || outterUrlInfos.isEmpty()
				|| null == subOrderOpInfos || subOrderOpInfos.isEmpty()
				|| null == batchOpInfos || batchOpInfos.isEmpty()
				|| null == tabInfos || tabInfos.isEmpty();
	}

	/**
	 * Checks only the top-level map, which buildInfoMap and the lookups need before reading
	 * entries.
	 */
	private static boolean isTemplateMapEmpty(){
		return null == templatesByKey || templatesByKey.isEmpty();
	}
	/**
	 * 必须是TEMPLATE_KEY中包含的key
	 * 
	 * @param key
	 *            TEMPLATE_KEY中包含的key
	 */
	public ArrayList<BasicInfo> getViewTemplate(String key) {
		if (TextUtils.isEmpty(key)) {
			return null;
		}
		// Stays null for an unknown key or for an entry that is not a BasicTemplate.
		ArrayList<BasicInfo> basicList = null;
		// If any cache is incomplete the built-in JSON is parsed first; when a parse leaves one of
		// the five maps null (its key missing from the data), this re-parse happens on every call
		// until a full parse succeeds.
		if(isAnyMapEmpty()){
			updateTemplateMapByJson2(TEMPLATE_JSON);
		}

		// Re-checked after the fallback parse, because that parse changes nothing when it fails.
		if (isTemplateMapEmpty() || !templatesByKey.containsKey(key)) {
			OrderSdk.getLog().e(TAG, "getViewTemplate() no key:" + key);
			return basicList;
		}
		Templates templates = templatesByKey.get(key);
		if (templates instanceof BasicTemplate) {
			// Returns the templates list held by the cached BasicTemplate itself, so the caller
			// sees whatever that object holds.
			basicList = ((BasicTemplate) templates).templates;
		}
		return basicList;
	}

	/**
	 * Returns null when the key is absent or the cache is empty, which makes the matching field
	 * null after an update. Entries that are null or have an empty code are skipped. When two
	 * entries share a code the later one wins: in the built-in orderop list "cancel" appears
	 * twice, so the map keeps the second entry, the one whose eventId is closeWindow.
	 */
	private static Map<String, BasicInfo> buildInfoMap(String key) {
		Map<String, BasicInfo> bis = null;
		if (isTemplateMapEmpty() || TextUtils.isEmpty(key)
				|| !templatesByKey.containsKey(key)) {
			return bis;
		}
		bis = new ConcurrentHashMap<String, BasicInfo>();
		Templates templates = templatesByKey.get(key);
		if (templates instanceof BasicTemplate && ((BasicTemplate) templates).templates != null) {
			ArrayList<BasicInfo> basicInfos = ((BasicTemplate) templates).templates;
			for (BasicInfo info : basicInfos) {
				if (null == info || TextUtils.isEmpty(info.code)) {
					continue;
				}
				bis.put(info.code, info);
			}
		}
		return bis;
	}

	/**
	 * Hands back the live static map for the key; because an update assigns new maps, a caller
	 * holding an old reference keeps the old contents, while free() clears that same map in place.
	 * "event" and any key not in TEMPLATE_KEY give null.
	 */
	public Map<String, BasicInfo> getViewTemplateMap(String key) {
		Map<String, BasicInfo> bis = null;
		if (TextUtils.isEmpty(key)) {
			return bis;
		}
		if (key.equals(TEMPLATE_KEY[0])) {
			bis = outterUrlInfos;
		} else if (key.equals(TEMPLATE_KEY[2])) {
			bis = subOrderOpInfos;
		} else if (key.equals(TEMPLATE_KEY[3])) {
			bis = orderOpInfos;
		} else if (key.equals(TEMPLATE_KEY[4])) {
			bis = batchOpInfos;
		} else if (key.equals(TEMPLATE_KEY[5])) {
			bis = tabInfos;
		} else {
			bis = null;
		}
		return bis;
	}

	/**
	 * Same fallback as getViewTemplate: if any cache is incomplete, the built-in JSON is parsed
	 * before the event lookup.
	 */
	public BaseEvent getEventByEventId(String eventId) {
		if (TextUtils.isEmpty(eventId)) {
			return null;
		}
		BaseEvent baseEvent = null;
		if(isAnyMapEmpty()){
			updateTemplateMapByJson2(TEMPLATE_JSON);
		}

		if (!isTemplateMapEmpty() && templatesByKey.containsKey("event")) {
			Templates templates = templatesByKey.get("event");
			if (templates instanceof EventTemplate) {
				// The result is whatever EventTemplate.getEvent returns for this id; only a
				// non-EventTemplate entry or a missing event entry is logged here.
				baseEvent = ((EventTemplate) templates).getEvent(eventId);
			} else {
				OrderSdk.getLog().e(TAG,
						"getEventByEventId no eventId:" + eventId);
			}
		} else {
			OrderSdk.getLog().e(TAG, "getEventByEventId no event map");
		}
		return baseEvent;
	}

	/**
	 * Static nested class holding the manager only through a WeakReference, so a pending message
	 * does not keep the manager reachable; once the manager has been collected the message is
	 * passed to Handler without any template work.
	 */
	private static class TemplateMessageHandler extends Handler {

		WeakReference<TemplateManager> managerRef;

		public TemplateMessageHandler(TemplateManager manager) {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
			managerRef = new WeakReference<TemplateManager>(manager);
		}

		@Override
		public void handleMessage(Message msg) {
			TemplateManager manager = managerRef.get();
			if (null == manager) {
				super.handleMessage(msg);
				return;
			}

			// Defaults to the built-in template; only a success message carrying a non-empty
			// String switches to the file content.
			String json = TEMPLATE_JSON;
			boolean isQuery = false;
			// Any other message, including a failure code or a non-String payload, leaves json as
			// the built-in template and isQuery false.
			if (null != msg && msg.what == TemplateFileManager.ON_SUCCESS_READ_FILE
					&& null != msg.obj && msg.obj instanceof String) {
				json = (String) msg.obj;
				if (TextUtils.isEmpty(json)) {
					OrderSdk.getLog().e(TAG, "read file is fail");
					json = TEMPLATE_JSON;
					isQuery = false;
				} else {
					OrderSdk.getLog().d(TAG, "read file is success");
					isQuery = true;
				}
			}
			
			// 读取文件成功时用文件内容更新，否则仅在缓存为空时使用内置模板
			if (isQuery || TemplateManager.isAnyMapEmpty()) {
				// The file content is always applied; the built-in JSON is applied only when a
				// cache is incomplete, so valid cached data is not overwritten by defaults.
				// Listeners hear about it only when at least one key parsed.
				boolean isUpdate = updateTemplateMapByJson2(json);
				if (isUpdate) {
					manager.templateSource.notifyChangeData();
				}
			}
			// Without an app context the preference cannot be read, so no request is made at all.
			if (null != OrderSdk.getAppContext()) {
				SharedPreferences localPreferences = OrderSdk.getAppContext()
						.getSharedPreferences("isLoadOrderTemplate",
								Context.MODE_PRIVATE);
				// The flag defaults to true, so a request is made unless the preference has been
				// set to false.
				boolean isLoadTemplate = localPreferences.getBoolean(
						"isLoadTemplate", true);
				if (isLoadTemplate) {
					// Stays "" when the file was not used, and becomes null when the file was used
					// but the cache is still empty; each of the three values goes to
					// requestTemplateData as is.
					String templateVersion = "";
					if (isQuery) {
						if (TemplateManager.isTemplateMapEmpty()) {
							templateVersion = null;
						} else {
							StringBuffer sb = new StringBuffer();
							// Joins "key_version" for each cached template with a non-empty v, in
							// the map's iteration order, for example "tabs_1.0,event_13.0,";
							// entries with an empty v are left out.
							Iterator<String> eit = templatesByKey.keySet().iterator();
							while(eit.hasNext()){
								String key = eit.next();
								Templates et = templatesByKey.get(key);
								String version = et.v;
								if(!TextUtils.isEmpty(version)){
									sb.append(key).append("_").append(version).append(",");
								}
							}
							// Drops the trailing comma, giving "tabs_1.0,event_13.0" in the
							// example; when no entry has a version the buffer is empty and the
							// result is "".
							if(sb.length() > 2){
								sb.deleteCharAt(sb.length()-1);
							}
							templateVersion = sb.toString();
						}
					}
					TemplateTools.requestTemplateData(templateVersion);
				}
			}
			super.handleMessage(msg);
		}
	}

	/**
	 * Returns true only when data.modified is the string "true"; a parse error, a null root or a
	 * missing "data" object throws inside the try, and the catch turns that into false.
	 */
	static boolean isModifiedFile(String json) {
		boolean isMod = false;
		try {
			JSONObject rootObj = JSONObject.parseObject(json);
			JSONObject data = rootObj.getJSONObject("data");
			isMod = "true".equals(data.getString("modified"));
		} catch (Exception e) {
			OrderSdk.getLog().e(TAG,
					"isModifiedFile parse netJson exception");
		}
		return isMod;
	}

	/**
	 * 解析模板json，并更新各模板缓存
	 * 
	 * @param json
	 */
	static boolean updateTemplateMapByJson2(String json) {
		// Returns true only if at least one key parsed to a non-null template; the caches are left
		// untouched otherwise.
		boolean isDone = false;
		if (TextUtils.isEmpty(json)) {
			OrderSdk.getLog().e(TAG,
					"updateTemplateMapByJson() param json is null");
			return isDone;
		}
		// Results go to a temporary map first, so a failure part-way through never leaves the
		// caches half updated.
		Map<String, Templates> tempTemplatesByKey = new ConcurrentHashMap<String, Templates>();
		try {
			JSONObject rootObj = JSONObject.parseObject(json);
			if (null == rootObj) {
				OrderSdk.getLog().e(TAG, "updateTemplateMapByJson rootObj is null");
				return isDone;
			}
			// A JSON text without "data" makes data null, and the containsKey call below then
			// throws into the catch, which discards everything.
			JSONObject data = rootObj.getJSONObject("data");
			// Only the six TEMPLATE_KEY entries are read; any other key in the data is ignored,
			// and a missing key is skipped rather than clearing its old cache entry.
			for (int i = 0; i < TEMPLATE_KEY.length; i++) {
				String key = TEMPLATE_KEY[i];
				if (!data.containsKey(key)) {
					continue;
				}
				Templates templates = null;
				// The event entry has its own parser; every other key is bound straight to
				// BasicTemplate by fastjson.
				if (key.equals("event")) {
					templates = EventTemplate
							.parseTemplate(data.getJSONObject(key));
				} else {
					templates = data.getObject(key, BasicTemplate.class);
				}
				OrderSdk.getLog().d(TAG,
						"updateTemplateMapByJson() templates:" + String.valueOf(templates));
				if (templates != null) {
					tempTemplatesByKey.put(key, templates);
				}
			}
		} catch (Exception e) {
			// One bad key voids the whole parse, so keys that parsed before it are not applied
			// either.
			tempTemplatesByKey.clear();
			OrderSdk.getLog().e(TAG,
					"updateTemplateMapByJson parse json exception");
		}
		if (tempTemplatesByKey.size() > 0) {
			// templatesByKey must be replaced before the rebuilds, because buildInfoMap reads it;
			// a key absent from this parse leaves its map null.
			templatesByKey = tempTemplatesByKey;
			outterUrlInfos = buildInfoMap(TEMPLATE_KEY[0]);
			subOrderOpInfos = buildInfoMap(TEMPLATE_KEY[2]);
			orderOpInfos = buildInfoMap(TEMPLATE_KEY[3]);
			batchOpInfos = buildInfoMap(TEMPLATE_KEY[4]);
			tabInfos = buildInfoMap(TEMPLATE_KEY[5]);
			isDone = true;
		}
		return isDone;
	}

	/**
	 * Clears the maps in place, so references handed out by getViewTemplateMap become empty; the
	 * next lookup then finds the cache empty and re-parses the built-in JSON.
	 */
	public static void free() {
		if (templatesByKey != null) {
			templatesByKey.clear();
		}
		if (outterUrlInfos != null) {
			outterUrlInfos.clear();
		}
		if (subOrderOpInfos != null) {
			subOrderOpInfos.clear();
		}
		if (orderOpInfos != null) {
			orderOpInfos.clear();
		}
		if (batchOpInfos != null) {
			batchOpInfos.clear();
		}
		if (tabInfos != null) {
			tabInfos.clear();
		}
		// Only the static reference is dropped; a manager still held elsewhere keeps its notifier
		// and handler.
		instance = null;
	}

	/** 内置默认模板str */
	private static final String TEMPLATE_JSON = "\n"
			+ "{\"api\":\"mtop.order.queryTemplate\",\"v\":\"3.0\",\"ret\":[\"SUCCESS::调用成功\"],\"data\":"
			+ "{"
			+ "\"outterurl\":{\"v\":\"2.0\",\"templates\":[{\"text\":\"全部\",\"eventId\":\"allOrder_native\",\"code\":\"allOrder\"},{\"text\":\"机票\",\"eventId\":\"flight_h5\",\"code\":\"flight\"},{\"text\":\"彩票\",\"eventId\":\"lottery_h5\",\"code\":\"lottery\"},{\"text\":\"电影票\",\"eventId\":\"movie_h5\",\"code\":\"movie\"},{\"text\":\"火车票\",\"eventId\":\"train_h5\",\"code\":\"train\"}],\"modified\":\"true\"},"
			+ "\"event\":{\"v\":\"13.0\",\"templates\":{\"item_1410_flight\":{\"params\":{\"orderId\":\"${flightOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/trip/flight/myorder/detail.html?orderType=interflight&orderId=${orderId}\"},\"doPayOverseas\":{\"v\":\"3.0\",\"api\":\"mtop.order.doPay\",\"params\":{\"code\":\"${this.code}\",\"orderId\":\"${overOrderId}\"},\"eventType\":\"mtop\"},\"queryTail\":{\"v\":\"3.0\",\"api\":\"mtop.order.queryTail\",\"params\":{\"code\":\"${this.code}\",\"mainOrderId\":\"${mainOrderId}\"},\"eventType\":\"mtop\"},\"talkphone\":{\"eventType\":\"native\"},\"appendRate\":{\"params\":{\"orderId\":\"${mainOrderId}\",\"subOrderId\":\"${subOrderIds[?]}\"},\"eventType\":\"nativeUrl\"},\"cancelOrder\":{\"eventType\":\"native\",\"reasons\":[{\"value\":\"我不想买了\",\"key\":\"1\"},{\"value\":\"信息填写错误，重新拍\",\"key\":\"2\"},{\"value\":\"卖家缺货\",\"key\":\"3\"},{\"value\":\"同城见面交易\",\"key\":\"4\"},{\"value\":\"其他原因\",\"key\":\"5\"}],\"nextEventId\":\"orderOperate\"},\"allOrder_native\":{\"eventType\":\"nativeUrl\"},\"viewLogistic\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"nativeUrl\"},\"delayTimeout\":{\"title\":\"确认延长收货时间?\",\"eventType\":\"alert\",\"msg\":\"每笔订单只能延迟一次哦\",\"nextEventId\":\"orderOperate\"},\"item_150_movie\":{\"params\":{\"tbOrderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/movie/tbm/myorder-detail.html?tbOrderId=${tbOrderId}\"},\"item_200_daijia\":{\"params\":{\"orderId\":\"${daijia}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/servitization/daijia/order.html?data=${orderId}\"},\"item_1102_baoxian\":{\"params\":{\"bizOrderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/bx/orderdetail.html?bizOrderId=${bizOrderId}\"},\"item_6800_train\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/trip/train/myorder/detail.html?orderId=${orderId}\"},\"usePugService\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://hs.store.example/pug/show_stores_for_mobile.htm?order_id=${orderId}\"},\"realNameAuth\":{\"params\":{\"order_id\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://wt.m.shop.example/trade/auth.htm?order_id=${order_id}\"},\"orderOperate\":{\"v\":\"3.0\",\"api\":\"mtop.order.doOp\",\"params\":{\"archive\":\"${archive}\",\"code\":\"${this.code}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"mtop\"},\"lottery_h5\":{\"eventType\":\"currentViewUrl\",\"url\":\"http://h5.m.shop.example/cph5/tb/orderlist/index.html?tag=order_detail\"},\"item_200_miaoloan\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/mlapp/odetail.html?hideBar=true&bizOrderId=${orderId}\"},\"talkww\":{\"eventType\":\"native\"},\"item_1600_waimai\":{\"params\":{\"bizOrderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://dd.m.shop.example/dd/my_delivery_detail/${bizOrderId}\"},\"movie_h5\":{\"eventType\":\"currentViewUrl\",\"url\":\"http://h5.m.shop.example/movie/tbm/movieorder.html?tag=order_detail\"},\"cancelApply\":{\"eventType\":\"native\",\"reasons\":[{\"value\":\"好奇随便尝试下\",\"key\":\"11\"},{\"value\":\"分期的额度不够\",\"key\":\"12\"},{\"value\":\"分期的利息太高\",\"key\":\"13\"},{\"value\":\"再看看其他车型\",\"key\":\"14\"},{\"value\":\"新业务有些顾虑\",\"key\":\"15\"},{\"value\":\"其他原因\",\"key\":\"16\"}],\"nextEventId\":\"orderOperate\"},\"item_1400_flight\":{\"params\":{\"orderId\":\"${flightOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/trip/flight/myorder/detail.html?orderId=${orderId}\"},\"rateOrder\":{\"params\":{\"orderId\":\"${mainOrderId}\",\"subOrderId\":\"${subOrderIds[?]}\"},\"eventType\":\"nativeUrl\"},\"item_3yzbService\":{\"params\":{\"subOrderId\":\"${subOrderIds[?]}\"},\"eventType\":\"url\",\"url\":\"http://fwfront.store.example/serviceDetail/buyerZhibaoMobileDetail.htm?serviceOrderId=${subOrderId}\"},\"delOrder\":{\"title\":\"确认删除订单?\",\"eventType\":\"alert\",\"msg\":\"删除之后可以从电脑端订单回收站恢复\",\"nextEventId\":\"orderOperate\"},\"queryBoughtList\":{\"v\":\"3.0\",\"api\":\"mtop.order.queryBoughtList\",\"params\":{\"tabCode\":\"${this.code}\"},\"eventType\":\"mtop\"},\"queryOrderDetail\":{\"v\":\"3.0\",\"api\":\"mtop.order.queryDetail\",\"params\":{\"archive\":\"${archive}\",\"bizOrderId\":\"${mainOrderId}\"},\"eventType\":\"mtop\"},\"doAny\":{\"v\":\"3.0\",\"api\":\"mtop.order.doAny\",\"params\":{\"code\":\"${this.code}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"mtop\"},\"item_700_hotel\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/trip/hotel/order/order-detail.html?orderId=${orderId}\"},\"item_itemNative\":{\"params\":{\"itemId\":\"${subAuctionIds[?]}\"},\"eventType\":\"nativeUrl\"},\"item_3000_fund\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/fund/orderdetail.html?orderId=${orderId}\"},\"item_200_lightservice\":{\"params\":{\"orderId\":\"${lightService}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/fwjy/detail.html?data=${orderId}\"},\"viewCard\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/awp/mtb/oper.htm?operId=1&hybrid=true&orderId=${orderId}\"},\"tmallAppendRate\":{\"params\":{\"orderId\":\"${mainOrderId}\",\"subOrderId\":\"${subOrderIds[?]}\"},\"eventType\":\"nativeUrl\"},\"flight_h5\":{\"eventType\":\"currentViewUrl\",\"url\":\"http://h5.m.shop.example/trip/flight/myorder/list.html?tag=order_detail#list\"},\"train_h5\":{\"eventType\":\"currentViewUrl\",\"url\":\"http://h5.m.shop.example/trip/h5-train/myorder/list.html?tag=order_detail\"},\"item_orderNative\":{\"params\":{\"archive\":\"${archive}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"nativeUrl\"},\"doPay\":{\"v\":\"3.0\",\"api\":\"mtop.order.doPay\",\"params\":{\"code\":\"${this.code}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"mtop\"},\"closeWindow\":{\"eventType\":\"native\"},\"tmallRateOrder\":{\"params\":{\"orderId\":\"${mainOrderId}\",\"subOrderId\":\"${subOrderIds[?]}\"},\"eventType\":\"nativeUrl\"},\"viewEticket\":{\"params\":{\"isArchive\":\"${archive}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://bendi.m.shop.example/coupon/q/eticket_detail.htm?orderId=${orderId}&isArchive=${isArchive}&hybrid=true\"},\"item_1102_baoxianflight\":{\"params\":{\"bizOrderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/bx/aviationins.html?bizOrderId=${bizOrderId}\"},\"item_service\":{\"eventType\":\"native\"},\"viewEticket2\":{\"params\":{\"isArchive\":\"${archive}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://bendi.m.shop.example/coupon/q/eticket_sec_pay_detail.htm?orderId=${orderId}&isArchive=${isArchive}\"}},\"modified\":\"true\"},"
			+ "\"suborderop\":{\"v\":\"1.0\",\"templates\":[{\"text\":\"追加评价\",\"eventId\":\"tmallAppendRate\",\"code\":\"tmallAppendRate\"}],\"modified\":\"true\"},"
			+ "\"orderop\":{\"v\":\"7.0\",\"templates\":[{\"text\":\"付款\",\"eventId\":\"doPay\",\"code\":\"pay\",\"highlight\":\"true\"},{\"text\":\"取消\",\"code\":\"cancel\"},{\"text\":\"朋友代付\",\"eventId\":\"doPay\",\"code\":\"helpPay\"},{\"text\":\"确认收货\",\"eventId\":\"doPay\",\"code\":\"confirmGood\",\"highlight\":\"true\"},{\"text\":\"付款\",\"eventId\":\"doPay\",\"code\":\"stepPay\",\"highlight\":\"true\"},{\"text\":\"付款\",\"eventId\":\"queryTail\",\"code\":\"stepPayV2\",\"highlight\":\"true\"},{\"text\":\"确认付尾款\",\"eventId\":\"doPay\",\"code\":\"confirmPay\",\"highlight\":\"true\"},{\"text\":\"取消\",\"eventId\":\"closeWindow\",\"code\":\"cancel\"},{\"text\":\"付款\",\"eventId\":\"doPay\",\"code\":\"preAuth\",\"highlight\":\"true\"},{\"text\":\"确认\",\"eventId\":\"doPay\",\"code\":\"stepConfirm\",\"highlight\":\"true\"},{\"text\":\"确认\",\"eventId\":\"doPay\",\"code\":\"stepConfirm2\",\"highlight\":\"true\"},{\"text\":\"确认收货\",\"eventId\":\"doPay\",\"code\":\"stepConfirmGood\",\"highlight\":\"true\"},{\"text\":\"确认收货\",\"eventId\":\"doPay\",\"code\":\"stepConfirmGood2\",\"highlight\":\"true\"},{\"text\":\"提醒发货\",\"eventId\":\"orderOperate\",\"code\":\"notifyDelivery\"},{\"text\":\"取消订单\",\"eventId\":\"cancelOrder\",\"code\":\"cancelOrder\"},{\"text\":\"确认申请\",\"eventId\":\"orderOperate\",\"code\":\"confirmApply\",\"highlight\":\"true\"},{\"text\":\"取消申请\",\"eventId\":\"cancelApply\",\"code\":\"cancelApply\"},{\"text\":\"延长收货\",\"eventId\":\"delayTimeout\",\"code\":\"delayTimeout\"},{\"text\":\"查看物流\",\"eventId\":\"viewLogistic\",\"code\":\"viewLogistic\"},{\"text\":\"删除订单\",\"eventId\":\"delOrder\",\"code\":\"delOrder\"},{\"text\":\"电子凭证\",\"eventId\":\"viewEticket\",\"code\":\"viewEticket\",\"highlight\":\"true\"},{\"text\":\"电子凭证\",\"eventId\":\"viewEticket2\",\"code\":\"viewEticket2\",\"highlight\":\"true\"},{\"text\":\"先试后买\",\"eventId\":\"orderOperate\",\"code\":\"installmentBill\"},{\"text\":\"分期购\",\"eventId\":\"orderOperate\",\"code\":\"installmentBill2\"},{\"eventId\":\"orderOperate\",\"code\":\"installment\"},{\"text\":\"评价\",\"eventId\":\"rateOrder\",\"code\":\"rateOrder\",\"highlight\":\"true\"},{\"text\":\"追加评价\",\"eventId\":\"appendRate\",\"code\":\"appendRate\"},{\"text\":\"评价\",\"eventId\":\"tmallRateOrder\",\"code\":\"tmallRateOrder\",\"highlight\":\"true\"},{\"text\":\"追加评价\",\"eventId\":\"tmallAppendRate\",\"code\":\"tmallAppendRate\"},{\"text\":\"查看卡密\",\"eventId\":\"viewCard\",\"code\":\"viewCard\"},{\"text\":\"提取卡密\",\"eventId\":\"viewCard\",\"code\":\"viewCard2\"},{\"text\":\"联系卖家\",\"eventId\":\"talkww\",\"code\":\"talkww\"},{\"text\":\"拨打电话\",\"eventId\":\"talkphone\",\"code\":\"talkphone\"},{\"text\":\"门店自提\",\"eventId\":\"usePugService\",\"code\":\"usePugService\"},{\"eventId\":\"recommendUrl\",\"code\":\"recommendUrl\"}],\"modified\":\"true\"},"
			+ "\"batchop\":{\"v\":\"1.0\",\"templates\":[{\"text\":\"合并付款\",\"eventId\":\"doPay\",\"code\":\"batchPay\",\"highlight\":\"true\"}],\"modified\":\"true\"},"
			+ "\"tabs\":{\"v\":\"1.0\",\"templates\":[{\"text\":\"全部\",\"eventId\":\"queryBoughtList\",\"code\":\"all\"},{\"text\":\"待付款\",\"eventId\":\"queryBoughtList\",\"code\":\"waitPay\"},{\"text\":\"待发货\",\"eventId\":\"queryBoughtList\",\"code\":\"waitSend\"},{\"text\":\"待收货\",\"eventId\":\"queryBoughtList\",\"code\":\"waitConfirm\"},{\"text\":\"待评价\",\"eventId\":\"queryBoughtList\",\"code\":\"waitRate\"}],\"modified\":\"true\"}}}";

}
