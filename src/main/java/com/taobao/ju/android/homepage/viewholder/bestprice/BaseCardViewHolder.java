/*
 * Builds a home-page card entirely in code: a tappable title strip with an icon and three product
 * tiles, all sized from a 375-unit design width. It binds a card model into those views, puts
 * placeholders back when the view is recycled, and turns taps into a tracking event plus
 * navigation. The constructor sets the scale factor and the root before initTitle and initItems
 * create children, because both read those fields. bind stores the card in mItem, and onClick
 * reads the same mItem. The position of each tile in mItems is what links a tapped tile to the
 * card's items list.
 */
package com.taobao.ju.android.homepage.viewholder.bestprice;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.jui.textview.CountDownView.CountDownView;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.homepage.HomepageResIds;
import com.taobao.ju.android.homepage.model.JuCardsSummary;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.track.builder.ClickBuilder;
import com.taobao.ju.track.spm.SpmUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One listener instance serves the title strip and all three tiles, so onClick tells them apart by
 * comparing view identity.
 */
public class BaseCardViewHolder extends BaseViewHolder<JuCardsSummary.Card> implements View.OnClickListener {

    protected LinearLayout mTitleLayout;
    protected TextView mTitle;
    protected JuImageView mTitleIcon;

    /**
     * initItems fills this with exactly three tiles. Index i lines up with mItem.items index i in
     * both setItems and onClick.
     */
    protected List<ItemView> mItems = new ArrayList<ItemView>();
    // layout scale factor relative to a 375-unit wide design
    protected final float mHaploidSize;
    protected final RelativeLayout mRoot;

    public BaseCardViewHolder(Context context, View view) {
        super(context, view);
        // If getScreenWidth returns 1080, the factor is 1080 / 375 = 2.88, so the 345 x 220 root
        // below becomes 993 x 633 after int truncation.
        mHaploidSize = DisplayUtils.getScreenWidth(context) / 375f;
        // The inflated layout must hold a RelativeLayout under this id. Any other view type makes
        // the cast throw, and a missing view makes the next lines throw.
        mRoot = (RelativeLayout) view.findViewById(HomepageResIds.IdResources.jhs_best_price_card_root);

        // A 345-unit width centered in 375 leaves 15 units on each side. The 15-unit padding then
        // leaves 315 units inside, which fits three 100-unit tiles with two 5-unit gaps (310
        // units).
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (345*mHaploidSize), (int) (220*mHaploidSize));
        mRoot.setPadding((int) (15 * mHaploidSize), 0, (int) (15 * mHaploidSize), 0);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        mRoot.setLayoutParams(params);
        // These two calls must come after mHaploidSize and mRoot are assigned, since both size and
        // attach their views through them.
        initTitle();
        initItems();
    }

    @Override
    public void bind(JuCardsSummary.Card item, int postions) {
        if (item == null) {
            return;
        }
        this.mItem = item;
        setTitle();
        // setItems only ever shows the sold-out badge and never hides it, so a tile goes back to a
        // clean state only through onViewRecycled.
        setItems();
    }

    /**
     * Puts back the same placeholder text and default title icon that the constructor sets, so a
     * reused holder shows no data from its previous card.
     */
    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        if (mTitle != null) {
            mTitle.setText("加载中");
        }
        if (mTitleIcon != null) {
            mTitleIcon.setImageResource(HomepageResIds.DrawableResources.jhs_home_card_best_price_title_icon);
        }
        for (int i = 0; i < mItems.size(); i++) {
            ItemView item = mItems.get(i);
            if (item == null) {
                continue;
            }
            if (item.mPic != null) {
                item.mPic.setImageUrl("");
            }
            if (item.mSoldOutPic != null) {
                item.mSoldOutPic.setVisibility(View.GONE);
                // Hiding the badge here is the only step that undoes a sold-out mark from the
                // previous bind.
                item.mSoldOutPic.setBackgroundResource(HomepageResIds.DrawableResources.jhs_im_detail_soldout);
            }
            if (item.mIconText != null) {
                item.mIconText.setVisibility(View.GONE);
            }

            if (item.mTitle != null) {
                // The title and the countdown sit in the same place below the picture, so the
                // title is made visible again while the countdown is hidden.
                item.mTitle.setVisibility(View.VISIBLE);
                item.mTitle.setText("");
            }

            if (item.mCountDownLayout != null) {
                item.mCountDownLayout.setVisibility(View.GONE);
                // mCountDownTitle needs no null check because CountDownLayout.init always creates
                // it.
                item.mCountDownLayout.mCountDownTitle.setText("");
            }
            if (item.mSubTitle != null) {
                item.mSubTitle.setText("加载中");
            }
            if (item.mActPrice != null) {
                item.mActPrice.setText("加载中");
            }
        }
    }

    /**
     * The strip and the icon are both added to mRoot without alignment rules, so both start at the
     * top-left. The strip's left padding of 31 units equals the icon's 5-unit margin plus its
     * 26-unit width, which puts the text just right of the icon.
     */
    private void initTitle() {

        mTitleLayout = new LinearLayout(mContext);
        mTitleLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The strip spans 5 to 25 units vertically, while the 26-unit icon spans 0 to 26. The icon
        // therefore sticks out above and below the strip.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, (int) (20 * mHaploidSize));
        params.topMargin = (int) (mHaploidSize * 5);
        mRoot.addView(mTitleLayout, params);
        mTitleLayout.setBackgroundResource(HomepageResIds.DrawableResources.jhs_home_card_best_price_title_bg);
        mTitleLayout.setPadding((int) (31 * mHaploidSize), 0, (int) (7 * mHaploidSize), 0);

        mTitle = new TextView(mContext);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextColor(0xFF666666);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTitle.setText("加载中");
        mTitleLayout.addView(mTitle);

        ImageView image = new ImageView(mContext);
        image.setBackgroundResource(HomepageResIds.DrawableResources.jhs_home_card_best_price_title_arrow);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams((int) (6 * mHaploidSize), (int) (9 * mHaploidSize));
        params1.leftMargin = (int) (4 * mHaploidSize);
        params1.gravity = Gravity.CENTER_VERTICAL;
        mTitleLayout.addView(image, params1);

        mTitleIcon = new JuImageView(mContext);
        mTitleIcon.setImageResource(HomepageResIds.DrawableResources.jhs_home_card_best_price_title_icon);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams((int) (26 * mHaploidSize), (int) (26 * mHaploidSize));
        params2.leftMargin = (int) (5 * mHaploidSize);
        // The icon is added after the strip, so it draws on top of the strip's background where
        // the two overlap.
        mRoot.addView(mTitleIcon, params2);

        // Only the strip takes clicks. The icon has no listener.
        mTitleLayout.setOnClickListener(this);
    }

    private void initItems() {

        for (int i = 0; i < 3; i++) {
            // Each tile is offset by 105 units times i: 0, 105 and 210. With 100-unit tiles this
            // leaves 5-unit gaps and ends at 310.
            int leftMargin = (int) (mHaploidSize * 5 * i + mHaploidSize * 100 * i);
            ItemView item = new ItemView(mContext);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (100 * mHaploidSize), (int) (185 * mHaploidSize));
            params.leftMargin = leftMargin;
            // A 35-unit top offset plus the 185-unit height gives 220, the full height of the root
            // set in the constructor.
            params.topMargin = (int) (35 * mHaploidSize);
            mRoot.addView(item, params);
            mItems.add(item);
            item.setOnClickListener(this);
        }
    }

    /**
     * Changes nothing when baseInfo is null. An empty title falls back to the placeholder, and an
     * empty icon URL keeps the current icon, which is the default drawable after a recycle.
     */
    private void setTitle() {

        if (mItem.baseInfo != null) {
            mTitle.setText(TextUtils.isEmpty(mItem.baseInfo.title) ? "加载中" : mItem.baseInfo.title);
            if (!TextUtils.isEmpty(mItem.baseInfo.titleIcon)) {
                mTitleIcon.setImageUrl(mItem.baseInfo.titleIcon);
            }
        }
    }

    /**
     * Fills at most three tiles. Extra items are ignored, and with fewer items the remaining tiles
     * keep their placeholders. Null entries and entries without baseInfo are skipped. Only the
     * picture, the title and the sold-out badge are set here; the subtitle, price, icon text and
     * countdown keep whatever they hold.
     */
    private void setItems() {

        if (mItem.items != null) {
            for (int i = 0; i < mItem.items.size() && i < 3; i++) {
                ItemView itemView = mItems.get(i);
                JuCardsSummary.Card.CardItem item = mItem.items.get(i);
                if (itemView == null || item == null) {
                    continue;
                }
                if (item.baseInfo == null) {
                    continue;
                }
                itemView.mPic.setImageUrl(TextUtils.isEmpty(item.baseInfo.pictureUrl) ? "" : item.baseInfo.pictureUrl);
                itemView.mTitle.setText(TextUtils.isEmpty(item.baseInfo.title) ? "加载中" : item.baseInfo.title);
                // The badge appears only when itemStatus equals "soldout" exactly, case included.
                if (!TextUtils.isEmpty(item.baseInfo.itemStatus) && item.baseInfo.itemStatus.equals("soldout")) {
                    itemView.mSoldOutPic.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * This is an inner class because its layout reads the outer mHaploidSize, so it can only be
     * created from a holder instance. Children are added in drawing order, from the picture at the
     * bottom to the mask on top.
     */
    public class ItemView extends RelativeLayout {

        protected JuImageView mPic;
        protected TextView mIconText;
        protected TextView mTitle;
        protected CountDownLayout mCountDownLayout;
        protected TextView mSubTitle;
        protected TextView mActPrice;
        protected JuImageView mSoldOutPic;

        public ItemView(Context context) {
            super(context);
            init();
        }

        public ItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        public ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }

        /**
         * The four-argument RelativeLayout constructor exists only from API 21, hence the
         * annotation.
         */
        @TargetApi(21)
        public ItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init();
        }

        private void init() {
            mPic = new JuImageView(getContext());
            // The picture, title and subtitle get ids because the RelativeLayout BELOW and
            // ALIGN_RIGHT rules below refer to them. Without an id on the subtitle, the price
            // would lose its anchor.
            mPic.setId(HomepageResIds.IdResources.jhs_home_card_item_best_price_pic);
            mPic.setBackgroundResource(HomepageResIds.DrawableResources.jhs_home_theme_goods_default_bg);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (100 * mHaploidSize), (int) (100 * mHaploidSize));
            addView(mPic, params);

            mTitle = new TextView(getContext());
            mTitle.setId(HomepageResIds.IdResources.jhs_home_card_item_best_price_title);
            mTitle.setSingleLine();
            // Together with the single-line and end-ellipsis settings, long names are cut to one
            // line with a trailing ellipsis inside the 100-unit width.
            mTitle.setHorizontallyScrolling(false);
            mTitle.setEllipsize(TextUtils.TruncateAt.END);
            mTitle.setGravity(Gravity.CENTER);
            mTitle.setTextColor(0xFF333333);
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mTitle.setText("加载中");

            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams((int) (100 * mHaploidSize), (ViewGroup.LayoutParams.WRAP_CONTENT));
            params1.topMargin = (int) (mHaploidSize * 7);
            params1.addRule(RelativeLayout.BELOW, mPic.getId());
            addView(mTitle, params1);

            mCountDownLayout = new CountDownLayout(getContext());
            mCountDownLayout.setVisibility(View.GONE);
            mCountDownLayout.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams((int) (100 * mHaploidSize), ViewGroup.LayoutParams.WRAP_CONTENT);
            params5.topMargin = (int) (mHaploidSize * 7);
            params5.addRule(RelativeLayout.BELOW, mPic.getId());
            addView(mCountDownLayout, params5);

            mSubTitle = new TextView(getContext());
            mSubTitle.setId(HomepageResIds.IdResources.jhs_home_card_item_best_price_subTitle);
            mSubTitle.setGravity(Gravity.CENTER);
            mSubTitle.setTextColor(0xff999999);
            mSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mSubTitle.setText("加载中");
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams((int) (92 * mHaploidSize), (int) (20 * mHaploidSize));
            // The subtitle sits 32 units below the 100-unit picture, so it spans 132 to 152 units
            // and clears the title line placed 7 units below the picture.
            params2.topMargin = (int) (32 * mHaploidSize);
            params2.leftMargin = (int) (4 * mHaploidSize);
            params2.addRule(RelativeLayout.BELOW, mPic.getId());
            addView(mSubTitle, params2);

            mActPrice = new TextView(getContext());
            mActPrice.setGravity(Gravity.CENTER);
            mActPrice.setTextColor(0xff999999);
            mActPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mActPrice.setText("加载中");
            // The price has the same 92-unit width and 4-unit left margin as the subtitle, leaving
            // 4 units on each side of the 100-unit tile. It spans 152 to 172 units, inside the
            // 185-unit tile height.
            RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams((int) (92 * mHaploidSize), (int) (20 * mHaploidSize));
            params3.leftMargin = (int) (4 * mHaploidSize);
            params3.addRule(RelativeLayout.BELOW, mSubTitle.getId());
            addView(mActPrice, params3);

            mIconText = new TextView(getContext());
            mIconText.setGravity(Gravity.CENTER);
            mIconText.setTextColor(0xffffffff);
            mIconText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            mIconText.setBackgroundResource(HomepageResIds.DrawableResources.jhs_home_card_best_price_icon_bg);
            mIconText.setPadding((int) (3 * mHaploidSize), (int) (1 * mHaploidSize), (int) (3 * mHaploidSize), (int) (1 * mHaploidSize));
            mIconText.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params4.addRule(RelativeLayout.ALIGN_RIGHT, mPic.getId());
            // The label is aligned to the picture's right edge, inset by 2 units, and starts 84
            // units down, so it sits near the bottom-right corner of the picture.
            params4.topMargin = (int) (84 * mHaploidSize);
            params4.rightMargin = (int) (2 * mHaploidSize);
            addView(mIconText, params4);

            mSoldOutPic = new JuImageView(getContext());
            mSoldOutPic.setBackgroundResource(HomepageResIds.DrawableResources.jhs_im_detail_soldout);
            mSoldOutPic.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams((int) (55 * mHaploidSize), (int) (55 * mHaploidSize));
            // The 55-unit badge spans 45 to 100 units across and 65 to 120 units down. It covers
            // the picture's lower-right corner and reaches 20 units below it.
            params6.topMargin = (int) (65 * mHaploidSize);
            params6.leftMargin = (int) (45 * mHaploidSize);
            addView(mSoldOutPic, params6);

            // The mask is added last and matches the tile's full size, so its foreground drawable
            // paints over every other child of the tile.
            FrameLayout mask = new FrameLayout(getContext());
            mask.setForeground(getContext().getResources().getDrawable(HomepageResIds.DrawableResources.jhs_item_foreground));
            addView(mask, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * LinearLayout defaults to horizontal orientation, so the label and the countdown sit side by
     * side.
     */
    public class CountDownLayout extends LinearLayout {

        protected TextView mCountDownTitle;
        protected CountDownView mCountDown;

        public CountDownLayout(Context context) {
            super(context);
            init();
        }

        public CountDownLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        public CountDownLayout(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }

        @TargetApi(21)
        public CountDownLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init();
        }

        public void init() {
            mCountDownTitle = new TextView(getContext());
            mCountDownTitle.setGravity(Gravity.CENTER);
            mCountDownTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mCountDownTitle.setTextColor(0xFF333333);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addView(mCountDownTitle, params);

            mCountDown = new CountDownView(getContext());
            // The countdown's text size and paddings are the density times 12 or 1, so they follow
            // screen density rather than the 375-unit scale. They come from the outer holder's
            // mContext, not from this view's context.
            mCountDown.setTextSize((int) (12 * DisplayUtils.getDensity(BaseCardViewHolder.this.mContext)));
            mCountDown.setTimeHPadding((int) (DisplayUtils.getDensity(BaseCardViewHolder.this.mContext)));
            mCountDown.setTimeVPadding((int) (DisplayUtils.getDensity(BaseCardViewHolder.this.mContext)));
            mCountDown.setColonVPadding(0);
            // With the hour item turned off, the countdown shows no hour field.
            mCountDown.enableHourItem(false);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only this gap follows the 375-unit scale, unlike the density-based sizes above.
            params1.leftMargin = (int) (mHaploidSize * 4);
            addView(mCountDown, params1);
        }
    }

    /**
     * Measures the text with a paint whose size is the density times 12 and compares the width
     * against 92 units, the width of the subtitle and price views. For example, at density 3 and a
     * factor of 2.88, a title is too long at 264.96 px or more. A null or empty title returns
     * false.
     */
    protected boolean isTextTooLong(String title) {

        if (!TextUtils.isEmpty(title)) {
            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(DisplayUtils.getDensity(mContext) * 12);
            if (textPaint.measureText(title) >= 92 * mHaploidSize) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {

        if (mItem == null) {
            return;
        }
        if (v == mTitleLayout) {
            if (mItem != null) {
                ClickBuilder clickBuilder = mItem.getClickBuilder();
                // The tap is tracked before the URL is checked, so it is recorded even when
                // nothing opens.
                UserTrack.click(itemView, clickBuilder, false);
                if (mItem.baseInfo != null) {
                    if (!TextUtils.isEmpty(mItem.baseInfo.url)) {
                        if (clickBuilder != null) {
                            // When a click builder exists, its spm value is attached to the URL
                            // through SpmUtils before navigating. Otherwise the raw URL is opened.
                            JuNavigator.from(mContext).toUri(SpmUtils.addSpm(mItem.baseInfo.url, clickBuilder.getSpm()));
                        } else {
                            JuNavigator.from(mContext).toUri(mItem.baseInfo.url);
                        }
                    }
                }
            }
        } else {
            if (mItems == null) {
                return;
            }
            for (int i = 0; i < mItems.size(); i++) {
                if (v == mItems.get(i)) {
                    // Tiles with no matching item, a null item or no baseInfo ignore the tap. This
                    // covers cards with fewer than three items.
                    if (mItem.items != null && mItem.items.size() > i && mItem.items.get(i) != null && mItem.items.get(i).baseInfo != null) {
                        JuCardsSummary.Card.CardItem item = mItem.items.get(i);
                        ClickBuilder clickBuilder = item.getClickBuilder();
                        UserTrack.click(itemView, clickBuilder, false);
                        // The item's own URL is checked for emptiness before navigating, exactly
                        // as the title branch checks the card URL.
                        String url = item.baseInfo.url;
                        if (!TextUtils.isEmpty(url)) {
                            if (clickBuilder != null) {
                                JuNavigator.from(mContext).toUri(SpmUtils.addSpm(url, clickBuilder.getSpm()));
                            } else {
                                JuNavigator.from(mContext).toUri(url);
                            }
                        }
                    }
                }
            }
        }
    }
}
