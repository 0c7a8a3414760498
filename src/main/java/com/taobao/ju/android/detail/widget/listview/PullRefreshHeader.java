/*
 * Builds the pull-to-refresh header view, measures it once, and hides it by setting its top
 * padding to minus its measured height. Callers reveal it by changing padding through setPadding
 * and getPaddingTop. They call changeHeaderViewByState to switch the arrow, progress bar and text
 * as the pull state changes. Two rotations flip the arrow up in 250 ms and back in 200 ms, and
 * fill-after holds the rotated pose between states.
 */
package com.taobao.ju.android.detail.widget.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新的头部视图，负责箭头动画和状态文字的切换。
 */
public class PullRefreshHeader {

	private LayoutInflater inflater;
	private DownRefreshHeadView headView;
	private TextView stateText;
	private ImageView arrowView;
	/**
	 * Always equal to the measured header height, both after construction and after
	 * updatePullLayout.
	 */
	public int pullToRefreshHeight;
	private RotateAnimation flipUpAnimation, flipDownAnimation;
	private ProgressBar progressBar;
	private int headerHeight;
	private int headerWidth;

	
	public PullRefreshHeader(Context context,Drawable drawable,ProgressBar progressBar,View loadingImage) {
		inflater = LayoutInflater.from(context);
		headView=new DownRefreshHeadView(context, drawable, progressBar, loadingImage);
		arrowView=headView.getArrow();
		this.progressBar = headView.getProgressbar();
		stateText=headView.getrefreshStateText();
		measureView(headView);
		headerHeight = headView.getMeasuredHeight();
		pullToRefreshHeight= headerHeight;
		headerWidth = headView.getMeasuredWidth();
		// A negative top padding of the full height, for example -80 for an 80 px header, pushes
		// the content above its bounds so the header starts hidden.
		headView.setPadding(0, -1 * headerHeight, 0, 0);
		headView.invalidate();
		flipUpAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(250);
		flipUpAnimation.setFillAfter(true);
		flipDownAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(200);
		flipDownAnimation.setFillAfter(true);

		String sizeInfo = "width:" + headerWidth + " height:" + headerHeight;
	}

	public View getView() {
		return headView;
	}

	public void measureView(View child) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		// A view not yet attached to a parent has no layout params, so match-parent width with
		// wrap-content height is assumed for measuring.
		if (params == null) {
			params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		// A parent spec of 0 is UNSPECIFIED with size 0, so the width comes from the params alone
		// and not from a real parent size.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0,
				params.width);
		int lpHeight = params.height;
		int childHeightSpec;
		// Only a positive fixed height is forced exactly; MATCH_PARENT (-1) and WRAP_CONTENT (-2)
		// fall through to UNSPECIFIED, so the view reports its natural height.
		if (lpHeight > 0) {
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight,
					View.MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
		}

		child.measure(childWidthSpec, childHeightSpec);
	}

	public void setPadding(int left, int top, int right, int bottom) {
		headView.setPadding(left, top, right, bottom);
	}

	public int getPaddingTop() {
		return headView.getPaddingTop();
	}

	public int getHeight() {
		return headerHeight;
	}

	public int getWidth() {
		return headerWidth;
	}

	/**
	 * 
	 * @param pullState 下拉状态：0 松开刷新，1 下拉刷新，2 正在刷新
	 * @param extraCondition 箭头是否需要翻转回来
	 */
	public void changeHeaderViewByState(int pullState,boolean extraCondition) {
		// State 3 only stops the arrow animation, and any other value changes nothing.
		switch (pullState) {
		case 0:
			arrowView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			stateText.setVisibility(View.VISIBLE);
			arrowView.clearAnimation();
			arrowView.startAnimation(flipUpAnimation);
			stateText.setText("松开刷新");
			break;
		case 1:
			progressBar.setVisibility(View.GONE);
			stateText.setVisibility(View.VISIBLE);
			arrowView.clearAnimation();
			arrowView.setVisibility(View.VISIBLE);
			// Without the flip back, the arrow shows unrotated because its animation was cleared
			// above.
			if (extraCondition) {
				// 是由RELEASE_TO_REFRESH状态转变来的
				arrowView.clearAnimation();
				arrowView.startAnimation(flipDownAnimation);
				stateText.setText("下拉刷新");
			} else {
				stateText.setText("下拉刷新");
			}
			break;
		case 2:
			progressBar.setVisibility(View.VISIBLE);
			arrowView.clearAnimation();
			arrowView.setVisibility(View.GONE);
			stateText.setText("正在刷新");
			break;
		case 3:
			arrowView.clearAnimation();
			break;
		}
	}
	
	/**
	 * 重新测量头部视图的尺寸
	 */
	public void updatePullLayout(){
		if(headView!=null){
			measureView(headView);
			// Only the cached sizes change; the top padding set in the constructor stays as it
			// was.
			headerHeight = headView.getMeasuredHeight();
			pullToRefreshHeight= headerHeight;
			headerWidth = headView.getMeasuredWidth();
		}
	}

}
