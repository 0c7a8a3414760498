/*
 * Shows or hides a back-to-top icon from a RecyclerView's scroll callbacks, which the host
 * forwards to onScrolled and onScrollStateChanged. Each scroll event hides the icon and stores its
 * vertical delta in mPreDy. When scrolling goes idle, the icon appears only if that delta was zero
 * or negative and the first visible item holds a JuItemSummary. showWithAnimation and
 * hideWithAnimation share mIsShowing, so each acts only on a real change of state.
 */
package com.taobao.ju.android.jutou.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.widget.recycler.BaseRecyclerAdapter;
import com.taobao.ju.android.common.widget.recycler.RecyclerDataMap;

public class BackToTopImageView extends ImageView {
	private static final int SCROLL_TO_BOTTOM = 1;
	private Animation mTranslateAnim, mResetAlphaAnim;
	/**
	 * Starts at 1, so an idle state seen before any onScrolled call fails the mPreDy <= 0 test and
	 * hides the icon.
	 */
	private int mPreDy = 1;
	private boolean mIsShowing = false;

	public BackToTopImageView(Context context) {
		super(context);
	}

	public BackToTopImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only this constructor builds the animations and sets the image. With the other
		// constructors both animation fields stay null, which the null checks in show and hide
		// allow for.
		initAnimation();
		setImageResource(R.drawable.jhs_jutou_ic_list_backtop);

	}

	public BackToTopImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private void initAnimation() {
		mTranslateAnim = new TranslateAnimation(0, 0, 300, 0);
		mTranslateAnim.setDuration(300);
		mTranslateAnim.setInterpolator(new DecelerateInterpolator());

		mResetAlphaAnim = new AlphaAnimation(1, 0);
		mResetAlphaAnim.setDuration(300);
	}

	@Override
	protected void onDraw(android.graphics.Canvas canvas) {
		super.onDraw(canvas);
	};

	public void setVisibility(int firstVisibleItem, int scrollState) {
		// Overloads View.setVisibility(int). For example, firstVisibleItem 3 with scrollState 1
		// shows the icon, while 2, or any other state, hides it.
		if (firstVisibleItem > 2 && scrollState == SCROLL_TO_BOTTOM) {
			showWithAnimation(false);
		} else {
			hideWithAnimation(false);
		}
	}

	public void showWithAnimation(boolean showAnimation) {
		if (!mIsShowing) {
			if (mTranslateAnim != null && showAnimation) {
				clearAnimation();
				startAnimation(mTranslateAnim);
			}

			setVisibility(View.VISIBLE);
			mIsShowing = true;
		}
	}

	public void hideWithAnimation(boolean resetAlpha) {
		if (mIsShowing) {
			if (mResetAlphaAnim != null && resetAlpha) {
				clearAnimation();
				startAnimation(mResetAlphaAnim);

			}

			setVisibility(View.GONE);
			mIsShowing = false;
		}
	}

	@SuppressWarnings("rawtypes")
	public void onScrollStateChanged(RecyclerView recyclerView, int newState, BaseRecyclerAdapter juListAdapter) {
		if (juListAdapter != null && juListAdapter.getItemCount() > 0) {
			// Any layout manager other than a LinearLayoutManager makes this cast throw.
			int firstPos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
			RecyclerDataMap.ItemInfo type = juListAdapter.getItem(firstPos);
			if (newState == RecyclerView.SCROLL_STATE_IDLE && mPreDy <= 0 && type != null && type.object != null
					&& type.object instanceof JuItemSummary) {
				BackToTopImageView.this.showWithAnimation(false);
			} else {
				BackToTopImageView.this.hideWithAnimation(false);
			}
		}
	}

	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		mPreDy = dy;
		BackToTopImageView.this.hideWithAnimation(false);
	}

}
