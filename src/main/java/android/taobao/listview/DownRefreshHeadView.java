/*
 * Builds, in code, the header row shown above a list during pull-down refresh. An arrow image and
 * a progress bar are stacked in one frame on the left, and a status label sits to the right, all
 * centered in a full-width row. The arrow and progress bar share the same centered spot and the
 * progress bar starts hidden, so toggling their visibility swaps one for the other. Getters expose
 * the three children so a controller can change the icon and text per refresh state.
 */
package android.taobao.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DownRefreshHeadView extends LinearLayout {
	private TextView mrefreshState;
	/**
	 * The label's left margin in dp, multiplied by screen density in init: 36 becomes 72 px at
	 * density 2. Because it is static and public, a change applies to every header built
	 * afterwards.
	 */
	public static  int  STATE_ICON_LEFT_PADDING  = 36;
	public int TIMECOLOR =   0xB89766;
	
	private ImageView mArrow;

	private ProgressBar mProgressbar;
	private TextView mLastRefresh;

	public DownRefreshHeadView(Context context) {
		super(context);
		init(context,null,null);
	}
	
	/**
	 * A null arrow drawable leaves the arrow blank, and a null progress bar is replaced by a small
	 * platform spinner.
	 */
	public DownRefreshHeadView(Context context,Drawable arrowImg,ProgressBar progressbarImg){
		super(context);
		init(context,arrowImg,progressbarImg);
	}

	public DownRefreshHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context,null,null);
	}
		
	private void init(Context context,Drawable arrowImg,ProgressBar progressbarImg) {	
		DisplayMetrics scrollerMetrics = new DisplayMetrics();
		// The sizes below are given in dp and converted with this factor, truncated to int.
		float density = getResources().getDisplayMetrics().density;
		
		RelativeLayout downRefreshback = new RelativeLayout(context);
		this.addView(downRefreshback, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		RelativeLayout contentLayout  = new RelativeLayout(context);
		contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		RelativeLayout.LayoutParams lpc = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// RelativeLayout rules use -1 as the anchor value meaning true, the same as
		// RelativeLayout.TRUE.
		lpc.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		lpc.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		lpc.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		downRefreshback.addView(contentLayout, lpc);
		
		FrameLayout imageFrame = new FrameLayout(context);
		RelativeLayout.LayoutParams lparrow = new RelativeLayout.LayoutParams(
				(int)(20 *  density),(int)(50 *  density));
		lparrow.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		lparrow.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		contentLayout.addView(imageFrame, lparrow);
		
		ImageView arrow = new ImageView(context);
		FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		lp3.gravity = Gravity.CENTER;
		imageFrame.addView(arrow, lp3);
		this.mArrow = arrow;
		mArrow.setImageDrawable(arrowImg);
		
		ProgressBar prograssbar = progressbarImg;
		// A caller-supplied bar is added into this frame, so it must not already have a parent, or
		// addView throws.
		if(progressbarImg==null){
			prograssbar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		}
		FrameLayout.LayoutParams lpargg = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		lpargg.gravity = Gravity.CENTER;
		imageFrame.addView(prograssbar, lpargg);
		prograssbar.setVisibility(View.GONE);
		this.mProgressbar = prograssbar;
		
		
		
		RelativeLayout textContainer = new RelativeLayout(context);
		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		lp2.addRule(RelativeLayout.RIGHT_OF, imageFrame.getId());
		lp2.leftMargin = (int)(STATE_ICON_LEFT_PADDING * density);
		lp2.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		contentLayout.addView(textContainer, lp2);
		
		TextView textview = new TextView(context);
		// The initial label text; the view is kept in mrefreshState so the status text can be
		// replaced later.
		String text = "下拉刷新";
		textview.setText(text);
		textview.setTextSize(14F);
		textview.setTextColor(0xff000000);
		FrameLayout.LayoutParams lrl5 = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		lrl5.gravity = Gravity.CENTER_VERTICAL;
		lrl5.gravity = Gravity.CENTER;
		
		textContainer.addView(textview, lrl5);
		this.mrefreshState = textview;		
		
	}

	public ImageView getArrow() {
		return mArrow;
	}

	public ProgressBar getProgressbar() {
		return mProgressbar;
	}

	public TextView getrefreshStateText() {
		return mrefreshState;
	}

}
