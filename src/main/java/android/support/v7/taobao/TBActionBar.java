package android.support.v7.taobao;

import android.support.annotation.Nullable;
import android.support.v7.widget.ActionMenuPresenter;

import com.taobao.verify.Verifier;

public interface TBActionBar{
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
	/**
	 * 设置是否显示底部分割线
	 * @param hasDivider
	 */
	void setBottomDivider(boolean hasDivider);
	/**
	 * overflow菜单是否正在显示
	 */
	boolean isOverFlowMenuShowing();
	
	/**
	 * 设置overflow菜单按钮
	 * @param btn
	 */
	void setOverFlowButton(String btn);
	
	/**
	 * 设置默认overflow菜单按钮的图标颜色
	 * 
	 * @param btnColor 颜色
	 */
	void setOverFlowButtonColor(int btnColor);
	
	/**
	 * 设置actionbar的上级指示箭头的颜色
	 * @param indicatorColor 
	 */
	void setUpIndicatorColor(int indicatorColor);
	
	/**
	 * 设置ActionBar的按钮的颜色
	 * @param actionBarBtnColor 
	 */
	void setActionButtonColor(int actionBarBtnColor);
	
	void setFestivalMsgCenter(boolean showFestival, @Nullable int[] icons);
	
	@Deprecated
	void setDouble11MsgCenter(boolean showDouble11);
	
	/**
	 * 设置menu中消息小点数字的颜色
	 * @param num
	 */
	void setMsgNumColor(int num);

	/**
	 * 设置消息数字的背景颜色
	 * @param dotNumBackgroundColor
	 */
	void setMsgDotNumBackgroundColor(int dotNumBackgroundColor);
	
	/**
	 * 设置消息数字边框的颜色
	 * @param dotNumStrokeColor
	 */
	void setMsgDotNumStrokeColor(int dotNumStrokeColor);
	
	/**
	 * 是否显示彩虹条
	 * @param showRainbow
	 */
	@Deprecated
	void setShowRainbow(boolean showRainbow);
	
	/**
	 * 设置overflow按钮图标的颜色
	 * @param overFlowIconColor
	 */
	@Deprecated
	void setOverFlowIconColor(int overFlowIconColor);
	
	ActionMenuPresenter getActionMenuPresenter();

	void setTitleColor(int titleColor);
	void setSubTitleColor(int subTitleColor);
	
}
