/*
 * Base view holder for dinamic template components that renders the model's template node when its
 * view is created, preferring a fetched non-preset template, then a preset one, then a zero-height
 * placeholder. The outcome is kept in currentStatus, which fillData and exposure read afterwards,
 * so the view must be created before fillData can bind anything. fillData hides the view when
 * subclass data is not ready or the subfilter condition matches; otherwise it binds the mapping
 * and posts onAppear tracking events, which are posted again on each onResume.
 */
package com.taobao.android.detail.kit.view.holder.main.dinamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.factory.manager.EventFactoryManager;
import com.taobao.android.detail.sdk.model.template.ActionModel;
import com.taobao.android.detail.sdk.structure.ProtocolManager;
import com.taobao.android.detail.sdk.vmodel.dinamic.DinamicViewModel;
import com.taobao.android.dinamic.tempate.DinamicTemplate;
import com.taobao.android.dinamic.view.ViewResult;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.tao.detail.biz.adapter.DetailLog;

public abstract class DinamicBaseViewHolder<T extends DinamicViewModel> extends DetailViewHolder<T> {
    protected String TAG = this.getClass().getSimpleName();
    /**
     * Render state set by renderDinamicView: 0 means the placeholder was used, 1 a preset was
     * rendered while the node has a url, 2 a fetched template differing from the requested one was
     * rendered, and 3 is final. The subfilter branch of fillData also sets 3.
     */
    protected int currentStatus = 0;

    public DinamicBaseViewHolder(Context context) {
        super(context);
    }

    public boolean viewRenderFinished() {
        return currentStatus == 3;
    }

    @Override
    protected View getView(Context context, ViewGroup parent) {
        return renderDinamicView(context, parent);
    }

    /**
     * Fallback path that only logs and returns an empty FrameLayout; rendering goes through
     * getView(Context, ViewGroup).
     */
    @Override
    protected View getView(Context context) {
        DetailLog.debug(TAG, "调动到这里有问题，出现该log请检查代码!!!");
        return new FrameLayout(context);
    }

    @Override
    protected void fillData(T viewModel) {
        if (!isDataReady(viewModel)) {
            mContentView.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(mViewModel.subfilter) && ProtocolManager.isMeetCondition(CommonUtils.getApplication(), mViewModel.subfilter, mViewModel.mNodeBundle.root)) {
            //不满足阈值
            currentStatus = 3;
            mContentView.setVisibility(View.GONE);
        } else {
            try {
                // Binding runs only when a template view was rendered; the zero-height placeholder
                // (status 0) receives no data and stays as it is.
                if (currentStatus != 0) {
                    DinamicUtils.getGenerator().bindData(mContentView, viewModel.component.mapping, mViewModel);
                    mContentView.setVisibility(View.VISIBLE);

                    // Exposure runs after the view is made visible, because exposure skips views
                    // whose visibility is GONE.
                    exposure();
                }
            } catch (Throwable e) {
                DetailLog.debug(TAG, "dinamic bind data fail!!!!");
            }
        }

    }

    /**
     * Stores the data at root["_" + component.key][ruleId], creating the middle object when
     * absent; for key "a" and ruleId "r" it ends at root._a.r. Null or empty data leaves root
     * unchanged.
     */
    protected void mergeAsyncData(JSONObject data) {
        if (data != null && data.size() > 0) {
            JSONObject root = mViewModel.mNodeBundle.root;
            String parentKey = "_" + mViewModel.component.key;
            JSONObject parent = root.getJSONObject(parentKey);
            if (parent == null) {
                parent = new JSONObject();
            }
            parent.put(mViewModel.component.ruleId, data);
            root.put(parentKey, parent);
        }
    }

    //渲染dinamic模板，满足阈值，返回对应的模板View
    private View renderDinamicView(Context context, ViewGroup parent) {
        View result = null;
        if (mViewModel.templateNode != null && !TextUtils.isEmpty(mViewModel.templateNode.name) && !TextUtils.isEmpty(mViewModel.templateNode.version)) {
            DinamicViewModel.TemplateNode templateData = mViewModel.templateNode;
            DinamicTemplate targetTemplate = new DinamicTemplate();
            targetTemplate.name = templateData.name;
            targetTemplate.version = templateData.version;
            targetTemplate.templateUrl = templateData.url;
            ///从远程、本地或者解压渲染模板/
            DinamicTemplate temp = DinamicUtils.getTemplateManager().fetchExactTemplate(targetTemplate);
            boolean isRemoteTemplateRenderFail = false;
            if (temp != null && !temp.isPreset()) {
                try {
                    ViewResult render = DinamicUtils.getGenerator().createView(context, parent, temp);
                    if (render.isRenderSuccess()) {
                        result = render.view;
                        // A fetched template equal to the requested name and version is final (3);
                        // any other fetched template gives 2.
                        currentStatus = temp.equals(targetTemplate) ? 3 : 2;
                        return result;
                    }else{
                        isRemoteTemplateRenderFail = true;
                    }
                } catch (Throwable e) {
                    isRemoteTemplateRenderFail = true;
                    DetailLog.debug(TAG, "create dinamic view fail!!");
                }
            }

            ////渲染内置本地模版/

            if (isRemoteTemplateRenderFail) {
                // Only after a failed non-preset render is the preset looked up again, replacing
                // the failed template.
                temp = DinamicUtils.getTemplateManager().getPresetTemplate(targetTemplate);
            }
            if (temp != null && temp.isPreset()) {
                try {
                    ViewResult render = DinamicUtils.getGenerator().createView(context, parent, temp);
                    if (render.isRenderSuccess()) {
                        result = render.view;
                        // With a url and no earlier failure the preset counts as provisional (1);
                        // without a url, or after a failure, it is final (3).
                        if (!TextUtils.isEmpty(templateData.url) && !isRemoteTemplateRenderFail) {
                            currentStatus = 1;
                        } else {
                            currentStatus = 3;
                        }
                        return result;
                    }
                } catch (Throwable e) {
                    DetailLog.debug(TAG, "create preset dinamic view fail!!");
                }
            }
        }
        //不满足阈值隐藏
        FrameLayout layout = new FrameLayout(context);
        // Zero height keeps the placeholder in the list without showing anything.
        layout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // A node without a url has no other template source, so the status becomes final (3); a
        // missing node, or a node that has a url, stays at 0.
        boolean notFind = mViewModel.templateNode != null && TextUtils.isEmpty(mViewModel.templateNode.url);
        currentStatus = notFind ? 3 : 0;
        result = layout;
        return result;
    }

    /**
     * When this returns false, fillData hides the content view and binds nothing.
     */
    abstract boolean isDataReady(T viewModel);


    @Override
    public void onResume() {
        super.onResume();
        //onResume的时候再进行曝光
        exposure();
    }

    //当模板真正渲染完成后，开始曝光
    private void exposure() {
        // Requires a rendered template and a view that is not GONE, so hidden components post no
        // events.
        if (currentStatus != 0 && mContentView.getVisibility() != View.GONE) {
            JSONObject jsonObject = mViewModel.component.mapping.getJSONObject("track");
            if (jsonObject != null && jsonObject.size() > 0) {
                try {
                    JSONArray onAppear = jsonObject.getJSONArray("onAppear");
                    if (onAppear != null) {
                        for (Object action : onAppear) {
                            if (action instanceof JSONObject)
                                trackExposure((JSONObject) action);
                        }
                    }
                } catch (Throwable e) {
                    // If reading onAppear as an array throws, it is retried as a single action
                    // object, and any further error is ignored.
                    try {
                        trackExposure(jsonObject.getJSONObject("onAppear"));
                    } catch (Throwable e1) {}
                }
            }
        }
    }

    private void trackExposure(JSONObject jsonObject) {
        ActionModel actionModel = new ActionModel(jsonObject);
        Event event = EventFactoryManager.getInstance().makeEvent(actionModel, mViewModel.mNodeBundle);
        // makeEvent may return null for an action it cannot build; such actions are skipped.
        if (event != null) {
            EventCenter.post(mContext, event);
        }
    }

}
