/*
 * Supplies label views for OptLinearLayout, each showing one TextBean's text. Each view's selected
 * state mirrors the bean, so the layout can style chosen labels.
 */
package com.taobao.ugc.component.impl.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.ugc.R;
import com.taobao.ugc.component.impl.adapter.bean.TextBean;
import com.taobao.ugc.widget.OptLinearLayout;

import java.util.List;

public class LabelAdapter extends OptLinearLayout.ListAdapter<TextBean>{

	public LabelAdapter(Context context) {
		super(context);
	}

	public LabelAdapter(Context context, List<TextBean> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated against the parent without attaching it, so the item's layout parameters
			// are kept.
			convertView = mInflater.inflate(R.layout.ugc_label_item, parent, false);
		}
		TextBean textBean = getItem(position);
		TextView tv = (TextView) convertView.findViewById(R.id.ugc_label);
		tv.setText(textBean.getText());
        // Selection is reapplied on every bind, so a recycled view never keeps a previous label's
        // state.
        convertView.setSelected(textBean.isSelected());
		return convertView;
	}

}
