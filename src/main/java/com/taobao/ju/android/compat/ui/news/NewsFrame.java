/*
 * Shows a titled news box whose single text line rotates through a list of news items with push-up
 * animations. A config map sets the icon, title, target URL and tracking parameters. setNewsData
 * picks a random starting item and, when there are two or more items, posts a delayed tick to a
 * handler that rotates the text through showNext. The host must forward onResume, onStop and
 * onDestory so the pending tick is rescheduled, paused or dropped.
 */
package com.taobao.ju.android.compat.ui.news;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.mtop.ju.model.news.get.NewsItem;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.common.box.util.MapUtils;
import com.taobao.ju.android.compat.util.icon.ImageUrlHelper;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

public class NewsFrame extends RelativeLayout {
	/**
	 * Delay in milliseconds between rotation ticks.
	 */
	private static final int TIME_INTERVAL = 3000;
	Handler mHandler;

	// 文字进入动画
	Animation mInAnimation;
	// 文字退出动画
	Animation mOutAnimation;

	ArrayList<NewsItem> mNewsList;
	/**
	 * Index into mNewsList of the item that showNext places in the incoming text view; showNext
	 * reads it but never changes it.
	 */
	int mCurrentIndex;
	/**
	 * Target URL taken from the config's actionUrl key and reported with click tracking.
	 */
	String mUrl;
	private static final String BOX_TITLE = "title";
	private static final String BOX_IMG_URL = "imgUrl";
	private static final String BOX_GO_URL = "actionUrl";
	private TextView mFirstText;
	private TextView mSecondText;
	private JuImageView mJuImageView;
	private TextView mTvTitle;
	private JTrackParams mTrackParams;

	public NewsFrame(final Context context) {
		super(context);
	}

	public NewsFrame(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public NewsFrame(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		mFirstText = (TextView) findViewById(R.id.jhs_tv_first_item);
		mSecondText = (TextView) findViewById(R.id.jhs_tv_second_item);
		mJuImageView = (JuImageView) findViewById(R.id.jhs_iv_icon);
		mTvTitle = (TextView) findViewById(R.id.jhs_tv_title);
		// Both lines start hidden; setNewsData reveals the first one only when the list is
		// non-empty.
		mFirstText.setVisibility(View.GONE);
		mSecondText.setVisibility(View.GONE);
		// 入屏动画：从下往上进入
		mInAnimation = AnimationUtils.loadAnimation(getContext(),
				R.anim.jhs_news_push_up_in);

		// 出屏动画：往上出屏
		mOutAnimation = AnimationUtils.loadAnimation(getContext(),
				R.anim.jhs_news_push_up_out);

		bindAction();
	}

	private void bindAction() {
		this.setOnClickListener(new NewsClickListener(this));
	}

	/**
	 * 根据返回的配置设置视图
	 */
	public void initViewByConfig(final Map map) {
		// Reads the actionUrl, imgUrl and title keys; the image URL is adjusted for the brand-list
		// logo type before loading.
		mUrl = MapUtils.getStringFromMap(map, BOX_GO_URL);
		String imgUrl = MapUtils.getStringFromMap(map, BOX_IMG_URL);
		mJuImageView.setImageUrl(ImageUrlHelper.processUrl(imgUrl,
				ImageUrlHelper.Type.BRAND_LIST_ITEM_LOGO));
		String title = MapUtils.getStringFromMap(map, BOX_TITLE);
		mTvTitle.setText(title);
		// Tracking data comes from a nested map under the trackParams key.
		mTrackParams = JTrackParams.create(MapUtils.getMapFromMap(map,
				"trackParams"));
	}

	/**
	 * 接收数据
	 */
	public void setNewsData(ArrayList<NewsItem> list) {
		mNewsList = list;
		if (mNewsList.size() > 0) {
			Random random = new Random();
			// The starting item is random: for five items nextInt(5) yields 0 to 4. An empty list
			// leaves both lines hidden.
			mCurrentIndex = random.nextInt(mNewsList.size());
			mFirstText.setText(mNewsList.get(mCurrentIndex).content);
			mFirstText.setVisibility(View.VISIBLE);
		}
		// 初始化Handler
		if (mNewsList.size() > 1) {
			initHandler();
		}
	}

	private void initHandler() {
		// The handler is created once and reused, so each later call posts another tick message
		// with what 0 after TIME_INTERVAL.
		if (mHandler == null) {
			mHandler = new NewsTickHandler(this);
		}
		mHandler.sendEmptyMessageDelayed(0, TIME_INTERVAL);
	}

	final void showNext() {
		// The two text views alternate: the visible one slides out and hides, while the hidden one
		// takes the current item's text and slides in.
		if (mFirstText.getVisibility() == View.VISIBLE) {
			// Both views share the same two Animation objects. An animation still attached from
			// the previous swap is cleared before that object is started on the other view.
			if (mFirstText.getAnimation() == mInAnimation) {
				mFirstText.clearAnimation();
			}
			mFirstText.startAnimation(mOutAnimation);
			mFirstText.setVisibility(View.GONE);
			if (mSecondText.getAnimation() == mOutAnimation) {
				mSecondText.clearAnimation();
			}
			mSecondText.setText(mNewsList.get(mCurrentIndex).content);
			mSecondText.startAnimation(mInAnimation);
			mSecondText.setVisibility(View.VISIBLE);
		} else {
			if (mFirstText.getAnimation() == mOutAnimation) {
				mFirstText.clearAnimation();
			}
			mFirstText.setText(mNewsList.get(mCurrentIndex).content);
			mFirstText.startAnimation(mInAnimation);
			mFirstText.setVisibility(View.VISIBLE);
			if (mSecondText.getAnimation() == mInAnimation) {
				mSecondText.clearAnimation();
			}
			mSecondText.startAnimation(mOutAnimation);
			mSecondText.setVisibility(View.GONE);
		}

	}

	/**
	 * Drops the pending tick, the handler and the list. After this, onResume has nothing to
	 * reschedule until setNewsData runs again.
	 */
	public void onDestory() {
		// 销毁Handler任务,释放内存
		if (mHandler != null) {
			mHandler.removeMessages(0);
			mHandler = null;
		}
		mNewsList = null;
	}

	public void onResume() {
		if (mHandler != null) {
			// Removing first keeps at most one tick pending, so repeated resumes do not stack
			// ticks.
			mHandler.removeMessages(0);
			mHandler.sendEmptyMessageDelayed(0, TIME_INTERVAL);
		}
	}

	public void onStop() {
		if (mHandler != null) {
			// Pauses rotation by dropping the pending tick while keeping the handler for onResume.
			mHandler.removeMessages(0);
		}
	}

	final JParamBuilder addUTClickPoint(View clickView) {
		// Builds the today-news button event with the config URL and the click params from the
		// tracking data, sends it, and returns the builder to the caller.
		JParamBuilder builder = JParamBuilder
				.make(UTCtrlParam.JRT_BTN_TODAY_NEWS)
				.add(ParamType.PARAM_URL.getName(), mUrl)
				.addAll(JTrackParams.getClickParams(mTrackParams)).build();
		UTExtSender.click(clickView, builder);
		return builder;
	}
}
