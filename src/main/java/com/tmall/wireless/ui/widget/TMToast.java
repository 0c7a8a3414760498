/*
 * Builds a custom toast from an inflated layout with an icon and a message; each TMToast instance
 * holds its own icon, iconfont code, message, duration and gravity. All instances share one static
 * Toast, created on the first show() from that instance's application context and reused
 * afterwards. Each show() writes the instance's settings into the shared view before displaying
 * it. The static makeText factories set an icon type or iconfont code, a message and a duration,
 * then return the instance for the caller to show.
 */
package com.tmall.wireless.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.ju.android.R;
import com.tmall.wireless.mui.TMIconFontTextView;

public class TMToast{
	
	private Context mContext = null;
	private Resources mResources = null;
	private LayoutInflater mInflater = null;

	private Drawable icon = null;
	private CharSequence message = null;
	private int mDuration = Toast.LENGTH_SHORT;
	//  Gravity.CENTER = 17
	private int mToastGravity = Gravity.CENTER;
	//根据iconfont进行显示
	private String msgIconfontCode;
	
	public TMToast(Context context){
		// A null context leaves these fields null, and create() then returns null.
		if (context != null) {
			// Only the application context is stored, since the toast built from it is held in a
			// static field.
			mContext = context.getApplicationContext();
			mResources = context.getResources();
			mInflater = LayoutInflater.from(mContext);
		}
	}

	/**
	 * 若想使用iconfont进行效果设置 请使用{@link #setToastIconWithIconfont(String code)}
	 */
	@Deprecated
	public void setToastIcon(Drawable icon) {
		this.icon = icon;
	}

	/**
	 *
	 * @param code like &#xe000
	 */
	public void setToastIconWithIconfont(String code){
		this.msgIconfontCode = code;
	}

	public void setToastIcon(int iconResId) {
		// Resolves a drawable resource id and stores the result through the Drawable setter.
		setToastIcon(mResources.getDrawable(iconResId));
	}
	
	public TMToast setToastGravity(int nGravity){
		this.mToastGravity = nGravity;
		
		return this;
	}

	public void setToastMsg(CharSequence msg) {
		// msg must not be null, because toString() is called on it; the text then passes through
		// getUtilHint.
		message = getUtilHint(msg.toString());
	}

	//"Response empty"  以及 "Response parsing error" 为网络请求返回错误时的提示，替换为本地文案
	public String getUtilHint(String resultString){
		// Null becomes an empty string. Text containing either network error phrase is replaced by
		// one local string, and any other text passes through unchanged.
		if(resultString == null){
			return "";
		}
		String RESP_PARSE_ERROR = "Response parsing error";
		String RESP_RMPTY = "Response empty";
		if(resultString.contains(RESP_RMPTY) || resultString.contains(RESP_PARSE_ERROR)){
			return mContext.getString(R.string.tm_str_response_parse_err_form_network);
		}else{
			return  resultString ;
		}
	}

	public void setToastMsg(int msgResId) {
		setToastMsg(mResources.getString(msgResId));
	}

	public void setDuration(int duration) {
		mDuration = duration;
	}

	public Toast create() {
		if (mContext != null) {
			// Only the layout is attached here; the icon, text, duration and gravity are applied
			// in show().
			Toast toast = new Toast(mContext);
			View baseView = mInflater.inflate(R.layout.tm_widget_toast_base, null);

			toast.setView(baseView);
			//在show的时候进行资源等的设置
			return toast;
		} else
			return null;
	}

	/**
	 * Shared by all instances, so each show() reuses one toast instead of creating another.
	 */
	private static Toast currentToast = null;

	public void show() {
		if (currentToast == null) {
			currentToast = create();
		}
		if (currentToast != null) {
			View rootView = currentToast.getView();

			// The iconfont view is hidden first so that an iconfont set by an earlier instance
			// does not stay on the shared view.
			rootView.findViewById(R.id.iconfont_toast_icon).setVisibility(View.GONE);
			// Precedence: the iconfont code first, then the Drawable icon, then the default icon.
			if (!TextUtils.isEmpty(msgIconfontCode)) {
				//设置IconFont进行显示
				TMIconFontTextView tvMsgIconfont = (TMIconFontTextView)
						rootView.findViewById(R.id.iconfont_toast_icon);
				tvMsgIconfont.setText(msgIconfontCode);
				tvMsgIconfont.setVisibility(View.VISIBLE);
			} else if (null != icon) {
				((ImageView) rootView.findViewById(R.id.toast_icon))
						.setImageDrawable(icon);
			} else {
				((ImageView) rootView.findViewById(R.id.toast_icon))
						.setImageResource(R.drawable.tm_dialog_default_icon);
			}
			// A null message leaves whatever text the shared view already holds.
			if (null != message) {
				((TextView) rootView.findViewById(R.id.toast_msg))
						.setText(message);
			}
			currentToast.setDuration(mDuration);
			// The vertical offset comes from a dimension resource; the horizontal offset is 0.
			int mY = mContext.getResources().getDimensionPixelSize(R.dimen.TMToast_y_offset);
			currentToast.setGravity(mToastGravity, 0, mY);
			currentToast.show();
		}
	}

	public static TMToast makeText(Context context, int iconMode, CharSequence msg, int
			duration) {
		TMToast evaToast= new TMToast(context);
		// The icon mode goes through getIconRes, so a raw drawable id also works here.
		evaToast.setToastIcon(TMWidgetBase.getIconRes(iconMode));
		evaToast.setToastMsg(msg);
		evaToast.setDuration(duration);
		return evaToast;
	}

	public static TMToast makeText(Context context, int iconMode, int msgId,
								int duration) {
		TMToast evaToast = new TMToast(context);
		evaToast.setToastIcon(TMWidgetBase.getIconRes(iconMode));
		evaToast.setToastMsg(msgId);
		evaToast.setDuration(duration);
		return evaToast;
	}

	public static TMToast makeTextSuccess(Context context, int msgId, int duration) {
		return makeText(context, TMWidgetBase.ICON_SUCCESS, msgId, duration);
	}

	public static TMToast makeTextFailed(Context context, int msgId, int duration) {
		return makeText(context, TMWidgetBase.ICON_ERROR, msgId, duration);
	}

	public static TMToast makeText(Context context, CharSequence msg, int duration) {
		return makeText(context, TMWidgetBase.ICON_DEFAULT, msg, duration);
	}

	/**
	 * Uses an iconfont code instead of an icon mode, so show() skips the ImageView icon.
	 */
	public static TMToast makeText(Context context, CharSequence msg, int duration, String iconCode) {
		TMToast evaToast = new TMToast(context);
		evaToast.setToastIconWithIconfont(iconCode);
		evaToast.setToastMsg(msg);
		evaToast.setDuration(duration);
		return evaToast;
	}

	public static TMToast makeText(Context context, int msgId, int duration) {
		return makeText(context, TMWidgetBase.ICON_DEFAULT, msgId, duration);
	}

}
