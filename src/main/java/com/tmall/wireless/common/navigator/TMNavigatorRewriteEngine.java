/*
 * Turns an incoming link into a navigation intent for the app's internal router. rewriteUrl is the
 * entry point: it handles group-buying links, internal page or tab links, search links and media
 * files directly. Otherwise it runs the config-center rewrite rules in order, filling each rule's
 * target template from the regex match and the input URL through processConvertRule and
 * convertVariable. The resulting URL goes to createPageIntent, which checks it, merges the
 * original query into it, wraps web links in a webview page, attaches statistics and may redirect
 * to login. The rule set is a shared field that is replaced whenever a config-center update
 * broadcast arrives.
 */
package com.tmall.wireless.common.navigator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.common.core.ITMAccountManager;
import com.tmall.wireless.common.core.TMParametersProxyFactory;
import com.tmall.wireless.common.navigator.domain.TMClientConfigRewriteRule;
import com.tmall.wireless.common.navigator.domain.TMClientConfigRewriteRuleItem;
import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.core.TMIntentUtil;
import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.module.ITMModel;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.encoding.EncodingDetector;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 支持外链的rewrite规则
 *
 */
public class TMNavigatorRewriteEngine {

	// 超市的店铺id白名单
	private static HashSet<Long> chaoshiShopIdSets = new HashSet<Long>();

	static {

		chaoshiShopIdSets.add(67597230L);
		chaoshiShopIdSets.add(101975462L);
		chaoshiShopIdSets.add(108330122L);
		chaoshiShopIdSets.add(107693821L);

	}

	/**
	 * 单例类
	 */
	private static final class TMSingletonHolder {
		/**
		 * The holder class is initialised by the JVM on the first getInstance call, so the
		 * constructor runs once and only then, and ApplicationHolder must already hold the
		 * application at that moment.
		 */
		public static final TMNavigatorRewriteEngine INSTANCE = new TMNavigatorRewriteEngine();
	}

	/**
	 * 单例模式
	 *
	 * @return
	 */
	public static TMNavigatorRewriteEngine getInstance() {
		return TMSingletonHolder.INSTANCE;
	}

	/**
	 * 规则的container
	 */
	public TMClientConfigRewriteRule rewriteRuleFromNewConfigCenter;

	/**
	 * 构造函数，监听配置中心的更新以刷新规则
	 */
	protected TMNavigatorRewriteEngine() {
		// Rules are loaded up front so the first rewrite has them; the local receiver below
		// reloads them each time the update action is broadcast, for as long as the singleton
		// lives.
		rewriteRuleFromNewConfigCenter = getRewriteRuleFromNewConfigCenter();
		LocalBroadcastManager.getInstance(ApplicationHolder.getApplication()).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if ("com.tmall.wireless.config.center.action.update".equals(action)) {
					rewriteRuleFromNewConfigCenter = getRewriteRuleFromNewConfigCenter();
				}
			}
		}, new IntentFilter("com.tmall.wireless.config.center.action.update"));
	}

	public TMClientConfigRewriteRule getRewriteRuleFromNewConfigCenter() {
		// The parsed rule set may be null; rewriteUrl checks for that and then skips rule
		// processing entirely.
		return TMClientConfigRewriteRule.parseNewConfig(TMConfigCenterManager.getInstance().getAllConfigDataByName(
				"rewrite"));
	}

	/**
	 * rewrite内部导航url，输出intent
	 *
	 * @param context
	 * @param url
	 * @return 经过重写后的内部导航intent
	 */
	public TMBaseIntent rewriteUrl(Context context, String url) {
		TMBaseIntent intent = null;

		// No context or no URL yields an intent with no data, action or package.
		if (TextUtils.isEmpty(url) || null == context) {
			intent = new TMBaseIntent(); // 返回空的BaseIntent，通知客户端该URL已处理
			return intent;
		}

		url = url.trim();
		String newUrl = url;

		// go/ju - 聚划算
		if (newUrl.startsWith("tmall://go/ju/")) {
			intent = createPageIntent(context, newUrl, newUrl);
			return intent;
		}

		// A parse failure is swallowed and the URL falls through to the media and rule checks.
		try {
			Uri uri = Uri.parse(newUrl);
			String hostStr = uri.getHost();
			String schemeStr = uri.getScheme();
			// For internal page or tab links, processSearch returns non-null only for the search
			// and searchItem prefixes; every other internal page is built directly without
			// consulting the rules.
			if (("page.tm".equals(hostStr) || "tab.switch".equals(hostStr)) && "tmall".equals(schemeStr)) {
				intent = processSearch(context, newUrl);
				if (intent == null) {
					intent = createPageIntent(context, newUrl, newUrl);
				}
				return intent;
			}
		} catch (Exception e) {
		}

		// 检查是否是音视频链接
		if (isMediaLink(newUrl)) {
			HashMap<String, String> parameter = new HashMap<String, String>();
			parameter.put("url", newUrl);
			intent = TMNavigatorUtils.createIntent(context, "video", parameter);
			return intent;
		}

		if (rewriteRuleFromNewConfigCenter != null) {
			String tempNewUrl = newUrl;
			for (int i = 0, len = rewriteRuleFromNewConfigCenter.items.size(); i < len; i++) {
				try {
					TMClientConfigRewriteRuleItem item = rewriteRuleFromNewConfigCenter.items.get(i);
					// The pattern is compiled on every pass; an invalid regex throws, the catch
					// below logs it and the loop moves on to the next rule. find() lets the
					// pattern match anywhere in the URL.
					Matcher m = Pattern.compile(item.originUrl).matcher(tempNewUrl);
					if (m.find()) {
						long shopId = 0;
						// 处理shopid
						if (item.flag.contains("s")) {
							shopId = retrieveShopIdByDomain(tempNewUrl);
							if (shopId <= 0) {
								continue;
							}
							newUrl = processConvertRule(m, tempNewUrl, item.newUrl, shopId);
						} else {
							// 不需要shopId时传-1
							newUrl = processConvertRule(m, tempNewUrl, item.newUrl, -1);
						}
						// flag is non-null here because contains was already called on it, so this
						// test only passes for an empty flag string.
						if (TextUtils.isEmpty(item.flag) && (newUrl.startsWith("http://") || newUrl.startsWith("tmall://"))) {
							url = newUrl;
						}

						// A rewrite that produces a search URL ends the chain at once with the
						// search intent.
						intent = processSearch(context, newUrl);
						if (intent != null) {
							break;
						}

						// 命中rewrite，生成intent
						if (item.flag.contains("l")) {
							intent = createPageIntent(context, url, newUrl);
							break;
						} else if (TextUtils.isEmpty(newUrl)) {
							// Breaking on an empty result leaves tempNewUrl at this rule's input,
							// so the fallback below builds from the last non-empty URL.
							break;
						} else {
							tempNewUrl = newUrl;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// 未生成intent，用最后一次的输入URL处理
			if (intent == null) {
				// Reached when no rule had the "l" flag or no rule matched; if the last URL fails
				// isNewUrlValid, createPageIntent returns a bare intent, so intent is non-null
				// from here on.
				intent = createPageIntent(context, url, tempNewUrl);
			}

		}

		// Only reachable with null when no rule set is loaded and no earlier case applied.
		if (intent == null) { // rewrite失败，返回空的BaseIntent
			intent = new TMBaseIntent();
		}
		return intent;
	}

	/**
	 * 创建tab切换的intent
	 * @param context
	 * @param parameter
	 * @return
	 */
	public TMBaseIntent createMainTabIntent(Context context, String tag, HashMap<String, String> parameter) {
		TMBaseIntent intent = new TMBaseIntent();
		intent.setPackage(context.getPackageName());

		// 加入query
		String query = TMNavigatorUtils.processProtocolParameters(parameter);
		Uri uri = Uri.parse("tmall://tab.switch/" + tag + "?" + query);
		intent.setData(uri);

		intent.setAction("com.tmall.wireless.action.navigator.INTERNAL_NAVIGATION");
		intent.addCategory("com.tmall.wireless.category.navigator.INTERNAL_NAVIGATION");
		// setFlags replaces any flags already present rather than adding to them.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		return intent;

	}

	/**
	 * 处理内部导航的统计数据
	 *
	 * @param context
	 * @param intent
	 */
	public static TMBaseIntent processStatistics(Context context, TMBaseIntent intent, String oldUrl) {
		// The same intent object is modified and returned; no copy is made.
		TMBaseIntent newIntent = intent;
		if (context == null || intent == null) {
			return newIntent;
		}

		TMStaRecord record = null;

		// Only a TMActivity whose model is a TMModel supplies a record; any other activity leaves
		// record null and attaches no statistics, while a non-activity context gets a fresh record
		// marked empty.
		if (context instanceof TMActivity) {
			ITMModel model = ((TMActivity) context).getModel();

			if (model != null && model instanceof TMModel) {
				record = ((TMModel) model).getStaDataV2(true);

				// 拷贝record对象，避免修改页面自身的统计数据
				try {
					// If the clone fails, record still points at the page's own object, so the
					// params added below land in it; a null record from getStaDataV2 also ends
					// here and leaves no statistics.
					record = (TMStaRecord) record.clone();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			record = new TMStaRecord();

			// 设置统计的空标识
			newIntent.putExtra("__flag_ut_empty__", true);
		}
		if (record != null) {
			// A non-empty source URL flips the empty marker to false even for the fresh record
			// made above.
			if (!TextUtils.isEmpty(oldUrl)) {
				// 解析外链的统计参数
				parseOtherParams(record, oldUrl);

				// 设置统计的非空标识
				newIntent.putExtra("__flag_ut_empty__", false);
			}
			newIntent.setStaData(record);
		}
		return newIntent;
	}


	/**
	 * Returns null for any URL without the search or searchItem prefix, which tells rewriteUrl to
	 * keep looking.
	 */
	public TMBaseIntent processSearch(Context context, String url){
		TMBaseIntent intent = null;
		HashMap<String, String> parameter = new HashMap<String, String>();

		if (url == null || !(url.startsWith("tmall://page.tm/search?")
				|| url.startsWith("tmall://page.tm/searchItem?"))) {
			return intent;
		}

		try {
			// URI.create rejects illegal characters such as raw spaces; the catch then still
			// creates a search intent carrying only searchType=item.
			URI URL = URI.create(url);
			String rawQuery = URL.getRawQuery();

			if (!TextUtils.isEmpty(rawQuery)) {

				String[] q = rawQuery.split("&");
				if (q != null) {
					// 直接打开商品列表
					parameter.put("searchType", "item");
					for (String tmp : q) {
						if (!TextUtils.isEmpty(tmp)) {
							// Splitting on every "=" keeps only the first value piece: "q=a=b"
							// yields "a". A pair like "q=" splits to one element and is skipped.
							String[] map = tmp.split("=");
							if (map != null && map.length > 1) {
								String key = map[0];
								if (!TextUtils.isEmpty(key)) {
									String value = null;

									if ("q".equalsIgnoreCase(key)
											|| "keyword".equalsIgnoreCase(key)
											|| "loc".equalsIgnoreCase(key)
											|| "inputHint".equalsIgnoreCase(key)) {
										// 这些参数可能是GBK编码的，先检测编码再解码
										String encode = EncodingDetector.decGBKorUTF8(map[1]);
										if("UTF-8".equalsIgnoreCase(encode)){
											value = TMNavigatorUtils.rewriteUriDecode(map[1]);
										}else{
											// A charset rejected by URLDecoder throws here, which
											// exits the whole loop through the outer catch, so
											// later parameters are dropped while earlier ones are
											// kept.
											value = URLDecoder.decode(map[1], encode);
										}
									} else {
										value = TMNavigatorUtils.rewriteUriDecode(map[1]);
									}


									// External names are mapped to the search page's names, for
									// example user_id=123 becomes sellerId=123; unknown keys pass
									// through as is, and a repeated key keeps its last value.
									if ("q".equalsIgnoreCase(key) || "keyword".equalsIgnoreCase(key)) {
										// 外链的q参数需要转成keyword
										parameter.put("keyword", value);
									} else if ("cat".equalsIgnoreCase(key)) {
										parameter.put("cat", value);
									} else if ("brand".equalsIgnoreCase(key)) {
										parameter.put("brandId", value);
									} else if ("prop".equalsIgnoreCase(key)) {
										parameter.put("prop", value);
									} else if ("auction_tag".equalsIgnoreCase(key)) {
										parameter.put("auctionTag", value);
									} else if ("loc".equalsIgnoreCase(key)) {
										parameter.put("loc", value);
									} else if ("user_id".equalsIgnoreCase(key)) {
										parameter.put("sellerId", value);
									} else if ("start_price".equalsIgnoreCase(key)) {
										parameter.put("startPrice", value);
									} else if ("end_price".equalsIgnoreCase(key)) {
										parameter.put("endPrice", value);
									} else if ("post_fee".equalsIgnoreCase(key)) {
										// 只处理-1的postFee
										if("-1".equalsIgnoreCase(value))
											parameter.put("postFee", value);
									} else if ("combo".equalsIgnoreCase(key)) {
										parameter.put("combo", value);
									} else if ("miaosha".equalsIgnoreCase(key)) {
										parameter.put("miaoSha", value);
									} else if("noRegulation".equalsIgnoreCase(key)) {
										parameter.put("noRegulation", value);
									} else if ("inputHint".equalsIgnoreCase(key)) {
										parameter.put("inputHint", value);
									} else{
										parameter.put(key, value);
									}
								}
							}
						}
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Statistics are taken from the search URL itself, so spm, scm and sta values in it reach
		// the search page.
		intent = TMNavigatorUtils.createIntent(context, "search", parameter);

		// 处理统计
		processStatistics(context, intent, url);

		return intent;

	}

	/**
	 * 是否是音视频链接
	 *
	 * @param url
	 *            url链接
	 * @return
	 */
	private boolean isMediaLink(String url) {
		boolean result = false;
		if (TextUtils.isEmpty(url))
			return result;

		try {
			Uri uri = Uri.parse(url);
			if (uri != null) {
				String path = uri.getPath();
				if (!TextUtils.isEmpty(path)) {
					// Matching is case-sensitive and uses only the path, so "/a.mp4?x=1" matches
					// while "/a.MP4" does not.
					if (path.endsWith(".mp4") || path.endsWith(".3gp") || path.endsWith(".mp3") || path.endsWith(".wav") || path.endsWith(".mkv")
							|| path.endsWith(".swf") || path.endsWith(".mov") || path.endsWith(".sdp") || path.endsWith(".flac")) {
						result = true;
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return result;
	}

	/**
	 * 创建TMBaseIntent
	 *
	 * @param context
	 * @param oldUrl
	 *            原始的URL
	 * @param newUrl
	 *            重写后的URL
	 * @return
	 */
	private TMBaseIntent createPageIntent(Context context, String oldUrl, String newUrl) {
		TMBaseIntent intent = new TMBaseIntent();

		// An unsupported URL returns a bare intent with no data, package or action. Order matters
		// below: processPageUrl creates a new intent, so package, statistics and action must be
		// set afterwards, and processMetaData comes last because it may wrap the finished intent
		// in a login intent.
		boolean isValid = isNewUrlValid(newUrl);
		if (isValid) {
			// 设置DATA
			intent = processPageUrl(context, newUrl, oldUrl);
			intent.setPackage(context.getPackageName());

			// 处理统计
			processStatistics(context, intent, oldUrl);

			// 设置ACTION
			intent.setAction("com.tmall.wireless.action.navigator.INTERNAL_NAVIGATION");
			intent.addCategory("com.tmall.wireless.category.navigator.INTERNAL_NAVIGATION");

			// 保存原始URL
			TMNavigatorUtils.putOriginUrl(intent, oldUrl);

			// 处理meta数据
			intent = processMetaData(intent, oldUrl);
		}

		return intent;
	}

	/**
	 * 处理URL，把data设置到intent中
	 *
	 * @param context
	 * @param oldUrl
	 *            原始的URL
	 * @param newUrl
	 *            重写后的URL
	 * @return
	 */
	private TMBaseIntent processPageUrl(Context context, String newUrl, String oldUrl) {
		TMBaseIntent intent = new TMBaseIntent();
		// createPageIntent passes only URLs accepted by isNewUrlValid, so from there this branch
		// is not taken.
		if (TextUtils.isEmpty(newUrl)) {
			intent = createMainTabIntent(context, "home", null);
		} else {
			// 加入query
			String qyery = processParameterOfUrl(newUrl, oldUrl);
			Uri uri = Uri.parse(qyery);
			intent.setData(uri);
		}
		return intent;
	}

	/**
	 * 处理URL的查询参数
	 *
	 * @param newUrl
	 *            目的URL
	 * @param oldUrl
	 *            原始URL
	 * @return 处理后的目的URL
	 */
	private String processParameterOfUrl(String newUrl, String oldUrl) {
		String result = newUrl;
		boolean isNewUrlNone = TextUtils.isEmpty(newUrl);
		try {
			List<TMNavigatorUtils.NameValuePair> queryList = null;
			URI URLPart = null;
			if (!isNewUrlNone) {
				URLPart = URI.create(newUrl);

				if (URLPart.getScheme().startsWith("http")) {
					URLPart = URI.create("tmall://page.tm/webview?url=" + Uri.encode(newUrl));
					queryList = TMNavigatorUtils.URLParseQuery(URLPart);
				} else {
					queryList = TMNavigatorUtils.URLParseQuery(URLPart);
				}

				// 加入原始URL中的参数
				try {
					// The original URL's parameters are appended after the target's own, so a key
					// present in both appears in the list twice.
					List<TMNavigatorUtils.NameValuePair> originQueryList = TMNavigatorUtils.URLParseQuery(URI.create(oldUrl));
					int originQueryListSize = originQueryList.size();
					if (originQueryListSize > 0) {
						queryList.addAll(originQueryList);
					}
					originQueryList.clear();

				} catch (Exception ex) {
					ex.printStackTrace();
				}

				result = TMNavigatorUtils.URLFormatQuery(queryList);

				StringBuilder sb = new StringBuilder();

				if (!TextUtils.isEmpty(URLPart.getScheme())) {
					sb.append(URLPart.getScheme());
					sb.append("://");

					if (!TextUtils.isEmpty(URLPart.getHost())) {
						sb.append(URLPart.getHost());

						if (!TextUtils.isEmpty(URLPart.getPath())) {
							sb.append(URLPart.getPath());
						}

						if (!TextUtils.isEmpty(result)) {
							sb.append("?");
							sb.append(result);
						}

						if (!TextUtils.isEmpty(URLPart.getFragment())) {
							sb.append("#");
							sb.append(URLPart.getFragment());
						}
					}
				}

				result = sb.toString();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 处理运营提供的元数据
	 *
	 * @param intent
	 * @param oldUrl
	 * @return
	 */
	private TMBaseIntent processMetaData(TMBaseIntent intent, String oldUrl) {
		TMBaseIntent newIntent = intent;
		try {
			Uri uri = Uri.parse(intent.getDataString());

			// 处理__meta__参数
			String meta = uri.getQueryParameter("__meta__");
			if (!TextUtils.isEmpty(meta)) {
				try {
					meta = URLDecoder.decode(meta, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// The JSON may look like {"intentFlag":1,"needLogin":1}; malformed JSON throws and
				// the intent is returned unchanged.
				JSONObject metaObj = new JSONObject(meta);

				// intentFlag
				int flag = metaObj.optInt("intentFlag");
				if (1 == flag) {
					newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				}

				// needLogin
				flag = metaObj.optInt("needLogin");
				if (1 == flag) {
					// Login wrapping always takes the original intent, not newIntent, so a later
					// fragment check replaces this result instead of nesting a login inside
					// another.
					newIntent = createLoginIntent(intent);
				}
			}

			// 处理#后面的needlogin这种flag
			String flag = uri.getFragment();
			if (!TextUtils.isEmpty(flag) && "needLogin".equals(flag)) {
				newIntent = createLoginIntent(intent);
			} else {
				// The original URL's fragment is consulted only when the target's fragment is not
				// needLogin.
				Uri oldUri = Uri.parse(oldUrl);
				flag = oldUri.getFragment();
				if (!TextUtils.isEmpty(flag) && "needLogin".equals(flag)) {
					newIntent = createLoginIntent(intent);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return newIntent;
	}

	/**
	 * 创建登陆跳转的intent
	 *
	 * @param intent
	 * @return
	 */
	private TMBaseIntent createLoginIntent(TMBaseIntent intent) {
		TMBaseIntent loginIntent = intent;

		ITMAccountManager accountManager = TMParametersProxyFactory.getProxy().getAccountManager();
		// A logged-in user gets the intent back untouched; otherwise a login page intent carries
		// the destination intent under "login_dst_page". The login intent gets no package or
		// statistics.
		if (null == accountManager || !accountManager.isLogin()) {
			loginIntent = new TMIntent();
			Uri uri = Uri.parse("tmall://page.tm/login");
			loginIntent.setData(uri);
			loginIntent.setAction("com.tmall.wireless.action.navigator.INTERNAL_NAVIGATION");
			loginIntent.addCategory("com.tmall.wireless.category.navigator.INTERNAL_NAVIGATION");
			TMIntentUtil.putData(loginIntent, "login_dst_page", intent);
		}
		return loginIntent;
	}

	/**
	 * 判断url是否是支持的格式
	 * @param newUrl
	 * @return
	 */
	private boolean isNewUrlValid(String newUrl) {
		boolean result = false;

		if (TextUtils.isEmpty(newUrl)) {
			return result;
		}

		try {
			Uri uri = Uri.parse(newUrl);
			if (uri != null) {
				String hostStr = uri.getHost();
				String schemeStr = uri.getScheme();

				//tmall内部scheme的页面
				if (("page.tm".equals(hostStr) || "tab.switch".equals(hostStr)) && "tmall".equals(schemeStr)) {
					result = true;
				}

				// http, https
				if ("http".equalsIgnoreCase(schemeStr) || "https".equalsIgnoreCase((schemeStr))) {
					result = true;
				}

				//go/ju - 聚划算
				if (newUrl.startsWith("tmall://go/ju/")) {
					result = true;
				}

			}
		} catch (Exception ex) {
		}

		return result;
	}

	/**
	 * 处理统计其它字段
	 *
	 * @param record
	 * @param url
	 */
	private static void parseOtherParams(TMStaRecord record, String url) {
		if ((record == null) || (TextUtils.isEmpty(url))) {
			return;
		}
		try {
			Uri uri = Uri.parse(url);
			// getQueryParameter returns decoded values, and only non-empty ones are stored.
			String spmStr = uri.getQueryParameter("spm");
			if (!TextUtils.isEmpty(spmStr)) {
				record.addOtherParam("spm", spmStr);
			}

			String scmStr = uri.getQueryParameter("scm");
			if (!TextUtils.isEmpty(scmStr)) {
				record.addOtherParam("scm", scmStr);
			}

			String acmStr = uri.getQueryParameter("acm");
			if (!TextUtils.isEmpty(acmStr)) {
				record.addOtherParam("acm", acmStr);
			}

			String gccpmStr = uri.getQueryParameter("gccpm");
			if (!TextUtils.isEmpty(gccpmStr)) {
				record.addOtherParam("gccpm", gccpmStr);
			}

			// sta数据埋点
			String staStr = uri.getQueryParameter("sta");
			if (!TextUtils.isEmpty(staStr)) {
				// The sta value holds key:value pairs separated by "|", split at the first colon:
				// "a:1|b:2:3" gives a=1 and b="2:3", while ":x", "x:" and entries with no colon
				// are skipped.
				String[] strs = staStr.split("\\|");
				if (strs != null) {
					for (String s: strs) {
						int index = s.indexOf(":");
						if (index <= 0 || index >= (s.length() - 1)) {
							continue;
						}
						String key = s.substring(0, index);
						String value = s.substring(index + 1);
						record.addOtherParam(key, value);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 根据配置进行URL转换
	 *
	 * @param macher
	 * @param oldUrl
	 *            原始URL
	 * @param newUrl
	 *            转换后的新URL
	 * @return 转换后的URL
	 */
	private String processConvertRule(Matcher macher, String oldUrl, String newUrl, long shopId) {
		// Three passes fill the template: encoded "$$" variables first, then plain "$", then
		// decoded "$#". The "$$" pass runs before the plain one because "$1" also matches inside
		// "$$1". convertVariable returns oldUrl when a pass finds no variables, so each
		// equals(oldUrl) test means that pass changed nothing and the previous text is kept.
		String newUrlEncodeStr = convertVariable(macher, oldUrl, newUrl, 1, shopId);
		String tempStr = null;
		if (newUrlEncodeStr.equals(oldUrl)) {
			tempStr = convertVariable(macher, oldUrl, newUrl, 0, shopId);
		} else {
			tempStr = convertVariable(macher, oldUrl, newUrlEncodeStr, 0, shopId);
		}

		String tmpStr = tempStr;
		if (tmpStr.equals(oldUrl)) {
			if (newUrlEncodeStr.equals(oldUrl)) {
				tmpStr = convertVariable(macher, oldUrl, newUrl, 2, shopId);
			} else {
				tmpStr = convertVariable(macher, oldUrl, newUrlEncodeStr, 2, shopId);
			}
		} else {
			tmpStr = convertVariable(macher, oldUrl, tempStr, 2, shopId);
		}

		if (tmpStr.equals(oldUrl)) {
			if (tempStr.equals(oldUrl)) {
				if (newUrlEncodeStr.equals(oldUrl)) {
					Pattern p = Pattern.compile("(\\$\\d+|\\$scheme|\\$host|\\$port|\\$path|\\$query|\\$fragment|\\$shopid)");
					if (p.matcher(newUrl).find()) {
						tempStr = oldUrl;
					} else {
						tempStr = newUrl;
					}
				} else {
					tempStr = newUrlEncodeStr;
				}
			} else {
				tempStr = tempStr;
			}
		} else {
			tempStr = tmpStr;
		}
		return tempStr;
	}

	/**
	 * 转换变量
	 *
	 * @param macher
	 * @param oldUrl
	 * @param newUrl
	 * @param varFlag
	 *            0 不编码，1 编码，2 解码
	 * @return
	 */
	private String convertVariable(Matcher macher, String oldUrl, String newUrl, int varFlag, long shopId) {
		Uri oldUri = null;
		try {
			oldUri = Uri.parse(oldUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Pattern p = null;
		if (varFlag == 0) {
			// 不编码的变量：$1、$2、$3,...$shopid
			p = Pattern.compile("(\\$\\d+|\\$scheme|\\$host|\\$port|\\$path|\\$query|\\$fragment|\\$shopid)");
		} else if (1 == varFlag) {
			// 编码URL的变量：$$1、$$2、$$3,...$$shopid
			p = Pattern.compile("(\\$\\$\\d+|\\$\\$scheme|\\$\\$host|\\$\\$port|\\$\\$path|\\$\\$query|\\$\\$fragment|\\$\\$shopid)");
		} else if (2 == varFlag) {
			// 解码URL的变量：$#1、$#2、$#3,...$#shopid
			p = Pattern.compile("(\\$#\\d+|\\$#scheme|\\$#host|\\$#port|\\$#path|\\$#query|\\$#fragment|\\$#shopid)");
		}

		StringBuffer sb = new StringBuffer();
		if (p != null) {
			Matcher m = p.matcher(newUrl);
			if (m.find()) {
				do {
					String str = m.group(1);
					if (TextUtils.isEmpty(str)) {
						continue;
					}

					String s = null;
					if (varFlag == 0) {
						// The prefix is stripped by length: "$3" gives "3" and "$$host" gives
						// "host"; a number then selects a group, anything else throws and falls to
						// the named cases.
						s = str.substring(1);
					} else {
						s = str.substring(2);
					}

					try {
						int index = Integer.parseInt(s);
						// 判断是否在合理的范围内
						int groupCnt = macher.groupCount();
						// An index beyond the caller's group count, such as $5 with two groups,
						// removes the variable. Index 0 inserts the whole input URL, not only the
						// matched part.
						if (index < 0 || index > groupCnt) {
							m.appendReplacement(sb, "");
							continue;
						}

						String replaceStr = oldUrl;
						if (index != 0) {
							replaceStr = macher.group(index);
						}

						if (!TextUtils.isEmpty(replaceStr)) {
							replaceStr = processStrCode(replaceStr, varFlag);
							m.appendReplacement(sb, replaceStr);
						} else {
							m.appendReplacement(sb, "");
						}
					} catch (NumberFormatException ex) {
						if (str.endsWith("shopid")) {
							String replaceStr = String.valueOf(shopId);
							replaceStr = processStrCode(replaceStr, varFlag);
							m.appendReplacement(sb, replaceStr);
						} else if ((oldUri != null)) {
							if (str.endsWith("scheme")) {
								String replaceStr = oldUri.getScheme();
								replaceStr = processStrCode(replaceStr, varFlag);
								m.appendReplacement(sb, replaceStr);
							} else if (str.endsWith("host")) {
								String replaceStr = oldUri.getHost();
								replaceStr = processStrCode(replaceStr, varFlag);
								m.appendReplacement(sb, replaceStr);
							} else if (str.endsWith("port")) {
								// Uri.getPort returns -1 when the URL has no port, so "$port"
								// becomes "-1" in that case.
								String replaceStr = String.valueOf(oldUri.getPort());
								replaceStr = processStrCode(replaceStr, varFlag);
								m.appendReplacement(sb, replaceStr);
							} else if (str.endsWith("path")) {
								String replaceStr = oldUri.getPath();
								replaceStr = processStrCode(replaceStr, varFlag);
								m.appendReplacement(sb, replaceStr);
							} else if (str.endsWith("query")) {
								String replaceStr = oldUri.getQuery() == null ? "" : oldUri.getQuery();
								replaceStr = processStrCode(replaceStr, varFlag);
								m.appendReplacement(sb, replaceStr);
							} else if (str.endsWith("fragment")) {
								String replaceStr = oldUri.getFragment() == null ? "" : oldUri.getFragment();
								replaceStr = processStrCode(replaceStr, varFlag);
								m.appendReplacement(sb, replaceStr);
							}
						}
					}
				} while (m.find());

				m.appendTail(sb);
			} else {
				// 没有变量，返回原始URL
				sb.append(oldUrl);
			}
		}
		return sb.toString();
	}

	/**
	 * 处理字符串的编码
	 *
	 * @param str
	 * @param varFlag
	 *            0 不编码，1 编码，2 解码
	 * @return
	 */
	private String processStrCode(String str, int varFlag) {
		String result = str;
		try {
			if (1 == varFlag) {
				// URLEncoder uses form encoding, so "a b/c" becomes "a+b%2Fc". Decoding turns
				// "a%20b" into "a b", and flag 0 returns the string unchanged.
				result = URLEncoder.encode(str, "UTF-8");
			} else if (2 == varFlag) {
				result = URLDecoder.decode(str, "UTF-8");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 获取URL对应的店铺id，目前总是返回0
	 *
	 * @param url
	 *            商品或者店铺的url链接
	 * @return 返回shopid
	 */
	private long retrieveShopIdByDomain(String url) {
		return 0L;
	}

}
