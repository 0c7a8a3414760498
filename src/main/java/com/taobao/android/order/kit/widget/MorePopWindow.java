/*
 * Shows a small popup of order action buttons next to an anchor view. The constructor inflates the
 * layout, adds one button per OrderAction and wraps it all in a focusable PopupWindow, so
 * isShowing and dismiss work as soon as the object exists. The show method looks at how much
 * screen lies below the anchor. It then either drops the popup down or raises it above the anchor,
 * and swaps the background and padding to match.
 */
package com.taobao.android.order.kit.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.action.OrderAction;
import com.taobao.android.order.kit.utils.KitConfig;

import java.util.ArrayList;

/**
 * 订单功能小按钮展示的浮层
 *
 */
@SuppressLint("RtlHardcoded")
public class MorePopWindow {
	private Context context;
	@SuppressWarnings("deprecation")
	private PopupWindow popupWindow;
	private View contentView;
	private LinearLayout buttonLayout;
	private View.OnClickListener clickListener;

	@SuppressWarnings("deprecation")
	public MorePopWindow(Context context, ArrayList<OrderAction> actions, View.OnClickListener clickListener) {
		this.context = context;
		this.clickListener = clickListener;
		initButtons(actions);
	}

	public boolean isShowing(){
		return popupWindow.isShowing();
	}
	
	public void dismiss(){
		popupWindow.dismiss();
	}
	
	/**
	 * 初始化按钮
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("InflateParams")
	private void initButtons(ArrayList<OrderAction> buttonItems) {

		contentView = LayoutInflater.from(context).inflate(R.layout.order_popupwindow, null);
		buttonLayout = (LinearLayout) contentView.findViewById(R.id.popwindow_layout);

		for (int index = 0; index < buttonItems.size(); index++) {
			OrderAction actionItem = buttonItems.get(index);
			Button button = com.taobao.android.order.kit.utils.Tools.getButtonByOpEvent(context, actionItem, 0, clickListener);
			button.setBackgroundColor(0x00000000);
			button.setTextColor(0xffffffff);
			// Padding is 9 by 4 density units turned into pixels; at density 3 that is 27 px on
			// each side and 12 px at top and bottom, cut down by the int cast.
			button.setPadding((int)(9*KitConfig.screen_density), (int)(4*KitConfig.screen_density), (int)(9*KitConfig.screen_density), (int)(4*KitConfig.screen_density));
			buttonLayout.addView(button);
		}

		// Focusable plus outside-touchable, together with the background drawable set below, lets
		// a tap outside the popup close it.
		popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		// 重要，用来消失的layout
		popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));

	}

	public void show(View anchorView) {
		if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
			return;
		}
		
		int[] location = new int[2];
		anchorView.getLocationOnScreen(location);
		
		// Compares the space from the anchor's top to the screen bottom with 120 dp: at density 3
		// the limit is 360 px, so an anchor at y 1700 on a 1920 px screen has 220 px left and
		// takes the upward branch.
		if((KitConfig.screen_height - location[1]) > 120*KitConfig.screen_density){
			buttonLayout.setBackgroundResource(R.drawable.order_more_down_bg);
			buttonLayout.setPadding((int)KitConfig.screen_density*3, (int)KitConfig.screen_density*6, (int)KitConfig.screen_density*3, (int)KitConfig.screen_density*3);
			try {
				popupWindow.showAsDropDown(anchorView, 0, 0);
			} catch (Exception e) {
				// 忽略显示失败
			}
		}else{
			buttonLayout.setBackgroundResource(R.drawable.order_more_up_bg);
			buttonLayout.setPadding((int)KitConfig.screen_density*3, 0, (int)KitConfig.screen_density*3, (int)KitConfig.screen_density*9);
			contentView.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		    try {
				// Bottom-left gravity with a y offset of the screen height minus the anchor's top
				// puts the popup's bottom edge at the anchor's top, 220 px up from the bottom in
				// the example above.
				popupWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.LEFT, 0, KitConfig.screen_height - location[1]);
			} catch (Exception e) {
				// 忽略显示失败
			}
		}
	}
}
