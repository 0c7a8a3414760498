/*
 * Builds a panel's root view from the dinamic template named by the bound model's templateNode. It
 * tries an exact cached online template first, then a preset one, and finally an empty zero-height
 * frame. renderState records which outcome happened, and later steps read it: updateView binds
 * data only when it is nonzero, and appear tracking fires only when it is nonzero and the root is
 * visible. Subclasses decide through checkReady whether a model can be shown, and the root is
 * hidden when it cannot. Each step reads the inherited data field, so data must be set before the
 * root view is created.
 */
package com.taobao.android.detail.kit.view.holder.main.panel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.sdk.factory.manager.EventFactoryManager;
import com.taobao.android.detail.sdk.model.template.ActionModel;
import com.taobao.android.detail.sdk.structure.ConditionMatcher;
import com.taobao.android.detail.sdk.vmodel.o2o.BaseO2OViewModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.android.dinamic.tempate.DinamicTemplate;
import com.taobao.android.dinamic.view.ViewResult;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.tao.detail.biz.adapter.LogAdapter;

/**
 *  支持不限样式的容器
 *
 */
public abstract class DynamicHolder2<T extends BaseO2OViewModel> extends DetailViewHolder {
    /**
     * Written by createDynamicView, the subfilter branch of updateView and subclasses; updateView
     * binds only when it is nonzero.
     */
    protected int renderState = 0;//0表示未真正创建View, 1和2表示View已经创建但未获取到真实数据，3表示有真实数据
    /**
     * Used as the log tag and taken from the runtime subclass, e.g. "O2OHolder".
     */
    protected String tag = getClass().getSimpleName();
    public boolean viewRenderFinished() {
        return renderState == 3;
    }

    public DynamicHolder2(Context context) {
        super(context);
    }

    @Override
    protected View createRootViewInGroup(Context context, ViewGroup parent) {
        return createDynamicView(context, parent);
    }

    @Override
    protected View createRootView(Context context) {
        //调动到这里有问题，
        LogAdapter.debug(tag, "\u8c03\u52a8\u5230\u8fd9\u91cc\u6709\u95ee\u9898\uff0c\u51fa\u73b0\u8be5log\u8bf7\u68c0\u67e5\u4ee3\u7801!!!");
        return new FrameLayout(context);
    }

    @Override
    protected void bind(MainViewModel model) {
        // The cast is unchecked, since T is erased to BaseO2OViewModel.
        updateView((T)model);
    }

    protected void updateView(T model) {
        // renderState is left unchanged here, so a later updateView call can still bind once the
        // subclass reports ready.
        if (!checkReady(model)) {
            rootView.setVisibility(View.GONE);
            return;
        }

        // The subfilter is read from data, not from the model argument; a matching condition hides
        // the panel but marks it finished (3).
        if (!TextUtils.isEmpty(((BaseO2OViewModel) data).subfilter)
                && ConditionMatcher.isMeetCondition(DetailAdapterManager.appAdapter.getApplication(), ((BaseO2OViewModel) data).subfilter, ((BaseO2OViewModel) data).mNodeBundle.root)) {
            //不需要展示
            renderState = 3;
            rootView.setVisibility(View.GONE);
            return;
        }
        // With state 0 the root is the empty frame, so binding is skipped and visibility is not
        // changed.
        if (renderState != 0) {
            try {
                // Binds the component mapping against data; only on success is the root made
                // visible and appear tracking fired, while a failure is just logged.
                dinamicEngine.getGenerator().bindData(rootView, model.component.mapping, data);
                rootView.setVisibility(View.VISIBLE);
                hasTrackData();
            } catch (Throwable e) {
                LogAdapter.debug(tag, "dinamic bind data fail!!!!");
            }
        }
    }

    /**缓存规则数据*/
    protected void cacheRuleData(JSONObject model) {
        // Stores the model at root["_" + component.key][ruleId], e.g. key "shop" and ruleId "r1"
        // give root["_shop"]["r1"]; other ruleIds under the same key are kept, the same ruleId is
        // overwritten, and null or empty models are ignored.
        if (model != null && model.size() > 0) {
            JSONObject mapping = ((BaseO2OViewModel) data).mNodeBundle.root;
            String key = "_" + ((BaseO2OViewModel) data).component.key;
            JSONObject keyModel = mapping.getJSONObject(key);
            if (keyModel == null) {
                keyModel = new JSONObject();
            }
            keyModel.put(((BaseO2OViewModel) data).component.ruleId, model);
            mapping.put(key, keyModel);
        }
    }

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract boolean checkReady(T model);

    private View createDynamicView(Context context, ViewGroup parent) {
        // Set when the exact online template fails to render, which triggers the preset fetch
        // below.
        boolean hasReset = false;
        // Without a name and a version, no template is tried and the empty frame is returned.
        if (((BaseO2OViewModel) data).templateNode != null
                && !TextUtils.isEmpty(((BaseO2OViewModel) data).templateNode.name)
                && !TextUtils.isEmpty(((BaseO2OViewModel) data).templateNode.version)){
            //有名字和版本号
            BaseO2OViewModel.TemplateNode node = ((BaseO2OViewModel) data).templateNode;
            View dinamicView = null;
            //线上的
            DinamicTemplate template = new DinamicTemplate();
            template.name = node.name;
            template.version = node.version;
            template.templateUrl = node.url;

            // A null or preset result skips the online attempt; a preset result is then rendered
            // directly by the preset branch.
            DinamicTemplate cacheTemplate = dinamicEngine.getTemplateManager().fetchExactTemplate(template);
            if (cacheTemplate == null || cacheTemplate.isPreset()) {
                //运行到这里说明没有对应版本模板， 有可能是预置模板或者是null
                hasReset = false;
            } else {
                //有线上模板 都可以命中
                try {
                    ViewResult dinamicView2 = dinamicEngine.getGenerator().createView(context, parent, cacheTemplate);
                    if (dinamicView2.isRenderSuccess()) {
                        //命中版本不相等， 表示为线上旧模板
                        renderState = cacheTemplate.equals(template) ? 3 : 2;
                        dinamicView = dinamicView2.getView();
                        return dinamicView;
                    } else {
                        //说明数据非法 降级使用预置模板
                        hasReset = true;
                    }
                } catch (Throwable e) {
                    hasReset = true;
                    LogAdapter.debug(tag, "create dinamic view fail!!");
                }
            }
            // The preset is fetched only after an online failure, replacing the failed template.
            if (hasReset) {
                cacheTemplate = dinamicEngine.getTemplateManager().getPresetTemplate(template);
            }
            if (cacheTemplate != null && cacheTemplate.isPreset()) {
                try {
                    ViewResult dinamicView2 = dinamicEngine.getGenerator().createView(context, parent, cacheTemplate);
                    if (dinamicView2.isRenderSuccess()) {
                        //有模板地址且未降级时渲染状态为1，否则为3
                        renderState = !TextUtils.isEmpty(node.url) && !hasReset ? 1 : 3;
                        return dinamicView2.getView();
                    }
                } catch (Throwable e) {
                    LogAdapter.debug(tag, "create preset dinamic view fail!!");
                }
            }
        }


        //没有预置尝试解析，空的view
        //XXX 需要带上高度
        FrameLayout emptyView = new FrameLayout(context);
        // Zero height keeps the placeholder from taking space.
        emptyView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        //data.templateNode 由于降级策略，可能为空：版本为空的情况下，走到这里的原因是，1，拿不到模板，不是预置。2，预置的也是空。
        renderState = ((BaseO2OViewModel) data).templateNode != null && TextUtils.isEmpty(((BaseO2OViewModel) data).templateNode.url) ? 3 : 0;

        return emptyView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Appear tracking fires again on every resume while the panel is rendered and visible.
        hasTrackData();
    }

    private void hasTrackData() {
        // Nothing is tracked for the empty frame or a hidden root.
        if (renderState == 0 || rootView.getVisibility() == View.GONE) {
            return;
        }
        JSONObject trackNode = ((BaseO2OViewModel) data).component.mapping.getJSONObject("track");
        if (trackNode == null || trackNode.size() <= 0) {
            return;
        }
        try {
            // onAppear is read first as an array, posting each object element; a null array ends
            // here without the single-object attempt.
            JSONArray array = trackNode.getJSONArray("onAppear");
            if (array != null) {
                for (Object each : array) {
                    if (each instanceof JSONObject) {
                        postTrackEvent((JSONObject)each);
                    }
                }
            }
            return;
        } catch (Throwable e) {
        }

        try {
            // Reached only when reading onAppear as an array threw, in which case it is posted as
            // one object.
            postTrackEvent(trackNode.getJSONObject("onAppear"));
        } catch (Throwable e) {

        }
    }

    private void postTrackEvent(JSONObject node) {
        ActionModel trackAction = new ActionModel(node);
        // The event is built with the whole node bundle; a null event is dropped.
        Event trackEvent = EventFactoryManager.getInstance().makeEvent(trackAction, ((BaseO2OViewModel) data).mNodeBundle);
        if (trackEvent != null) {
            EventCenter.post(context, trackEvent);
        }
    }
}
