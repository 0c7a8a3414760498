/*
 * Binds a list of Anonymous entries to rows that show an avatar, a title, an optional anonymous
 * tag, an optional description and a check mark. setCheckedPostion keeps at most one entry checked
 * and redraws the list. A click on any row's description goes to the single registered
 * OnDescClickListener, if one is set.
 */
package com.taobao.ugc.component.impl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.ugc.R;
import com.taobao.ugc.component.domain.Anonymous;
import com.taobao.ugc.universal.ViewHolder;
import com.taobao.ugc.universal.ViewHolderAdapter;

import java.util.List;

public class AnonymousAdapter extends ViewHolderAdapter<Anonymous> {

    /**
     * Receives description clicks from every row; stays null until setOnDescClickListener is
     * called, and clicks are then ignored.
     */
    OnDescClickListener mOnDescClickListener;

    /**
     * One listener instance is shared by all rows, so the callback does not say which row's
     * description was tapped.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnDescClickListener != null) {
                mOnDescClickListener.onDescClick();
            }
        }
    };

    public void setOnDescClickListener(OnDescClickListener listener) {
        mOnDescClickListener = listener;
    }

    public interface OnDescClickListener {
        void onDescClick();
    }

    public AnonymousAdapter(Context context, List<Anonymous> data) {
        super(context, data);
    }

    /**
     * checked当前所点击的元素
     */
    public void setCheckedPostion(int position){
        // Clears every other entry so only one stays checked; a position outside 0..size-1 leaves
        // none checked, for example -1 unchecks all.
        for(int i = 0; i <  data.size(); i++) {
            if(i == position) {
                data.get(i).isChecked = true;
            } else {
                data.get(i).isChecked = false;
            }
        }
        // Rebinds the rows so each check mark matches the new flags.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Anonymous item, int position) {
        ImageView avatarV = (ImageView) holder.getView(R.id.ugc_avatar);
        AdapterProvider.getImageAdapter().displayImage(item.icon, avatarV);
        holder.setText(R.id.ugc_nick, item.title);

        TextView anonymousTag = (TextView) holder.getView(R.id.ugc_anonymous_tag);
        anonymousTag.setVisibility(item.anonymous ? View.VISIBLE : View.GONE);

        TextView descV = (TextView) holder.getView(R.id.ugc_desc);
        // An empty or null description hides the view instead of showing a blank line.
        if (TextUtils.isEmpty(item.desc)) {
            descV.setVisibility(View.GONE);
        } else {
            descV.setVisibility(View.VISIBLE);
            descV.setText(item.desc);
        }
        descV.setOnClickListener(mOnClickListener);

        TextView checkedIcon = (TextView) holder.getView(R.id.ugc_checked);
        // The check mark is shown only for the entry marked by setCheckedPostion.
        checkedIcon.setVisibility(item.isChecked ? View.VISIBLE : View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(int position, View convertView, ViewGroup parent) {
        return ViewHolder.get(context, convertView, parent, R.layout.ugc_anonymous_list_item);
    }

}
