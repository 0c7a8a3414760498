/*
 * Shows a panel whose content comes from a remote query. checkReady calls the model's load with
 * this holder as listener whenever poiData is missing, and returns false so the root is hidden
 * meanwhile. onSuccess caches the returned model, stores it as the mapping's "data", resolves
 * event expressions and runs updateView again. Failures and null responses hide the root and mark
 * the panel finished.
 */
package com.taobao.android.detail.kit.view.holder.main.panel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.detail.sdk.request.o2o.QueryO2OData;
import com.taobao.android.detail.sdk.utils.ExpressionUtils;
import com.taobao.android.detail.sdk.vmodel.o2o.O2OViewModel;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;

import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

/**
     * 千人千面，容器型坑位.
     */

    public class O2OHolder extends DynamicHolder2<O2OViewModel> implements MtopRequestListener<QueryO2OData> {

        public O2OHolder(Context context) {
            super(context);
        }

        @Override
        public void onSystemFailure(MtopResponse mtopResponse) {
            hideView();
        }

        @Override
        public void onFailure(MtopResponse mtopResponse) {
            hideView();
        }

        @Override
        public void onSuccess(QueryO2OData queryO2OData) {
            //data renturn 就显示view啊
            if (queryO2OData != null && queryO2OData.model != null) {
                // The rule cache is written before the try, so it is kept even if later steps
                // throw.
                cacheRuleData(queryO2OData.model);
                try {
                    // An empty model neither shows nor hides the panel, so the view stays as it
                    // was.
                    if (queryO2OData.model.size() > 0) {
                        ((O2OViewModel) data).component.mapping.put("data", queryO2OData.model);
                        if (((O2OViewModel) data).eventNode != null) {
                            for (Map.Entry<String, Object> entry : ((O2OViewModel) data).eventNode.entrySet()) {
                                Object value = entry.getValue();
                                // Each value is replaced in place by its evaluation against the
                                // root node bundle, so eventNode holds resolved values afterwards.
                                entry.setValue(ExpressionUtils.parseExpressionObj(((O2OViewModel) data).mNodeBundle.root, value));
                            }
                            ((O2OViewModel) data).component.mapping.put("event", ((O2OViewModel) data).eventNode);
                        }
                        // Any exception in this block is swallowed, leaving visibility unchanged.
                        updateView((O2OViewModel) data);
                    }
                } catch (Exception e) {

                }
            }
            else{
                hideView();
            }

        }

        @Override
        boolean checkReady(O2OViewModel model) {
            // Null data returns false without loading.
            if (data != null) {
                if (((O2OViewModel) data).poiData != null) {
                    return true;
                } else {
                    ((O2OViewModel) data).load(context, this);
                }
            }
            return false;
        }

        private void hideView(){
            // Only a ViewGroup root is hidden, keeping its children for a later response, but
            // state 3 is set either way.
            if (rootView instanceof ViewGroup){
                rootView.setVisibility(View.GONE);
            }
            renderState=3;
        }
    }
