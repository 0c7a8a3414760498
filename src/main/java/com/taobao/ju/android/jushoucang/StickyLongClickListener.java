/*
 * Handles a long press on a list row by showing a delete confirmation dialog. The pressed item is
 * stored on the fragment so the dialog's confirm listener can delete it later.
 */
package com.taobao.ju.android.jushoucang;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.jui.dialog.JuDialog;
import com.taobao.ju.android.common.model.JuItemSummary;

class StickyLongClickListener implements AdapterView.OnItemLongClickListener {

	final JuShouCangStickyListFragment fragment;
	
	StickyLongClickListener(
			final JuShouCangStickyListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Without a context no dialog can be shown, so the press is left unhandled.
		if (parent.getContext() == null) {
            return false;
        }
		fragment.mDeleteItem = (JuItemSummary) parent.getItemAtPosition(position);
		JuDialog builder = new JuDialog(fragment.getActivity());
		View customView = LayoutInflater.from(fragment.getActivity()).inflate(
				R.layout.jhs_jushoucang_delete_text, null);
		builder.setCustomView(customView);

		// The extra delete notice is shown for every collection type except KAITUAN.
		if (fragment.mShouCangType != ShouCangType.KAITUAN.intValue) {
			customView.findViewById(R.id.jhs_tv_shou_cang_delete_notify).setVisibility(View.VISIBLE);
		}

		builder.setPositiveButton("确认删除", new StickyDeleteClickListener(this));
		builder.show();
		// Returning true consumes the long press, so no ordinary item click follows it.
		return true;
	}

	
}
