/*
 * Trade footer for the item detail page, built on DetailCollectLayout. onFinishInflate binds the
 * child views, then render stores the DetailData and button listener and calls
 * renderJoinLayoutInfo, which picks a renderer by juItem.itemDisplayStatus. Each renderer sets the
 * text, colour, background and click handler of the right-hand operate area: status 0 wires
 * reminder toggling through the view tag, status 1 wires onJoin plus a buy-way check, and other
 * values show a refresh or finished state. The overridden operation hooks swap the controls for a
 * progress bar and back through showProgress, and onCollectStateChanged re-renders the join area.
 * render must run before any path that reads mDetailInfoState.juItem.
 */
package com.taobao.ju.android.detail.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.detail.DetailItemTO;
import com.taobao.ju.android.common.model.detail.PicFeature;
import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import com.taobao.ju.android.common.ui.AlertUtils;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.DetailData;
import com.taobao.ju.android.sdk.utils.PreferenceUtils;
import com.taobao.ju.android.utils.IconFontManager;
import com.taobao.ju.android.utils.JuUtils;
import com.taobao.ju.track.param.TrackParamBuilder;
import com.taobao.tao.detail.helper.DetailUtils;

import java.util.ArrayList;

public class TradeFooterBar extends DetailCollectLayout {

	/**
	 * Set in render and read only when a click happens, so a later render retargets every handler
	 * already installed.
	 */
	FooterBarButtonClickListener mListener;
	public TextView tvSellingPoint;

	private TextView mTvAddCart;

	private TextView mTvNext;

	private RelativeLayout mRightOperateRlt;

	/**
	 * Shown together with the selling-point text, and only when that text is non-empty.
	 */
	private ImageView mCouponIcon;
	/**
	 * Chance layer; it shares the go-next click listener with the right-hand operate area.
	 */
	private View mChaceGroup;
	private TextView mTvChance;

	/**
	 * Shown in place of the other controls while showProgress(true) is in effect.
	 */
	private ProgressBar mProgressBar;

	/**
	 * Timer container; render, showProgress and the renderers all set it to GONE.
	 */
	private View mLlTimeView;
	/**
	 * Shows the split hour/minute/second/millisecond form; mTvTimeTip shows any text that does not
	 * split into three parts.
	 */
	private LinearLayout mLlTimeCountView;
	private TextView mTvTimeTip;
	private TextView mTvTimeTitle;

	private TextView mTvHour;
	private TextView mTvMinute;
	private TextView mTvSecond;
	private TextView mTvMilSecond;

	/**
	 * Separator glyphs between the time fields, recoloured by setSymbolColor.
	 */
	private TextView mTvColon1;
	private TextView mTvColon2;
	private TextView mTvPoint;

	/**
	 * Opaque ARGB colours for the separators: startedColor when isStart is true, notStartedColor
	 * otherwise.
	 */
	private int startedColor = Color.argb(255, 191, 33, 75);
	private int notStartedColor = Color.argb(255, 41, 140, 89);

	public TradeFooterBar(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public TradeFooterBar(final Context context) {
		super(context);
	}

	/**
	 * Hides the actionable controls behind the progress bar while the base layout runs an
	 * operation.
	 */
	@Override
	protected void onOperationBefore() {
		showProgress(true);
	}

	/**
	 * Restores the controls to match the current item status once the operation ends.
	 */
	@Override
	protected void onOperationEnd() {
		showProgress(false);
	}

    /**
     * Re-renders the join area so its label and Boolean tag follow the new isCollected value.
     */
    @Override
    public void onCollectStateChanged() {
        renderJoinLayoutInfo();
    }

    /**
     * Looks up every child view once; all setters below assume this has already run.
     */
    @Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		mTvAddCart = (TextView) findViewById(R.id.jhs_tv_add_cart);
		// The add-cart view shows an icon-font glyph, so the typeface must be switched before the
		// glyph text is set.
		mTvAddCart.setTypeface(IconFontManager.getInstance().getTypeface(getContext()));
		mTvAddCart.setText(IconFontManager.getInstance().get(getContext(), "addcart"));

		mTvNext = (TextView) findViewById(R.id.jhs_tv_next);
		mRightOperateRlt = (RelativeLayout) findViewById(R.id.jhs_right_operate_rlt);

		tvSellingPoint = (TextView) findViewById(R.id.jhs_tv_selling_point);

		mCouponIcon = (ImageView) findViewById(R.id.jhs_coupon_icon);
		mLlTimeView = findViewById(R.id.jhs_ll_itemTime);
		mTvTimeTip = (TextView) findViewById(R.id.jhs_tv_timeTip);
		mTvTimeTitle = (TextView) findViewById(R.id.jhs_tv_timeTitle);
		mChaceGroup = findViewById(R.id.jhs_ll_chance);
		// Looked up inside the chance group rather than the whole footer.
		mTvChance = (TextView) mChaceGroup.findViewById(R.id.jhs_tv_chance);
		mProgressBar = (ProgressBar) findViewById(R.id.jhs_prog_loadingNext);

		mLlTimeCountView = (LinearLayout) findViewById(R.id.jhs_ll_timeCount);
		mTvHour = (TextView) findViewById(R.id.jhs_tv_time_hour);
		mTvMinute = (TextView) findViewById(R.id.jhs_tv_time_minute);
		mTvSecond = (TextView) findViewById(R.id.jhs_tv_time_second);
		mTvMilSecond = (TextView) findViewById(R.id.jhs_tv_time_ms);

		mTvColon1 = (TextView) findViewById(R.id.jhs_colon1);
		mTvColon2 = (TextView) findViewById(R.id.jhs_colon2);
		mTvPoint = (TextView) findViewById(R.id.jhs_point);
	}

	/**
	 * Non-empty text is shown along with the coupon icon; null or empty input centres mTvNext
	 * instead and leaves the selling point and icon visibility as they were.
	 */
	public void setSellingPoint(String sellingPoint) {
		if (!TextUtils.isEmpty(sellingPoint)) {
			tvSellingPoint.setText(sellingPoint);

			tvSellingPoint.setVisibility(View.VISIBLE);
			mCouponIcon.setVisibility(View.VISIBLE);
		} else {
			setTvNextLayoutParams();
		}
	}

	public void setJoinLayerBackgroundResource(int resid) {
		mRightOperateRlt.setBackgroundResource(resid);
	}

	public void setAddCartVisibility(int visibility) {
		mTvAddCart.setVisibility(visibility);
	}

	public void setCollectIconVisbility(int visibility) {
	}

	public void setAddCartEnabled(boolean enabled) {
		mTvAddCart.setEnabled(enabled);
	}

	public void setAddCartClickListener(OnClickListener listener) {
		mTvAddCart.setOnClickListener(listener);
	}

	public void setChanceLayerVisibility(int visibility) {
		mChaceGroup.setVisibility(visibility);
	}

	public void setChanceTipText(String tip) {
		mTvChance.setText(tip);
	}

	public void setGoNextText(CharSequence goNext) {
		mTvNext.setText(goNext);
	}

	/**
	 * Replaces mTvNext's layout params with new wrap-content, centred ones, dropping any rules or
	 * margins it had before.
	 */
	public void setTvNextLayoutParams() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		mTvNext.setLayoutParams(params);
	}

	/**
	 * Edits the existing params in place, so other rules are kept; the cast requires the parent of
	 * mRightOperateRlt to be a RelativeLayout.
	 */
	public void setRightOperateRltLayoutParams() {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRightOperateRlt.getLayoutParams();
		params.leftMargin = getResources().getDimensionPixelSize(R.dimen.jhs_right_operate_rlt_left_margin);
		mRightOperateRlt.setLayoutParams(params);
	}

	/**
	 * Hides or shows the whole right-hand operate area, not just its text.
	 */
	public void setGoNextVisibility(int visibility) {
		mRightOperateRlt.setVisibility(visibility);
	}

	public void setGoNextTextColor(int color) {
		mTvNext.setTextColor(color);
	}

	/**
	 * One listener serves both the operate area and the chance layer; passing null clears both.
	 */
	public void setGoNextClickListener(OnClickListener listener) {
		mRightOperateRlt.setOnClickListener(listener);
		mChaceGroup.setOnClickListener(listener);
	}

	public void setGoNextClickable(boolean clickable) {
		mRightOperateRlt.setClickable(clickable);
	}

	public void setGoNextEnabled(boolean enabled) {
		mRightOperateRlt.setEnabled(enabled);
	}

	/**
	 * The tag holds the Boolean reminder state that the not-started click handler reads at click
	 * time.
	 */
	public void setGoNextTag(Object obj) {
		mRightOperateRlt.setTag(obj);
	}

	public Object getGoNextTag() {
		return mRightOperateRlt.getTag();
	}

	public void setGoNextCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
		mTvNext.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
	}

	public void setGoNextNotStartedText(CharSequence notStartedText, final String collectText) {
		mTvNext.setText(collectText);
	}

	public void setGoNextStartedText(String buyText, final String buyIcon) {
		mTvNext.setText(buyText);
	}

	public void setGoNextStartedTextColor(int color) {
		mTvNext.setTextColor(color);
	}

	public void setTimerLayerVisibility(int visibility) {
		mLlTimeView.setVisibility(visibility);
	}

	/**
	 * Setting a title always makes the title view visible.
	 */
	public void setTimerTitleText(String timerTitle) {
		mTvTimeTitle.setText(timerTitle);
		mTvTimeTitle.setVisibility(View.VISIBLE);
	}

	/**
	 * Splits on ':'; exactly three parts fill the hour, minute and second/millisecond views, and
	 * any other count goes verbatim into the tip view. For example "01:02:03.4" gives 01, 02, 03
	 * and 4, while "01:02:03" sets only the hour and minute, because "03" has no '.' and the
	 * seconds and milliseconds keep their old text. Null or empty input changes nothing.
	 */
	public void setTimerCountText(String time) {
		if (!TextUtils.isEmpty(time)) {
			String[] times = time.split(":");
			if (times.length != 3) {
				if (mTvTimeTip.getVisibility() != View.VISIBLE) {
					mTvTimeTip.setVisibility(View.VISIBLE);
				}
				mTvTimeTip.setText(time);
			} else {

				if (mLlTimeCountView.getVisibility() != View.VISIBLE) {
					mLlTimeCountView.setVisibility(View.VISIBLE);
				}

				mTvHour.setText(times[0]);
				mTvMinute.setText(times[1]);
				// split takes a regex, so the dot is escaped; an unescaped '.' would match every
				// character and leave no parts.
				String secondAndMilSecond[] = times[2].split("\\.");
				if (secondAndMilSecond.length == 2) {
					mTvSecond.setText(secondAndMilSecond[0]);
					mTvMilSecond.setText(secondAndMilSecond[1]);
				}
			}
		}
	}

	public void setProgressBarVisibility(int visibility) {
		mProgressBar.setVisibility(visibility);
	}

	public void setSymbolColor(boolean isStart) {
		if (isStart) {
			mTvColon1.setTextColor(startedColor);
			mTvColon2.setTextColor(startedColor);
			mTvPoint.setTextColor(startedColor);
		} else {
			mTvColon1.setTextColor(notStartedColor);
			mTvColon2.setTextColor(notStartedColor);
			mTvPoint.setTextColor(notStartedColor);
		}
	}

	/**
	 * detailInfoState and its juItem must be non-null, since both are dereferenced with no check.
	 */
	public void render(DetailData detailInfoState, FooterBarButtonClickListener callBack) {

		this.mDetailInfoState = detailInfoState;

		this.mListener = callBack;

		DetailItemTO juItem = detailInfoState.juItem;

		// Status 2 shows the chance layer here as well; renderJoinLayoutOther shows it again for
		// statuses 2 and 3.
		if (juItem.itemDisplayStatus == 2) {
			setChanceLayerVisibility(View.VISIBLE);
		}

		PicFeature picFeature = juItem.picFeature;
		String markIcons = "";
		if (picFeature != null) {
			ArrayList<String> sellingPoints = picFeature.sellingPoints;

			// Joins the non-empty selling points, each followed by a space: ["A", "", "B"] gives
			// "A B ". sellingPoints is iterated with no null check, so it must be set whenever
			// picFeature is. A null picFeature leaves "", which makes setSellingPoint centre the
			// button.
			for (int i = 0; i < sellingPoints.size(); i++) {
				String sellingPoint = sellingPoints.get(i);

				if (!TextUtils.isEmpty(sellingPoint)) {
					markIcons += sellingPoint + " ";
				}
			}
		}

		// With EnvConfig.noju set, the item id goes in the selling-point slot in place of the
		// joined text.
		if (EnvConfig.noju) {
			setSellingPoint(mDetailInfoState.itemId);
		} else {
			setSellingPoint(markIcons);
		}
		setVisibility(View.VISIBLE);
		setTimerLayerVisibility(View.GONE);

		// 设置默认值
		if (mDetailInfoState.juItem.onlineStartTime == null) {
			// Null start and end times are written back as 0L into the shared juItem, so later
			// readers of these boxed fields get a value.
			mDetailInfoState.juItem.onlineStartTime = 0L;
		}

		if (mDetailInfoState.juItem.onlineEndTime == null) {
			mDetailInfoState.juItem.onlineEndTime = 0L;
		}

		// This only makes add-cart visible; when showCart is false, its earlier visibility is left
		// unchanged.
		if (mDetailInfoState.juItem.showCart) {
			setAddCartVisibility(View.VISIBLE);
		}

		// The handler reads mListener when clicked rather than capturing callBack.
		setAddCartClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mListener.onAddCart();
			}
		});

		// render the join layout
		renderJoinLayoutInfo();
	}

	/**
	 * Dispatches on itemDisplayStatus: 0 goes to the not-started renderer, 1 to the started
	 * renderer, and any other value, including unknown ones, to renderJoinLayoutOther.
	 */
	public void renderJoinLayoutInfo() {
		if (mDetailInfoState.juItem.itemDisplayStatus == 0) {
			// 初始化预告提醒按钮
			renderJoinLayoutNotStarted();
		} else if (1 == mDetailInfoState.juItem.itemDisplayStatus) {
			//初始化并判断是否是积分兑换商品，是的话显示兑换
			renderJoinLayoutStarted();
		} else {
			renderJoinLayoutOther();
		}
	}

	/**
	 * Clears the reminder flag and chooses the button text by item kind; the point-exchange branch
	 * keeps the current text colour. renderBuySupport runs last because it may override the text,
	 * background and listener set here.
	 */
	private void renderJoinLayoutStarted() {
		mDetailInfoState.reminder = false;
		if (JuUtils.isTmallPointExchange(mDetailInfoState.juItem)) {
			String exchangeText = "兑换" + " ";
			setGoNextStartedText(exchangeText, IconFontManager.getInstance().get(getContext(), "right"));
		} else if (JuUtils.isCommonPreSale(mDetailInfoState.juItem)) {
			String exchangeText = "付定金!";
			setGoNextStartedText(exchangeText, IconFontManager.getInstance().get(getContext(), "right"));
			setGoNextStartedTextColor(getResources().getColor(R.color.jhs_tv_next_start_color));
		} else {
			String exchangeText = "马上抢!";
			setGoNextStartedText(exchangeText, IconFontManager.getInstance().get(getContext(), "right"));
			setGoNextStartedTextColor(getResources().getColor(R.color.jhs_tv_next_start_color));
		}
		
		// Add-cart stays enabled only while the item allows the cart.
		setAddCartEnabled(mDetailInfoState.juItem.showCart);
		setChanceLayerVisibility(View.GONE);
		setGoNextClickable(true);
		setSymbolColor(true);
		setJoinLayerBackgroundResource(R.drawable.jhs_btn_toolbar_onsell);
		setGoNextClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mListener.onJoin();
			}
		});

		renderBuySupport();
	}

	private void renderBuySupport() {

		// Acts only when DetailUtils.shouldRedirect returns false; a buyWay of -1 turns the join
		// button into plain black "not supported" text whose click opens an alert instead of
		// calling onJoin.
		if (!DetailUtils.shouldRedirect(mDetailInfoState.juItem)) {
			if (mDetailInfoState.juItem == null) {
				return;
			}
			if (mDetailInfoState.juItem.buyWay == -1) {
				// Resource 0 removes the background.
				setJoinLayerBackgroundResource(0);
				setGoNextTextColor(getResources().getColor(android.R.color.black));
				setGoNextText("不支持手机交易");
				setGoNextClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						AlertUtils alertUtils = new AlertUtils(getContext());
						alertUtils.setTitle("温馨提示");
						alertUtils.setCustomMessage("不支持手机交易");
						alertUtils.show();
					}

				});
			}
		}
	}

	private void renderJoinLayoutNotStarted() {
		// Sets the reminder flag, then picks the glyph, label and Boolean tag from isCollected.
		mDetailInfoState.reminder = true;
		if (mDetailInfoState.isCollected) {
			// Makes sure the app-wide collection list holds an entry built from itemId and id;
			// contains relies on UserCollectionItem equality, which prevents duplicate entries.
			UserCollectionItem collectionItem = new UserCollectionItem();
			collectionItem.itemId = mDetailInfoState.juItem.itemId;
			collectionItem.id = mDetailInfoState.juItem.id;
			
			if (JuApp.getApp().getUserCollectionItems().contains(collectionItem)){
				// do nothing
			}else {
				JuApp.getApp().getUserCollectionItems().add(collectionItem) ;
			}
			
			SpannableString collectText = new SpannableString(IconFontManager.getInstance().get(getContext(), "collect_selected"));
			// The span covers index 0 to 1, the single icon glyph, so the glyph string must be at
			// least one character long.
			collectText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			setGoNextNotStartedText(collectText, " " + "取消提醒");
			setGoNextTag(true);
		} else {
			SpannableString collectText = new SpannableString(IconFontManager.getInstance().get(getContext(), "collect"));
			collectText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			setGoNextNotStartedText(collectText, " " + "提醒我");
			setGoNextTag(false);
			setGoNextClickable(true);
		}
		setSymbolColor(false);
		setJoinLayerBackgroundResource(R.drawable.jhs_btn_toolbar_preorder);
		// The handler reads the tag at click time, so later setGoNextTag calls switch between add
		// and cancel without rewiring; a null or non-Boolean tag does nothing.
		setGoNextClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				if (v.getTag() != null && v.getTag() instanceof Boolean) {
					boolean isReminded = (Boolean) v.getTag();
					if (isReminded) {
						handleCancelCollection(v);
					} else {
						handleAddCollection(v);
					}
				}
			}
		});
	}

	/**
	 * The dialog appears only while the preference flag is false. The collection insert then
	 * happens only on the positive button, and the flag is stored right after the dialog is shown,
	 * so the dialog appears at most once even if it is dismissed. Click tracking with action "on"
	 * is sent only on the path without the dialog.
	 */
	final void handleAddCollection(final View v) {
		
		boolean hasConfirmed = checkAddCollectionDialogHasShown();
		
		if(!hasConfirmed){
			// 第一次点击提醒，弹出dialog
			AlertUtils alert = new AlertUtils(getContext());
			alert.setTitle("温馨提示");
			alert.setCustomMessage("商品开团前将提醒您购买哦!");
			alert.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					insertCollectorMsg(true);
				}
			});
			alert.show();
			SharedPreferences pf = PreferenceUtils.get(getContext(), "SP_SETTING");
			SharedPreferences.Editor editor = pf.edit(); // 获取编辑器
			editor.putBoolean("detail_first_display_shou_cang", true);
			// commit writes synchronously, so the flag is stored before this handler returns.
			editor.commit(); // 提交修改
		} else {
			insertCollectorMsg(true);
			TrackFacade.click(v,
					TrackParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_Collect)
					.add(ParamType.PARAM_ITEM_ID.getName(), mDetailInfoState.itemId)
					.add(ParamType.PARAM_JU_ID.getName(), mDetailInfoState.juId)
					.add(ParamType.PARAM_ACTION.getName(),"on"));
		}
	}
	
	/**
	 * Mirrors handleAddCollection with its own preference key: the first click shows a dialog
	 * whose positive button deletes the collection entry, and later clicks delete at once and
	 * track action "off".
	 */
	final void handleCancelCollection(final View v) {
		
		boolean hasConfirmed = checkCancelCollectionDialogHasShown();
		
		if(!hasConfirmed){
			AlertUtils alert = new AlertUtils(getContext());
			alert.setTitle("温馨提示");
			alert.setCustomMessage("取消收藏会同时取消开团提醒哦!");
			alert.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					deleteCollectMsg();
				}
			});
			alert.show();
			SharedPreferences pf = PreferenceUtils.get(getContext(), "SP_SETTING");
			SharedPreferences.Editor editor = pf.edit(); // 获取编辑器
			editor.putBoolean("detail_first_cancel_shou_cang", true);
			editor.commit(); // 提交修改
		} else {
			deleteCollectMsg();
			TrackFacade.click(v,
					TrackParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_Collect)
					.add(ParamType.PARAM_ITEM_ID.getName(), mDetailInfoState.itemId)
					.add(ParamType.PARAM_JU_ID.getName(), mDetailInfoState.juId)
					.add(ParamType.PARAM_ACTION.getName(),"off"));
		}
	}
	
	/**
	 * Both checks read SP_SETTING and default to false, so the first click on each button always
	 * shows its dialog.
	 */
	private boolean checkCancelCollectionDialogHasShown() {
		return PreferenceUtils.getBoolean(getContext(), "SP_SETTING", "detail_first_cancel_shou_cang", Boolean.valueOf(false));
	}
	
	private boolean checkAddCollectionDialogHasShown() {
		return PreferenceUtils.getBoolean(getContext(), "SP_SETTING", "detail_first_display_shou_cang", Boolean.valueOf(false));
	}

	/**
	 * With true, hides the timer, operate area, add-cart and chance layers and shows the progress
	 * bar. With false, restores them from the status: the chance layer for status 2, and add-cart
	 * only when showCart is set and the status is not 2. The timer stays hidden in both cases, and
	 * the false path reads juItem, so render must have run.
	 */
	public void showProgress(boolean fromcall) {
		if (fromcall) {
			setTimerLayerVisibility(View.GONE);
			setGoNextVisibility(View.GONE);
			setAddCartVisibility(View.GONE);
			setChanceLayerVisibility(View.GONE);
			setCollectIconVisbility(View.GONE);
			setProgressBarVisibility(View.VISIBLE);
		} else {
			setTimerLayerVisibility(View.GONE);
			setGoNextVisibility(View.VISIBLE);
			if (2 == mDetailInfoState.juItem.itemDisplayStatus) {
				setChanceLayerVisibility(View.VISIBLE);
			}
			if (mDetailInfoState.juItem.showCart && 2 != mDetailInfoState.juItem.itemDisplayStatus) {
				setAddCartVisibility(View.VISIBLE);
			}
			setProgressBarVisibility(View.GONE);
			setCollectIconVisbility(View.VISIBLE);
		}
	}

	/**
	 * Starts by clearing the go-next listener and hiding the chance and add-cart layers. Status 2
	 * or 3 then re-shows the chance layer. Status 2 adds an unpaid-count tip and a refresh
	 * handler, status 3 shows sold-out text, and any other status shows ended text on pink.
	 */
	private void renderJoinLayoutOther() {
		setGoNextClickListener(null);
		setChanceLayerVisibility(View.GONE);
		setAddCartVisibility(View.GONE);
		if (2 == mDetailInfoState.juItem.itemDisplayStatus || 3 == mDetailInfoState.juItem.itemDisplayStatus) {
			setTimerLayerVisibility(View.GONE);
			setChanceLayerVisibility(View.VISIBLE);
			if (2 == mDetailInfoState.juItem.itemDisplayStatus) {
				if (mDetailInfoState.juItem != null && mDetailInfoState.juItem.numOfUnpay > 0) {
					// Fills the resource template with the count as a string: numOfUnpay 5 is
					// passed as "5". A zero or negative count leaves the previous tip.
					setChanceTipText(String.format(getResources().getString(R.string.jhs_numof_unpay), mDetailInfoState.juItem.numOfUnpay + ""));
				}
				setGoNextClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						mListener.onReresh();
					}
				});
			} else {
				setGoNextText("抢光了");
				setGoNextTextColor(getResources().getColor(R.color.jhs_c_main));
				setJoinLayerBackgroundResource(R.color.jhs_c_pink);
				setTimerLayerVisibility(View.GONE);
			}
		} else {
			setJoinLayerBackgroundResource(R.color.jhs_c_pink);
			setTimerLayerVisibility(View.GONE);
			setGoNextText("已结束");
			setGoNextTextColor(getResources().getColor(R.color.jhs_c_main));
		}
	}

	/**
	 * Callbacks fired from handlers wired in this class: onAddCart from the add-cart button,
	 * onJoin from the status-1 operate area, and onReresh from the status-2 operate area and
	 * chance layer.
	 */
	public interface FooterBarButtonClickListener {
		/** 加入购物车 */
		void onAddCart();

		/** 加入/去开团 */
		void onJoin();

		/** 刷新 */
		void onReresh();
	}

}
