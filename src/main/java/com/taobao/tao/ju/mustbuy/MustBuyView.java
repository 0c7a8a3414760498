/*
 * Card for one featured item that shows its image, names, prices, sold count and status, and opens
 * the item detail page when tapped. updateData copies fields from a JuItemSummary into the child
 * views, and the click handler reads the same stored summary. A one-time zoom effect spans three
 * callbacks. When the image loads, it is enlarged if the app-wide flag in AppState is still unset.
 * When a scroll later shows the whole card, the card sets the flag, so later cards skip the
 * effect.
 */
package com.taobao.tao.ju.mustbuy;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.common.config.AppState;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.jubiz.ext.R;
import com.taobao.ju.android.sdk.utils.ScrollHelper;
import com.taobao.ju.android.sdk.utils.StringUtil;
import com.taobao.ju.android.utils.ItemFormatterExt;
import com.taobao.ju.track.param.JParamBuilder;

public class MustBuyView extends RelativeLayout {

    /**
     * Length of the shrink animation in milliseconds.
     */
    private static final int ANIMATION_INITIAL_DURATION = 3 * 1000;
    /**
     * Starting scale set once the image loads, and again when the animation starts. The animation
     * shrinks from here back to 1.
     */
    private static final float ANIMATION_INITIAL_SCALE = 1.2f;
    /**
     * Package-private so the anonymous listeners and doInAnimation can reach the image.
     */
    MustBuyImageView mImage;
    private TextView mDesc;
    private TextView mTitle;
    private TextView mOldPrice;
    private TextView mCurrentPrice;
    private TextView mSoldCount;
    private ImageView mItemStatus;
    private ImageView mSoldOutMask;
    /**
     * Summary last passed to updateData; clicks and tracking read it, and null makes taps do
     * nothing.
     */
    JuItemSummary mJuItemSummary;
    /**
     * Passed as the URL parameter in the click tracking event; it is not used for navigation.
     */
    private String mUrl;

    public MustBuyView(Context context) {
        super(context);
        init();
    }

    public MustBuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MustBuyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The views must be inflated first, because bindActions registers a load callback on mImage.
     */
    private void init() {
        initViews();
        bindActions();
    }

    private void initViews() {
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

    public void setUrl(String url) {
        mUrl = url;
    }

    private void bindActions() {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The same check as in addUTClickPoint, so the builder returned here is not null.
                if (mJuItemSummary != null && mJuItemSummary.baseinfo != null) {
                    final JParamBuilder builder = addUTClickPoint(v);

                    final Bundle extras = new Bundle();
                    extras.putString("ju_id", mJuItemSummary.baseinfo.juId);
                    extras.putString("item_id", mJuItemSummary.baseinfo.itemId);
                    extras.putString(ParamType.PARAM_SPM_URL.getName(), builder.getSpm());
                    extras.putSerializable(ParamType.PARAM_TRACK_PARAMS.getName(),
                            JUT.updateNextAndGetSerializableDetailExposeParams(mJuItemSummary.trackParams));
                    // The item and deal ids, the tracking spm and the serialized detail tracking
                    // params go to the item detail route as extras.
                    JuNav.from(getContext()).withExtras(extras).toUri("jhs://go/ju/item_detail");
                }
            }
        });
        mImage.setLoadCallback(new JuBaseImageView.LoadCallback() {

            @Override
            public void onLoadResult(Drawable drawable) {
                // Zooms only if the effect has not yet played in this app state. The callback then
                // removes itself, so later image loads keep the zoom the animation set.
                if (!AppState.getInstance(AliApplicationAdapter.getApplication()).isMustBuyAnimationShowed()) {
                    mImage.setInitialScale(ANIMATION_INITIAL_SCALE);
                    mImage.setLoadCallback(null);
                }
            }
        });
        // The whole-card visibility check runs on each scroll of this view's tree, as long as the
        // effect has not played.
        getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                if (!AppState.getInstance(AliApplicationAdapter.getApplication()).isMustBuyAnimationShowed()) {
                    if (getRootView() != null) {
                        ViewGroup rootView = (ViewGroup) MustBuyView.this.getRootView();
                        // The animation starts only when ScrollHelper reports the card fully shown
                        // within the root view.
                        if (rootView != null && ScrollHelper.isFullShow(MustBuyView.this, rootView)) {

                            // The listener is removed before animating, so later scrolls cannot
                            // start the animation again.
                            getViewTreeObserver().removeOnScrollChangedListener(this);

                            doInAnimation();
                            // Setting the shared flag stops the load and scroll callbacks of this
                            // and every other card from zooming again.
                            AppState.getInstance(AliApplicationAdapter.getApplication())
                                    .setMustBuyAnimationShowed(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends a click tracking event with the item id, deal id, URL and click params, and returns
     * the builder so the caller can read its spm. It returns null when there is no item summary or
     * base info.
     */
    final JParamBuilder addUTClickPoint(final View view) {
        JParamBuilder builder = null;
        if (mJuItemSummary != null && mJuItemSummary.baseinfo != null) {
            builder = JParamBuilder.make(UTCtrlParam.JRT_CARD_MUSTBUY)
                    .add(ParamType.PARAM_ITEM_ID.getName(), mJuItemSummary.baseinfo.itemId)
                    .add(ParamType.PARAM_JU_ID.getName(), mJuItemSummary.baseinfo.juId)
                    .add(ParamType.PARAM_URL.getName(), mUrl)
                    .add(JUT.updateNextAndGetClickParams(mJuItemSummary.trackParams));
            JUT.click(view, builder, false);
        }
        return builder;
    }

    /**
     * A null summary is stored, which disables clicks, but the views keep what they showed before.
     */
    public void updateData(JuItemSummary jiu) {
        mJuItemSummary = jiu;
        if (mJuItemSummary != null) {
            setupImage(jiu);
            setupDesc(jiu);
            setupTitle(jiu);
            setupOldPrice(jiu);
            setupPrice(jiu);
            setupSoldCount(jiu);
            setupItemStatus(jiu);
        }
    }

    private void setupImage(JuItemSummary jiu) {
        if (mImage != null && jiu != null && jiu.baseinfo != null) {
            mImage.setImageUrl(jiu.baseinfo.picUrl);
        }
    }

    private void setupDesc(JuItemSummary jiu) {
        if (mDesc != null && jiu != null && jiu.name != null) {
            mDesc.setText(jiu.name.longName);
        }
    }

    private void setupTitle(JuItemSummary jiu) {
        if (mTitle != null && jiu != null && jiu.name != null) {
            mTitle.setText(jiu.name.shortName);
        }
    }

    private void setupPrice(JuItemSummary jiu) {
        if (mCurrentPrice != null && jiu != null && jiu.price != null) {
            // An empty or null act price shows "0" rather than blank text.
            if (!StringUtil.isEmpty(jiu.price.actPrice)) {
                mCurrentPrice.setText(jiu.price.actPrice);
            } else {
                mCurrentPrice.setText("0");
            }
        }
    }

    private void setupOldPrice(JuItemSummary jiu) {
        if (mOldPrice != null && jiu != null && jiu.price != null) {
            // When the original price equals the act price, the label text is shown in place of a
            // struck price. setFlags replaces every paint flag, so any strike-through from an
            // earlier binding is dropped here.
            if (jiu.price.origPrice != null && jiu.price.origPrice.equals(jiu.price.actPrice)) {
                mOldPrice.setText("限量");
                mOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            } else {
                // Strike-through only; setFlags also clears the anti-alias flag set by the other
                // branch.
                mOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                if (!StringUtil.isEmpty(jiu.price.origPrice)) {
                    mOldPrice.setText(jiu.price.origPrice);
                } else {
                    mOldPrice.setText("0");
                }

            }
        }
    }

    private void setupSoldCount(JuItemSummary jiu) {
        if (mSoldCount != null && jiu != null && jiu.baseinfo != null) {
            // Status strings are compared with the literal first, so a null itemStatus falls to
            // the last branch.
            if ("blank".equals(jiu.baseinfo.itemStatus)) {
                mSoldCount.setVisibility(View.INVISIBLE);
            } else if ("timeout".equals(jiu.baseinfo.itemStatus) || "soldout".equals(jiu.baseinfo.itemStatus)) {
                // For ended or sold-out items, the count is shown only from 1000 sold upward. For
                // example, 999 sold hides the view while the formatter still runs.
                if (jiu.remind.soldCount >= 1000) {
                    mSoldCount.setVisibility(View.VISIBLE);
                } else {
                    mSoldCount.setVisibility(View.INVISIBLE);
                }

                // Formats the sold count and the sold-out mask using the main color and the
                // must-buy status color.
                new ItemFormatterExt(getContext()).setupSoldCount(jiu, mSoldCount, mSoldOutMask, true,
                        Integer.valueOf(this.getResources().getColor(R.color.jhs_c_main)),
                        Integer.valueOf(this.getResources().getColor(R.color.jhs_must_buy_sold_count_status)));
            } else if ("avil".equals(jiu.baseinfo.itemStatus)) {
            } else {
                // Any status other than the four listed shows the count and formats it. An "avil"
                // status changes nothing, so the view keeps its state from any earlier update.
                mSoldCount.setVisibility(View.VISIBLE);
                new ItemFormatterExt(getContext()).setupSoldCount(jiu, mSoldCount, mSoldOutMask, true,
                        Integer.valueOf(this.getResources().getColor(R.color.jhs_c_main)),
                        Integer.valueOf(this.getResources().getColor(R.color.jhs_must_buy_sold_count_status)));
            }
        }
    }

    private void setupItemStatus(JuItemSummary jiu) {
        if (mItemStatus != null && jiu != null && jiu.baseinfo != null) {
            // Picks the status badge: "blank" shows the ready image, ended or sold out shows the
            // sold-out image, and other statuses except "avil" show the buy image.
            if ("blank".equals(jiu.baseinfo.itemStatus)) {
                mItemStatus.setImageResource(R.drawable.jhs_bt_index_ready_todayhot);
            } else if ("timeout".equals(jiu.baseinfo.itemStatus) || "soldout".equals(jiu.baseinfo.itemStatus)) {
                mItemStatus.setImageResource(R.drawable.jhs_bt_index_soldout_todayhot);
            } else if ("avil".equals(jiu.baseinfo.itemStatus)) {
            } else {
                mItemStatus.setImageResource(R.drawable.jhs_bt_index_buy_todayhot);
            }
        }
    }

    /**
     * Resets the zoom to 1.2 before starting, so the shrink always begins from the full zoom, even
     * if the image has not loaded yet.
     */
    public void doInAnimation() {
        if (mImage != null) {
            mImage.setInitialScale(ANIMATION_INITIAL_SCALE);
            mImage.startMagic(ANIMATION_INITIAL_DURATION);
        }

    }

    /**
     * Only the click listener is cleared here; the scroll listener stays registered on the view
     * tree observer.
     */
    public void destroy() {
        this.setOnClickListener(null);
    }
}
