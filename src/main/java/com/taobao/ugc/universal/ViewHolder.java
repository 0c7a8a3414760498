/*
 * Wraps one inflated row view together with a cache of its child views. get() either inflates a
 * new row and tags it with its holder, or returns the holder already stored in a recycled view's
 * tag, so a row view and its holder stay paired. The setter helpers look up children by id through
 * getView(int), which searches the view tree only on the first request for each id.
 */
package com.taobao.ugc.universal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {

    /**
     * Child views by id, filled lazily by getView(int).
     */
    private final SparseArray<View> views;
    private final Context context;
    private View itemView;

    private ViewHolder(final Context context, final ViewGroup parent, final int itemId) {
        this.views = new SparseArray<>();
        this.context = context;
        // Inflated against the parent without attaching, so the row gets layout params suited to
        // the parent's type.
        this.itemView = LayoutInflater.from(context).inflate(itemId, parent, false);
        // The tag is how get() finds this holder again when the view is recycled.
        itemView.setTag(this);
    }

    public static ViewHolder get(final Context context, final View convertView, final ViewGroup parent, final int itemId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, itemId);
        }
        // The recycled view's tag is returned as a ViewHolder without any check.
        return (ViewHolder)convertView.getTag();
    }

    public View getView() {
        return itemView;
    }

    /**
     * The first call for an id searches the tree, and later calls read the cache. The cast is
     * unchecked, so a wrong type surfaces as a ClassCastException at the caller.
     */
    public <T extends View> T getView(final int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            views.put(viewId, view);
        }
        return (T)view;
    }

    /**
     * Searches the tree on every call, without using the cache.
     */
    public <T extends View> T findViewById(final int viewId) {
        return (T)itemView.findViewById(viewId);
    }


    public void setText(final int viewId, final CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    /**
     * Resolves the string resource before setting it.
     */
    public void setText(final int viewId, final int resId) {
        TextView textView = getView(viewId);
        textView.setText(context.getResources().getString(resId));
    }

    public void setImageResource(final int viewId, final int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
    }

    public void setBackgroundColor(final int viewId, final int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
    }

    public void setBackgroundRes(final int viewId, final int resId) {
        View view = getView(viewId);
        view.setBackgroundResource(resId);
    }

    public void setTextColor(final int viewId, final int textColor) {
        TextView textView = getView(viewId);
        textView.setTextColor(textColor);
    }

    /**
     * Resolves the color resource through Resources.getColor before applying it.
     */
    public void setTextColorRes(final int viewId, final int textColorRes) {
        TextView textView = getView(viewId);
        textView.setTextColor(context.getResources().getColor(textColorRes));
    }

    public void setImageDrawable(final int viewId, final Drawable drawable) {
        ImageView imageView = getView(viewId);
        imageView.setImageDrawable(drawable);
    }


}
