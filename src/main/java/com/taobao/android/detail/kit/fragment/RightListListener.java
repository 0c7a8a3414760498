package com.taobao.android.detail.kit.fragment;

import com.taobao.android.detail.sdk.request.rights.RightListModel;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;

import java.util.ArrayList;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Builds the fragment's rights list from a service reply and tells the fragment whether loading
 * worked. A null model or a null result counts as failure.
 */
class RightListListener implements MtopRequestListener {
    final RightListFragment fragment;

    RightListListener(RightListFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccess(Object result) {
        handleResult((RightListModel) result);
    }

    public void onFailure(Object resultErr) {
        handleFailure((MtopResponse) resultErr);
    }

    public void onSystemFailure(MtopResponse mtopResponse) {
        handleFailure(mtopResponse);
    }

    public void handleResult(RightListModel resultModel) {
        if (resultModel == null || resultModel.result == null) {
            // A missing result goes through the same path as a network failure and calls
            // update(false).
            handleFailure(null);
        } else {
            // The list is created only when it is null. New entries are added to any entries it
            // already holds.
            if (fragment.rightModelList == null) {
                fragment.rightModelList = new ArrayList<>();
            }
            // Each service group is flattened into a header entry of type 1 with copied id,
            // description, name, icon and link, followed by that group's services. Two groups with
            // 3 and 1 services give 2 + 4 = 6 entries.
            for (RightListModel.ServiceItemModel o : resultModel.result) {
                RightListModel.RightItemModel o1 = new RightListModel.RightItemModel();
                o1.id = o.id;
                o1.description = o.description;
                o1.name = o.name;
                o1.icon = o.icon;
                o1.link = o.link;
                o1.type = 1;
                fragment.rightModelList.add(o1);
                fragment.rightModelList.addAll(o.services);
            }
            // update(true) runs once, after every group has been added.
            fragment.update(true);
        }
    }

    public void handleFailure(MtopResponse mtopResponse) {
        fragment.update(false);
    }
}
