/*
 * Scrolling top section of the item detail page that looks up its child widgets after inflation
 * and fills them from a DetailData. renderDetailInfo fills the banner and, unless EnvConfig.noju
 * is set, the price, item info, service and ladder sections. renderWdetailInfo adds shop
 * promotion, the Taobao detail fragment and detailed item info, and updateJuItemInfo refreshes the
 * activity and lottery sections from a later SkipResult. The inner scroll view reports scrolls to
 * a DetailScrollListener, which calls back into the methods that tint the host activity's action
 * bar. onFinishInflate must run before any render call, since it sets every widget field.
 */
package com.taobao.ju.android.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.model.detail.DetailItemTO;
import com.taobao.ju.android.common.model.detail.LadderInfoTO;
import com.taobao.ju.android.common.model.ju.detail.skip.LotteryMO;
import com.taobao.ju.android.common.model.ju.detail.skip.SkipResult;
import com.taobao.ju.android.detail.fragment.TbDetailFragment;
import com.taobao.ju.android.detail.widget.ActivityListLayout;
import com.taobao.ju.android.detail.widget.DetailBanner;
import com.taobao.ju.android.detail.widget.DetailJuItemInfoLayout;
import com.taobao.ju.android.detail.widget.DetailJuServiceLayout;
import com.taobao.ju.android.detail.widget.DetailPriceInfoLayout;
import com.taobao.ju.android.detail.widget.DetailShopPromotionLayout;
import com.taobao.ju.android.sdk.utils.PriceUtils;
import com.taobao.ju.android.sdk.image.JuRichTextView;
import com.taobao.ju.android.ui.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuActivity;
import com.taobao.ju.android.ui.common.view.ExtendedScrollView;
import com.taobao.ju.android.utils.IconFontManager;

public class DetailTopView extends ExtendedScrollView {

    private DetailBanner mDetailBanner;
    private DetailJuItemInfoLayout mDetailJuItemInfoLayout;
    private DetailJuServiceLayout mDetailJuServiceLayout;
    private DetailPriceInfoLayout mDetailPriceLayout;
    private DetailShopPromotionLayout mDetailShopPromotionLayout;
    private ActivityListLayout mActivityListLayout;
    private LinearLayout mDetailLadderLayout;
    private View mDetailLotteryLayout;
    /**
     * Inner scroll view looked up by id; its scroll events, not this view's own, drive the action
     * bar fade.
     */
    ExtendedScrollView mScrollView;
    /**
     * Fade distance in pixels, filled in by DetailScrollListener on its first scroll event; zero
     * means it has not been computed yet.
     */
    int mCanScrollRange;
    int mFocusBarHeight;
    private View mActivitysLayout;//活动列表容器带线

    // fully qualified: the simple name would resolve to View.OnScrollChangeListener inside a View subclass
    private com.taobao.ju.android.ui.common.OnScrollChangeListener mScrollChangeListener = new DetailScrollListener(this);

    public DetailTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DetailTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailTopView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Lookups happen here because children exist only once inflation is done; every render
        // method relies on these fields.
        mFocusBarHeight = getResources()
                .getDimensionPixelSize(R.dimen.jhs_detail_focus_actionbar_height);
        mScrollView = (ExtendedScrollView) findViewById(R.id.jhs_item_scroll_view);
        mScrollView.setOnScrollChangeListener(mScrollChangeListener);
        mDetailBanner = (DetailBanner) findViewById(R.id.jhs_detail_banner);
        mDetailPriceLayout = (DetailPriceInfoLayout) findViewById(R.id.jhs_layout_jhs_price);
        mDetailJuItemInfoLayout = (DetailJuItemInfoLayout) findViewById(R.id.jhs_ju_iteminfo_layout);
        mDetailJuServiceLayout = (DetailJuServiceLayout) findViewById(R.id.jhs_tl_itemJuService);
        mDetailShopPromotionLayout = (DetailShopPromotionLayout) findViewById(R.id.jhs_shop_promotion);
        mActivitysLayout = findViewById(R.id.jhs_detail_activitys_layout);
        mActivityListLayout = (ActivityListLayout) findViewById(R.id.jhs_detail_activity_layout);
        mDetailLotteryLayout = findViewById(R.id.jhs_detail_lottery_layout);
        mDetailLadderLayout = (LinearLayout) findViewById(R.id.jhs_detail_ladder_layout);
        initPullArrow();
    }

    /**
     * change image in actionbar,setter type:setImageAlpha
     */
    final void renderActionBarImage( float alpha ) {
        // Assumes the view's context is a JuActivity, otherwise the cast throws;
        // renderActionBarAlpha passes 0.8 and renderActionBarSolid passes 0.
        JuActionBar juAB = ((JuActivity)getContext()).getJuActionBar();
        juAB.getLeft().setImageAlpha( alpha );
        juAB.getRight().setImageAlpha( alpha );
        juAB.getRight2().setImageAlpha( alpha );
    }

    private void initPullArrow() {
        // The icon font typeface is applied so the text fetched for "unfold" renders as its glyph.
        TextView pullArrow = (TextView) findViewById(R.id.jhs_item_detail_pull_arrow);
        pullArrow.setTypeface(IconFontManager.getInstance().getTypeface(
                getContext()));
        pullArrow.setText(IconFontManager.getInstance().get(getContext(),
                "unfold"));
    }

    public void renderActionBarAlpha() {
        // Scroll-top state: transparent background, no divider, icons at 0.8.
        renderActionBar( 0 );
        renderActionBarImage( 0.8f );
    }

    public void renderActionBarSolid() {
        // Fully scrolled state: opaque white background with divider, icons at 0.
        renderActionBar(255);
        renderActionBarImage( 0 );
    }

    /**
     * @param alpha
     *            alpha代表的是只有背景的alpha变化，0代表全透明，255代表完全实心。
     */
    final void renderActionBar(int alpha) {
        JuActionBar actionBar = this.getContext() == null ? null : ((JuActivity)this.getContext()).getJuActionBar();
        if (actionBar != null) {
            // Alpha goes into the top byte over white, so alpha 128 gives 0x80FFFFFF, half-opaque
            // white; the mask keeps only the low eight bits of alpha.
            int color = (alpha & 0xFF) << 24 | (0xFFFFFF);
            actionBar.setBackgroundColor( color );
            // The bottom divider shows only when the background is fully opaque.
            if( ( alpha & 0xFF ) == 255 ){
                actionBar.setBottomDividerVisible( View.VISIBLE );
            }else{
                actionBar.setBottomDividerVisible( View.GONE );;
            }
        }
    }

    public void renderDetailInfo(final DetailData data) {
        renderViewPager(data);
        // With EnvConfig.noju set only the banner is rendered.
        if( !EnvConfig.noju ){
            renderPriceInfo(data);
            renderJuItemInfo(data);
            renderJuService(data);
            renderLadderInfo(data);
        }
    }

    public void renderWdetailInfo(final DetailData data) {
        renderShopPromotion(data);
        renderTaobaoInfo(data);
        renderJuItemDetailInfo(data);
    }

    public void updateViewPagerIndex(int index) {
        mDetailBanner.updateViewPagerIndex(index);
    }

    /**
     * 商家促销
     */
    private void renderShopPromotion(final DetailData data) {

        // Shown only when the JSON yields a promotion and the item supports all promotions;
        // getShopProm parses the data anew on each of its two calls here.
        if (data.getShopProm() != null && data.juItem != null && data.juItem.supportAllPromotion) {
            mDetailShopPromotionLayout.renderShopPromotion(data, data.getShopProm());
        }
    }

    private void renderPriceInfo(final DetailData data) {
        mDetailPriceLayout.setupPriceInfo(data);
    }

    private void renderJuService( final DetailData data ) {
        mDetailJuServiceLayout.renderJuService(data);
    }

    /**
     * 聚划算产品阶梯定金预售
     */
    private void renderLadderInfo(final DetailData data) {
        // Hidden first so it stays hidden when juItem or its ladder info is absent or not a common
        // presale.
        mDetailLadderLayout.setVisibility(View.GONE);
        DetailItemTO juItem = data.juItem;
        if (juItem == null) {
            return;
        }
        LadderInfoTO ladderInfo = juItem.ladderInfoTO;
        if (ladderInfo != null && ladderInfo.commonPreSale) {
            mDetailLadderLayout.setVisibility(View.VISIBLE);
            TextView ladderPrice = (TextView) mDetailLadderLayout.findViewById(R.id.jhs_tv_ladder_price);
            TextView ladderTip = (TextView) mDetailLadderLayout.findViewById(R.id.jhs_tv_ladder_tip);
            String frontPrice =
                    PriceUtils.getFormatedOriginPriceVersion3(ladderInfo.frontPrice, true);
            String promoTip = ladderInfo.discountMoneyInfo;
            // The label is the fixed deposit prefix plus the formatted front price, and the
            // discount note goes into the second text view.
            ladderPrice.setText("定金 " + frontPrice);
            ladderTip.setText(promoTip);
        }
    }

    private void renderViewPager(final DetailData data) {
        mDetailBanner.renderViewPager( data.juItem,  data.juId,  data.itemId );
    }

    private void renderJuItemInfo( final DetailData data ) {
        mDetailJuItemInfoLayout.renderJuItemInfo(data);
    }

    private void renderJuItemDetailInfo(final DetailData data) {
        mDetailJuItemInfoLayout.renderJuItemDetailInfo(data);
    }

    public void renderTaobaoInfo(final  DetailData data) {
        DetailItemTO itemTO = data.juItem;
        // Adds a new TbDetailFragment into the main content container on each call;
        // commitAllowingStateLoss lets the commit proceed even after the activity has saved its
        // state.
        TbDetailFragment fragment = TbDetailFragment.createInstance(itemTO, data.nodeBundle);
        ((JuActivity)getContext()).getSupportFragmentManager().beginTransaction().add(R.id.jhs_fl_itemMainContent, fragment).commitAllowingStateLoss();
    }

    public void updateJuItemInfo(final DetailData data) {
        // rerender detailItemInfo
        mDetailJuItemInfoLayout.onSkipResult();
        SkipResult skipResult = data==null?null:data.skipResult;
        if (skipResult != null) {
            // The container shows for at least one activity or any lottery, even one later hidden
            // for lacking hongbaoNum or hongbaoAmount.
            if ((skipResult.activityList != null && !skipResult.activityList.isEmpty())||  skipResult.lotteryActivity != null) {
                mActivitysLayout.setVisibility(View.VISIBLE);
            } else {
                mActivitysLayout.setVisibility(View.GONE);
            }
            mActivityListLayout.renderActivityList(data, skipResult.activityList);
            renderLotteryView( skipResult.lotteryActivity );
        }else{
            // Without a SkipResult every activity section is cleared and hidden.
            mActivitysLayout.setVisibility(View.GONE);
            mActivityListLayout.renderActivityList(data, null);
            renderLotteryView( null );
        }
    }

    // 抽奖活动 有红包数量和金额时显示抽奖的widget
    public void renderLotteryView(LotteryMO lotteryMO) {
        // Both hongbaoNum and hongbaoAmount must be non-empty for the widget to show; richTextDesc
        // is optional.
        if( lotteryMO != null && !TextUtils.isEmpty( lotteryMO.hongbaoNum ) && !TextUtils.isEmpty( lotteryMO.hongbaoAmount ) ){
            mDetailLotteryLayout.setVisibility(View.VISIBLE);
            // The icon glyph is wrapped in a colored font tag and followed by spaces, the
            // description is appended, and the whole string is rendered as HTML in the icon
            // typeface.
            String lotteryText="<font color='#F61D4B'>"
                    + IconFontManager.getInstance().get(getContext(), "hongbao")
                    + "</font>     ";
            if( !TextUtils.isEmpty(lotteryMO.richTextDesc) ){
                lotteryText += lotteryMO.richTextDesc;
            }
            JuRichTextView lotteryTextView = (JuRichTextView) mDetailLotteryLayout.findViewById(R.id.jhs_tv_detail_lottery);
            lotteryTextView.setTypeface(IconFontManager.getInstance().getTypeface(getContext()));
            lotteryTextView.setHtml(lotteryText);
        }else{
            mDetailLotteryLayout.setVisibility(View.GONE);
        }
    }

}
