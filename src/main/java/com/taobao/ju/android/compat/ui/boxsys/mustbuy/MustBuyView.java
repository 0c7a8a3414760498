/*
 * Shows one featured item card: it inflates its layout, fills the image, texts, prices, sold count
 * and a status badge from a JuItemSummary, and plays a shrink-in animation on the image. Every
 * constructor runs initViews before bindActions, because the image load callback is attached to
 * the image view found during inflation. updateData stores the summary that addUTClickPoint later
 * reads for tracking, and setUrl supplies the URL sent with that event. destroy removes the click
 * and scroll listeners registered at construction.
 */
package com.taobao.ju.android.compat.ui.boxsys.mustbuy;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.util.SoldCountBinder;
import com.taobao.ju.android.compat.util.common.PriceFormatter;
import com.taobao.ju.android.compat.util.icon.ImageUrlHelper;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.jusdk.model.JuItemSummary;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

/**
 * 必买box视图
 */
public class MustBuyView extends RelativeLayout {
	/**
	 * Set by updateData, possibly to null; addUTClickPoint sends nothing while it is null.
	 */
	JuItemSummary mJuItemSummary;
	private TextView mTitle;
	private TextView mDesc;
	private TextView mOldPrice;
	private TextView mCurrentPrice;
	private TextView mSoldCount;
	private ImageView mSoldOutMask;
	private ImageView mItemStatus;
	MustBuyImageView mImage;
	/**
	 * Used only as a tracking parameter in addUTClickPoint; it stays null until setUrl is called.
	 */
	private String mUrl;
	/**
	 * Kept so that destroy can remove this same instance from the view tree observer.
	 */
	private MustBuyScrollChangedListener mScrollChangedListener;

	public MustBuyView(Context context) {
		super(context);
		init();
	}

	public MustBuyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        init();
	}

	public MustBuyView(Context context, AttributeSet attrs) {
		super(context, attrs);
        init();
	}

    private void init() {
    	initViews();
    	bindActions();
    }

    private void initViews() {
        // Inflates into this view itself, so the ids below are looked up among the inflated
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.jhs_box_mustbuy, this);
        mImage = (MustBuyImageView) findViewById(R.id.jhs_ivImg);
        mSoldOutMask = (ImageView) findViewById(R.id.jhs_iv_sold_out_mask);
        
		mDesc = (TextView) findViewById(R.id.jhs_tvDesc);
		mTitle = (TextView) findViewById(R.id.jhs_tvTitle);
		mOldPrice = (TextView) findViewById(R.id.jhs_tvOldPrice);
		mCurrentPrice = (TextView) findViewById(R.id.jhs_tvCurrentPrice);
		mSoldCount = (TextView) findViewById(R.id.jhs_tvSoldCount);
		mItemStatus = (ImageView) findViewById(R.id.jhs_iv_status);
    }
    
	public void setUrl(String url){
		mUrl = url;
	}
	
	private void bindActions(){
		// destroy() clears this click listener and the scroll listener; the image callback
		// stays attached.
		setOnClickListener(new MustBuyClickListener(this));
		mImage.setLoadCallback(new MustBuyImageLoadCallback(this));
		mScrollChangedListener = new MustBuyScrollChangedListener(this);
		getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
	}
	
    /**
     * add ut click point
     * 
     * @param view
     */
	final JParamBuilder addUTClickPoint(View view){
		// Returns null without sending anything when no item has been set; otherwise it sends the
		// click event and returns the completed parameters.
		JParamBuilder result = null;
		if(mJuItemSummary!=null){
			 result = JParamBuilder.make(UTCtrlParam.JRT_CARD_MUSTBUY).add(ParamType.PARAM_ITEM_ID.getName(), mJuItemSummary.itemId)
					.add(ParamType.PARAM_JU_ID.getName(), mJuItemSummary.juId).add(ParamType.PARAM_URL.getName(), mUrl)
					.addParams(JTrackParams.getClickParams(mJuItemSummary.trackParams)).complete();
			UTExtSender.click(view, result);
		}
		return result;
	}

	public void updateData(JuItemSummary juItemSummary) {
		mJuItemSummary = juItemSummary;
		// A null summary is stored, but the values already shown stay on screen.
		if (mJuItemSummary != null) {
			setupImage(juItemSummary);
			setupDesc(juItemSummary);
			setupTitle(juItemSummary);
			setupOldPrice(juItemSummary);
			setupPrice(juItemSummary);
			setupSoldCount(juItemSummary);
			setupItemStatus(mJuItemSummary);
		}
	}

	private void setupImage(JuItemSummary juItemSummary) {
		if (mImage != null && juItemSummary != null) {
	        mImage.setImageUrl(ImageUrlHelper.getImageFullPath(juItemSummary.picUrl, ImageUrlHelper.Type.BOX_MUSTBUY));
		}
	}
	
	private void setupDesc(JuItemSummary juItemSummary){
		if(mDesc!=null&&juItemSummary!=null){
			mDesc.setText(juItemSummary.longName);
		}
	}
	
	private void setupTitle(JuItemSummary juItemSummary){
		if(mTitle!=null&&juItemSummary!=null){
			mTitle.setText(juItemSummary.shortName);
		}
	}
	
	private void setupPrice(JuItemSummary juItemSummary){
		if(mCurrentPrice!=null&&juItemSummary!=null){
			// A missing activity price is shown as a formatted 0 rather than left blank.
			if(juItemSummary.activityPrice!=null){
				mCurrentPrice.setText(PriceFormatter.getFormatedPriceVersion3(juItemSummary.activityPrice.longValue(), true));
			}else{
				mCurrentPrice.setText(PriceFormatter.getFormatedPriceVersion3(0l, true));
			}
		}
	}
	
	private void setupOldPrice(JuItemSummary juItemSummary){
		if(mOldPrice!=null&&juItemSummary!=null){
			// Strike-through is applied on each call; setFlags replaces all of the paint's flags
			// with this one.
			mOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); 
			if(juItemSummary.originalPrice!=null){
				mOldPrice.setText(PriceFormatter.getFormatedOriginPriceVersion3(juItemSummary.originalPrice.longValue(), false));
			}else{
				mOldPrice.setText(PriceFormatter.getFormatedOriginPriceVersion3(0l, false));
			}
		}
	}
	
	
	private void setupSoldCount(JuItemSummary juItemSummary){
		if(mSoldCount!=null&&juItemSummary!=null){
			// Sold-out items show the count only from 1000 up, so 999 stays invisible and 1000
			// shows. Other statuses always show it, and status 0 hides it without calling the
			// binder.
			switch(juItemSummary.itemStatus){
			// 0: not started, 3: sold out
			case 0: mSoldCount.setVisibility(View.INVISIBLE);break;
			case 3: {
				if(juItemSummary.soldCount.intValue()>=1000){
					mSoldCount.setVisibility(View.VISIBLE);
				}else{
					mSoldCount.setVisibility(View.INVISIBLE);
				}
				SoldCountBinder soldCountBinder = new SoldCountBinder(getContext());
				soldCountBinder.a(juItemSummary, mSoldCount, mSoldOutMask, true,Integer.valueOf(getResources().getColor(R.color.jhs_c_main)),Integer.valueOf(getResources().getColor(R.color.jhs_must_buy_sold_count_status)));
			}break;
			default:{
				mSoldCount.setVisibility(View.VISIBLE);
				SoldCountBinder soldCountBinder = new SoldCountBinder(getContext());
				soldCountBinder.a(juItemSummary, mSoldCount, mSoldOutMask, true,Integer.valueOf(getResources().getColor(R.color.jhs_c_main)),Integer.valueOf(getResources().getColor(R.color.jhs_must_buy_sold_count_status)));
			};
			}
		}
	}

	private void setupItemStatus(JuItemSummary item) {
		if (item == null)
			return;
		// The badge picks one of three drawables: ready for status 0, sold out for 3, and buy for
		// every other status, matching the cases in setupSoldCount.
		switch (item.itemStatus) {
		case 0: {
			if (mItemStatus != null)
				mItemStatus.setImageResource(R.drawable.jhs_bt_index_ready_todayhot);
			break;
		}
		case 3: {
			if (mItemStatus != null) {
				mItemStatus.setImageResource(R.drawable.jhs_bt_index_soldout_todayhot);
			}
			break;
		}
		default:
			if (mItemStatus != null) {
				mItemStatus.setImageResource(R.drawable.jhs_bt_index_buy_todayhot);
			}
			break;
		}
	}

	/**
	 * Start scale and duration in milliseconds for doInAnimation; the image shrinks by 0.2 over 3
	 * seconds.
	 */
	private static final float ANIMATION_INITIAL_SCALE = 1.2f;
	private static final int ANIMATION_INITIAL_DURATION = 3000;

	/**
	 * The image is set to the initial scale and shrinks from it back to 1, also when its load
	 * callback has not set that scale yet.
	 */
	public void doInAnimation() {
		if(mImage != null){
			mImage.setInitialScale(ANIMATION_INITIAL_SCALE);
			mImage.startMagic(ANIMATION_INITIAL_DURATION);
		}
	}
	
	/**
	 * Clears the click listener and unregisters the same scroll listener instance that bindActions
	 * added; updateData still works afterwards.
	 */
	public void destroy(){
		setOnClickListener(null);
		getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
	}
}
