/*
 * Binds a card showing one product's question and answer: image, title, content as the ask text,
 * contentAdd as the answer, and a source line. findView must run first; besides finding views, it
 * installs two click handlers once, and both read mData at click time. The "more" view reports
 * event 3101 with the first product's action, falling back to actUrl. The root view reports 3100
 * with the product bean that bindData put in its tag. Each bindData call ends by reporting 3102
 * with the data object, and selectSource chooses the source text.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchDataObject;
import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchItemInfoBean;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageLoader;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.ut.TMSearchFunnyUT;

public class TMSearchFunnyItemAdapterUGCEvaluation extends BaseItemAdapter<FunnySearchDataObject> {
    CSImageView mImg;
    TextView mTitle;
    TextView mAsk;
    TextView mAnswer;
    TextView mSource;
    TextView mEvaluationMore;

    /**
     * Set on each bind and read by both click handlers. A click before the first bind throws
     * inside the handler, and the catch swallows it.
     */
    FunnySearchDataObject mData;

    ITMUIEventListener mControllerListener;
    View mContainer;
    View mSourceContainer;

    protected TMSearchFunnyItemAdapterUGCEvaluation(Context context) {
        super(context);
    }

    @Override
    public void findView(View view) {
        mControllerListener = mManager.getTriger(ITMUIEventListener.class);
        mContainer = view;
        mImg = (CSImageView) view.findViewById(R.id.tm_search_funny_ugc_img);
        mTitle = (TextView) view.findViewById(R.id.tm_search_funny_ugc_title);
        mAsk = (TextView) view.findViewById(R.id.tm_search_funny_ugc_ask);
        mAnswer = (TextView) view.findViewById(R.id.tm_search_funny_ugc_answer);
        mSource = (TextView) view.findViewById(R.id.tm_search_funny_ugc_source);
        mSourceContainer = view.findViewById(R.id.tm_search_funny_ugc_source_container);
        mEvaluationMore = (TextView) view.findViewById(R.id.tm_search_funny_ugc_evaluation_more);
        mEvaluationMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    TMSearchFunnyUT ut = new TMSearchFunnyUT();
                    // The action comes from the first product when one exists.
                    if (mData.funnyBean.productInfoDOs != null && mData.funnyBean.productInfoDOs.length > 0) {
                        ut.tag = mData.funnyBean.productInfoDOs[0].action;
                    }
                    // Falls back to actUrl when there are no products or the first product's
                    // action is null.
                    if (ut.tag == null) {
                        ut.tag = mData.funnyBean.actUrl;
                    }
                    ut.cardId = String.valueOf(mData.funnyBean.actId);
                    ut.cardPos = String.valueOf(mData.index);
                    ut.cardType = String.valueOf(mData.funnyBean.moduleType);
                    ut.actTag = mData.funnyBean.actTag;
                    ut.itemPos = "0";
                    // Carries the same card fields as event 3100 but for the more link, with
                    // itemPos fixed at "0".
                    mControllerListener.onTrigger(3101,
                            ut);
                } catch (Throwable e) {

                }
            }
        });

        // Sends 3100 only after bindData has tagged the view with a product bean. A bind with no
        // products clears the tag.
        mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Object tag = view.getTag();
                    if (tag instanceof FunnySearchItemInfoBean) {
                        TMSearchFunnyUT ut = new TMSearchFunnyUT();
                        // The tag itself is sent as the item, so it is the bean from the latest
                        // bind.
                        ut.tag = tag;
                        ut.cardId = String.valueOf(mData.funnyBean.actId);
                        ut.cardPos = String.valueOf(mData.index);
                        ut.cardType = String.valueOf(mData.funnyBean.moduleType);
                        ut.actTag = mData.funnyBean.actTag;
                        ut.itemPos = "0";
                        mControllerListener.onTrigger(3100, ut);
                    }
                } catch (Throwable e) {

                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_ugc_evaluation;
    }

    @Override
    public void bindData(final FunnySearchDataObject data, int index) {
        mData = data;
        // With no products the views are cleared, and 3102 is still sent.
        if (data.funnyBean.productInfoDOs != null && data.funnyBean.productInfoDOs.length > 0) {
            // The image is made visible again because an earlier bind with no products may have
            // hidden it.
            mImg.setVisibility(View.VISIBLE);
            CSImageLoader.loadImage(mContext, mImg, data.funnyBean.productInfoDOs[0].img, 300, 300);
            mTitle.setText(data.funnyBean.productInfoDOs[0].title);
            mAsk.setText(data.funnyBean.productInfoDOs[0].content);
            mAnswer.setText(data.funnyBean.productInfoDOs[0].contentAdd);

            String sourceStr = selectSource(data);
            // An empty result hides the source row. INVISIBLE rather than GONE keeps the row's
            // space in the layout.
            if (TextUtils.isEmpty(sourceStr)) {
                mSourceContainer.setVisibility(View.INVISIBLE);
            } else {
                mSource.setText(sourceStr);
                mSourceContainer.setVisibility(View.VISIBLE);
            }

            // Tagging the root enables the 3100 click for this product.
            mContainer.setTag(mData.funnyBean.productInfoDOs[0]);
        } else {
            mImg.setVisibility(View.INVISIBLE);
            mTitle.setText("");
            mAsk.setText("");
            mAnswer.setText("");
            mSource.setText("");
            mSourceContainer.setVisibility(View.INVISIBLE);
            // A null tag fails the instanceof check, so a root click then does nothing.
            mContainer.setTag(null);
        }
        mControllerListener.onTrigger(3102, mData);
    }

    /**
     * Returns the card-level source when it is non-empty, else the first product's source, else an
     * empty string, and never null. For example, source "" with a product source of null gives "",
     * and source "" with a product source of "x" gives "x".
     */
    @NonNull
    private String selectSource(FunnySearchDataObject data) {
        String sourceStr = "";
        if (!TextUtils.isEmpty(data.funnyBean.source)) {
            sourceStr = data.funnyBean.source;
        } else if (data.funnyBean.productInfoDOs != null && data.funnyBean.productInfoDOs.length > 0) {
            sourceStr = data.funnyBean.productInfoDOs[0].source;
            if (sourceStr == null) {
                sourceStr = "";
            }
        }

        // This final guard keeps the result non-null whichever branch ran.
        if (sourceStr == null) {
            sourceStr = "";
        }
        return sourceStr;
    }
}
