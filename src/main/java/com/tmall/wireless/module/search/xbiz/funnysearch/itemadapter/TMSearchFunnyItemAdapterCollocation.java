/*
 * Renders a card with a cover image, title, source, description and a label view holding one
 * tappable label per product, each placed at its product's anchor position. bindData clears the
 * old labels, adds the new ones and stores the card in mData, which every click handler reads. A
 * label tap sends event 3100 with that product. A null label from the label view, or a tap on the
 * card itself, sends event 3101, and each bind sends event 3102.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchDataObject;
import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchItemInfoBean;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageLoader;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.TMSearchFunnyLabelView;
import com.tmall.wireless.module.search.xbiz.funnysearch.ut.TMSearchFunnyUT;

public class TMSearchFunnyItemAdapterCollocation extends BaseItemAdapter<FunnySearchDataObject>
   {

    TextView title;
    TextView source;
    TextView description;

    CSImageView csImageView;
    TMSearchFunnyLabelView funnyLabelView;
    protected ITMUIEventListener mControllerListener;

    FunnySearchDataObject mData;
    View container;

    protected TMSearchFunnyItemAdapterCollocation(Context context) {
        super(context);
    }

    @Override
    public void findView(View containerView) {
        // Fetched before the listeners below are installed; they and bindData all report through
        // it.
        mControllerListener = mManager.getTriger(ITMUIEventListener.class);

        container = containerView;

        title = (TextView) containerView.findViewById(R.id.tmsearch_funny_collocation_title);
        source = (TextView) containerView.findViewById(R.id.tmsearch_funny_collocation_source);
        description = (TextView) containerView.findViewById(R.id.tmsearch_funny_collocation_description);
        csImageView = (CSImageView) containerView.findViewById(R.id.tmsearch_funny_collocation_coverimg);
        funnyLabelView = (TMSearchFunnyLabelView) containerView.findViewById(R.id.tm_search_funny_label_view);
        funnyLabelView.setOnLabelClickListener(new TMSearchFunnyLabelView.OnLabelClickListener() {
            @Override
            public void OnLabelClick(TMSearchFunnyLabelView.LabelSpot label) {
                // With a label, the product bean and its index are reported; without one, the
                // card's action URL is reported instead, wrapped together with the card fields.
                if (label != null) {
                    TMSearchFunnyUT ut = new TMSearchFunnyUT();
                    ut.tag = label.bean;
                    ut.cardId = String.valueOf(mData.funnyBean.actId);
                    ut.cardPos = String.valueOf(mData.index);
                    ut.cardType = String.valueOf(mData.funnyBean.moduleType);
                    ut.actTag = mData.funnyBean.actTag;
                    ut.itemPos = String.valueOf(label.index);
                    mControllerListener.onTrigger(
                            3100, ut);
                } else {
                    TMSearchFunnyUT ut = new TMSearchFunnyUT();
                    ut.tag = mData.funnyBean.actUrl;
                    ut.cardId = String.valueOf(mData.funnyBean.actId);
                    ut.cardPos = String.valueOf(mData.index);
                    ut.cardType = String.valueOf(mData.funnyBean.moduleType);
                    ut.actTag = mData.funnyBean.actTag;
                    mControllerListener.onTrigger(3101,
                            ut);
                }
            }
        });
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the label path, this passes the bare action URL string rather than a
                // tracking object.
                mControllerListener.onTrigger(3101, mData.funnyBean.actUrl);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_collocation;
    }

    @Override
    public void bindData(FunnySearchDataObject data, int position) {
        mData = data;
        title.setText(data.funnyBean.actTitle);
        source.setText(data.funnyBean.source);
        description.setText(data.funnyBean.actDesc);
        CSImageLoader.loadImage(mContext, csImageView, data.funnyBean.actCover.url, 0, 0);
        // Cleared first so a recycled card does not keep the previous card's labels alongside the
        // new ones.
        funnyLabelView.removeAllLabels();
        if (data.funnyBean.productInfoDOs != null) {
            // Counts every product in array order, so label index i matches productInfoDOs[i]; for
            // example, the third product gets index 2.
            int nextIndex = 0;
            for (FunnySearchItemInfoBean bean : data.funnyBean.productInfoDOs) {
                // The anchor's integer horizontal and vertical values are passed straight to
                // addLabel as the label's position.
                int horizontalPos = bean.anchor.horizontalPos;
                int verticalPos = bean.anchor.verticalPos;
                funnyLabelView.addLabel(horizontalPos, verticalPos, bean, nextIndex);
                nextIndex++;
            }
        }

        mControllerListener.onTrigger(3102, mData);
    }
}
