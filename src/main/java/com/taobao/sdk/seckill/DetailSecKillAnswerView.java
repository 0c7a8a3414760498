/*
 * Builds an answer panel that gates an order: a question image, a row of answer boxes, a
 * four-column grid of candidate strings and a bottom bar holding a hidden submit button. The
 * constructor builds the parts that need no measurements. The answer row and grid depend on
 * measured sizes, so they are built on the first onLayout with a nonzero width, or at once by
 * initData if layout has already happened. Tapping a grid cell fills the current empty box; once
 * every box holds text, submitOrder joins the texts and hands them to SeckillManager under
 * buyLock.
 */
package com.taobao.sdk.seckill;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.sdk.seckill.error.StringUtils2;
import com.taobao.sdk.seckill.bean.SeckillQstBean;
import com.taobao.sdk.seckill.business.SeckillOrderBusiness;
import com.taobao.sdk.seckill.business.StockUrlBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * seckill answer view
 */
public abstract class DetailSecKillAnswerView extends RelativeLayout {

	/**
	 * View ids for the top column and the bottom bar; onLayout and the grid's RelativeLayout rules
	 * look these two containers up by id.
	 */
	private static final int LINEARLAYOUT_ID = 1; 
	private static final int SUBMIT_ANSWER_LINEARLAYOUT_ID = 2;
	/**
	 * Stored as the tag of a filled answer box: the box position and the grid button that filled
	 * it.
	 */
	class SelectedAnswer {
		public View button;
		public Integer index;
	}
	final int SELECT_TEXT_COLOR;
	final int SELECT_COLOR;
	/**
	 * Grey background and text applied to a grid button once its string has been used.
	 */
	private final int SELECTED_COLOR = Color.rgb(221, 221, 221);
	private final int SELECTED_TEXT_COLOR = Color.rgb(187, 187, 187);
	final int TB_BACKGROUP_COLOR;
	private final String seckill_detail_stock_zero = "该宝贝已秒完!";
	private final String seckill_detail_stock_sku_zero = "该组合已秒完，请重新选择!"; 
	private final String server_busy = "小二很忙，系统很累，请稍后重试!";
	private final String seckill_detail_stock_resubmit = "亲, 人多拥挤请立即秒杀!";
	/**
	 * Set to true whenever showToast queues a message.
	 */
	boolean once = false;
	/**
	 * Answer boxes in display order; initAnswerView rebuilds them, and their texts joined in this
	 * order form the submitted answer.
	 */
	List<EditText> answer = new ArrayList<EditText>();
	/**
	 * Index of the box that the next grid tap fills; that box carries the orange-stroked
	 * answerbording background.
	 */
	int currAnswerIndex = 0;
	private Boolean canClick = false;
	/**
	 * False until the first onLayout with a positive width has sized and built the answer row,
	 * grid and progress view; both onLayout and initData check it.
	 */
	private boolean isInitedSelectView;
	private int mWidth;
	private int answerWidth;
	/**
	 * Grid row height in pixels, also used by SelectAdapter for each cell's height.
	 */
	int answerHeight;
	private AliImageView imageView;

	private LinearLayout answerLayout;
	private GridView selectView;
	/** 刷新库存接口调用 */
	private StockUrlBuilder mRefreshStockBusiness;
	private SeckillOrderBusiness detailSecKillOrderBusiness;
	/**
	 * Set true when an answer is sent, so further submitOrder calls return without sending again
	 * until it is false again.
	 */
	boolean buyLock = false;
	public Button submitAnswer;

	public View mProgressBar;
	private SeckillQstBean mSeckillQstBean;
	private SeckillManager mSeckill;

	/**
	 * Attached to every answer box created by initAnswerView.
	 */
	private OnClickListener anwerListener = new AnswerBoxClickListener(this);
	private OnClickListener submitListener = new SubmitClickListener(this);

	Toast theToast = null;

	private final static int SHOW_TOAST = 1;
	private final static int CLOSE_MASK = 2;
	private final static int SHOW_MASK = 3;
	public final static int TO_PLAY = 4;
	private final static int SHOW_SUBMIT = 5;
	/**
	 * Bound to the main looper, so messages with the what codes above can be sent from any thread
	 * and are handled on the UI thread.
	 */
	Handler mHandler = new UiMessageHandler(this, Looper.getMainLooper());

	float density;
	float textSize;
	/**
	 * Answer-box backgrounds: white with an orange stroke for the current box, and white with a
	 * grey stroke for the other boxes and the question image. The stroke is ceil(density) pixels,
	 * e.g. 2 px at density 1.5.
	 */
	GradientDrawable answerbording;
	GradientDrawable answerbord;
	public DetailSecKillAnswerView(Context context) {
		this(context, null);
	}

	public DetailSecKillAnswerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * All constructors end here; textSize starts at 24dp and is replaced in onLayout once box
	 * sizes are known.
	 */
	public DetailSecKillAnswerView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		TB_BACKGROUP_COLOR = Color.rgb(228, 228, 228);
		SELECT_TEXT_COLOR = Color.rgb(76, 81, 91);
		SELECT_COLOR = Color.rgb(244, 244, 244);
		this.setBackgroundColor(Color.rgb(234, 234, 234));
		DisplayMetrics dm = new DisplayMetrics();
		dm = getResources().getDisplayMetrics();
		density = dm.density; 
		textSize = 24 * density;
		answerbording = new GradientDrawable();
		answerbording.setColor(Color.WHITE);
		answerbording.setStroke((int) Math.ceil(density), Color.rgb(251, 61, 8));
		
		answerbord = new GradientDrawable();
		answerbord.setColor(Color.WHITE);
		answerbord.setStroke((int) Math.ceil(density), Color.rgb(193, 193, 193));
		initView();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Runs its body only once; layout passes with zero width are skipped because the sizes
		// below depend on measured positions.
		if (!isInitedSelectView && this.getWidth() > 0) {
			mWidth = this.getWidth();
			answerWidth = (int) Math.ceil(58 * density);
			float rows = 4;
			// Vertical room for the four grid rows: the space between the question image and the
			// submit bar, minus 60dp and one box width. At density 2 (116 px boxes), a bar top of
			// 1500 and an image bottom of 400 give 1500 − 400 − 120 − 116 = 864.
			float maxHeight = (findViewById(SUBMIT_ANSWER_LINEARLAYOUT_ID).getTop() - imageView.getBottom() - 20 * density - 40 * density - answerWidth);
			// In that example, a width of 1080 exceeds 864, so each row is ceil(864 / 4) = 216 px;
			// otherwise rows are square and match the boxes.
			if ( mWidth > maxHeight ) {
				answerHeight = (int) Math.ceil(maxHeight / rows);
			} else {
				answerHeight = answerWidth;
			}
			// Integer halving of the smaller side; in the example, min(116, 216) / 2 = 58 px.
			textSize = Math.min(answerWidth, answerHeight) / 2;
			// Builds the content here when initData ran before the first layout; later initData
			// calls rebuild it directly.
			if (mSeckillQstBean != null) {
				initAnswerImage(mSeckillQstBean.getQst());
				initAnswerView(mSeckillQstBean.getLen());
				initSelectView(mSeckillQstBean.getTip());
			}
			initProgressView();
			if (mProgressBar != null) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
				mProgressBar.setLayoutParams(params);
				mProgressBar.setVisibility(View.GONE);
			}
			// Added last, so it draws above the grid and the boxes.
			this.addView(mProgressBar);
			isInitedSelectView = true;
			this.invalidate();
		}
	}

	/**
	 * Builds the top column, with 40dp padding, holding the 7×2-margin question image and the
	 * empty answer row. It also builds a 50dp bar pinned to the bottom for the submit button. At
	 * density 2 the margin is 80 px, the image is 560×160 and the bar is 100 px high.
	 */
	private void initView() {
		int margin = (int) Math.ceil(40 * density);
		LinearLayout linearLayout = new LinearLayout(getContext());
		linearLayout.setId(LINEARLAYOUT_ID);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		linearLayout.setLayoutParams(params);
		linearLayout.setPadding(margin, margin, margin, margin);

		this.addView(linearLayout);
		
		imageView = new AliImageView(getContext());
		imageView.setScaleType(ScaleType.FIT_XY);
		imageView.setBackgroundDrawable(answerbord);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				7 * margin, 2 * margin);
		imageView.setLayoutParams(layoutParams);

		linearLayout.addView(imageView);

		answerLayout = new LinearLayout(getContext());
		answerLayout.setOrientation(LinearLayout.HORIZONTAL);
		answerLayout.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams answerLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		answerLayoutParams.topMargin = margin / 2;

		answerLayout.setLayoutParams(answerLayoutParams);

		linearLayout.addView(answerLayout);
		
		LinearLayout submit_answer_layout = new LinearLayout(getContext());
		submit_answer_layout.setId(SUBMIT_ANSWER_LINEARLAYOUT_ID);
		submit_answer_layout.setGravity(Gravity.CENTER);
		submit_answer_layout.setBackgroundColor(SELECT_COLOR);
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, (int) Math.ceil(50 * density));
		params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		submit_answer_layout.setLayoutParams(params1);
		
		this.addView(submit_answer_layout);
		
		initSubmitAnswerButton();
		
		submit_answer_layout.addView(submitAnswer);
	}

	/**
	 * Can be called before or after the first layout; the bean is kept either way so onLayout can
	 * build from it. Once layout has happened, seckillQstBean must be non-null, since its getters
	 * are called directly.
	 */
	public void initData(SeckillQstBean seckillQstBean) {
		mSeckillQstBean = seckillQstBean;
		if (isInitedSelectView) {
			initAnswerImage(seckillQstBean.getQst());
			initAnswerView(seckillQstBean.getLen());
			initSelectView(seckillQstBean.getTip());
		}

	}

	private void initAnswerImage(String imgUrl) {
		loadImageDrawable(imgUrl, imageView);
	}

	private void initSelectView(List<String> tips) {
		// The grid is created once and reused; later calls only swap in a new adapter for the new
		// tips.
		if (selectView == null) {
			int margin = (int) Math.ceil(10 * density);
			selectView = new GridView(getContext());
			selectView.setNumColumns(4);
			selectView.setGravity(Gravity.CENTER);
			selectView.setVerticalSpacing(0);
			selectView.setHorizontalSpacing(0);
			selectView.setCacheColorHint(0);
			selectView.setSelector(new ColorDrawable(0));
			selectView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);

			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, (answerHeight << 2));
			layoutParams.addRule(RelativeLayout.ALIGN_LEFT, LINEARLAYOUT_ID);
			layoutParams.addRule(RelativeLayout.ABOVE, SUBMIT_ANSWER_LINEARLAYOUT_ID);
			selectView.setLayoutParams(layoutParams);

			this.addView(selectView);
		}
		BaseAdapter adapter = new SelectAdapter(this, tips);
		selectView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	private int LEFT_MARGIN = 0;
	private final int ZERO = 0;
	SeckillMessageHandler mSeckillMessageHandler;

	/**
	 * Discards the previous boxes and resets the current index to the first, so a new question
	 * starts with empty boxes.
	 */
	private void initAnswerView(int len) {
		answerLayout.removeAllViews();
		answer.clear();
		currAnswerIndex = 0;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				answerWidth, answerWidth);
		layoutParams.gravity = Gravity.CENTER;
		
		// Spreads the boxes across the question image width with len + 1 equal gaps. For example,
		// a 560 px image and four 116 px boxes give (560 − 464) / 5 = 19 px per gap, truncated.
		LEFT_MARGIN = (imageView.getWidth() - answerWidth * len ) / (len + 1) ; 
		for (int i = 0; i < len; i++) {
			// A single params object is shared by every box, so all boxes receive the same size
			// and margin.
			layoutParams.leftMargin = LEFT_MARGIN;
			EditText answerCell = new EditText(getContext());
			// Not focusable, so no soft keyboard appears; text only arrives from grid taps.
			answerCell.setFocusable(false);
			answerCell.setGravity(Gravity.CENTER);
			
			answerCell.setLayoutParams(layoutParams);
			// Only the first box starts highlighted as current.
			answerCell.setBackgroundDrawable(i == 0 ? answerbording : answerbord);
			answerCell.setOnClickListener(anwerListener);
			TextPaint paint = answerCell.getPaint();
			paint.setTextSize(textSize);
			answerLayout.addView(answerCell);
			answer.add(answerCell);
		}
	}

	/**
	 * Handles a grid tap by writing the button's tag text into the current box, only if that box
	 * is still blank. It then moves the highlight and tries to submit.
	 */
	final void compoundButtonChecked(CompoundButton button) {
		if (answer == null && !canClick) {
			return;
		}
		// Ignores the tap when the current index is outside the box list, which includes an empty
		// list.
		if (currAnswerIndex < ZERO || currAnswerIndex >= answer.size()) {
			return;
		}
		EditText currAnswerBox = answer.get(currAnswerIndex);
		// A box that already holds text is never overwritten; in that case the tap is ignored.
		if (currAnswerBox == null || currAnswerBox.getText() == null
				|| !StringUtils2.isBlank(currAnswerBox.getText().toString())) {
			return;
		}
		final String code = button.getTag().toString();
		currAnswerBox.setText(code);
		SelectedAnswer selectedAnswer = new SelectedAnswer();
		selectedAnswer.index = currAnswerIndex;
		selectedAnswer.button = button;
		currAnswerBox.setBackgroundDrawable(answerbord);

		button.setBackgroundColor(SELECTED_COLOR);
		TextPaint paint = button.getPaint();
		paint.setColor(SELECTED_TEXT_COLOR);
		// Disabling the button keeps one string from being used twice.
		button.setEnabled(false);
		currAnswerBox.setTag(selectedAnswer);
		// Searches from box 0, so an earlier blank box is filled next. With four boxes where 0 and
		// 1 are filled and 2 is blank, this returns 2. When all four are filled it returns 4 and
		// the index stays where it is.
		int nextIndex = getNextAnswer(-1);
		if (nextIndex < answer.size()) {
			currAnswerIndex = nextIndex;
			EditText nextAnswerBox = answer.get(currAnswerIndex);
			nextAnswerBox.setBackgroundDrawable(answerbording);
		}
		// Called after every fill; it does nothing until the last blank box has been filled.
		submitOrder();
	}

	// index of the first empty answer box after the given one
	private int getNextAnswer(int index) {
		// Recurses past each filled box. The result is answer.size() when no blank box follows, so
		// callers must bound-check it.
		int nextIndex = (index + 1);
		if (nextIndex >= 0 && nextIndex < answer.size()) {
			EditText editText = answer.get(nextIndex);
			if (editText.getText() != null
					&& !StringUtils2.isBlank(editText.getText().toString())) {
				nextIndex = getNextAnswer(nextIndex);
			}
			;
		}
		return nextIndex;
	}

	/**
	 * Sends the answer only when every box holds non-blank text; any blank box returns early
	 * without taking the lock.
	 */
	final void submitOrder() {
		if (answer == null) {
			return;
		}
		String answerStr = "";
		for (EditText s : answer) {
			if (s.getText() == null
					|| StringUtils2.isBlank(s.getText().toString())) {
				return;
			}
			// Texts are joined in box order with no separator; for example, boxes A, B, C give
			// ABC.
			answerStr += s.getText().toString();
		}
		if (buyLock) {
			return;
		}
		// The lock is taken before the mask is queued and the answer check starts.
		buyLock = true;
		showMask();
		final String mQst = answerStr;
		SeckillManager.getInstance().checkSkuAnswer(mQst, new BuyResultHandler(this, mQst));
	}

	/**
	 * Starts order creation for the given bizType, with a BuyStateHandler built on this view as
	 * the callback.
	 */
	final void buy(final String bizType) {
		SeckillManager.getInstance().createOrder(bizType, new BuyStateHandler(this));
	}

	/**
	 * showMask, showToast and closeMask only queue a message, so they can be called off the UI
	 * thread; the view changes happen when mHandler handles the message.
	 */
	private void showMask() {
		Message message = new Message();
		message.what = SHOW_MASK;
		mHandler.sendMessage(message);
	}
	
	private void showToast(int res) {
		showToast(getResources().getString(res));
	}

	void showToast(String message) {
		once = true;
		Message msg = new Message();
		msg.what = SHOW_TOAST;
		msg.obj = message;
		mHandler.sendMessage(msg);
	}
	
	final void closeMask() {
		Message message = new Message();
		message.what = CLOSE_MASK;
		mHandler.sendMessage(message);
	}

	/**
	 * Creates the spinner only once; onLayout centres it, hides it and adds it to this view.
	 */
	public void initProgressView() {
		if (mProgressBar == null) {
			mProgressBar = new ProgressBar(this.getContext());
		}
	}

	/**
	 * Builds the submit button once, 116dp wide and initially GONE; initView adds it to the bottom
	 * bar.
	 */
	public void initSubmitAnswerButton() {
		if ( submitAnswer == null ) {
			submitAnswer = new Button(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					(int) Math.ceil(116 * density),
					LayoutParams.WRAP_CONTENT
			);
			params.topMargin = (int) Math.ceil(5 * density);
			params.bottomMargin = (int) Math.ceil(1 * density);
			submitAnswer.setLayoutParams(params);
			submitAnswer.setVisibility(View.GONE);
			submitAnswer.setText("立即秒杀");
			submitAnswer.setTextColor(Color.BLACK);
			submitAnswer.setGravity(Gravity.CENTER);
			submitAnswer.getPaint().setTextSize(density * 20);
			submitAnswer.setEllipsize(TextUtils.TruncateAt.END);
		}
	}
	
	/**
	 * Both this method and hideProgress do nothing until initProgressView has run.
	 */
	final void showProgress() {
		if (mProgressBar != null) {
			mProgressBar.setVisibility(View.VISIBLE);
		}
	}

	final void hideProgress() {
		if (mProgressBar != null) {
			mProgressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Stores the message callback; the concrete subclass installs one in its constructor.
	 */
	public void setSeckillMessageHandler(
			SeckillMessageHandler mSeckillMessageHandler) {
		this.mSeckillMessageHandler = mSeckillMessageHandler;
	}

	/**
	 * Subclasses decide how the question image URL is loaded into the image view; initAnswerImage
	 * calls it once per question.
	 */
	public abstract void loadImageDrawable(String imgUrl, ImageView imageView);
	
}
