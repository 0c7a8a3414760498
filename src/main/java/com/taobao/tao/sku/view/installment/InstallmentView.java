/*
 * Shows a row of installment options in a layout that is inflated lazily from a ViewStub the first
 * time any setter runs, then builds one InstallmentItemViewHolder per option. Clicks reach onClick
 * through the tag each holder sets on its own content view. The presenter is told of the new state
 * first, then the clicked item is toggled and every other holder is cleared, so clicks leave at
 * most one item selected. setInstallmentList rebuilds the row, while updateInstallmentList only
 * rebinds data onto the existing holders by index.
 */
package com.taobao.tao.sku.view.installment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.utils.sku.CheckUtils;
import com.taobao.android.sku.R;
import com.taobao.tao.sku.entity.bean.InstallmentVO;
import com.taobao.tao.sku.presenter.installment.IInstallmentPresenter;
import com.taobao.tao.sku.view.base.BaseSkuView;
import com.taobao.tao.sku.view.installment.widget.InstallmentItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class InstallmentView extends BaseSkuView<IInstallmentPresenter> implements View.OnClickListener, IInstallmentView{

    private View mRootView;

    TextView mTitleView;

    TextView mSubTitleView;

    LinearLayout mProgressItemContainer;

    /**
     * Holders kept in the same order as the views in mProgressItemContainer; updateInstallmentList
     * and onClick both walk this list.
     */
    ArrayList<InstallmentItemViewHolder> mInstallmentItemViewList;

    private final Context mContext;

    /**
     * Non-null until the first inflation; initView clears it, so the layout is inflated once and
     * later calls reuse the views found then.
     */
    private ViewStub mViewStub;

    public InstallmentView(Context context, ViewStub viewStub) {
        mContext = context;
        this.mViewStub = viewStub;
        mInstallmentItemViewList = new ArrayList<InstallmentItemViewHolder>();
    }

    @Override
    public void setInstallmentTitle(String title) {
        if(mViewStub != null){
            initView();
        }
        // An empty title leaves any earlier text in place, unlike the subtitle, which is hidden
        // when empty.
        if(!TextUtils.isEmpty(title)){
            mTitleView.setText(title);
        }
    }


    @Override
    public void setInstallmentSubTitle(String subTitle) {
        if(mViewStub != null){
            initView();
        }
        if(TextUtils.isEmpty(subTitle)){
            mSubTitleView.setVisibility(View.GONE);
        }else{
            mSubTitleView.setText(subTitle);
            mSubTitleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setInstallmentList(List<InstallmentVO> installmentList) {
        if(mViewStub != null){
            initView();
        }
        // Both the holder list and the container are emptied so a second call replaces the row
        // instead of appending to it.
        if(!mInstallmentItemViewList.isEmpty()){
            mInstallmentItemViewList.clear();
        }
        if(mProgressItemContainer.getChildCount() > 0){
            mProgressItemContainer.removeAllViews();
        }
        if(!CheckUtils.isEmpty(installmentList)){
            for(int i=0; i<installmentList.size(); i++){
                InstallmentVO installmentVO = installmentList.get(i);
                InstallmentItemViewHolder holder = new InstallmentItemViewHolder(mContext);
                holder.setInstallmentData(installmentVO);
                mInstallmentItemViewList.add(holder);

                View rootView = holder.getContentView();
                rootView.setOnClickListener(this);
                LinearLayout.LayoutParams rootViewLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Only items after the first get a 12dp left gap scaled by screen density; at
                // density 3.0 that is 36 pixels, cast down to int.
                if(i > 0){
                    rootViewLp.setMargins((int) (12.0F * CommonUtils.screen_density), 0, 0, 0);
                }
                mProgressItemContainer.addView(rootView, rootViewLp);
            }
        }
    }

    private void initView(){
        if(mViewStub != null){
            mRootView = mViewStub.inflate();
            mTitleView 				= (TextView)mRootView.findViewById(R.id.tv_sku_installment_title);
            mSubTitleView 			= (TextView)mRootView.findViewById(R.id.tv_sku_installment_subtitle);
            mProgressItemContainer  = (LinearLayout)mRootView.findViewById(R.id.ll_sku_installment_itemgroup);
        }
        mViewStub = null;
    }

    @Override
    public void updateInstallmentList(List<InstallmentVO> installmentList) {
        // Rebinds by position without creating views, so entry i of the new list goes to the
        // holder that setInstallmentList built for entry i.
        if(!CheckUtils.isEmpty(installmentList) && !CheckUtils.isEmpty(mInstallmentItemViewList)){
            int size = installmentList.size();
            for(int i=0; i<size; i++){
                InstallmentItemViewHolder holder = mInstallmentItemViewList.get(i);
                InstallmentVO itemData = installmentList.get(i);
                holder.setInstallmentData(itemData);
            }
        }
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void onClick(View v) {
        Object object = v.getTag();
        if(object instanceof InstallmentItemViewHolder){
            InstallmentItemViewHolder selectedHolder = (InstallmentItemViewHolder)object;
            if(selectedHolder.canSelect){
                InstallmentVO installmentVO = selectedHolder.installmentVO;
                // The presenter receives the toggled state before the holders are repainted;
                // clicks on items whose canSelect is false are ignored.
                boolean select = !selectedHolder.isSelected;
                mPresenter.onInstallmentItemClicked(installmentVO, select);
                selectedHolder.setSelected(select);
                // only one installment item can be selected at a time
                for(InstallmentItemViewHolder holder : mInstallmentItemViewList){
                    if(holder != selectedHolder){
                        holder.setSelected(false);
                    }
                }
            }
        }
    }
}
