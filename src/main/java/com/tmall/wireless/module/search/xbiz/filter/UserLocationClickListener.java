/*
 * Makes a user-location option a single choice. A tap on an already selected option does nothing.
 * Otherwise it marks the option, unmarks every other bean in the view model's list, swaps the
 * given icon and logs the choice. For a logged-in user with a non-empty id, it also saves the user
 * id and the location code and name to the "search" preferences, then fires event 16.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.adapter.LoginAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.xbase.beans.UserLocationBean;

class UserLocationClickListener implements View.OnClickListener {

    final ImageView imageView;
    final FilterListAdapter adapter;

    UserLocationClickListener(FilterListAdapter filterListAdapter, ImageView imageView2) {
        this.adapter = filterListAdapter;
        this.imageView = imageView2;
    }

    /**
     * Compares by reference, so only the exact bean instance keeps its flag. getUserLoc must
     * return a non-null list, or the loop throws.
     */
    private void clearOtherSelections(UserLocationBean userLocationBean) {
        for (UserLocationBean userLocationBean2 : this.adapter.mFilterVMModel.getUserLoc()) {
            if (userLocationBean2 != userLocationBean) {
                userLocationBean2.isSelected = false;
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.mViewPriceFromEdit != null) {
            this.adapter.mViewPriceFromEdit.clearFocus();
        }
        if (this.adapter.mViewPriceToEdit != null) {
            this.adapter.mViewPriceToEdit.clearFocus();
        }
        UserLocationBean userLocationBean = (UserLocationBean) view.getTag();
        // Only an unselected option goes on. A repeat tap on the selected one neither logs nor
        // fires the trigger.
        if (!userLocationBean.isSelected) {
            userLocationBean.isSelected = !userLocationBean.isSelected;
            // Marking first and then clearing the rest leaves this bean as the only selected one
            // in the list.
            clearOtherSelections(userLocationBean);
            if (userLocationBean.isSelected) {
                this.adapter.utCommitCtrl("Userloc", true, userLocationBean.userLocAreaCode);
                this.imageView.setImageDrawable(this.adapter.mContext.getResources().getDrawable(R.drawable.tm_search_filter_userloc_checked));
            } else {
                this.adapter.utCommitCtrl("Userloc", false, userLocationBean.userLocAreaCode);
                this.imageView.setImageDrawable(this.adapter.mContext.getResources().getDrawable(R.drawable.tm_search_filter_userloc_normal));
            }
            // Preferences are written only when a login adapter is registered and returns a
            // non-empty user id.
            if (userLocationBean.isSelected && this.adapter.isLogin()) {
                LoginAdapter loginAdapter = AdapterProvider.getAdapter(LoginAdapter.class);
                if (loginAdapter != null) {
                    String userId = loginAdapter.getUserId();
                    if (!TextUtils.isEmpty(userId)) {
                        // Mode 0 is MODE_PRIVATE. apply makes the values visible in memory at once
                        // but writes them to disk later.
                        SharedPreferences.Editor edit = this.adapter.mContext.getSharedPreferences("search", 0).edit();
                        edit.putString("userid", userId);
                        edit.putString("userloc_code", userLocationBean.userLocAreaCode);
                        edit.putString("userloc_name", userLocationBean.userLocName);
                        edit.apply();
                    }
                }
            }
            // Sent only after a new selection, with no payload.
            this.adapter.trigger.onTrigger(16, null);
        }
    }
}
