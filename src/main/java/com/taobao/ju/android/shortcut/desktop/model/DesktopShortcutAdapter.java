/*
 * Feeds DesktopShortcut entries to a grid, inflating one icon-and-label cell per item and reusing
 * cells through a ViewHolder stored as the view tag. A null list counts as empty, and getItem
 * returns null outside the list's bounds; the activity's click handler depends on that. Icons come
 * from a remote URL when one is set, otherwise from a drawable looked up by name.
 */
package com.taobao.ju.android.shortcut.desktop.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.resource.shortcut.R;
import com.taobao.ju.android.sdk.utils.AppUtil;
import com.taobao.verify.Verifier;

import java.util.List;

public class DesktopShortcutAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private List<DesktopShortcut> mDesktopShortcuts;
    private Context mContext;

    public DesktopShortcutAdapter(Context context, List<DesktopShortcut> desktopShortcuts) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mDesktopShortcuts = desktopShortcuts;
    }

    @Override
    public int getCount() {
        return null == mDesktopShortcuts ? 0 : mDesktopShortcuts.size();
    }

    @Override
    public DesktopShortcut getItem(int position) {
        // For a list of 4, positions -1 and 4 both return null instead of throwing.
        return null == mDesktopShortcuts || position < 0 || position >= mDesktopShortcuts.size() ?
                null : mDesktopShortcuts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            // With no parent passed, the layout attributes on the item layout's root are not
            // applied by the grid.
            convertView = mLayoutInflater.inflate(R.layout.jhs_li_desktop_shortcut_item, null);
            holder = new ViewHolder();
            holder.iconView = (JuImageView) convertView.findViewById(R.id.jhs_iv_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.jhs_tv_name);
            // Storing the holder lets a recycled cell skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only emptiness is checked; the position is assumed to be below getCount, as the grid
        // requests it.
        if (null != mDesktopShortcuts && mDesktopShortcuts.size() > 0) {
            DesktopShortcut shortcut = mDesktopShortcuts.get(position);
            String icon = shortcut.icon;
            String name = shortcut.name;
            String defaultIcon = shortcut.defaultIcon;
            // A URL icon takes precedence over defaultIcon. If both are empty, the image is left
            // untouched, so a recycled cell keeps the icon it last showed; the same applies to an
            // empty name.
            if (!TextUtils.isEmpty(icon)) {
                holder.iconView.setImageUrl(icon);
            } else if (!TextUtils.isEmpty(defaultIcon)) {
                // defaultIcon is a drawable resource name that is resolved to an id at runtime.
                int resId = AppUtil.getDrawableFromName(defaultIcon, mContext);
                holder.iconView.setImageResource(resId);
            }
            if (!TextUtils.isEmpty(name)) {
                holder.nameView.setText(name);
            }

        }
        return convertView;
    }

    private static final class ViewHolder {
        JuImageView iconView;
        TextView nameView;

        private ViewHolder() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }
}
