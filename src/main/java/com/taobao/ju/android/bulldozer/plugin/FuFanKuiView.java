/*
 * Overlay with two image buttons stacked in the centre of a rounded, translucent dark panel that
 * fills its parent. Taps on the upper and lower buttons go to the ClickListener's nolike and
 * looklike with the overlay itself as argument, and a tap anywhere else hides the overlay. Every
 * constructor builds the same layout through init.
 */
package com.taobao.ju.android.bulldozer.plugin;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taobao.ju.android.bulldozer.core.ColorParser;
import com.taobao.ju.android.bulldozer.core.component.ViewComponent;
import com.taobao.ju.android.common.R;

public class FuFanKuiView extends FrameLayout {

    /**
     * Null until setClickListener is called; button taps are ignored while it is null.
     */
    private ClickListener mClickListener = null;

    /**
     * Callbacks receive the overlay, not the tapped image, so a handler can hide it.
     */
    public interface ClickListener{
        void nolike(View view);
        void looklike(View view);
    }

    public void setClickListener(ClickListener listener) {
        this.mClickListener = listener;
    }

    public FuFanKuiView(@NonNull Context context) {
        super(context);
        init();
    }

    public FuFanKuiView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FuFanKuiView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FuFanKuiView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        Context context = getContext();
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // These MATCH_PARENT params are what a parent's plain addView keeps, so the overlay covers
        // the whole host view.
        setLayoutParams(fl);
        ViewComponent.CornerBackground bg = new ViewComponent.CornerBackground();
        bg.setColor(ColorParser.parseColor("rgba(81,80,84,0.85)"));
        bg.setCornerRadius(ColorParser.pixels(getContext(), "24"));
        setBackgroundDrawable(bg);

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams fglp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams. WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        fglp.gravity = Gravity.CENTER;
        addView(ll, fglp);

        ImageView nolikeimg = new ImageView(context);
        nolikeimg.setImageResource(R.drawable.jhs_bulldozer_nolike);
        // Both buttons are 304 by 70 in ColorParser.pixels units; this 10 bottom margin plus the
        // other button's 10 top margin leave a gap of 20 between them.
        LinearLayout.LayoutParams nolikelp = new LinearLayout.LayoutParams((int)ColorParser.pixels(context, "304"), (int)ColorParser.pixels(context, "70"));
        nolikelp.bottomMargin = (int) ColorParser.pixels(context, "10");
        ll.addView(nolikeimg, nolikelp);

        nolikeimg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.nolike(FuFanKuiView.this);
                }
            }
        });

        ImageView looklikeimg = new ImageView(context);
        looklikeimg.setImageResource(R.drawable.jhs_bulldozer_looklike);
        LinearLayout.LayoutParams looklikelp = new LinearLayout.LayoutParams((int)ColorParser.pixels(context, "304"), (int)ColorParser.pixels(context, "70"));
        looklikelp.topMargin = (int) ColorParser.pixels(context, "10");
        ll.addView(looklikeimg, looklikelp);

        looklikeimg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.looklike(FuFanKuiView.this);
                }
            }
        });

        // Taps on the panel outside the buttons close it; the buttons handle their own clicks, so
        // this runs only for the rest of the area.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
            }
        });
    }
}
