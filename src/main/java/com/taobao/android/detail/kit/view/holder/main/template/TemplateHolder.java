/*
 * Base for components drawn from dynamic templates. createView2 fetches the template named by the
 * view model and renders it. If remote rendering fails, it falls back to a bundled preset
 * template; if nothing renders, it returns a zero-height empty frame. The outcome is recorded in
 * renderState. bindData2 hides the root when the subclass's checkVisible fails or the local
 * subfilter matches; otherwise it binds the component mapping into the template view and fires the
 * onAppear track events, which onResume fires again. putRuleData lets subclasses merge fetched
 * data into the shared root JSON.
 */
package com.taobao.android.detail.kit.view.holder.main.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.protocol.common.DetailConstants;
import com.taobao.android.detail.sdk.factory.manager.EventFactoryManager;
import com.taobao.android.detail.sdk.model.template.ActionModel;
import com.taobao.android.detail.sdk.structure.StructureUtils;
import com.taobao.android.detail.sdk.vmodel.component.ComponentViewModel;
import com.taobao.android.detail.sdk.vmodel.main.ComponentModel2;
import com.taobao.android.dinamic.tempate.DinamicTemplate;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.e;
import com.taobao.tao.detail.biz.adapter.LogAdapter;

/**
 * 基于模板和业务构建的组件的基类
 * 功能包括：
 * 1. 模板的加载
 * 2. 模板view的创建
 * 3. 模板数据的绑定
 */
public abstract class TemplateHolder<T extends ComponentViewModel> extends BaseViewHolder2 {

    protected String logTag;

    /**
     * 模板渲染状态，3表示渲染完成
     */
    protected int renderState;

    public TemplateHolder(Context context){
        super(context);
        logTag = getClass().getSimpleName();
        renderState = 0;
    }

    @Override
    protected void bindData(ComponentModel2 vmodel) {
        // This is an unchecked cast, so the model must be the T that the subclass was declared
        // with.
        bindData2((T)vmodel);
    }

    public boolean viewRenderFinished(){
        // Only state 3 counts as finished; states 1 and 2 still bind but are not reported as done.
        return renderState == 3;
    }

    /**
     * 创建模板view
     * @param context 上下文
     * @param holderRoot 父布局
     */
    @Override
    protected View createView2(Context context, ViewGroup holderRoot) {
        return createTemplateView(context,holderRoot);
    }

    @Override
    protected View createView(Context context) {
        // Reaching this path is logged as unexpected, and an empty frame is returned so the caller
        // still gets a view.
        LogAdapter.debug(logTag, "调动到这里有问题，出现该log请检查代码!!!");
        return new FrameLayout(context);
    }

    /**
     * 判断业务是否需要渲染
     */
    abstract boolean checkVisible(T vmodel);

    protected void bindData2(T vmodel){

        // The visibility check runs first and may start asynchronous work, as O2OHolder does; the
        // root stays hidden until it passes.
        if(!checkVisible(vmodel)){
            mRootView.setVisibility(View.GONE);
            return;
        }

        //先判断本地的受控场景的配置
        if(!TextUtils.isEmpty(((ComponentViewModel)mViewModel).subfilter)){
            // A matching subfilter condition on the root data hides the component and marks it
            // finished, so it is never bound.
            if(StructureUtils.isMeetCondition(DetailConstants.getApplication(),
                    ((ComponentViewModel)mViewModel).subfilter, ((ComponentViewModel)mViewModel).mNodeBundle.root)){
                renderState = 3;
                mRootView.setVisibility(View.GONE);
                return;
            }
        }

        try {
            // With renderState 0 there is no template view, so nothing is bound and the root keeps
            // its current visibility.
            if (renderState != 0) {
                mDinamic.getGenerator().bindData(mRootView, vmodel.component.mapping, mViewModel);
                mRootView.setVisibility(View.VISIBLE);
                trackAppear();
            }
        } catch (Throwable e) {
            // Bind failures are only logged; the root keeps its previous visibility and no appear
            // events are sent.
            LogAdapter.debug(logTag, "dinamic bind data fail!!!!");
        }
    }


    protected void putRuleData(JSONObject jsonObject){
        // Null or empty data is skipped. Data is stored under an underscore plus the component
        // key, nested by rule id. For example, key abc and rule r1 store it at root._abc.r1,
        // keeping any other rules already under _abc.
        if(jsonObject != null && jsonObject.size() > 0){
            ComponentViewModel vmodel = (ComponentViewModel) mViewModel;
            JSONObject rootData = vmodel.mNodeBundle.root;
            String groupId = "_" + vmodel.component.key;
            JSONObject componentData = rootData.getJSONObject(groupId);
            if(componentData == null){
                componentData = new JSONObject();
            }
            componentData.put(vmodel.component.ruleId, jsonObject);
            rootData.put(groupId, componentData);
        }
    }

    private View createTemplateView(Context context,ViewGroup holderRoot) {

        ComponentViewModel vmodel = (ComponentViewModel) mViewModel;
        boolean isPresetTemplateUsed = false;
        //创建动态模板view
        if(vmodel.templateNode != null && !TextUtils.isEmpty(vmodel.templateNode.name)
                && !TextUtils.isEmpty(vmodel.templateNode.version)){
            // A dynamic template is tried only when the model names one with both a name and a
            // version.
            ComponentViewModel.TemplateNode templateNode = vmodel.templateNode;
            DinamicTemplate template = new DinamicTemplate();
            template.name = templateNode.name;
            template.version = templateNode.version;
            template.templateUrl = templateNode.url;
            DinamicTemplate matchedTemplate = mDinamic.getTemplateManager().fetchExactTemplate(template);

            // A non-preset match is rendered first; a render that reports failure or throws
            // switches to the preset template.
            if(matchedTemplate != null && !matchedTemplate.isPreset()){
                try {
                    com.taobao.android.dinamic.view.b renderResult = mDinamic.getGenerator().createView(context, holderRoot, matchedTemplate);
                    if(renderResult.isRenderSuccess()){
                        // The state is 3 when the fetched template equals the requested one, and 2
                        // otherwise.
                        renderState = matchedTemplate.equals(template) ? 3 : 2;
                        return renderResult.getView();
                    }
                    else{
                        isPresetTemplateUsed = true;
                    }
                } catch (Throwable e) {
                    isPresetTemplateUsed = true;
                    LogAdapter.debug(logTag, "create dinamic view fail!!");
                }
            }
            //本地预置模板兜底
            if (isPresetTemplateUsed) {
                // The preset copy is looked up only after a remote failure; if the first lookup
                // already returned a preset, that preset is used directly below.
                matchedTemplate = mDinamic.getTemplateManager().getPresetTemplate(template);
            }
            if(matchedTemplate != null && matchedTemplate.isPreset()){
                try {
                    com.taobao.android.dinamic.view.b renderResult = mDinamic.getGenerator().createView(context, holderRoot, matchedTemplate);
                    if(renderResult.isRenderSuccess()){
                        // A preset render counts as finished when no url was given or the remote
                        // attempt failed; otherwise state 1 marks that a url exists but the preset
                        // was used.
                        renderState = (TextUtils.isEmpty(templateNode.url) || isPresetTemplateUsed) ? 3 : 1;
                        return renderResult.getView();
                    }
                } catch (Throwable throwable) {
                    LogAdapter.debug(logTag, "create preset dinamic view fail!!");
                }
            }
        }
        //模板获取或者渲染失败或者本地预置模板没有加载到，则给个空布局
        FrameLayout emptyView = new FrameLayout(context);
        // The zero-height frame takes no space when no template could be drawn.
        emptyView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
        // The state is 0 when there is no template node or the node has a url, so bindData2 skips
        // binding; otherwise it is 3.
        renderState = vmodel.templateNode == null || !TextUtils.isEmpty(vmodel.templateNode.url)? 0 : 3;
        return emptyView;
    }
    @Override
    public void onResume() {
        super.onResume();
        trackAppear();
    }

    private void trackAppear(){
        // Nothing is tracked before a template view exists or while the root is hidden, so
        // onResume on a hidden component sends no events.
        if(renderState == 0 || mRootView.getVisibility() == View.GONE){
            return;
        }

        JSONObject track = ((ComponentViewModel) mViewModel).component.mapping.getJSONObject("track");
        if(track != null && track.size() > 0){
            try {
                // onAppear is first read as an array; if that throws, it is read again as a single
                // object.
                JSONArray onAppear = track.getJSONArray("onAppear");
                if(onAppear != null){
                    for(Object obj : onAppear){
                        if(obj instanceof JSONObject){
                            dispatchEvent((JSONObject) obj);
                        }
                    }
                }
            } catch (Throwable e) {
                try {
                    JSONObject appearObj = track.getJSONObject("onAppear");
                    dispatchEvent(appearObj);
                } catch (Throwable throwable) {
                    //ignore
                }
            }
        }
    }

    private void dispatchEvent(JSONObject appearObj) {
        ActionModel appearModel = new ActionModel(appearObj);
        // A null event from the factory is skipped, and nothing is posted for it.
        Event event = EventFactoryManager.getInstance().makeEvent(appearModel, ((ComponentViewModel) mViewModel).mNodeBundle);
        if(event != null){
            e.post(mContext, event);
        }
    }
}
