/*
 * Handles a tap on a list's "more" control by logging a click event for the owning fragment's
 * page, then opening JuTouActivity with the fragment's category name as its initial category.
 */
package com.taobao.ju.android.compat.fragment.base;

import android.content.Intent;
import android.view.View;

import com.taobao.ju.android.compat.activity.JuTouActivity;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.jusdk.usertrack.UserTrackFacade;
import com.taobao.jusdk.usertrack.TrackParams;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

class ListMoreClickListener implements View.OnClickListener {
    /**
     * Read at each click, so the category name and pager position sent are their values at tap
     * time.
     */
    final BaseJuItemListFragment fragment;

    ListMoreClickListener(BaseJuItemListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        UserTrackFacade.click(fragment.getUTPageName(),v,TrackParams.make(UTCtrlParam.JRT_LIST_MORE).add(ParamType.PARAM_ACTION.getName(),"toJuTou").add(ParamType.PARAM_TITLE.getName(), fragment.mCategoryName).add(ParamType.PARAM_PAGER_POS.getName(), UserTrackFacade.getPos(Integer.valueOf(fragment.mPosInViewpager))));
        Intent intent = new Intent(fragment.getActivity(), JuTouActivity.class);
        intent.putExtra("initial_category_name", fragment.mCategoryName);
        // getActivity() is called without a null check, so the fragment must still be attached
        // when the click arrives.
        fragment.getActivity().startActivity(intent);
    }
}
