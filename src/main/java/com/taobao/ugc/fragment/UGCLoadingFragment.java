/*
 * Shows a progress spinner while fetching the component hierarchy for the publish page, then
 * launches that page and relays its result. onCreateView parses the intent's URL parameters,
 * creates the component engine and shows progress, and onViewCreated sends the hierarchy request.
 * On success the response is parsed and any per-component data from the "data" URL parameter is
 * merged in. Components and engine are then placed in ComponentStore statics for the publish page
 * to read. Either the first component with a prepose flag and a factory-made prepose runs that
 * step, which decides whether to launch, or the publish activity starts at once. Results coming
 * back to this fragment are copied onto its activity, which finishes when the publish activity
 * returns.
 */
package com.taobao.ugc.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.component.data.Component;
import com.taobao.android.trade.component.data.ComponentEngine;
import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.android.ugc.adapter.network.NetworkRequest;
import com.taobao.android.ugc.factory.ComponentPreposeFactory;
import com.taobao.android.ugc.prepose.ComponentPrepose;
import com.taobao.android.ugc.prepose.OnPreposeListener;
import com.taobao.ugc.R;
import com.taobao.ugc.component.lifecycle.UgcComponentLifeCycle;
import com.taobao.ugc.component.model.ComponentModel;
import com.taobao.ugc.component.wrapper.ComponentWrapper;
import com.taobao.ugc.framework.ComponentStore;
import com.taobao.ugc.framework.UGCContainerActivity;
import com.taobao.ugc.utils.ToastUtils;
import com.taobao.ugc.utils.CommonUtils;
import com.taobao.ugc.widget.CircularProgress;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UGCLoadingFragment extends Fragment {

    /**
     * Used when the "api" parameter is missing or does not give a name or version.
     */
    private static final String DEFAULT_API_NAME = "mtop.macross.feed.publish.view";
    private static final String DEFAULT_API_VERSION = "1.0";

    protected Map<String, String> mURLParametersMap;
    protected CircularProgress mCircularProgress;

    private ComponentModel mComponentModel = new ComponentModel();
    /**
     * Shared through ComponentStore.componentEngine; UGCContainerFragment calls it to build the
     * final submit data.
     */
    ComponentEngine mComponentEngine;

    ComponentPrepose mComponentPrepose;
    /**
     * Set once a prepose object is created; if still false after the loop, the publish activity is
     * launched directly.
     */
    boolean mHasPrepose;

    /**
     * Left null, it falls back to UGCContainerActivity when the publish page is launched.
     */
    private Class<? extends Activity> mTargetActvityClass;

    public void setTargetActvityClass(Class<? extends Activity> targetActvityClass) {
        mTargetActvityClass = targetActvityClass;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ugc_loading_activity, container, false);
        Uri uri = getActivity().getIntent().getData();
        mURLParametersMap = CommonUtils.parseURLParameters(uri);
        mComponentEngine = new ComponentEngine(new UgcComponentLifeCycle());
        mCircularProgress = (CircularProgress) rootView.findViewById(R.id.ugc_progress);
        mCircularProgress.setVisibility(View.VISIBLE);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mComponentModel.getHierarchy(createHttpRequest(mURLParametersMap), new ComponentModel.OnCompleteListener() {
            @Override
            public void onSuccess(JSONObject result) {
                List<Component> components = mComponentEngine.parse(result);
                // A merge failure is only logged, and the components are then stored without the
                // URL overrides.
                try {
                    mergeData(components, mURLParametersMap.get("data"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Must be set before the publish activity starts, because UGCContainerFragment
                // reads these statics while building its view.
                ComponentStore.components = components;
                ComponentStore.componentEngine = mComponentEngine;

                // Components without the prepose flag, or whose type the factory cannot build, are
                // passed over. The loop stops at the first one that yields a prepose, so at most
                // one runs.
                for(Component c : components){
                    ComponentWrapper componentWrapper = new ComponentWrapper(c);
                    if(!componentWrapper.getPrepose()){
                        continue;
                    }
                    mComponentPrepose = ComponentPreposeFactory.newInstance(componentWrapper.getType(), getContext(), componentWrapper);
                    if(mComponentPrepose != null){
                        mHasPrepose = true;
                        mComponentPrepose.onPrepose(new OnPreposeListener() {
                            @Override
                            public void onPreposeComplete() {
                                // Finishing the prepose launches the publish page, and cancelling
                                // it closes this screen.
                                startPublishActivity();
                            }

                            @Override
                            public void onPreposeCancel() {
                                getActivity().finish();
                            }
                        });
                        break;
                    }
                }

                if(!mHasPrepose) {
                    startPublishActivity();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // On a fetch error the screen closes and an error event is recorded under the
                // URL's "page" value, with the message and trackId.
                ToastUtils.showToast(getActivity(), errorMsg);
                getActivity().finish();
                String pn = mURLParametersMap.get("page");
                AdapterProvider.getStatisticAdapter().commitEvent(pn, 19999, pn+"_Report-Error",null ,null ,"errorMessages = "+errorMsg, "trackId = "+mURLParametersMap.get("trackId"));
            }

        });
    }

    /**
     * If the "api" URL parameter is given, its JSON supplies name, version and params, each param
     * value stored as a string; otherwise pageName and pageVersion are sent from the URL. For
     * example, api={"name":"a.b","params":{"x":1}} gives name "a.b", the default version "1.0" and
     * parameters {x:"1"}.
     */
    private NetworkRequest createHttpRequest(Map<String, String> params) {
        String apiName = null, apiVersion = null;
        Map<String, Serializable> parameters = new HashMap<>();
        String apiString = params.get("api");
        if (!TextUtils.isEmpty(apiString)) {
            JSONObject apiJsonObject = JSON.parseObject(apiString);
            apiName = apiJsonObject.getString("name");
            apiVersion = apiJsonObject.getString("version");
            JSONObject parametersJSONObject = apiJsonObject.getJSONObject("params");
            if (parametersJSONObject != null && parametersJSONObject.size() != 0) {
                for (String key : parametersJSONObject.keySet()) {
                    parameters.put(key, parametersJSONObject.getString(key));
                }
            }
        } else {
            parameters.put("pageName", params.get("page"));
            parameters.put("pageVersion", params.get("pageVersion"));
        }

        if (TextUtils.isEmpty(apiName)) {
            apiName = DEFAULT_API_NAME;
        }

        if (TextUtils.isEmpty(apiVersion)) {
            apiVersion = DEFAULT_API_VERSION;
        }

        NetworkRequest httpRequest = new NetworkRequest(apiName, apiVersion);
        httpRequest.setNeedEcode(true);
        httpRequest.setNeedSession(true);
        httpRequest.setParameters(parameters);

        return httpRequest;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The prepose may have started its own activity, so it sees each result first.
        if (mComponentPrepose != null) {
            mComponentPrepose.onActivityResult(requestCode, resultCode, data);
        }
        // Every result, including ones for the prepose's own requests, is copied to this
        // activity's result, but only the publish request finishes it.
        getActivity().setResult(resultCode, data);
        // 2020: request code used when starting the publish activity
        if (requestCode == 2020) {
            getActivity().finish();
        }
    }

    void startPublishActivity() {
        if (mTargetActvityClass == null) {
            mTargetActvityClass = UGCContainerActivity.class;
        }
        Intent intent = new Intent(getActivity(), mTargetActvityClass);
        // Passes on the same data URI so the publish page parses the same URL parameters.
        intent.setData(getActivity().getIntent().getData());
        startActivityForResult(intent, 2020);
        // A return of 0 means the animation was not found, and the default transition is kept.
        int defAnimResId = CommonUtils.getReflectionAnim(getContext(), "abc_slide_in_bottom");
        if (defAnimResId != 0)
            getActivity().overridePendingTransition(defAnimResId, android.R.anim.fade_out);
    }

    /**
     * Expects {"components":[{"id":...,"data":{...}}]}. Entries without "data", or whose id
     * matches no parsed component, are skipped; matching ones have their data merged into the
     * component through ComponentWrapper.
     */
    void mergeData(List<Component> components, String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        JSONObject jsonObject = JSON.parseObject(data);
        if (jsonObject == null) {
            return;
        }
        JSONArray componentsJSONArray = jsonObject.getJSONArray("components");
        if (componentsJSONArray == null || componentsJSONArray.size() == 0) {
            return;
        }
        for (int i = 0; i < componentsJSONArray.size(); i++) {
            JSONObject componentJSONObject = componentsJSONArray.getJSONObject(i);
            // An entry with no "id" makes the lookup below throw, which ends the merge in the
            // caller's catch.
            String id = componentJSONObject.getString("id");
            // 找到组件数据
            JSONObject dataJSONObject = componentJSONObject.getJSONObject("data");
            if (dataJSONObject == null) {
                continue;
            }
            Component dataComponent = findDataComponentById(id, components);
            if (dataComponent == null) {
                continue;
            }
            ComponentWrapper wrapper = new ComponentWrapper(dataComponent);
            wrapper.mergeDataJSONObject(dataJSONObject);
        }
    }

    private Component findDataComponentById(String id, List<Component> components) {
        for (Component component : components) {
            // Ids are compared ignoring case, and the first match in list order wins.
            if (id.equalsIgnoreCase(component.getId())) {
                return component;
            }
        }
        return null;
    }

}
