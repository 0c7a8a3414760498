package com.taobao.ju.android.common.widget.pulltorefresh;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;

/**
 * 刷新头部的ViewGroup接口定义
 */
public interface IRefreshHeaderGroup {
	/**
	 * 刷新头部放进根布局PullRefreshLayout
	 *
	 * @param layout
	 */
	public abstract void addViewInParent(PullRefreshLayout layout);

	/**
	 * 获取头部公用父类
	 *
	 * @return
	 */
	public abstract View getHeaderView();

	/**
	 * 让包含的View 下移下上
	 *
	 * @param offset
	 */
	public abstract void offsetTopAndBottomChild(int offset);

	/**
	 * 执行头部的子View头部动画
 	 */
	public abstract void startViewAnimation(Animation animation);

	/**
	 * 清除动画对象
	 */
	public abstract void clearViewAnimation();

	/**
	 * 设置刷新状态
	 * @param state
	 */
	public abstract void setRefreshState(PullRefreshLayout.RefreshState state);
	/**
	 * 设置百分比
	 * @param percent
	 * @param clockwise
	 */
	public abstract void setPercent(float percent, boolean clockwise);

	/**
	 * 设置动画图片
	 * @param url
	 */
	public abstract void setAnimationDrawableUrl(String url);

	/**
	 * 设置动画图片、背景、动画
	 *
	 * @param config
	 * @param drawable
	 * @param anim
	 */
	public abstract void setConfigAndAnima(RefreshHeaderConfig config, Bitmap drawable, AnimationDrawable anim);

	/**
	 * 刷新头部刷新状态，开始动画
	 */
	void progressAnimaStart();

	/**
	 * 刷新头部刷新状态，停止动画
	 */
	void progressAnimaStop();

	/**
	 * Arguments follow View.onLayout: the changed flag and the left, top, right and bottom edges,
	 * for the header to place its children.
	 */
	void onLayoutView(boolean changed, int l, int t, int r, int b);

	/**
	 * Arguments are measure specs in the View.onMeasure format, for the header to measure its
	 * children.
	 */
	void onMeasureView(int widthMeasureSpec, int heightMeasureSpec);
}
