/*
 * Renders a list footer in one of three states given by FooterItem.type and wires its button to a
 * FooterClickListener. setupData applies the state to the icon, button, label and progress bar
 * through four helpers that each branch on the same type values. Any other type leaves every view
 * as it was last set on this recycled holder. showLoadingProgress switches the views to a loading
 * look without changing the item, so the next setupData call overrides it.
 */
package com.taobao.ju.android.ui.item.recycler.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerViewHolder;
import com.taobao.ju.android.ui.item.recycler.model.FooterItem;
import com.taobao.verify.Verifier;

public class FooterViewHolder extends BaseRecyclerViewHolder<FooterItem> {

    private View mButton;
    private TextView mName;
    private ImageView mLeftIcon;
    private ProgressBar mProgressBar;

    public FooterViewHolder(BaseRecyclerAdapter adapter, View view) {
        super(adapter, view);
        // never runs; only keeps a reference to Verifier
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }

        mButton = view.findViewById(R.id.jhs_btn);
        mName = (TextView) view.findViewById(R.id.jhs_category_name);
        mLeftIcon = (ImageView) view.findViewById(R.id.jhs_left_icon);
        mProgressBar = (ProgressBar) view.findViewById(R.id.jhs_progress_bar);

    }

    @Override
    public void setupData(BaseRecyclerAdapter adapter, FooterItem item, int position) {

        // The item must be non-null, because every helper reads item.type.
        setupLeftIcon(adapter, item);
        setupButton(adapter, item);
        setupName(adapter, item);
        setupProgress(adapter, item);

    }

    private void setupLeftIcon(BaseRecyclerAdapter adapter, FooterItem item) {
        // Types 1 and 3 share the list-more icon, and type 2 uses the load-more icon.
        if (item.type == 1) {
            mLeftIcon.setImageResource(R.drawable.jhs_ic_itemlist_more);
        } else if (item.type == 2) {
            mLeftIcon.setImageResource(R.drawable.jhs_ic_loadmore);
        } else if (item.type == 3) {
            mLeftIcon.setImageResource(R.drawable.jhs_ic_itemlist_more);
        }
    }

    private void setupButton(BaseRecyclerAdapter adapter, FooterItem item) {
        // Type 1 is a full-width bar with the button hidden, type 2 is a wrap-content load-more
        // button, and type 3 is a full-width visible bar.
        if (item.type == 1) {
            ViewGroup.LayoutParams layoutParams = mButton.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mButton.setLayoutParams(layoutParams);

            mButton.setBackgroundResource(R.drawable.jhs_item_list_more_bg);
            mButton.setVisibility(View.GONE);
        } else if (item.type == 2) {
            ViewGroup.LayoutParams layoutParams = mButton.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mButton.setLayoutParams(layoutParams);

            mButton.setBackgroundResource(R.drawable.jhs_bg_loadmore3);
            mButton.setVisibility(View.VISIBLE);
        } else if (item.type == 3) {
            ViewGroup.LayoutParams layoutParams = mButton.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mButton.setLayoutParams(layoutParams);

            mButton.setBackgroundResource(R.drawable.jhs_item_list_more_bg);
            mButton.setVisibility(View.VISIBLE);
        }
    }

    private void setupName(BaseRecyclerAdapter adapter, FooterItem item) {
        if (item.type == 1) {
            // Types 1 and 3 append a fixed suffix to the item name in white, and type 2 shows a
            // fixed prompt in the main colour.
            mName.setText(item.name + " 新品预告");
            mName.setTextColor(adapter.getContext().getResources().getColor(R.color.jhs_white));
        } else if (item.type == 2) {
            mName.setText("点击加载更多");
            mName.setTextColor(adapter.getContext().getResources().getColor(R.color.jhs_c_main));
        } else if (item.type == 3) {
            mName.setText(item.name + " 新品预告");
            mName.setTextColor(mAdapter.getContext().getResources().getColor(R.color.jhs_white));
        }
    }

    private void setupProgress(BaseRecyclerAdapter adapter, FooterItem item) {

        if (item.type == 1) {
            mProgressBar.setVisibility(View.VISIBLE);
        } else if (item.type == 2) {
            mProgressBar.setVisibility(View.INVISIBLE);
        } else if (item.type == 3) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindActions(BaseRecyclerAdapter adapter, FooterItem item, int position) {
        // Only the button gets the listener, which is built with this item and position; for type
        // 1 the button is GONE, so it cannot be tapped.
        mButton.setOnClickListener(new FooterClickListener(this, item, position));
    }

    /**
     * Shows the progress bar and hides the button, the same pairing as type 1; the next setupData
     * call reapplies the item's type.
     */
    public void showLoadingProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        mButton.setVisibility(View.GONE);
    }
}
