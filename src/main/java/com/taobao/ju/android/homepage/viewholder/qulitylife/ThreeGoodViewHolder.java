/*
 * Builds a fixed-size home-page card with a title row and three product cells, fills it from a
 * Card, and scales it as the page is moved sideways. Every size is given in design units
 * multiplied by mHaploidSize, so the 340×200-unit card takes the same share of any screen width.
 * The constructor builds the whole view tree once. Each bind then copies the card's title and link
 * into the reused views and passes up to three items to the cells' own bind. onTransform, the
 * HRecycler.HPageTransformer callback, receives a page and its offset from centre, then scales
 * that page and slides this holder's title.
 */
package com.taobao.ju.android.homepage.viewholder.qulitylife;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.homepage.HomepageResIds;
import com.taobao.ju.android.homepage.model.JuCardsSummary;
import com.taobao.ju.android.homepage.widget.HRecycler;
import com.taobao.ju.android.sdk.utils.DisplayUtils;
import com.taobao.ju.track.builder.ClickBuilder;

import java.util.List;

/**
 * 精品推荐
 */
public class ThreeGoodViewHolder extends BaseViewHolder<JuCardsSummary.Card> implements HRecycler.HPageTransformer {

    /**
     * Pixels per design unit: screen width divided by 375. On a 1080 px wide screen this is 2.88.
     * It is public so the inner ItemView can size its children with it.
     */
    public final float mHaploidSize;
    public final FrameLayout mRoot;
    private final TitleLayout mTitleLayout;
    private final RelativeLayout itemsContainer;
    /**
     * Always three cells; bind feeds null to cells without an item.
     */
    private ItemView[] itemViews = new ItemView[3];

    public ThreeGoodViewHolder(Context context, View root) {
        super(context, root);
        // The 375.0f float literal keeps the fraction. Integer division would round every scale
        // down to a whole number.
        mHaploidSize = DisplayUtils.getScreenWidth(context) / 375.0f;

        // The inflated root must hold a FrameLayout with this id. Any other view type fails the
        // cast, and a missing id fails at setLayoutParams below.
        mRoot = (FrameLayout) root.findViewById(HomepageResIds.id.jhs_home_qualitylife_country_root);

        // The card is 340×200 units. At 2.88 that is 979×576 px, because each dimension is
        // truncated after multiplying.
        FrameLayout.LayoutParams rootFLP = new FrameLayout.LayoutParams((int) (340 * mHaploidSize), (int) (200 * mHaploidSize));
        rootFLP.gravity = Gravity.CENTER_HORIZONTAL;
        mRoot.setLayoutParams(rootFLP);

        mTitleLayout = new TitleLayout(context);
        // The title band is 28 units high and has no top margin, so it sits at the top of the
        // card.
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (28 * mHaploidSize));
        flp.gravity = Gravity.CENTER_HORIZONTAL;
        mRoot.addView(mTitleLayout, flp);

        itemsContainer = new RelativeLayout(context);
        itemsContainer.setBackgroundColor(0xffffffff);
        // 10 + 320 = 330 of the 340-unit root.
        FrameLayout.LayoutParams itemsCountinerLP = new FrameLayout.LayoutParams((int) (320 * mHaploidSize), (int) (155 * mHaploidSize));
        itemsCountinerLP.leftMargin = (int) (10 * mHaploidSize);
        // 45 units clears the 28-unit title band. Since 45 + 155 = 200, the white container ends
        // at the card's bottom edge.
        itemsCountinerLP.topMargin = (int) (45 * mHaploidSize);
        mRoot.addView(itemsContainer, itemsCountinerLP);

        // Cells start at 6, 113 and 220 units and are 94 wide, so the last ends at 314 within the
        // 320 container. Each step truncates separately. At 2.88 the left edges are 17, 325 and
        // 633 px.
        int childLeftMargin = (int) (6 * mHaploidSize);
        for (int i = 0; i < 3; i++) {
            ItemView itemView = new ItemView(context);
            // Each cell is 94×155 units, the full height of the container.
            RelativeLayout.LayoutParams itemLP = new RelativeLayout.LayoutParams((int) (94 * mHaploidSize), (int) (155 * mHaploidSize));
            itemLP.leftMargin = childLeftMargin;
            itemsContainer.addView(itemView, itemLP);
            itemViews[i] = itemView;
            // The 107-unit step is the 94-unit cell width plus a 13-unit gap.
            childLeftMargin += (int) (107 * mHaploidSize);
        }
    }

    /**
     * It is an inner class rather than a static one because init reads mHaploidSize from the
     * enclosing holder. Every constructor ends in init, so each cell gets the same child layout.
     */
    public class ItemView extends FrameLayout {

        private JuImageView mPic;
        private JuImageView logo;
        private TextView title1;
        private TextView title2;
        private JuImageView soldout;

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
         * The four-argument FrameLayout constructor exists only from API 21, which is why this
         * overload carries the annotation.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public ItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init();
        }

        /**
         * Children are added in drawing order: picture, logo, title1, title2, then the sold-out
         * badge, so the badge draws over the picture. The foreground drawable covers the whole
         * cell.
         */
        private void init() {
            Drawable drawableMode = getResources().getDrawable(HomepageResIds.drawable.jhs_item_foreground);
            setForeground(drawableMode);

            mPic = new JuImageView(getContext());
            mPic.setBackgroundColor(0xffeeeeee);
            // The picture is a 94-unit square placed 6 units down, so it ends at 100 units, just
            // above the text band.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (94 * mHaploidSize), (int) (94 * mHaploidSize));
            lp.topMargin = (int) (6 * mHaploidSize);
            addView(mPic, lp);

            logo = new JuImageView(getContext());
            FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams((int) (60 * mHaploidSize), (int) (30 * mHaploidSize));
            // The logo band (103–133) overlaps title1 (108–128). bind shows only one of them.
            lp2.topMargin = (int) (103 * mHaploidSize);
            lp2.leftMargin = (int) (17 * mHaploidSize);
            addView(logo, lp2);

            title1 = new TextView(getContext());
            title1.setGravity(Gravity.CENTER);
            title1.setTextColor(0xff9b9b9b);
            // One line with an end ellipsis keeps long titles inside the 20-unit band.
            title1.setLines(1);
            title1.setEllipsize(TextUtils.TruncateAt.END);
            title1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams((int) (94 * mHaploidSize), (int) (20 * mHaploidSize));
            lp3.topMargin = (int) (108 * mHaploidSize);
            addView(title1, lp3);

            title2 = new TextView(getContext());
            title2.setGravity(Gravity.CENTER);
            title2.setTextColor(0xff9b9b9b);
            title2.setLines(1);
            // The 14dp here is always replaced by 10 or 12dp in bind.
            title2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            FrameLayout.LayoutParams lp4 = new FrameLayout.LayoutParams((int) (94 * mHaploidSize), (int) (20 * mHaploidSize));
            lp4.topMargin = (int) (129 * mHaploidSize);
            addView(title2, lp4);

            soldout = new JuImageView(getContext());
            soldout.setVisibility(View.GONE);
            soldout.setImageResource(HomepageResIds.drawable.jhs_home_icon_soldout);
            FrameLayout.LayoutParams lpSoldout = new FrameLayout.LayoutParams((int) (55 * mHaploidSize), (int) (55 * mHaploidSize));
            // The 55-unit badge spans 64 to 119 units and sits at the cell's right edge. It
            // overlaps the lower right of the picture and the top of the text band.
            lpSoldout.topMargin = (int) (64 * mHaploidSize);
            lpSoldout.gravity = Gravity.RIGHT;
            addView(soldout, lpSoldout);
        }

        public void bind(JuCardsSummary.Card.CardItem item, int position) {
            String picurl = "";
            String titleText = "";
            String url = "";
            boolean isSoldout = false;
            // Defaults leave a null item as an empty red-priced cell with no click.
            int titleTextColor = 0xffea3422;
            String nowPrice = "";
            String oldPrice = "";

            if (item != null) {
                JuCardsSummary.Card.CardItem.ItemBaseInfo baseInfo = item.baseInfo;
                if (baseInfo != null) {
                    picurl = baseInfo.pictureUrl;
                    titleText = baseInfo.title;
                    url = baseInfo.url;
                    // The string literal's equals is used so a null status stays safe. "soldout"
                    // shows the badge, "blank" switches the price to green, and any other status,
                    // null included, keeps the red.
                    isSoldout = "soldout".equals(baseInfo.itemStatus);
                    titleTextColor = "blank".equals(baseInfo.itemStatus) ? 0xff26a96d : 0xffea3422;

                    nowPrice = baseInfo.actPriceText;
                    oldPrice = baseInfo.originPriceText;

                    // Null prices become "" so the concatenation below never produces "null" and
                    // length() is safe.
                    nowPrice = nowPrice == null ? "" : nowPrice;
                    oldPrice = oldPrice == null ? "" : oldPrice;
                }
            }

            // A brand logo replaces title1 and moves title2 down 3 units. The else branch
            // restores 129, because cells are reused across binds.
            if (item != null && item.extend != null && !TextUtils.isEmpty(item.extend.brandLogo)) {
                title1.setVisibility(View.GONE);
                logo.setImageUrl(item.extend.brandLogo);
                // The existing layout params are edited in place and set again so the changed
                // margin is applied.
                FrameLayout.LayoutParams rlp = (FrameLayout.LayoutParams) title2.getLayoutParams();
                rlp.topMargin = (int) (132 * mHaploidSize);
                title2.setLayoutParams(rlp);
            } else {
                title1.setVisibility(View.VISIBLE);
                logo.setImageUrl("");
                FrameLayout.LayoutParams rlp = (FrameLayout.LayoutParams) title2.getLayoutParams();
                rlp.topMargin = (int) (129 * mHaploidSize);
                title2.setLayoutParams(rlp);
            }

            // These three views are set on every bind, even with a null item, so a reused cell
            // drops the previous item's picture, title and badge.
            mPic.setImageUrl(picurl);
            title1.setText(titleText);
            soldout.setVisibility(isSoldout ? View.VISIBLE : View.GONE);

            // Equal prices, including both empty, show the current price followed by the fixed
            // tag. Otherwise the current price is coloured and the old one struck through.
            if (TextUtils.equals(nowPrice, oldPrice)) {
                Spannable spanNow = new SpannableString(nowPrice + "  限量");
                // Only the price characters are coloured. The tag after the two spaces keeps
                // title2's grey.
                spanNow.setSpan(new ForegroundColorSpan(titleTextColor), 0, nowPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                title2.setText(spanNow);
            } else {
                Spannable spanJoin = new SpannableString(nowPrice + "  " + oldPrice);
                spanJoin.setSpan(new ForegroundColorSpan(titleTextColor), 0, nowPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // +2 skips the two-space separator. For "19.9" and "29.9" the colour covers 0–4
                // and the strike 6–10.
                spanJoin.setSpan(new StrikethroughSpan(), nowPrice.length() + 2, nowPrice.length() + 2 + oldPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                title2.setText(spanJoin);
            }

            // Length counts both prices but not the separator. "1299.00" + "1599.00" is 14
            // characters, so 10dp.
            if ((nowPrice + oldPrice).length() > 13) {
                title2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            } else {
                title2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }

            if (!TextUtils.isEmpty(url)) {
                // The listener receives this cell, the item and its link, so a tap opens the
                // item's own url.
                setOnClickListener(new ItemClickListener(this,item, url));
            } else {
                // Clears the previous item's click target on a reused cell.
                setOnClickListener(null);
            }
        }
        
    }

    /**
     * Fills the card's header and link, then hands items to the three cells in list order.
     */
    @Override
    public void bind(JuCardsSummary.Card item, int position) {
        String url = "";
        // item must be non-null. With no baseInfo the title is left as it was.
        JuCardsSummary.Card.CardBaseInfo baseInfo = item.baseInfo;
        if (baseInfo != null) {
            String title = baseInfo.title;
            String titleIcon = baseInfo.titleIcon;
            mTitleLayout.updateData(title, titleIcon);

            url = baseInfo.url;
        }

        // The root is clickable only while the card has a link. Clearing the listener otherwise
        // stops a reused holder from opening the previous card's url.
        if (!TextUtils.isEmpty(url)) {
            ClickBuilder clickBuilder = item.getClickBuilder();
            mRoot.setOnClickListener(new RootClickListener(this, clickBuilder, url));
        } else {
            mRoot.setOnClickListener(null);
        }

        List<JuCardsSummary.Card.CardItem> items = item.items;
        // Items beyond the third are ignored, and missing ones become null. A two-item list leaves
        // the third cell as an empty red-priced cell with no click.
        for (int i = 0; i < 3; i++) {
            JuCardsSummary.Card.CardItem cardItem = items != null && items.size() > i ? items.get(i) : null;
            itemViews[i].bind(cardItem, i);
        }
    }

    /**
     * Position 0 is centred and ±1 is one page to either side. Scale is applied to the page passed
     * in, but the translation always moves this holder's own title.
     */
    @Override
    public void onTransform(View page, float position) {
        int pageWidth = page.getWidth();

        if (position < -1f) { // [-Infinity,-1)
            // This page is way off-screen to the left.

            ViewCompat.setTranslationX(mTitleLayout, 0);
            // With the pivot on the right edge, a page to the left shrinks toward the centre of
            // the screen.
            ViewCompat.setPivotX(page, page.getWidth());
            ViewCompat.setScaleX(page, 0.75f);
            ViewCompat.setScaleY(page, 0.75f);

        } else if (position <= 0) { // [-1,0]

            // Within 0.2 of centre alpha stays 0: full size, no title shift. At -0.6, alpha is
            // -0.5 and scale 0.875.
            float alpha = position < -0.2f ? 1.25f * position + 0.25f : 0f;
            // At -1, alpha is -1 and scale is 0.75, the same values as the far-left branch, so the
            // size does not jump when crossing -1. Scale runs from 1 at -0.2 down to 0.75.
            float scale = 0.75f + (1f - 0.75f) * (alpha + 1f);

            ViewCompat.setTranslationX(mTitleLayout, alpha * pageWidth);
            ViewCompat.setPivotX(page, page.getWidth());
            ViewCompat.setScaleX(page, scale);
            ViewCompat.setScaleY(page, scale);

        } else if (position <= 1) { // (0,1]

            // Mirror of the left side. At 0.6 the title moves half a page right and the scale is
            // 0.875.
            float alpha = position <= 0.2f ? 0f : 1.25f * position - 0.25f;
            // At 1, alpha is 1, so the title moves a full page width right and the scale is 0.75,
            // matching the far-right branch.
            float scale = 0.75f + (1f - 0.75f) * (1f - alpha);

            ViewCompat.setTranslationX(mTitleLayout, alpha * pageWidth);
            // The pivot is at the left edge, so a page to the right shrinks toward the centre of
            // the screen.
            ViewCompat.setPivotX(page, 0);
            ViewCompat.setScaleX(page, scale);
            ViewCompat.setScaleY(page, scale);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.

            ViewCompat.setTranslationX(mTitleLayout, 0);
            ViewCompat.setPivotX(page, 0);
            ViewCompat.setScaleX(page, 0.75f);
            ViewCompat.setScaleY(page, 0.75f);
        }
    }
}
