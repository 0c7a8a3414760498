/*
 * Wraps an ExpandableActionItemView and forwards every getter and setter straight to it, keeping
 * no state of its own, so callers that styled a separate front or back view still reach the single
 * item view. The item view creates one of these lazily and hands the same instance out for both
 * its front and back accessors.
 */
package android.support.v7.taobao;

import android.view.View;
import android.widget.TextView;

/**
 * actionview前景和背景的展示view封装接口
 *
 */
@Deprecated
public class ExpandableActionChildView {
	/**
	 * Set once in the constructor; every method dereferences it, so a null argument fails on the
	 * first call rather than at construction.
	 */
	private ExpandableActionItemView mItemView;

	public ExpandableActionChildView(ExpandableActionItemView actionItemView) {
		mItemView = actionItemView;
	}

	public TextView getLabelViewDot() {
		return mItemView.getLabelViewDot();
	}

	public TextView getLabelViewNum() {
		return mItemView.getLabelViewNum();
	}

	public View getIconView() {
		return mItemView.getIconView();
	}

	public void setIcon(String text) {
		mItemView.setIcon(text);
	}

	/**
	 * 设置图标和边框间的边距 ,单位为DP
	 *
	 * @param iconPadding
	 */
	public void setIconPadding(int iconPadding) {
		// Passed as dp; the item view multiplies it by the screen density, so 4 at density 2.0
		// gives 8 pixels of left and right padding.
		mItemView.setIconPadding(iconPadding);
	}

	/**
	 * 单位为DP
	 *
	 * @param iconSize
	 */
	public void setIconSize(int iconSize) {
		mItemView.setIconSize(iconSize);
	}

	/**
	 * 图标颜色
	 *
	 * @param iconColor
	 */
	public void setIconColor(int iconColor) {
		mItemView.setIconColor(iconColor);
	}

	/**
	 * 设置图标的背景资源
	 */
	public void setIconBackground(int id) {
		mItemView.setIconBackground(id);
	}

	/**
	 * 数字消息红点字号大小 单位为DP
	 *
	 * @param numSize
	 */
	public void setNumSize(int numSize) {
		mItemView.setNumSize(numSize);
	}

	/**
	 * 数字消息颜色
	 *
	 * @param id
	 */
	public void setNumColor(int id) {
		mItemView.setNumColor(id);
	}

	/**
	 * 红点&数字背景色
	 *
	 * @param id
	 */
	public void setDotNumBackgroundColor(int id) {
		mItemView.setDotNumBackgroundColor(id);
	}

	/**
	 * 红点&数字描边宽度 单位DP
	 *
	 * @param dotNumStrokeWidth
	 */
	public void setDotNumStrokeWidth(int dotNumStrokeWidth) {
		mItemView.setDotNumStrokeWidth(dotNumStrokeWidth);
	}

	/**
	 * 红点&数字描边颜色
	 *
	 * @param dotNumStrokeColor
	 */
	public void setDotNumStrokeColor(int dotNumStrokeColor) {
		mItemView.setDotNumStrokeColor(dotNumStrokeColor);
	}

	/**
	 * 数字消息 位置右边距
	 *
	 * @param numMarginRight
	 */
	public void setLabellNumMarginRight(int numMarginRight) {
		mItemView.setLabellNumMarginRight(numMarginRight);
	}

	/**
	 * 数字消息 位置上边距
	 *
	 * @param numMarginTop
	 */
	public void setLabelNumMarginTop(int numMarginTop) {
		mItemView.setLabelNumMarginTop(numMarginTop);
	}

	/**
	 * 设置背景图片
	 *
	 * @param resid
	 */
	public void setBackgroundResource(int resid) {
		mItemView.setBackgroundResource(resid);
	}

}
