/*
 * Template component that needs O2O data fetched at runtime before it can show. checkVisible
 * starts a load on the view model, with this holder as the listener, while no poiData is present,
 * and reports the component as not visible. A successful response stores the data in the shared
 * root JSON and the component mapping, resolves the event node expressions, and binds again.
 * Failures and null responses hide the view and mark rendering finished.
 */
package com.taobao.android.detail.kit.view.holder.main.template;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.detail.sdk.request.o2o.QueryO2OData;
import com.taobao.android.detail.sdk.utils.ExpressionUtils;
import com.taobao.android.detail.sdk.vmodel.component.O2OViewModel;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;

import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 处理O2O的业务逻辑
 */
public class O2OHolder extends TemplateHolder<O2OViewModel> implements MtopRequestListener<QueryO2OData> {

    public O2OHolder(Context context) {
        super(context);
    }

    /**
     * Only a ViewGroup root is hidden, keeping its children for a later response, but renderState
     * becomes 3 in every case, so the component counts as finished after a failure.
     */
    private void clearView() {
        //隐藏已有视图
        if (mRootView instanceof ViewGroup) {
            mRootView.setVisibility(View.GONE);
        }
        renderState = 3;
    }

    @Override
    boolean checkVisible(O2OViewModel vmodel) {
        // Works on mViewModel rather than the argument; with no model it simply returns false.
        if (mViewModel != null) {
            if (((O2OViewModel) mViewModel).poiData != null) {
                return true;
            } else {
                ((O2OViewModel) mViewModel).load(mContext, this);
            }
        }
        return false;
    }

    @Override
    public void onSystemFailure(MtopResponse response) {
        clearView();
    }

    @Override
    public void onFailure(MtopResponse response) {
        clearView();
    }

    @Override
    public void onSuccess(QueryO2OData queryO2OData) {
        // A response whose model is empty stores nothing and does not rebind, and it leaves
        // renderState unchanged.
        if (queryO2OData != null && queryO2OData.model != null) {
            putRuleData(queryO2OData.model);
            try {
                if (queryO2OData.model.size() > 0) {
                    O2OViewModel vmodel = (O2OViewModel) mViewModel;
                    vmodel.component.mapping.put("data", queryO2OData.model);
                    if (vmodel.eventNode != null) {
                        for (Map.Entry<String, Object> entry : vmodel.eventNode.entrySet()) {
                            Object value = entry.getValue();
                            // Each event node value is replaced in place by its result, evaluated
                            // against the node bundle's root data.
                            entry.setValue(ExpressionUtils.parseExpressionObj(vmodel.mNodeBundle.root, value));
                        }
                        vmodel.component.mapping.put("event", vmodel.eventNode);
                    }
                    // Any exception in this block is swallowed, which leaves the view as it was.
                    bindData2(vmodel);
                }
            } catch (Exception e) {
                //ignore
            }
        } else {
            clearView();
        }
    }
}
