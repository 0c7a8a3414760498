/*
 * Handles the result of loading the component description for a UGCLoadingFragment. On success it
 * parses the JSON into components, merges the URL's "data" parameter into them and stores the list
 * and engine in the static ComponentCache. It then either passes control to the first component
 * whose prepose step can be built or opens the publish activity directly. On error it shows the
 * message, finishes the host activity and reports a statistics event built from the URL's "page"
 * and "trackId" parameters.
 */
package com.taobao.ugc.fragment;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.component.data.Component;
import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.android.ugc.factory.ComponentPreposeFactory;
import com.taobao.ugc.component.model.ComponentModel;
import com.taobao.ugc.component.wrapper.ComponentWrapper;
import com.taobao.ugc.framework.ComponentCache;
import com.taobao.ugc.utils.ToastUtils;

import java.util.List;

class ComponentLoadListener implements ComponentModel.OnCompleteListener {

    final UGCLoadingFragment fragment;

    ComponentLoadListener(UGCLoadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject data) {
        List<Component> components = fragment.mComponentEngine.parse(data);
        try {
            // A failed merge is only printed, so the parsed components are still cached and the
            // flow goes on unmerged.
            fragment.mergeData(components, fragment.mURLParametersMap.get("data"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both statics are overwritten on each successful load, so screens that read
        // ComponentCache afterwards see only the latest list and engine.
        ComponentCache.components = components;
        ComponentCache.componentEngine = fragment.mComponentEngine;
        //获取组件是否需要preopse操作，如果需要，则进行处理，否则跳过
        for (Component component : components) {
            ComponentWrapper componentWrapper = new ComponentWrapper(component);
            boolean needPrePose = componentWrapper.getPrepose();
            // Only the first component that needs prepose and gets a non-null prepose object is
            // handled; the break skips the rest, and PreposeListener later decides between
            // publishing and finishing.
            if (needPrePose) {
                fragment.mComponentPrepose = ComponentPreposeFactory.newInstance(componentWrapper.getType(), fragment.getContext(), componentWrapper);
                if (fragment.mComponentPrepose != null) {
                    fragment.mHasPrepose = true;
                    fragment.mComponentPrepose.onPrepose(new PreposeListener(this));
                    break;
                }

            }
        }
        // When a prepose was started, opening the publish activity is left to
        // PreposeListener.onPreposeComplete, so it is not opened twice.
        if (!fragment.mHasPrepose) {
            fragment.startPublishActivity();
        }
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        ToastUtils.showToast(fragment.getActivity(), errorMessage);
        fragment.getActivity().finish();

        String pageName = fragment.mURLParametersMap.get("page");
        // The event name is the page name plus "_Report-Error"; for page "rate" it is
        // "rate_Report-Error".
        AdapterProvider.getStatisticAdapter().commitEvent(pageName, 19999, pageName + "_Report-Error", null, null,
                "errorMessages = " + errorMessage,
                "trackId = " + fragment.mURLParametersMap.get("trackId"));
    }
}
