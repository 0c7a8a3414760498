package com.tmall.wireless.module.search.xutils.guide;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the search module's one-time guide overlay (in no part): the guide view over a
 * dimmed background, below the anchor (plus the offset in dp), until it is tapped.
 */
public class GuideViewBuilder {
    private View guideView;
    private View anchor;
    private int positionDp;
    private int background;

    public GuideViewBuilder setGuideView(View guideView) {
        this.guideView = guideView;
        return this;
    }

    public GuideViewBuilder setAnchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public GuideViewBuilder setPosition(int positionDp) {
        this.positionDp = positionDp;
        return this;
    }

    public GuideViewBuilder setBackground(int color) {
        this.background = color;
        return this;
    }

    public GuideViewBuilder disableAnim(boolean disable) {
        return this;
    }

    public Guide build(Activity activity) {
        return new Guide(activity);
    }

    public class Guide {
        private final Activity activity;

        Guide(Activity activity) {
            this.activity = activity;
        }

        public void show() {
            final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            final FrameLayout mask = new FrameLayout(activity);
            mask.setBackgroundColor(background);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (anchor == null ? 0 : anchor.getBottom())
                    + (int) (positionDp * activity.getResources().getDisplayMetrics().density);
            mask.addView(guideView, lp);
            mask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    content.removeView(mask);
                }
            });
            content.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
