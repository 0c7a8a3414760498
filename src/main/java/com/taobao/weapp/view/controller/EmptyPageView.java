/*
 * Wraps an inflated placeholder shown when a list has no content, with an optional tip line. The
 * layout comes from FontManager's empty-view layout, and the tip view is found by resource name.
 * Each show overload sets the tip, message and image before making the root visible, while hide
 * only changes the root's visibility. The text setters hide their view on empty text rather than
 * leaving an empty line.
 */
package com.taobao.weapp.view.controller;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.weapp.FontManager;
import com.taobao.weapp.utils.AndroidUtils;
import com.taobao.weapp.utils.StringUtils;

public class EmptyPageView {

    /**
     * Root of the inflated layout; it is null if inflation failed or after destroy, and the show,
     * hide and listener methods then skip it.
     */
    private View emptyPageView;

    private Activity context;

    private TextView emptyTextView;

    private ImageView emptyImageView;
    
    private TextView dynamicTipView;

    /**
     * Any exception during inflation or lookup is printed and swallowed, which leaves the affected
     * fields null.
     */
    public EmptyPageView(Activity context) {
        try {
            this.context = context;
            emptyPageView = LayoutInflater.from(this.context).inflate(FontManager.getInstance().getEmptyViewLayout(), null);
            if (emptyPageView != null) {
                dynamicTipView = (TextView) emptyPageView.findViewById(AndroidUtils.getResourceIdByName("id", "weapp_tv_dynamic_empty_tip"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The whole placeholder is the click target, and ViewController uses it to trigger refresh.
     */
    public void setRetryListener(View.OnClickListener clickListener) {
        if (emptyPageView != null) {
            emptyPageView.setOnClickListener(clickListener);
        }
    }

    public void setEmptyText(String text) {
        // With null or empty text the view is set to GONE, and its old text stays set but unseen.
        if (emptyTextView != null) {
        	if (!StringUtils.isEmpty(text)) {
        		emptyTextView.setText(text);
                emptyTextView.setVisibility(View.VISIBLE);
            } else {
                emptyTextView.setVisibility(View.GONE);
            }
        }
    }

    public void setDynamicTextTip(String tip) {
        // A null or empty tip hides the tip view in the same way.
        if (dynamicTipView != null) {
            if (!StringUtils.isEmpty(tip)) {
            	dynamicTipView.setText(tip);
            	dynamicTipView.setVisibility(View.VISIBLE);
            } else {
            	dynamicTipView.setVisibility(View.GONE);
            }
        }
    }
    
    public void setEmptyImage(int ressId) {
        // Zero means no image and leaves the current image in place.
        if (ressId != 0) {
            emptyImageView.setImageResource(ressId);
        }
    }

    /**
     * 显示emptyview视图
     *
     * @param showText 显示文本
     * @param ressId 显示图片id
     *
     */
    public void show(String showText, int ressId, String dynamicTipShowText) {
    	setDynamicTextTip(dynamicTipShowText);
        setEmptyText(showText);
        setEmptyImage(ressId);
        if (emptyPageView != null) {
            emptyPageView.setVisibility(View.VISIBLE);
        }
    }

    public void show(String showText, int ressId) {
    	// Passing null hides the tip, so a tip from an earlier three-argument show does not stay
    	// visible.
    	setDynamicTextTip(null);
        setEmptyText(showText);
        setEmptyImage(ressId);
        if (emptyPageView != null) {
            emptyPageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the placeholder exactly as it was last configured.
     */
    public void show() {
        if (emptyPageView != null) {
            emptyPageView.setVisibility(View.VISIBLE);
        }
    }
    
    public void show(String showText, String dynamicTipShowText) {
    	// Delegates with image id 0, so no image is set.
    	show(showText, 0, dynamicTipShowText);
    }

    public void show(String showText) {
    	show(showText, 0);
    }

    public void hide() {
        if (emptyPageView != null) {
            emptyPageView.setVisibility(View.GONE);
        }
    }
    
    public void destroy() {
    	// Only drops the reference; the view stays attached to any parent it has.
    	emptyPageView = null;
    }
    public View getEmptyPage() {
        return emptyPageView;
    }

}
