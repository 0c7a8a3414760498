/*
 * Shows one popup component at a time inside a shared full-screen, dimmed RelativeLayout hosted by
 * a PopupWindow. Static fields hold the window, the layout and the current component, so
 * DismissPopWindowActionExecutor can close the popup from anywhere. execute builds the component
 * from the "view" map, destroys the previous one, and sizes and aligns it from its style, placing
 * it at the bottom centre by default. Tapping the backdrop or calling dismiss closes the window.
 * The dismiss listener then empties the views and sets all static state to null, so the next
 * execute builds a new layout and window.
 */
package com.taobao.weapp.action.defaults;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.taobao.weapp.action.WeAppActionExecutor;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.component.WeAppComponentFactory;
import com.taobao.weapp.data.dataobject.WeAppActionDO;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.utils.AppResourceUtils;
import com.taobao.weapp.utils.ViewUtils;
import com.taobao.weapp.utils.JsonUtils;
import com.taobao.weapp.utils.ReflectionUtils;

import java.util.Map;

public class OpenPopWindowActionExecutor extends WeAppActionExecutor {

	/**
	 * Created on first use and reused until destroy sets it to null.
	 */
	private static PopupWindow sPopupWindow=null;
	/**
	 * The component currently on screen; it is destroyed before a new one replaces it.
	 */
	private static WeAppComponent sPopupView=null;
	/**
	 * Dimmed backdrop that fills the window; the popup component is added to it as a child.
	 */
	static RelativeLayout sRelativeLayout =null;

	@Override
	public boolean execute(WeAppComponent component, WeAppActionDO action) {
		// Only action.param is checked; component is used without a null check.
		if(action.param ==null)
			return false;
		Object view = action.param.get("view");
		if (view == null || ( !(view instanceof Map) ) ) {
			return false;
		}

		WeAppComponentDO wacdo = JsonUtils.fromJsonProtocolStr(JsonUtils.JsonObjToJsonStr(view),
				WeAppComponentDO.class);

		WeAppComponent popupComponent = WeAppComponentFactory.generateFromParent(component.getContext(), wacdo,
				component.getConfigurableViewDO(), null, component.getEngine(), null, 0, false);

		//释放更前的引用
		if (sPopupView != null) {
			sPopupView.destroy();
			sPopupView = null;
		}

		sPopupView = popupComponent;
		popupComponent.refreshView();
		// The backdrop is created once; its color string gives a semi-transparent black.
		if(sRelativeLayout ==null){
			sRelativeLayout = new RelativeLayout(component.getContext());
			sRelativeLayout.setBackgroundColor(AppResourceUtils.getColor("#50000000"));
		}
		// Clicks that reach the backdrop close the popup.
		sRelativeLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
                dismiss();
			}
			
		});
		// Width and height go through getSizeByWidth, while margins go through getSize, so the two
		// use different scaling.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				getSizeByWidth(popupComponent.mStyleManager.getWidth()),
				getSizeByWidth(popupComponent.mStyleManager.getHeight()));

		params.setMargins(
				getSize(popupComponent.mStyleManager.getMarginLeft()),
				getSize(popupComponent.mStyleManager.getMarginTop()),
				getSize(popupComponent.mStyleManager.getMarginRight()),
				getSize(popupComponent.mStyleManager.getMarginBottom())
				);

		// An alignment of 0 means unset. Any other value is passed to addRule directly as a
		// RelativeLayout rule verb.
		if(popupComponent.mStyleManager.getVercialAlign() ==0){
			//默认靠底部
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}else{
			params.addRule(popupComponent.mStyleManager.getVercialAlign());
		}
		if(popupComponent.mStyleManager.getHorizontalAlign() ==0){
			//默认水平居中
			params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		}else{
			params.addRule(popupComponent.mStyleManager.getHorizontalAlign(), RelativeLayout.TRUE);
		}

		//追加view到布局
		sRelativeLayout.addView(sPopupView.getView(),params);

		//创建弹出layout
		if(sPopupWindow ==null){
			// Created once; on later calls only its content is reset before showing.
			sPopupWindow = new PopupWindow(sRelativeLayout, ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT, true);
			sPopupWindow.setBackgroundDrawable(new BitmapDrawable(component.getContext().getResources(), (Bitmap)null));
		}
		sPopupWindow.setContentView(sRelativeLayout);
		//显示弹出页面
		sPopupWindow.showAtLocation(component.getView(), Gravity.NO_GRAVITY, 0, 0);
		// The listener is attached after showAtLocation and is replaced on every execute.
		sPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			    // The view tree is emptied first; destroy then closes the window if it is still
			    // showing and sets all static references to null.
			    if(sRelativeLayout!=null){
				    destroyView(sRelativeLayout);
			    }
				destroy();
			}
		});

		return true;
	}

	/**
	 * 移除所有popWindow
	 */
	public static boolean dismiss() {
		// When the window closes, its dismiss listener runs destroy, which can already have set
		// sRelativeLayout to null; that is why the null check follows.
		if (sPopupWindow != null) {
			sPopupWindow.dismiss();
		}
		if(sRelativeLayout!=null){
			sRelativeLayout.removeAllViews();
			sRelativeLayout.setOnClickListener(null);
		}
		return true;
	}
	
	/**
	 * 删除所有popWindow相关引用
	 */
	public static void destroy() {
		// Can run whether or not the window is showing. Afterward every static field is null, so
		// the next execute starts from scratch.
		if (sPopupWindow != null && sPopupWindow.isShowing()) {
			sPopupWindow.dismiss();
		}
		if(sRelativeLayout!=null){
			sRelativeLayout.removeAllViews();
		}
		sPopupWindow = null;
		sPopupView = null;
		sRelativeLayout = null;
	}

	/**
	 * 递归释放所有的引用
	 */
	protected void destroyView(View view) {
		// Depth-first: each child group is emptied before its parent, then reflection sets the
		// group's "mChildrenCount" field to 0. Any exception is printed and swallowed.
		try {
			if (view instanceof ViewGroup) {  
				ViewGroup root = (ViewGroup) view;  
				int count = root.getChildCount();  
				for (int i = 0; i < count; i++) {  
					destroyView(root.getChildAt(i));  
				}  
				root.removeViews(0, ((ViewGroup) view).getChildCount());
				ReflectionUtils.setValue(view, "mChildrenCount", 0);  
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean runOnUIThread() {
		return true;
	}

	/**
	 * -2 maps to WRAP_CONTENT and any other negative value to MATCH_PARENT. Otherwise the value is
	 * halved before conversion, for example 20 gives dip2px(10).
	 */
	public static int getSize(float size) {
		if(size==-2f){
			return ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		if(size<0){
			return ViewGroup.LayoutParams.MATCH_PARENT;
		}
		return ViewUtils.dip2px(size/2f);
	}

	/**
	 * Uses the same -2 and negative mapping as getSize, but non-negative sizes go to px2dipByWidth
	 * without halving.
	 */
	public static int getSizeByWidth(float size) {
		if(size==-2f){
			return ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		if(size<0){
			return ViewGroup.LayoutParams.MATCH_PARENT;
		}
		return  ViewUtils.px2dipByWidth(size);
	}

}
