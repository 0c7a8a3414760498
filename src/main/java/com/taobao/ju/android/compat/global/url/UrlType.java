package com.taobao.ju.android.compat.global.url;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taobao.ju.android.compat.activity.BrandDetailActivity;
import com.taobao.ju.android.compat.activity.FragmentContainerActivity;
import com.taobao.ju.android.compat.activity.JuTouActivity;
import com.taobao.ju.android.compat.activity.LifeActivity;
import com.taobao.ju.android.compat.activity.MainActivity;
import com.taobao.ju.android.compat.activity.SearchActivity;
import com.taobao.ju.android.compat.activity.SelectCityActivity;
import com.taobao.ju.android.compat.activity.interfaces.HuoYanScanActivity;
import com.taobao.ju.android.compat.activity.interfaces.ItemAlarmActivity;
import com.taobao.ju.android.compat.activity.interfaces.ItemDetailActivity;
import com.taobao.ju.android.compat.activity.interfaces.ItemListActivity;
import com.taobao.ju.android.compat.activity.interfaces.ItemListDisplayActivity;
import com.taobao.ju.android.compat.activity.interfaces.JuWebViewActivity;
import com.taobao.ju.android.compat.activity.interfaces.JuWindVaneActivity;
import com.taobao.ju.android.compat.activity.interfaces.MsgBoxActivity;
import com.taobao.ju.android.compat.activity.interfaces.ScratchActivity;
import com.taobao.ju.android.compat.activity.interfaces.SimpleItemListActivity;
import com.taobao.ju.android.compat.activity.interfaces.SplashActivity;
import com.taobao.ju.android.compat.activity.juplugin.JuMainActivity;
import com.taobao.ju.android.compat.adapter.listitem.ItemListType;
import com.taobao.ju.android.compat.fragment.BoxPageFragment;
import com.taobao.ju.android.compat.fragment.JuLifeTabWebViewFragment;
import com.taobao.ju.android.compat.fragment.JuTabWebViewFragment;
import com.taobao.ju.android.compat.fragment.Tab1Fragment;
import com.taobao.ju.android.compat.fragment.Tab3Fragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.ui.main.recycler.RecyclerTab1Fragment;
import com.taobao.jusdk.config.AppConfig;
import com.taobao.ju.android.sdk.utils.StringUtils2;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum UrlType implements Serializable {

	NONE("none", "none", "none", "none") {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			return null;
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return null;
		}
	},

	/** 首页 taobao://go/ju/home */
	URL_HOME("home") {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			// setFlags replaces any flags newIntentWithParams may have set, leaving only
			// CLEAR_TOP; MainActivity gets tab index 0 here, while URL_LIFE_AREA and URL_BRAND_ALL
			// send 1 and 2 to the same activity.
			return com.taobao.ju.android.compat.util.intent.IntentBuilder.newIntentWithParams(
					context, MainActivity.class, startParams)
					.putExtra("MAINJUMP_TAB_IDX", 0).setFlags(
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return new Tab1Fragment();
		}

		@Override
		public Class[] getActivityOrFragmentClasses() {
			return new Class[] { MainActivity.class };
		}
	},
	/** taobao://go/ju/today_home */
	URL_TODAY_HOME("today_home") {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			startParams.put(ParamType.PARAM_URL.getName(), URL_HOME.toString());
			return com.taobao.ju.android.compat.util.intent.IntentBuilder.newIntentWithParams(
					context, FragmentContainerActivity.class, startParams);
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return new RecyclerTab1Fragment();
		}

		@Override
		public Class[] getActivityOrFragmentClasses() {
			return new Class[] { Tab1Fragment.class, RecyclerTab1Fragment.class };
		}
	},
	/** taobao://go/ju/today_all */
	URL_TODAY_ALL("today_all") {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {

			return null;
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return null;
		}
	},
	/** taobao://go/ju/today_list */
	URL_TODAY_LIST("today_list", ParamType.PARAM_URL, ParamType.PARAM_CATEGORY_ID,
			ParamType.PARAM_CATEGORY_NAME) {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			Intent intent = com.taobao.ju.android.compat.util.intent.IntentBuilder.newIntentWithParams(
					context, JuMainActivity.class, startParams);

			// The url value, if present, is also set as the intent's data Uri; a non-String value
			// under that key fails the cast.
			if (startParams != null
					&& startParams.containsKey(ParamType.PARAM_URL.getName())) {
				intent.setData(Uri.parse((String) startParams
						.get(ParamType.PARAM_URL.getName())));
			}
			return intent;

		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return null;
		}
	},
	/** 生活频道 taobao://go/ju/life_home */
	URL_LIFE_HOME("life_home") {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			startParams.put(ParamType.PARAM_URL.getName(), URL_LIFE_HOME.toString());
			return com.taobao.ju.android.compat.util.intent.IntentBuilder.newIntentWithParams(
					context, FragmentContainerActivity.class, startParams);
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			// Reads the raw url entry from the map; a null params map throws NullPointerException
			// here.
			return JuLifeTabWebViewFragment.newInstance((String) params.get("url"));
		}

		@Override
		public Class[] getActivityOrFragmentClasses() {
			return new Class[] { JuLifeTabWebViewFragment.class };
		}
	},
	/** 生活频道列表 taobao://go/ju/life_all */
	URL_LIFE_ALL("life_all", ParamType.PARAM_CATEGORY_ID, ParamType.PARAM_CATEGORY_NAME,
			ParamType.PARAM_CITY, ParamType.PARAM_AREA, ParamType.PARAM_SORT,
			ParamType.PARAM_SORT_TYPE, ParamType.PARAM_SORT_NAME) {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			Intent intent = com.taobao.ju.android.compat.util.intent.IntentBuilder.newIntentWithParams(
					context, LifeActivity.class, startParams);
			// Each convertParam call pairs a ParamType with a target extra key and value class;
			// the area id is the only Long here.
			ParamType.convertParam(intent, startParams, ParamType.PARAM_CATEGORY_ID,
					"category_id", String.class);
			ParamType.convertParam(intent, startParams, ParamType.PARAM_CATEGORY_NAME,
					"category_name", String.class);
			ParamType.convertParam(intent, startParams, ParamType.PARAM_CITY, "city_name",
					String.class);
			ParamType.convertParam(intent, startParams, ParamType.PARAM_AREA, "area_id",
					Long.class);
			// PARAM_SORT and PARAM_SORT_TYPE both target the extra key sort_type, and
			// PARAM_SORT_TYPE is handled second.
			ParamType.convertParam(intent, startParams, ParamType.PARAM_SORT, "sort_type",
					String.class);
			ParamType.convertParam(intent, startParams, ParamType.PARAM_SORT_TYPE,
					"sort_type", String.class);
			ParamType.convertParam(intent, startParams, ParamType.PARAM_SORT_NAME,
					"sort_name", String.class);
			// PARAM_DISTANCE, PARAM_POS_NEED and PARAM_CK are not in this constant's declared
			// list, so parseParams never yields them; they reach this point only if the caller's
			// map already holds them, for example from parseAllParams.
			ParamType.convertParam(intent, startParams, ParamType.PARAM_DISTANCE,
					"distance", Integer.class);
			ParamType.convertParam(intent, startParams, ParamType.PARAM_POS_NEED,
					"need_position", Boolean.class);

			ParamType.convertParam(intent, startParams, ParamType.PARAM_CK,
					"ck", String.class);
			return intent;
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return null;
		}

		@Override
		public Class[] getActivityOrFragmentClasses() {
			return new Class[] { LifeActivity.class };
		}
	},
	/** 生活频道商品列表 taobao://go/ju/life_list */
	URL_LIFE_LIST("life_list", ParamType.PARAM_CATEGORY_ID) {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			// Built from a plain Intent rather than newIntentWithParams, so only the LIFE list
			// type and the converted category id are added here.
			Intent intent = new Intent(context, ItemListActivity.class);
			intent.putExtra("item_list_type", ItemListType.LIFE);
			ParamType.convertParam(intent, startParams, ParamType.PARAM_CATEGORY_ID,
					"MAINJUMP_TAB_CID", String.class);
			return intent;
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return null;
		}
	},
	/** 生活频道地区 taobao://go/ju/life_area */
	URL_LIFE_AREA("life_area", ParamType.PARAM_CITY) {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			// Same target activity as URL_HOME, but with tab index 1 and the city under
			// tab_2_city_name; the plain Intent means no other start parameters are copied.
			Intent intent = new Intent(context, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("MAINJUMP_TAB_IDX", 1);
			ParamType.convertParam(intent, startParams, ParamType.PARAM_CITY,
					"tab_2_city_name", String.class);
			return intent;
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return null;
		}
	},
	/** 品牌频道 taobao://go/ju/brand_home */
	URL_BRAND_HOME("brand_home", ParamType.PARAM_BRAND_CAT) {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			startParams.put(ParamType.PARAM_URL.getName(), URL_BRAND_HOME.toString());
			return com.taobao.ju.android.compat.util.intent.IntentBuilder.newIntentWithParams(
					context, FragmentContainerActivity.class, startParams);
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return new Tab3Fragment();
		}

		@Override
		public Class[] getActivityOrFragmentClasses() {
			return new Class[] { Tab3Fragment.class };
		}
	},
	/** 品牌汇聚 taobao://go/ju/brand_all */
	URL_BRAND_ALL("brand_all") {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			return com.taobao.ju.android.compat.util.intent.IntentBuilder.newIntentWithParams(
					context, MainActivity.class, startParams)
					.putExtra("MAINJUMP_TAB_IDX", 2).setFlags(
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return null;
		}
	},
	/** 品牌详情 taobao://go/ju/brand_detail */
	URL_BRAND_DETAIL("brand_detail", ParamType.PARAM_BRAND_ID) {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			Intent intent = com.taobao.ju.android.compat.util.intent.IntentBuilder.newIntentWithParams(
					context, BrandDetailActivity.class, startParams);
			// The brand id from the map is passed on under the extra key brandcode.
			ParamType.convertParam(intent, startParams, ParamType.PARAM_BRAND_ID,
					"brandcode", String.class);
			return intent;
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return null;
		}

		@Override
		public Class[] getActivityOrFragmentClasses() {
			return new Class[] { BrandDetailActivity.class };
		}
	},

	/** 普通item列表 taobao://go/ju/item_list */
	URL_ITEM_LIST("item_list", ParamType.PARAM_IDS) {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			Intent intent = new Intent(context, SimpleItemListActivity.class);
			// The ids value is converted as an ArrayList; because a plain Intent is used, it is
			// the only parameter this builder adds.
			ParamType.convertParam(intent, startParams, ParamType.PARAM_IDS, "ids",
					ArrayList.class);
			return intent;
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return null;
		}
	},

	/** item详情 taobao://go/ju/item_detail */
	URL_ITEM_DETAIL("item_detail", ParamType.PARAM_JU_ID, ParamType.PARAM_ITEM_ID) {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			Intent intent = com.taobao.ju.android.compat.util.intent.IntentBuilder.newIntentWithParams(
					context, ItemDetailActivity.class, startParams);
			// The two ids are passed on under the upper-case extra keys JU_ID and ITEM_ID.
			ParamType.convertParam(intent, startParams, ParamType.PARAM_JU_ID, "JU_ID",
					String.class);
			ParamType.convertParam(intent, startParams, ParamType.PARAM_ITEM_ID, "ITEM_ID",
					String.class);
			return intent;
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return null;
		}

		@Override
		public Class[] getActivityOrFragmentClasses() {
			return new Class[] { ItemDetailActivity.class };
		}
	},
	/** 启动页 taobao://go/ju/splash */
	URL_SPLASH("splash", ParamType.PARAM_SPLASH_IMAGE, ParamType.PARAM_SPLASH_DURATIOIN) {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			// FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity Context; setFlags
			// replaces any flags set earlier.
			return com.taobao.ju.android.compat.util.intent.IntentBuilder.newIntentWithParams(context,
					SplashActivity.class, startParams).setFlags(
					Intent.FLAG_ACTIVITY_NEW_TASK);
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return null;
		}
	},
	/** 页面容器（http协议支持） http:// */
	URL_WEBVIEW_HTTP("http", "", "", "", ParamType.PARAM_URL, ParamType.PARAM_TITLE) {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			return URL_WEBVIEW.buildIntent(context, startParams);
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return URL_WEBVIEW.buildFragment(activity, params);
		}
	},
	/** 页面容器（https协议支持） https:// */
	URL_WEBVIEW_HTTPS("https", "", "", "", ParamType.PARAM_URL, ParamType.PARAM_TITLE) {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			return URL_WEBVIEW.buildIntent(context, startParams);
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return URL_WEBVIEW.buildFragment(activity, params);
		}
	},
	/** 页面容器（http/https协议通用访问） */
	URL_WEBVIEW("webview", ParamType.PARAM_URL, ParamType.PARAM_TITLE) {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			Intent intent = null;
			// Keys are literal strings; a value of another type under any of them throws
			// ClassCastException, and a null map throws before the context check below.
			String url = (String) startParams.get("url");
			String htmlBody = (String) startParams.get("htmlbody");
			String title = (String) startParams.get("title");
			Boolean isUseWideViewPort =
					(Boolean) startParams.get("wideviewport");
			Boolean isLoadWithOverviewMode = (Boolean) startParams.get("isLoadWithOverviewMode");

			// Either a url or an HTML body is enough; with neither, or with no context, the result
			// is null.
			if (context == null || (StringUtils2.isEmpty(url) && StringUtils2.isEmpty(htmlBody))) {
				return null;
			}

			String sratch = null;
			if (!StringUtils2.isEmpty(url)) {
				sratch = Uri.parse(url).getQueryParameter("sb2");
			}

			if (sratch != null) {
				// The scratch path keeps every start parameter through newIntentWithParams, but it
				// does not set the renamed web extras from the other branch.
				intent = com.taobao.ju.android.compat.util.intent.IntentBuilder.newIntentWithParams(
						context, ScratchActivity.class, startParams).putExtra("sratch", sratch);
			} else {
				intent = com.taobao.ju.android.compat.util.intent.IntentBuilder.newIntentWithParams(
						context, JuWebViewActivity.class, startParams);
				// When WindVane is enabled, the intent is replaced by a bare one, dropping
				// whatever newIntentWithParams copied; only the five extras set below survive.
				if (AppConfig.isWindVane) {
					intent = new Intent(context, JuWindVaneActivity.class);
				}
				// Extra names differ from the map keys: url becomes entry_url, htmlbody becomes
				// html_content, and wideviewport becomes isUseWideViewPort.
				intent.putExtra("entry_url", url);
				intent.putExtra("html_content", htmlBody);
				intent.putExtra("title", title);
				intent.putExtra("isUseWideViewPort", isUseWideViewPort);
				intent.putExtra("isLoadWithOverviewMode", isLoadWithOverviewMode);
			}

			return intent;
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			// The fragment receives the whole map as it is, so the key renaming done for the
			// activity does not apply.
			return JuTabWebViewFragment.newInstance(params);
		}
	},

	URL_WEBVIEW_EXTERNAL("webview_external", ParamType.PARAM_URL) {

		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			Intent intent = null;
			// Without a url entry the result is null; with one, an ACTION_VIEW intent with no
			// component is returned, leaving the choice of handler to the system.
			if (startParams != null
					&& startParams.containsKey(ParamType.PARAM_URL.getName())) {
				final Uri uri = Uri.parse((String) startParams
						.get(ParamType.PARAM_URL.getName()));
				intent = new Intent(Intent.ACTION_VIEW, uri);
			}
			return intent;
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return null;
		}
	},
	/** tabbar taobao://go/ju/tabbar */
	URL_TABBAR("tabbar") {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			return null;
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return null;
		}
	},
	/** 火眼扫描 taobao://go/ju/qrscan */
	URL_QRSCAN("qrscan") {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			return com.taobao.ju.android.compat.util.intent.IntentBuilder.newIntentWithParams(
					context, HuoYanScanActivity.class, startParams);
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return null;
		}
	},

	URL_BOX_PAGE("box_page") {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			return com.taobao.ju.android.compat.util.intent.IntentBuilder.newIntentWithParams(
					context, FragmentContainerActivity.class, startParams);
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			BoxPageFragment fragment = null;

			// Without a pageKey the result is null; groupName, key and title may each be null.
			if (params != null && params.get("pageKey") != null) {
				String pageKey = (String) params.get("pageKey");
				String groupName = (String) params.get("groupName");
				String key = (String) params.get("key");
				String title = (String) params.get("title");
				boolean isTypeSwitch = false;
				try {
					// Boolean.valueOf gives true only for the string true in any letter case, and
					// false for null; a non-String value throws ClassCastException, which is
					// caught and leaves the flag false.
					isTypeSwitch = Boolean.valueOf((String) params.get("isTypeSwitch"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				fragment = BoxPageFragment.createNewInstance(pageKey, groupName, key,
						title, isTypeSwitch);
			}

			return fragment;
		}
	},
	URL_BOX("box", ParamType.PARAM_BOX_ID) {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			return null;
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return null;
		}
	},
	/** 选择城市 taobao://go/ju/city_chooser */
	URL_CITY_CHOOSER("city_chooser", ParamType.PARAM_CITY) {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			Intent intent = com.taobao.ju.android.compat.util.intent.IntentBuilder.newIntentWithParams(
					context, SelectCityActivity.class, startParams);
			// The chosen city is passed under city_name, the same extra key URL_LIFE_ALL uses.
			ParamType.convertParam(intent, startParams, ParamType.PARAM_CITY, "city_name",
					String.class);
			return intent;
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return null;
		}
	},
	URL_IMAGE_FULL_SCREEN("image_full_screen", ParamType.PARAM_IMGS) {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			Intent intent = com.taobao.ju.android.compat.util.intent.IntentBuilder.newIntentWithParams(
					context, ItemListDisplayActivity.class, startParams);
			Bundle bundle = new Bundle();
			// Uses the Bundle overload of convertParam with the key imgNames; putExtras then
			// merges that bundle into the intent's existing extras.
			ParamType.convertParam(bundle, startParams, ParamType.PARAM_IMGS, "imgNames");
			intent.putExtras(bundle);
			return intent;
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return null;
		}
	},

	/** taobao://go/ju/zdj */
	URL_ZDJ("zdj") {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			return null;
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return null;
		}
	},

	/** taobao://go/ju/jmp */
	URL_JMP("jmp", ParamType.PARAM_PLATFORM_ID, ParamType.PARAM_TITLE) {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			return null;
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return null;
		}
	},

	/** 聚家装 taobao://go/ju/jjz */
	URL_JJZ("jjz") {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			Intent intent = com.taobao.ju.android.compat.util.intent.IntentBuilder.newIntentWithParams(
					context, ItemListActivity.class, startParams);
			// Passes every start parameter and marks the list type JUJIAZHUANG for
			// ItemListActivity.
			intent.putExtra("item_list_type", ItemListType.JUJIAZHUANG);
			return intent;
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return null;
		}
	},

	/** 聚头条 taobao://go/ju/jutou */
	URL_JT("jutou") {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			// Ignores startParams entirely; only the target class is set.
			return new Intent(context, JuTouActivity.class);
		}

		@Override
		public Class[] getActivityOrFragmentClasses() {
			return new Class[] { JuTouActivity.class };
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return null;
		}
	},

	/** 开团提醒 taobao://go/ju/kttx */
	URL_KTTX("kttx") {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			return com.taobao.ju.android.compat.util.intent.IntentBuilder.newIntentWithParams(
					context, ItemAlarmActivity.class, startParams);
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return null;
		}
	},

	/** 通用列表 taobao://go/ju/list_common */
	URL_LIST_COMMON("list_common", ParamType.PARAM_TITLE, ParamType.PARAM_QUERY_TYPE,
			ParamType.PARAM_TAG) {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			Intent intent = com.taobao.ju.android.compat.util.intent.IntentBuilder.newIntentWithParams(
					context, ItemListActivity.class, startParams);
			intent.putExtra("item_list_type", ItemListType.COMMON);
			// Title, query type and tag are passed as title, prt and pt, with the COMMON list type
			// set first.
			ParamType.convertParam(intent, startParams, ParamType.PARAM_TITLE, "title",
					String.class);
			ParamType.convertParam(intent, startParams, ParamType.PARAM_QUERY_TYPE, "prt",
					String.class);
			ParamType.convertParam(intent, startParams, ParamType.PARAM_TAG, "pt",
					String.class);
			return intent;
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return null;
		}
	},

	/** 通用列表 taobao://go/ju/list_universal */
	URL_LIST_UNIVERSAL("list_universal", ParamType.PARAM_PLATFORM_ID, ParamType.PARAM_TITLE) {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			return null;
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return null;
		}
	},
	URL_SEARCH("search", ParamType.PARAM_KEYWORD) {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			return com.taobao.ju.android.compat.util.intent.IntentBuilder.newIntentWithParams(context,
					SearchActivity.class, startParams);
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return null;
		}

		@Override
		public Class[] getActivityOrFragmentClasses() {
			return new Class[] { SearchActivity.class };
		}
	},
	/** 消息盒子 taobao://go/ju/messagebox */
	URL_MSGBOX("messagebox") {
		@Override
		public Intent buildIntent(Context context, Map<String, Object> startParams) {
			Intent intent = com.taobao.ju.android.compat.util.intent.IntentBuilder.newIntentWithParams(
					context, MsgBoxActivity.class, startParams);
			// setFlags leaves CLEAR_TOP as the only flag, replacing any set by
			// newIntentWithParams.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			return intent;
		}

		@Override
		public Fragment buildFragment(Context activity, Map<String, Object> params) {
			return null;
		}
	};

	/**
	 * Every constant overrides both builders, and many return null from one or both when the route
	 * has no activity or fragment of that kind.
	 */
	public abstract Intent buildIntent(Context context, Map<String, Object> startParams);

	public abstract Fragment buildFragment(Context context, Map<String, Object> params);

	public String getUrn() {
		return urn;
	}

	/**
	 * The default null leaves a constant out of the class-to-URL lookup; constants override it to
	 * list the classes that should map back to their prefix.
	 */
	public Class[] getActivityOrFragmentClasses() {
		return null;
	}

	@Override
	public String toString() {
		return getPrefix();
	}

	/**
	 * scheme, host, module and urn are the four parts of the prefix; getPrefix leaves out an empty
	 * or null part together with its separator.
	 */
	private String scheme;

	private String host;

	private String module;

	private String urn;

	// 参数名列表（用于校验URL参数）
	private List<String> paramTypes;

	/**
	 * Constructor chain: one String is the urn with taobao, go and ju as defaults, two are module
	 * and urn, three add the host, and four set every part, so URL_HOME("home") uses this one.
	 */
	UrlType(String urn, ParamType... paramTypes) {
		this("taobao", "go", "ju", urn, paramTypes);

	}

	UrlType(String module, String urn, ParamType... paramTypes) {
		this("taobao", "go", module, urn, paramTypes);

	}

	UrlType(String host, String module, String urn, ParamType... paramTypes) {
		this("taobao", host, module, urn, paramTypes);

	}

	UrlType(String scheme, String host, String module, String urn, ParamType... paramTypes) {
		this.scheme = scheme;
		this.host = host;
		this.module = module;
		this.urn = urn;

		// With no ParamType passed, varargs supply an empty array, so the list is empty rather
		// than null; it holds the parameter names parseParams accepts.
		if (paramTypes != null) {
			this.paramTypes = new ArrayList<String>();
			for (ParamType p : paramTypes) {
				this.paramTypes.add(p.getName());
			}
		}
	}

	public boolean match(String url) {
		if (url != null && url.startsWith(getPrefix())) {
			return true;
		} else {
			return false;
		}
	}

	public String getPrefix() {
		StringBuffer sb = new StringBuffer();
		if (!StringUtils2.isEmpty(scheme)) {
			sb.append(scheme).append("://");
		}

		if (!StringUtils2.isEmpty(host)) {
			sb.append(host).append("/");
		}

		if (!StringUtils2.isEmpty(module)) {
			sb.append(module).append("/");
		}

		if (!StringUtils2.isEmpty(urn)) {
			sb.append(urn);
		}

		return sb.toString();
	}

	public List<String> getParamTypes() {
		return paramTypes;
	}

	public Map<String, Object> parseAllParams(String url) {
		// Everything after the first ? is split on & and then on =, with each part URL-decoded;
		// pairs with no value, such as k or k=, are dropped, and a later duplicate key replaces an
		// earlier one.
		Map<String, Object> uriParams = new HashMap<String, Object>();
		if (!StringUtils2.isEmpty(url)) {
			if (url.indexOf("?") != -1) {
				String paramsStr = url.substring(url.indexOf("?") + 1);

				if (!StringUtils2.isEmpty(paramsStr)) {
					String[] params = paramsStr.split("&");
					if (params != null && params.length > 0) {
						for (String param : params) {
							String[] p = param.split("=");
							if (p!=null && p.length > 1) {
								String key = decodeParam(p[0]);
								if (ParamType.PARAM_URL.getName().equals(key)) {
									int index = param.indexOf(ParamType.PARAM_URL
											.getName())
											+ ParamType.PARAM_URL.getName().length()
											+ 1;
									uriParams.put(key, decodeParam(param.substring(index)));
									continue;
								}

								// Other values are cut at the next =, so a=b=c stores the key a
								// with the value b.
								String value = decodeParam(p[1]);
								uriParams.put(key, value);
							}
						}
					}
				}
			}
		}
		return uriParams;
	}

	private static String decodeParam(String s) {
		try {
			// Decodes %XX escapes and turns + into a space; a malformed escape such as %zz raises
			// IllegalArgumentException, and the undecoded text is returned instead.
			return URLDecoder.decode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * 获取URL参数列表
	 */
	public Map<ParamType, Object> parseParams(String url) {
		// Splits the query the same way as parseAllParams, but keeps a key only if it is listed in
		// this constant's paramTypes and returns it as a ParamType via ParamType.parse; for a
		// constant declared without ParamTypes, such as URL_HOME, the map is always empty.
		Map<ParamType, Object> uriParams = new HashMap<ParamType, Object>();
		if (!StringUtils2.isEmpty(url)) {
			if (url.indexOf("?") != -1) {
				String paramsStr = url.substring(url.indexOf("?") + 1);

				if (!StringUtils2.isEmpty(paramsStr)) {
					String[] params = paramsStr.split("&");
					if (params != null && params.length > 0) {
						for (String param : params) {
							String[] p = param.split("=");
							if (p.length > 1) {
								String key = decodeParam(p[0]);
								String value = decodeParam(p[1]);
								if (paramTypes != null && paramTypes.contains(key)) {

									if (ParamType.PARAM_URL.getName().equals(key)) {
										int index = param
												.indexOf(ParamType.PARAM_URL.getName())
												+ ParamType.PARAM_URL.getName().length()
												+ 1;
										uriParams.put(ParamType.parse(key),
												decodeParam(param.substring(index)));
										continue;
									}

									uriParams.put(ParamType.parse(key), value);
								}
							}
						}
					}
				}
			}
		}
		return uriParams;
	}

	/**
	 * Initialised during enum class initialisation, after all constants exist, so values() is
	 * complete; the field is public and non-final, and getUrlByClazz rebuilds it if it has been
	 * set to null.
	 */
	public static Map<Class<?>, String> mClazzUrlMap = buildClazzUrlMap();

	/**
	 * Keys compare as Class objects, so a subclass of a registered class finds nothing; if two
	 * constants listed the same class, the later one in declaration order would win, and the
	 * current lists contain no repeats.
	 */
	private static Map<Class<?>, String> buildClazzUrlMap() {
		Map<Class<?>, String> map = new HashMap<Class<?>, String>();
		UrlType[] urls = UrlType.values();
		if (urls != null) {
			for (UrlType url : urls) {
				Class[] clazzs = url.getActivityOrFragmentClasses();
				if (clazzs != null) {
					for (Class<?> clazz : clazzs) {
						map.put(clazz, url.getPrefix());
					}
				}
			}
		}
		return map;
	}

	/**
	 * 获取类在业务中对应的URL
	 * 
	 * @param clazz
	 *            业务中对应的Activity或者是fragment
	 * @return 对应的URL
	 */
	public static String getUrlByClazz(Class<?> clazz) {
		if (mClazzUrlMap == null) {
			mClazzUrlMap = buildClazzUrlMap();
		}
		return mClazzUrlMap.containsKey(clazz) ? mClazzUrlMap.get(clazz) : null;
	}

	/**
	 * 获取类在业务中对应的URL，不使用缓存
	 * 
	 * @param clazz
	 * @return 对应的URL
	 */
	@Deprecated
	public static String getUrlByClazzWithoutCache(Class<?> clazz) {
		// A linear scan with identity comparison that returns the first match; it gives the same
		// answers as the cached map while no class is listed twice.
		UrlType[] urls = UrlType.values();
		if (urls != null) {
			for (UrlType url : urls) {
				Class[] clazzs = url.getActivityOrFragmentClasses();
				if (clazzs != null) {
					for (Class<?> tClazz : clazzs) {
						if (tClazz == clazz) {
							return url.getPrefix();
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * parse string, get UrlType , default is NONE.
	 */
	public static UrlType parse(String url) {
		UrlType urlType = NONE;
		UrlType[] urls = UrlType.values();
		if (urls != null) {
			for (UrlType u : urls) {
				if (u.match(url) && (urlType == NONE
						|| u.getPrefix().length() > urlType.getPrefix().length())) {
					urlType = u;
				}
			}
		}
		return urlType;
	}
}
