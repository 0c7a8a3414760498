/*
 * Shows an empty-state panel with an optional message and an icon glyph. The child text views are
 * looked up by id on first use and cached in fields. Callers fill the panel through the setters
 * and toggle it with show and hide, which call setVisibility only when the state would change.
 */
package com.tmall.wireless.module.search.xbiz.component;

import com.tmall.wireless.search.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.mui.TMIconFontTextView;

public class EmptyContentComponent extends RelativeLayout {

    /**
     * Both views are cached lazily by the setters, because init does nothing, so the setters need
     * the layout's children to be present already.
     */
    TextView emptyContent;
    TMIconFontTextView icon;

    public EmptyContentComponent(Context context) {
        super(context);
        init();
    }

    public EmptyContentComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyContentComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
    }

    public void setEmptyContent(String content) {
        if (null == emptyContent) {
            emptyContent = (TextView) findViewById(R.id.tm_search_empty_content_text);
        }
        // An empty or null string hides the text view; a non-empty one only sets the text and
        // leaves its visibility as it is.
        if (TextUtils.isEmpty(content)) {
            emptyContent.setVisibility(View.GONE);
        } else {
            emptyContent.setText(content);
        }
    }

    public void setEmptyContent(int resIdOfString) {
        if (null == emptyContent) {
            emptyContent = (TextView) findViewById(R.id.tm_search_empty_content_text);
        }
        // Resource ids are positive, so zero or a negative value counts as no message and hides
        // the text.
        if (resIdOfString <= 0) {
            emptyContent.setVisibility(View.GONE);
        } else {
            emptyContent.setText(resIdOfString);
        }
    }

    public void setIcon(String infoIcon) {
        if (icon == null) {
            icon = (TMIconFontTextView) findViewById(R.id.tm_search_empty_icon);
        }

        // An empty or null glyph leaves whatever the icon already shows.
        if (!TextUtils.isEmpty(infoIcon)) {
            icon.setText(infoIcon);
        }
    }

    public void show() {
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (getVisibility() != View.GONE) {
            setVisibility(View.GONE);
        }
    }
}
