/*
 * Horizontal-pager card showing a title bar and three product tiles. The constructor builds a
 * fixed layout scaled by screen width over 375, and bind fills the title, the card click and each
 * tile from the card's items. onTransform, invoked by the HRecycler pager with a page offset,
 * shrinks the card and slides its title as the page moves away from the centre. ItemView is an
 * inner tile class that reads the outer holder's mHaploidSize.
 */
package com.taobao.ju.android.homepage.viewholder.qulitylife;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.homepage.model.JuCardsSummary;
import com.taobao.ju.android.homepage.n;
import com.taobao.ju.android.homepage.widget.HRecycler;
import com.taobao.ju.android.sdk.b.f;
import com.taobao.ju.track.c.c;

import java.util.List;

public class CountryViewHolder extends BaseViewHolder<JuCardsSummary.b> implements HRecycler.HPageTransformer {

  /**
   * Pixels per unit of a 375-wide design layout, e.g. a 1080 px screen gives 2.88, so the 340-unit
   * root is about 979 px wide.
   */
  private final float mHaploidSize;

  private final TitleLayout mTitleLayout;

  private final RelativeLayout itemsContainer;

  final FrameLayout mRoot;

  /**
   * Always exactly three tiles; extra items are ignored and missing ones are bound as null.
   */
  private ItemView[] itemViews = new ItemView[3];

  public CountryViewHolder(Context context, View itemView) {
    super(context, itemView);
    mHaploidSize = f.getScreenWidth(context) / 375f;

    mRoot = (FrameLayout) itemView.findViewById(n.c.jhs_home_qualitylife_country_root);
    FrameLayout.LayoutParams rootLp = new FrameLayout.LayoutParams((int) (340 * mHaploidSize), (int) (190 * mHaploidSize));
    rootLp.gravity = Gravity.CENTER_HORIZONTAL;
    mRoot.setLayoutParams(rootLp);

    mTitleLayout = new TitleLayout(context);
    FrameLayout.LayoutParams titleLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, (int) (28 * mHaploidSize));
    titleLp.gravity = Gravity.CENTER_HORIZONTAL;
    mRoot.addView(mTitleLayout, titleLp);

    itemsContainer = new RelativeLayout(context);
    itemsContainer.setBackgroundColor(Color.WHITE);
    FrameLayout.LayoutParams itemsContainerParams =
            new FrameLayout.LayoutParams((int) (320 * mHaploidSize), (int) (145 * mHaploidSize));
    itemsContainerParams.leftMargin = (int) (10 * mHaploidSize);
    itemsContainerParams.topMargin = (int) (45 * mHaploidSize);
    mRoot.addView(itemsContainer, itemsContainerParams);

    // Tiles are placed by left margin at 6, 113 and 220 units; with a width of 94 the last ends at
    // 314, inside the 320-unit container.
    int margin = (int) (6 * mHaploidSize);
    for (int i = 0; i < itemViews.length; i++) {
      ItemView itemView1 = new ItemView(context);
      RelativeLayout.LayoutParams lp =
              new RelativeLayout.LayoutParams((int) (94 * mHaploidSize), (int) (145 * mHaploidSize));
      lp.leftMargin = margin;
      itemsContainer.addView(itemView1, lp);
      itemViews[i] = itemView1;
      margin += (int) (107 * mHaploidSize);
    }

  }

	@Override public void bind(final JuCardsSummary.b data, int position) {

    String url = "";
		// data itself must be non-null; a null baseInfo leaves the old title in place and keeps
		// url empty, so the card gets no click.
		JuCardsSummary.b.a base = data.baseInfo;
		if(base!=null){
      mTitleLayout.updateData(base.title, base.titleIcon);
      url = base.url;
		}

    if (!TextUtils.isEmpty(url)) {
      // The click builder is captured at bind time, whereas ItemView fetches its builder only when
      // clicked.
      final c clickBuilder = data.getClickBuilder();
      final String finalUrl = url;
      mRoot.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          JuNav.openUrl(v.getContext(), finalUrl, clickBuilder.build());
        }
      });
    } else {
      // Clearing the listener stops a reused card from opening the previous card's url.
      mRoot.setOnClickListener(null);
    }

    List<JuCardsSummary.b.c> products = data.items;
    // E.g. with two products, tiles 0 and 1 get data and tile 2 is bound with null, showing an
    // empty tile.
    for (int i = 0; i < itemViews.length; i++) {
      JuCardsSummary.b.c data1 = null;
      if (products != null && products.size() > i) {
        data1 = products.get(i);
      }
      itemViews[i].bind(data1, i);
    }

  }

  /**
   * position is 0 for the centred page and ±1 one page away; the card scales between 1 and 0.75
   * around its inner edge while the title is translated by a fraction of the page width.
   */
  @Override
  public void onTransform(View view, float position) {
    int pageWidth = view.getWidth();

    // Pages more than one away stay at the minimum 0.75 scale with the title reset.
    if (position < -1) {
      ViewCompat.setTranslationX(mTitleLayout, 0);
      ViewCompat.setPivotX(view, view.getWidth());
      ViewCompat.setScaleX(view, 0.75f);
      ViewCompat.setScaleY(view, 0.75f);
    } else if (position <= 0) {
      // [-1,0]

      float offset = position >= -0.2f ? 0 : position * 1.25f + 0.25f;

      // Offset stays 0 in [-0.2, 0] so the card is full size near the centre; e.g. position -0.6
      // gives offset -0.5, scale 0.875 and the title shifted half a page left, and -1 gives 0.75,
      // matching the outer branch.
      float scaleFactor = 0.75f + 0.25f * (1 + offset);

      ViewCompat.setTranslationX(mTitleLayout, pageWidth * offset);
      // Pivot at the right edge so a page on the left shrinks toward the centred page.
      ViewCompat.setPivotX(view, view.getWidth());
      ViewCompat.setScaleX(view, scaleFactor);
      ViewCompat.setScaleY(view, scaleFactor);
    } else if (position <= 1) {
      // [0,1]

      float offset = position <= 0.2f ? 0 : position * 1.25f - 0.25f;

      // Mirror of the left side: position 0.6 gives offset 0.5, scale 0.875, title shifted half a
      // page right, with the pivot at the left edge.
      float scaleFactor = 0.75f + 0.25f * (1 - offset);

      ViewCompat.setTranslationX(mTitleLayout, pageWidth * offset);
      ViewCompat.setPivotX(view, 0);
      ViewCompat.setScaleX(view, scaleFactor);
      ViewCompat.setScaleY(view, scaleFactor);
    } else { // (1, +Infinity]
      ViewCompat.setTranslationX(mTitleLayout, 0);
      ViewCompat.setPivotX(view, 0);
      ViewCompat.setScaleX(view, 0.75f);
      ViewCompat.setScaleY(view, 0.75f);
    }
  }

  /**
   * Non-static inner class so its layout can use the holder's mHaploidSize; the holder creates
   * tiles only through the single-argument constructor.
   */
  public class ItemView extends FrameLayout {
    private JuImageView mPic;

    private TextView title1, title2;

    private JuImageView soldout;

    public ItemView(Context context) {
      super(context);
      init();
    }

    public ItemView(Context context, AttributeSet attrs) {
      super(context, attrs);
      init();
    }

    public ItemView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ItemView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
      super(context, attrs, defStyle, defStyleRes);
      init();
    }

    private void init() {

      // The drawable is drawn over all of the tile's children.
      setForeground(getResources().getDrawable(n.b.jhs_item_foreground));



      // Children are stacked by top margin in design units: picture 6–100, first text 102–122,
      // second text 121–141, sold-out badge 64–119 at the right.
      mPic = new JuImageView(getContext());
      mPic.setBackgroundColor(0xFFeeeeee);
      LayoutParams mPicLp =
              new LayoutParams((int) (94 * mHaploidSize), (int) (94 * mHaploidSize));
      mPicLp.topMargin = (int) (6 * mHaploidSize);
      addView(mPic, mPicLp);

      title1 = new TextView(getContext());
      title1.setGravity(Gravity.CENTER);
      title1.setTextColor(0xFF9b9b9b);
      title1.setLines(1);
      title1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
      LayoutParams title1Lp =
              new LayoutParams((int) (94 * mHaploidSize), (int) (20 * mHaploidSize));
      title1Lp.topMargin = (int) (102 * mHaploidSize);
      addView(title1, title1Lp);

      title2 = new TextView(getContext());
      title2.setGravity(Gravity.CENTER);
      title2.setTextColor(0xFF9b9b9b);
      title2.setLines(1);
      title2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
      LayoutParams title2Lp =
              new LayoutParams((int) (94 * mHaploidSize), (int) (20 * mHaploidSize));
      title2Lp.topMargin = (int) (121 * mHaploidSize);
      addView(title2, title2Lp);

      soldout = new JuImageView(getContext());
      soldout.setVisibility(GONE);
      soldout.setImageResource(n.b.jhs_home_icon_soldout);
      LayoutParams soldoutLp =
              new LayoutParams((int) (55 * mHaploidSize), (int) (55 * mHaploidSize));
      soldoutLp.topMargin = (int) (64 * mHaploidSize);
      soldoutLp.gravity = Gravity.RIGHT;
      addView(soldout, soldoutLp);
    }

    /**
     * Null data or null baseInfo keeps the defaults: empty texts and picture url, red price
     * colour, no sold-out badge and no click.
     */
    public void bind(final JuCardsSummary.b.c data, int i) {
      String pic = "";
      String url = "";
      String title = "";
      String presentPrice = "";
      String originPrice = "";
      int presentColor = 0xFFEA3422;
      boolean isSoldOut = false;
      if (data != null && data.baseInfo != null) {
        JuCardsSummary.b.c.a base = data.baseInfo;
        pic = base.pictureUrl;
        title = base.title;
        url = base.url;
        // "soldout" shows the badge; "blank" colours the present price green, any other status
        // red.
        isSoldOut = "soldout".equals(data.baseInfo.itemStatus);
        presentColor = "blank".equals(base.itemStatus) ? 0xFF26A96D : 0xFFEA3422;
        // Null prices become empty strings so the span offsets below can use their lengths.
        presentPrice = base.actPriceText ==null ? "":base.actPriceText;
        originPrice = base.originPriceText==null ? "":base.originPriceText;
      }

      mPic.setImageUrl(pic);

      title1.setText(title);
      soldout.setVisibility(isSoldOut ? VISIBLE : GONE);

      if (!TextUtils.equals(presentPrice, originPrice)) {
        // Different prices render as "present  origin" with the origin struck through, e.g. "¥9.9"
        // and "¥19.9" colour characters 0–4 and strike 6–11.
        SpannableString str = new SpannableString(presentPrice + "  " + originPrice );
        str.setSpan(new ForegroundColorSpan(presentColor), 0, presentPrice.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new StrikethroughSpan(), presentPrice.length()+2, presentPrice.length()+2 + originPrice.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        title2.setText(str);
      } else {
        // Equal prices, including both empty, show the present price followed by the "限量" label,
        // with no strikethrough.
        SpannableString str = new SpannableString(presentPrice + "  " + "限量");
        str.setSpan(new ForegroundColorSpan(presentColor), 0, presentPrice.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        title2.setText(str);
      }

      // Over 13 combined characters shrinks the text to 10 dip, e.g. "¥1299" + "¥1999.00" is
      // exactly 13 and stays at 12; the else branch resets the size for reused tiles.
      if ((presentPrice + originPrice).length() > 13){
        title2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
      }else{
        title2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
      }

      if(!TextUtils.isEmpty(url)) {
        final String finalUrl = url;

        // The click builder is obtained from the captured item only when the tile is clicked.
        setOnClickListener(new OnClickListener() {
          @Override public void onClick(View v) {
            c clickBuilder = data.getClickBuilder();
            JuNav.openUrl(v.getContext(), finalUrl, clickBuilder.build());
          }
        });
      }else{
        // Removes any listener from an earlier bind so an empty tile is not clickable.
        setOnClickListener(null);
      }
    }
  }
}
