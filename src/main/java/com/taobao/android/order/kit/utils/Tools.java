/*
 * Static helpers for the order UI. They show or hide views by text, read screen size and convert
 * dp to pixels, turn server button codes plus per-code override maps into OrderAction lists and
 * inflate buttons from those actions, build template events for item and detail clicks, apply
 * style objects to text views, and parse colors and version strings. increaseTouchArea hands its
 * work to TouchAreaExpander, which calls back into dp2px. Template lookups all go through the
 * shared TemplateManager.
 */
package com.taobao.android.order.kit.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.action.OrderAction;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.track.OrderLog;
import com.taobao.order.track.TrackConstants;
import com.taobao.order.service.OrderOperate;
import com.taobao.order.style.Style2;
import com.taobao.order.template.TemplateItem;
import com.taobao.order.template.TemplateManager;
import com.taobao.order.template.event.BaseEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 工具类
 */

public class Tools {

	/**
	 * Writes text into a view of a given type; fillView calls it only once the text is known to be
	 * non-empty.
	 */
	public interface FillViewCallback<T extends View> {
		void fillView(T view, CharSequence text);
	}

	public static class TextViewFiller implements FillViewCallback<TextView> {
		@Override
		public void fillView(TextView view, CharSequence text) {
			view.setText(text);
		}
	}

	/**
	 * Non-empty data shows the view and lets the callback fill it; a null callback still shows the
	 * view but sets nothing. Null or empty data hides the view with GONE, so it takes no layout
	 * space.
	 */
	public static void fillView(View view, CharSequence data, FillViewCallback callback) {
		if (!TextUtils.isEmpty(data)) {
			view.setVisibility(View.VISIBLE);
			if (callback != null) {
				callback.fillView(view, data);
			}
		} else {
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns heightPixels in portrait and widthPixels otherwise, so the value stays the portrait
	 * height after rotation. A null context gives 0.
	 */
	public static int screenHeight(Context context) {
		if (context == null) {
			return 0;
		}
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		//应该区分横屏竖屏
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? displayMetrics.heightPixels :

				displayMetrics.widthPixels;

	}

	/**
	 * Mirror of screenHeight: it gives the portrait width in either orientation, and 0 for a null
	 * context.
	 */
	public static int screenWidth(Context context) {
		if (context == null) {
			return 0;
		}
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? displayMetrics.widthPixels :

				displayMetrics.heightPixels;
	}

	public static int dp2px(Context context, float dpVal) {
		if (context == null) {
			return 0;
		}
		// The cast truncates, e.g. density 3 and 1.5dp gives 4 rather than 4.5.
		return (int) (context.getResources().getDisplayMetrics().density * dpVal);
	}

	/**
	 * The target must already have a parent that is a View, or the cast fails. Posting to the
	 * parent defers the work until the parent processes its queue, after pending layout, so the
	 * hit rect it reads is current.
	 */
	public static void increaseTouchArea(final Context context, final View target, final int padding) {
		final View parent = (View) target.getParent();
		parent.post(new TouchAreaExpander(target, context, padding, parent));
	}

	/**
	 * Builds one action per non-empty code. Each action starts from the order type's template
	 * entry when there is one, then takes url, label, style and open target from the maps keyed by
	 * the same code. An action is kept only if it has text and either a url or an event id;
	 * otherwise a warning is logged. A null or empty code list, or an empty orderType, yields an
	 * empty list.
	 */
	public static List<OrderAction> convertCodeList(List<String> btnCodeList, String orderType, JSONObject errLabelMap, JSONObject errUrlMap, JSONObject errStyleMap, JSONObject errActionTargetMap) {
		List<OrderAction> actions = new ArrayList<>();
		if (btnCodeList != null && btnCodeList.size() > 0 && !TextUtils.isEmpty(orderType)) {
			for (String code : btnCodeList) {
				if (!TextUtils.isEmpty(code)) {
					TemplateItem item = null;
					Map<String, ? extends TemplateItem> map = TemplateManager.getTemplateManager().getViewTemplateMap(orderType);
					if (map != null && map.containsKey(code)) {
						item = map.get(code);
					}
					OrderAction action = new OrderAction();
					if (item != null) {
						action.highlight = item.highlight;
						action.text = item.text;
						action.event = item;
					} else {
						// An unknown code gets a bare event holding only the code. It is then kept
						// only if the maps supply both a label and a url.
						action.event = new TemplateItem();
						action.event.code = code;
					}

					if (errUrlMap != null && errUrlMap.containsKey(code)) {
						String url = errUrlMap.getString(code);
						action.url = url;
					}

					if (errLabelMap != null && errLabelMap.containsKey(code)) {
						String errLabel = errLabelMap.getString(code);
						action.text = errLabel;
					}

					if (errStyleMap != null && errStyleMap.containsKey(code)) {
						String errStyle = errStyleMap.getString(code);
						// Any other style value, including null, clears highlight, even when the
						// template had set it.
						if ("highlight".equals(errStyle)) {
							action.highlight = true;
						} else {
							action.highlight = false;
						}
					}

					if (errActionTargetMap != null && errActionTargetMap.containsKey(code)) {
						String openTarget = errActionTargetMap.getString(code);
						action.openTarget = openTarget;
					}

					if (!TextUtils.isEmpty(action.text) && (!TextUtils.isEmpty(action.url) || !TextUtils.isEmpty(action.event.eventId))) {
						actions.add(action);
					} else {
						OrderLog.onWarn(TrackConstants.EVENT_INVALID, "21008", "下发的操作事件无效,Code = " + code);
					}
				}
			}
		}
		return actions;
	}

	/**
	 * Chooses the highlighted or the plain layout and tags the button with the action, so the
	 * click listener can read it back. The button wraps its text at the fixed operate_btn_height
	 * and gets the given left margin.
	 */
	public static Button getButtonByOpEvent(Context context, OrderAction action, int leftMargin, View.OnClickListener listener) {
		Button btn = null;
		if (action.highlight) {
			// Inflated without a root, so the LinearLayout params set below are the only layout
			// params the button carries.
			btn = (Button) LayoutInflater.from(context).inflate(R.layout.order_list_item_button_highlight, null);
		} else {
			btn = (Button) LayoutInflater.from(context).inflate(R.layout.order_list_item_button, null);
		}
		btn.setFocusable(false);
		btn.setText(action.text);
		btn.setOnClickListener(listener);
		btn.setVisibility(View.VISIBLE);
		btn.setTag(action);
		int btnHeight = context.getResources().getDimensionPixelSize(R.dimen.operate_btn_height);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				btnHeight);
		params.leftMargin = leftMargin;
		btn.setLayoutParams(params);
		return btn;
	}

	/**
	 * 操作后是否需要刷新当前订单Order
	 */
	public static boolean isNeedRefresh(String eventId) {
		boolean isNeed = false;
		// Case-insensitive match against eight event ids; a null or unlisted id returns false.
		if ("delOrder".equalsIgnoreCase(eventId)
				|| "stepConfirm".equalsIgnoreCase(eventId)
				|| "stepConfirmGood2".equalsIgnoreCase(eventId)
				|| "cancelOrder".equalsIgnoreCase(eventId)
				|| "cancelApply".equalsIgnoreCase(eventId)
				|| "delayTimeout".equalsIgnoreCase(eventId) ||
				"cancelDialogOrder".equalsIgnoreCase(eventId) ||
				"cancelPayOrder".equalsIgnoreCase(eventId)) {
			isNeed = true;
		}
		return isNeed;
	}

	/**
	 * Builds an event code of the form tag_orderType. For the list API tag it uses the component
	 * tag and the storage's order type. Otherwise it uses the order type at the component's index,
	 * and the itemService tag is written as item, e.g. index 1 over types [a, b] gives item_b.
	 * Returns null only when either argument is null.
	 */
	public static TemplateItem getBasicInfoByItem(BaseComponent2 component, StorageComponent storageComponent) {
		TemplateItem event = null;
		if (storageComponent != null && component != null) {
			String code = "";
			if (OrderOperate.EVENT_OPERATE_TAG_LIST.equals(storageComponent.getApiTag())) {
				code = String.format("%s_%s", component.getTag(), storageComponent.getOrderType());
			} else if (component != null) {
				int position = component.getIndex();
				List<String> ordertypes = storageComponent.getItemTypes();
				List<String> skuIds = storageComponent.getSubAuctionIds();
				// Both lists must cover the index; otherwise no code is built and the code stays
				// empty.
				if (ordertypes != null && ordertypes.size() > position && skuIds !=
						null && skuIds.size() > position) {
					if (TextUtils.equals("itemService", component.getTag())) {
						code = String.format("%s_%s", "item", ordertypes.get(position));
					} else {
						code = String.format("%s_%s", component.getTag(), ordertypes.get(position));
					}
				}
			}
			BaseEvent baseEvent = TemplateManager.getTemplateManager().getEventByEventId(code);
			event = new TemplateItem();
			// When no template event matches, it falls back to item_orderNative for the list API
			// and to item_itemNative otherwise.
			if (baseEvent == null) {
				if (OrderOperate.EVENT_OPERATE_TAG_LIST.equals(storageComponent.getApiTag())) {
					event.code = "item_orderNative";
					event.eventId = "item_orderNative";
				} else {
					event.code = "item_itemNative";
					event.eventId = "item_itemNative";
				}
			} else {
				event.code = code;
				event.eventId = code;
			}
		}
		return event;
	}

	/**
	 * Looks up item_<orderType> and returns null when no template event exists, unlike
	 * getBasicInfoByItem, which falls back to a default. storageComponent must not be null.
	 */
	public static TemplateItem getBasicInfoByDetail(StorageComponent storageComponent) {

		String orderType = storageComponent.getOrderType();
		String code = String.format("%s_%s", "item", orderType);
		BaseEvent baseEvent = TemplateManager.getTemplateManager().getEventByEventId(code);
		TemplateItem event = null;
		if (baseEvent == null) {
			event = null;
		} else {
			event = new TemplateItem();
			event.code = code;
			event.eventId = code;
		}
		return event;
	}

	/**
	 * Applies each style property on its own. Bold keeps the current typeface family. A failed
	 * color parse is swallowed, so the old color stays. Strikethrough spans only the text already
	 * set, so call this after setText. fontSize is in sp and applied only when positive.
	 */
	public static void applyCssStyle(TextView view, Style2 css) {
		if (view != null) {
			if (css != null && css.bold) {
				view.setTypeface(view.getTypeface(), Typeface.BOLD);
			}
			if (css != null && !TextUtils.isEmpty(css.color)) {
				try {
					view.setTextColor(parseColor(css.color, Color.BLACK));
				} catch (Exception e) {
				}
			}
			if (css != null && css.strikeThrough) {
				if (!TextUtils.isEmpty(view.getText())) {
					SpannableString spannableString = new SpannableString(view.getText());
					StrikethroughSpan span = new StrikethroughSpan();
					spannableString.setSpan(span, 0, view.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					view.setText(spannableString);
				}
			}
			if (css != null && css.fontSize > 0) {
				view.setTextSize(TypedValue.COMPLEX_UNIT_SP, css.fontSize);
			}
		}
	}

	/**
	 * Skips the first character, which is expected to be '#', and keeps only the hex digits among
	 * the next eight. The result is accepted only with 6 or 8 digits. E.g. "#FF0000" becomes
	 * #ff0000, while "#fg0000" keeps 5 digits and returns defValue.
	 */
	public static int parseColor(String color, int defValue) {
		if (color != null && color.length() > 0) {
			// Lowercasing lets uppercase hex digits pass the a-f check below.
			color = color.toLowerCase(Locale.SIMPLIFIED_CHINESE);
			StringBuilder buffer = new StringBuilder();
			buffer.append("#");
			for (int i = 1; i < 9 && i < color.length(); i++) {
				char ch = color.charAt(i);
				if ((ch >= '0' && ch <= '9') || (ch >= 'a' && ch <= 'f')) {
					buffer.append(ch);
				}
			}
			String chColor = buffer.toString();
			if (chColor.length() == 7 || chColor.length() == 9) {
				return Color.parseColor(chColor);
			}
		}
		return defValue;
	}

	/**
	 * Compares dot-separated numeric versions part by part and returns 1, -1 or 0. 1.10 is newer
	 * than 1.9, and trailing zero parts are ignored, so 1.2 equals 1.2.0. A non-numeric part
	 * throws NumberFormatException, and a null first argument throws.
	 */
	public static int compareVersion(String versionName1, String versionName2) {
		if (!versionName1.equals(versionName2)) {
			String[] v1s = versionName1.split("\\.");
			String[] v2s = versionName2.split("\\.");
			int minLen = Math.min(v1s.length, v2s.length);
			int offset = 0;
			int i = 0;
			// Stops at the first differing part, leaving that difference in offset and its index
			// in i.
			for (; (i < minLen) && ((offset = Integer.parseInt(v1s[i]) - Integer.parseInt(v2s[i])) == 0); i++) {
			}
			if (offset == 0) {
				for (int j = i; j < v1s.length; j++) {
					if (Integer.parseInt(v1s[j]) > 0) {
						return 1;
					}
				}
				for (int j = i; j < v2s.length; j++) {
					if (Integer.parseInt(v2s[j]) > 0) {
						return -1;
					}
				}
				return 0;
			} else {
				return offset > 0 ? 1 : -1;
			}
		} else {
			return 0;
		}

	}

	/**
	 * Returns this app's versionName. A null context or a package-lookup failure gives null.
	 */
	public static String getVersionName(Context context) {
		if (context != null) {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = null;
			try {
				packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
				return packageInfo.versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

		}
		return null;
	}

}
