/*
 * Builds one item of a scroll indicator from an inflated layout that holds an icon and a title,
 * then restyles it through the callbacks declared by IndicatorItemView. onPageSelected compares
 * the selected position with the item's own index to switch the icon and the text colour.
 * doSelectedAnimation plays a preloaded animation on the icon unless mSelectedAnimationStarted is
 * set, and doPullVerticalAnimation scales the title with the pull distance. Icons are picked from
 * two five-slot tables by the item index modulo five.
 */
package com.taobao.ju.android.compat.ui.scroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.ui.scroll.base.IndicatorItemView;
import com.taobao.ju.android.compat.ui.scroll.log.DebugLog;
import com.taobao.ju.android.compat.util.view.ViewScale;

import java.util.concurrent.atomic.AtomicBoolean;

public class SimpleIndicatorItemView extends IndicatorItemView {

    private ImageView mIconView;
    
    private TextView mTextView;
    
    private Animation mSelectedAnimation;
    
    private static final int DEFAULT_COLOR_SELECTED = Color.rgb(0, 0, 0);

    private static final int DEFAULT_COLOR_NORMAL = Color.rgb(128, 128, 128);
    
    private static final int DEFAULT_TEXT_ANIMATION_INTERVAL = 250;

    /**
     * Slot lookups wrap by the table length, so an item with index 7 uses slot 7 % 5 = 2.
     */
    private static final int[] ICON_NORMAL = new int[5];
    
    private static final int[] ICON_FOUCUSED = new int[5];

    private static final float mMaxTextSize = 14;

    private static final float mMinTextSize = 12;
    
    private static final float mMaxTextScale;
    
    static {
        // With 14 and 12 the maximum text scale is about 1.167.
        mMaxTextScale = mMaxTextSize / mMinTextSize;
    }
    
    /**
     * Starts false in the constructor, and doSelectedAnimation only starts the animation while it
     * reads false.
     */
    AtomicBoolean mSelectedAnimationStarted;
    
    public SimpleIndicatorItemView(Context context) {
        super(context, R.attr.jhs_vpiScrollIndicatorStyle);
        mSelectedAnimationStarted = new AtomicBoolean(false);
        init(context);
    }
    
    private void init(Context context) {
        // attachToRoot is true, so the layout's views become children of this item and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.jhs_ui_scroll_indicator, this,
                true);

        mIconView = (ImageView) this.findViewById(R.id.jhs_ivIcon);
        mTextView = (TextView) findViewById(R.id.tvTitle);

        mSelectedAnimation = AnimationUtils.loadAnimation(getContext(),
                R.anim.jhs_anim_scroll_indicator_item);
        // The listener is given this item so its callbacks can refer back to it.
        mSelectedAnimation.setAnimationListener(new ItemAnimationListener(this));

        // Runs after both views are looked up, so its null checks see the real lookup results.
        initIconAndText();
    }
    
    private void initIconAndText() {
        int index = getIndex();
        
        // A state list is built only when both the focused and the normal slot hold a non-zero
        // resource. Otherwise the icon keeps whatever the layout gave it.
        if (mIconView != null && ICON_FOUCUSED[(index % ICON_FOUCUSED.length)] != 0
                && ICON_NORMAL[(index % ICON_NORMAL.length)] != 0) {
            StateListDrawable sld = new StateListDrawable();
            // The pressed state is added first because a StateListDrawable uses the first matching
            // entry. The empty state set matches everything else.
            sld.addState(new int[] { android.R.attr.state_pressed }, getResources()
                    .getDrawable(ICON_FOUCUSED[(index % ICON_FOUCUSED.length)]));
            sld.addState(new int[] {}, getResources().getDrawable(
                    ICON_NORMAL[(index % ICON_NORMAL.length)]));
            mIconView.setImageDrawable(sld);
        }
        
        if(mTextView != null) {
            mTextView.setTextColor(DEFAULT_COLOR_NORMAL);
        }
        
    }

    @Override
    public void init(CharSequence text, int icon) {
        // The base class is updated first, then the title and the icon views.
        super.init(text, icon);
        setText(text);
        setIcon(icon);
    }

    public void setText(CharSequence text) {
        if (mTextView != null) {
            mTextView.setText(text);
        }
    }

    public void setIcon(int icon) {
        // An icon of 0 keeps the drawable already set.
        if (mIconView != null && icon != 0) {
            mIconView.setImageResource(icon);
        }
    }
    
    @Override
    public void doSelectedAnimation() {
        // Not restarted while mSelectedAnimationStarted is true, so a running animation is not cut
        // off.
        if (mIconView != null && !mSelectedAnimationStarted.get()) {
            mIconView.startAnimation(mSelectedAnimation);
        }
    }

    @Override
    public void doPullVerticalAnimation(boolean isHeader, boolean isRelease,
            int distance, int maxDistance) {
        // 文字缩放
        float scale = distance / (float) maxDistance
                * (mMaxTextScale - 1.0f) + 1.0f;

        // Pulling beyond maxDistance keeps the maximum scale.
        scale = Math.min(scale, mMaxTextScale);

        if(mTextView!=null) {
            // Both axes get the same factor, so the title grows without changing shape.
            ViewScale.setScaleX(mTextView, scale);
            ViewScale.setScaleY(mTextView, scale);
        }
    }
    
    @Override
    public void onPageSelected(int position) {
        // Logs the selected position next to this item's index.
        DebugLog.d("ScrollIndicator", position, this.getIndex());
        // Only the item whose index matches the selected page gets the focused icon and selected
        // colour. Every other item is reset to normal.
        if (position == this.getIndex()) {
            if (mIconView != null) {
                mIconView.setImageResource(ICON_FOUCUSED[(this.getIndex() % ICON_FOUCUSED.length)]);
            }
            
            if (mTextView != null) {
                mTextView.setTextColor(DEFAULT_COLOR_SELECTED);
            }
        } else {
            if (mIconView != null) {
                mIconView.setImageResource(ICON_NORMAL[(this.getIndex()) % ICON_NORMAL.length]);
            }

            if (mTextView != null) {
                mTextView.setTextColor(DEFAULT_COLOR_NORMAL);
            }
        }
    }

}
