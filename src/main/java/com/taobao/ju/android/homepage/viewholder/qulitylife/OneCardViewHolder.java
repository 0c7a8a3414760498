/*
 * Shows one card: a title strip on top and one product panel below it, with every size in units of
 * a 375-wide design scaled to the screen. The constructor computes the scale factor mHaploidSize
 * before it creates the inner ItemView, because ItemView's init reads that factor. bind passes the
 * card's base info to the title strip and the first entry of its item list to ItemView.bind.
 * onTransform is called with the page offset and scales the card and slides the title as pages
 * scroll.
 */
package com.taobao.ju.android.homepage.viewholder.qulitylife;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.homepage.model.JuCardsSummary;
import com.taobao.ju.android.homepage.n;
import com.taobao.ju.android.homepage.widget.HRecycler;

import java.util.List;

public class OneCardViewHolder extends BaseViewHolder<JuCardsSummary.b> implements HRecycler.HPageTransformer{
    final FrameLayout mRoot;

    /**
     * Pixels per design unit: the value from getScreenWidth divided by 375, so a 750-pixel-wide
     * screen gives 2.0.
     */
    private final float mHaploidSize; // 倍率

    public OneCardViewHolder(Context context, View itemView){
        super(context, itemView);
        mHaploidSize=com.taobao.ju.android.sdk.b.f.getScreenWidth(context)/375f;
        mRoot= (FrameLayout) itemView.findViewById(n.c.jhs_home_qualitylife_onecard_root);

        // At a factor of 2 the root is 680 by 380 pixels; the 340-unit width leaves the card
        // centred with margins on a 375-unit screen.
        FrameLayout.LayoutParams rootLayout=new FrameLayout.LayoutParams((int)(340* mHaploidSize),(int)(190*mHaploidSize));
        rootLayout.gravity= Gravity.CENTER_HORIZONTAL;
        mRoot.setLayoutParams(rootLayout);

        mTitleLayout=new TitleLayout(context);
        FrameLayout.LayoutParams titleLayoutParams=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,(int)(28* mHaploidSize));
        titleLayoutParams.gravity=Gravity.CENTER_HORIZONTAL;
        mRoot.addView(mTitleLayout,titleLayoutParams);

        // This must come after mHaploidSize is assigned, since ItemView's init multiplies every
        // size by it.
        mItemView=new ItemView(context);
        mItemView.setBackgroundColor(Color.WHITE);
        // 320 wide with a 10-unit left margin leaves 10 units on each side inside the 340-unit
        // root; the 45-unit top margin puts the panel below the 28-unit title strip.
        FrameLayout.LayoutParams itemViewParams=new FrameLayout.LayoutParams((int)(320* mHaploidSize),(int)(145*mHaploidSize));
        itemViewParams.leftMargin=(int)(10* mHaploidSize);
        itemViewParams.topMargin=(int)(45* mHaploidSize);
        mRoot.addView(mItemView,itemViewParams);
    }

    private final TitleLayout mTitleLayout;
    private final ItemView mItemView;

    @Override
    public void bind(final JuCardsSummary.b data, int position) {
        // The title strip is updated only when baseInfo is non-null, and url stays null otherwise,
        // which clears the root click listener below.
        String url=null;

        JuCardsSummary.b.a baseInfo=data.baseInfo;
        if(baseInfo!=null){
            mTitleLayout.updateData(baseInfo.title,baseInfo.titleIcon);
            url=baseInfo.url;
        }

        if(!TextUtils.isEmpty(url)){
            final com.taobao.ju.track.c.c clickBuilder = data.getClickBuilder();
            final String finalUrl = url;
            // Root taps send the tracking event before opening the URL; taps on the inner panel
            // use its own listener, which opens its item URL without tracking.
            mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickBuilder.build().send();
                    v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl)));
                }
            });
        }else{
            // Holders are reused, so the listener must be cleared, or a card without a URL would
            // open the previous card's link.
            mRoot.setOnClickListener(null);
        }

        List<JuCardsSummary.b.c> itemList = data.items;
        // A null or empty list gives a null item, and ItemView.bind then shows its default blanks.
        JuCardsSummary.b.c item = null;
        if(itemList!=null&&itemList.size()>0){
            item=itemList.get(0);
        }

        mItemView.bind(data,item);
    }

    @Override
    public void onTransform(View view, float position) {
        int width=view.getWidth();
        // Offsets beyond ±1 keep the end state of the nearer range: scale 0.75 and no title shift.
        if(position < -1){
            ViewCompat.setTranslationX(mTitleLayout,0);
            ViewCompat.setPivotX(view, view.getWidth());
            ViewCompat.setScaleX(view, 0.75f);
            ViewCompat.setScaleY(view, 0.75f);

        }else if(position <= 0){
            // At -0.6, tran is 1.25·(-0.6)+0.25 = -0.5, so scale is 0.875 and the title moves half
            // a width left; at -1, tran is -1 and scale is 0.75, which joins the first branch
            // smoothly.
            float tran=position >=-0.2f ? 0 : 1.25f* position +0.25f;
            float scale=0.75f+((0.25f)*(1+tran));
            ViewCompat.setTranslationX(mTitleLayout,width*tran);
            ViewCompat.setPivotX(view, view.getWidth());
            ViewCompat.setScaleX(view, scale);
            ViewCompat.setScaleY(view, scale);
        }else if(position <= 1){
            // Mirror of the left side: at 0.6, tran is 0.5 and scale is 0.875; at 0.2, both
            // formulas give tran 0.
            float tran=position <=0.2f ? 0 : 1.25f*position-0.25f;
            float scale=0.75f+((0.25f)*(1-tran));
            ViewCompat.setTranslationX(mTitleLayout,width*tran);
            ViewCompat.setPivotX(view, 0);
            ViewCompat.setScaleX(view, scale);
            ViewCompat.setScaleY(view, scale);
        }else{
            ViewCompat.setTranslationX(mTitleLayout,0);
            ViewCompat.setPivotX(view, 0);
            ViewCompat.setScaleX(view, 0.75f);
            ViewCompat.setScaleY(view, 0.75f);
        }
    }

    /**
     * Inner class, so it reads the outer mHaploidSize; each constructor runs init to build the
     * product panel.
     */
    public class ItemView extends FrameLayout{
        private JuImageView mPic;
        private JuImageView mCornerPic;
        private TextView price1;
        private TextView price2;
        private TextView mTitle;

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

        @TargetApi(21)
        public ItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init();
        }

        /**
         * Lays out a 145-unit square picture on the left, a corner badge at bottom right, and a
         * text column starting 163 units from the left with the title, a divider image, and two
         * price lines anchored to the bottom.
         */
        private void init(){

            setForeground(getResources().getDrawable(n.b.jhs_item_foreground));

            mPic=new JuImageView(getContext());
            mPic.setBackgroundColor(0xffeeeeee);
            FrameLayout.LayoutParams picLayout=new FrameLayout.LayoutParams((int)(145* mHaploidSize),(int)(145*mHaploidSize));
            addView(mPic,picLayout);

            mCornerPic =new JuImageView(getContext());
            FrameLayout.LayoutParams cornerPicLayout=new FrameLayout.LayoutParams((int)(62* mHaploidSize),(int)(62*mHaploidSize));
            cornerPicLayout.gravity=Gravity.BOTTOM|Gravity.RIGHT;
            addView(mCornerPic,cornerPicLayout);

            mTitle=new TextView(getContext());
            mTitle.setTextColor(0xff666666);
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            mTitle.setMaxLines(2);
            FrameLayout.LayoutParams titleLayout=new FrameLayout.LayoutParams((int)(139* mHaploidSize),LayoutParams.WRAP_CONTENT);
            titleLayout.topMargin=(int)(20* mHaploidSize);
            titleLayout.leftMargin=(int)(163* mHaploidSize);
            addView(mTitle,titleLayout);

            ImageView lineView=new ImageView(getContext());
            lineView.setImageResource(n.b.jhs_home_icon_qualitylife_line);
            FrameLayout.LayoutParams lineLayout=new FrameLayout.LayoutParams((int)(130* mHaploidSize),(int)(9*mHaploidSize));
            lineLayout.topMargin=(int)(65* mHaploidSize);
            lineLayout.leftMargin=(int)(167* mHaploidSize);
            addView(lineView,lineLayout);

            price1=new TextView(getContext());
            price1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            FrameLayout.LayoutParams price1Layout=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            price1Layout.gravity=Gravity.BOTTOM;
            price1Layout.bottomMargin=(int)(39* mHaploidSize);
            price1Layout.leftMargin=(int)(163* mHaploidSize);
            addView(price1,price1Layout);

            price2=new TextView(getContext());
            price2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            price2.setTextColor(0xffc8c8c8);
            FrameLayout.LayoutParams price2Layout=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            price2Layout.gravity=Gravity.BOTTOM;
            price2Layout.bottomMargin=(int)(22* mHaploidSize);
            price2Layout.leftMargin=(int)(163* mHaploidSize);
            addView(price2,price2Layout);
        }

        public void bind(final JuCardsSummary.b data, final JuCardsSummary.b.c item){
            // Defaults leave the panel blank when item or its base info is null. The single-space
            // prices keep p1 at least one character long, so the span on character 0 below stays
            // in range.
            String pic_url="";
            String cornerPicUrl="";
            String title="";
            String url="";
            String p1=" ";
            String p2=" ";
            int p1_color=0xffea3422;
            if(item!=null){
                JuCardsSummary.b.c.a baseInfo=item.baseInfo;
                if(baseInfo!=null){
                    pic_url=baseInfo.pictureUrl;
                    title=baseInfo.title;
                    url=baseInfo.url;
                    // Items whose status is "blank" get a different price colour; all others keep
                    // the default.
                    p1_color="blank".equals(baseInfo.itemStatus)? 0xff26a96d : 0xffea3422;
                    // Each price is prefixed with the currency sign U+00A5, which the 0.6
                    // relative-size span below shrinks.
                    p1=baseInfo.actPriceText==null? " " : "\u00A5"+ baseInfo.actPriceText;
                    p2=baseInfo.originPriceText==null? " " : "\u00A5"+ baseInfo.originPriceText;
                }

            }

            if(data!=null){
                JuCardsSummary.b.b_2 extend = data.extend;
                if(extend!=null){
                    cornerPicUrl=extend.cornerPictureUrl;
                }
            }

            mPic.setImageUrl(pic_url);
            mCornerPic.setImageUrl(cornerPicUrl);
            mTitle.setText(title);
            Spannable ssb1=new SpannableString(p1);
            RelativeSizeSpan sizeSpan=new RelativeSizeSpan(0.6f);
            ssb1.setSpan(sizeSpan,0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            price1.setTextColor(p1_color);
            price1.setText(ssb1);
            // Equal prices (including both missing, which gives two single spaces) show a fixed
            // label instead of an original price; otherwise the original price is struck through
            // over its full length.
            if(TextUtils.equals(p1,p2)){
                SpannableString ssb2=new SpannableString("限量");
                price2.setText(ssb2);
            }else{
                SpannableString ssb2=new SpannableString(p2);
                StrikethroughSpan strikethroughSpan=new StrikethroughSpan();
                ssb2.setSpan(strikethroughSpan,0,p2.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                price2.setText(ssb2);
            }

            if(!TextUtils.isEmpty(url)){
                final String finalUrl = url;
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl)));
                    }
                });
            }else{
                // Cleared for the same reuse reason as the root listener.
                setOnClickListener(null);
            }
        }
    }
}
