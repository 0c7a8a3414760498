package com.taobao.ju.android.jushoucang;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.jui.dialog.JuDialog;
import com.taobao.ju.android.common.model.JuItemSummary;

/**
 * A long press on a row of the whole collection asks to delete that item.
 */
class AllFragmentListener implements AdapterView.OnItemLongClickListener {

    final JuShouCangAllFragment fragment;

    AllFragmentListener(JuShouCangAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterView.getContext() == null) {
            return false;
        }
        fragment.mDeleteItem = (JuItemSummary) adapterView.getItemAtPosition(position);

        final JuDialog confirmDlg = new JuDialog(fragment.getActivity());
        final View root = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.jhs_jushoucang_delete_text, null);
        confirmDlg.setCustomView(root);
        // The click reads mDeleteItem when it happens, not the item at this position.
        confirmDlg.setPositiveButton("确认删除", new AllFragmentDeleteClickListener(this));
        confirmDlg.show();
        // Returning true consumes the long-press.
        return true;
    }
}
