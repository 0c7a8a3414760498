/*
 * Binds ViewWrapper2's fluent type to itself for an activity's title area and adds a custom-view
 * mode. In that mode the container holds a supplied view while the title and image are hidden.
 * Text mode here hides the container instead, so base-class paths through showText(text), such as
 * setup with a 0 image id, also hide it.
 */
package com.taobao.ju.android.common.fluent;

import android.app.Activity;
import android.view.View;

import com.taobao.ju.android.common.widget.JuImageView;

public class ActivityViewWrapper extends ViewWrapper2<ActivityViewWrapper> {
    public ActivityViewWrapper(Activity activity, int containerId, int textViewId, int imageViewId) {
        super(activity, containerId, textViewId, imageViewId);
    }

    @Override
    public ActivityViewWrapper setImageUrl(String imgUrl) {
        // Only a JuImageView is given the URL; with any other image view nothing changes, not even
        // a clear.
        if (imageView instanceof JuImageView) {
            ((JuImageView) imageView).setImageUrl(imgUrl);
        }
        return this;
    }

    public ActivityViewWrapper setCustomView(View view) {
        // Clears old children first so that only one custom view is held; a null view just leaves
        // the container empty.
        container.removeAllViews();
        if (view != null) {
            container.addView(view);
        }
        return this;
    }

    @Override
    public ActivityViewWrapper setText(CharSequence text) {
        titleView.setTypeface(defaultTypeface);
        // A blank-page title shows as empty, and a title containing the checked host substring is
        // replaced by a fixed name.
        if ("about:blank".equals(text)) {
            titleView.setText("");
        } else if (text != null && text.toString().contains("s.click.taobao.com/")) {
            titleView.setText("聚划算");
        } else {
            titleView.setText(text);
        }
        return this;
    }
    @Override
    public ActivityViewWrapper showText(CharSequence text) {
        setText(text);
        titleView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        return this;
    }

    public ActivityViewWrapper showCustomView(View customView) {
        setCustomView(customView);

        titleView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        return this;
    }

}
