/*
 * Shows an installment section whose layout stays in a ViewStub until a setter first needs it.
 * Each of the three setters inflates the stub once, then fills the title, the subtitle or a row of
 * InstallmentItemView options, while updateInstallmentList only rebinds data onto options already
 * built. A click on an option flips its selection, reports the new state to the presenter and
 * deselects every other option, so no two options stay selected at once.
 */
package com.taobao.tao.sku.view.installment;

import com.taobao.android.sku.R;

import com.taobao.tao.sku.entity.bean.InstallmentVO;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.utils.common.CollectionUtils;
import com.taobao.tao.sku.presenter.installment.IInstallmentPresenter;
import com.taobao.tao.sku.view.base.BaseSkuView;
import com.taobao.tao.sku.view.installment.item.InstallmentItemView;

import java.util.ArrayList;
import java.util.List;

public class SkuInstallmentView
    extends BaseSkuView<IInstallmentPresenter>
    implements View.OnClickListener, IInstallmentView {

    private final Context      context;

    /**
     * Non-null only until inflateViews runs; it is then set to null, which is how the setters know
     * the views already exist.
     */
    private ViewStub           viewStub;

    private View               rootView;

    TextView                   titleView;
    TextView                   subTitleView;
    LinearLayout               itemGroup;

    /**
     * Holds the item views in the same order as the list given to setInstallmentList, so
     * updateInstallmentList can reach them by index and onClick can reach them by identity.
     */
    ArrayList<InstallmentItemView> itemViews;

    public SkuInstallmentView(Context cxt, ViewStub viewStub) {
        super();
        context = cxt;
        this.viewStub = viewStub;
        itemViews = new ArrayList<>();

    }

    /**
     * 设置分期的标题
     */
    @Override
    public void setInstallmentTitle(String title){

        if (this.viewStub != null){
            inflateViews();
        }

        // A null or empty title leaves the text already shown, while an empty subtitle hides its
        // view.
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
    }

    /**
     * 设置分期的副标题
     */
    public void setInstallmentSubTitle(String subTitle){

        if (this.viewStub != null){
            inflateViews();
        }

        if(TextUtils.isEmpty(subTitle)){
            subTitleView.setVisibility(View.GONE);
        } else {
            subTitleView.setText(subTitle);
            subTitleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置分期的列表数据
     */
    @Override
    public void setInstallmentList(List<InstallmentVO> list){

        if (this.viewStub != null){
            inflateViews();
        }

        // Both the item list and the container are emptied, so calling this again replaces the
        // options instead of adding to them.
        if(!itemViews.isEmpty()){
            itemViews.clear();
        }
        if(itemGroup.getChildCount()>0){
            itemGroup.removeAllViews();
        }
        if(!CollectionUtils.isEmpty(list)){
            for (int i = 0; i < list.size(); i++) {
                InstallmentVO vo = list.get(i);
                InstallmentItemView itemView = new InstallmentItemView(context);
                itemView.setInstallmentData(vo);
                itemViews.add(itemView);
                View v = itemView.getContentView();
                v.setOnClickListener(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                // Only items after the first get a left gap of 12 density-independent units; at a
                // screen density of 3 that is 36 pixels.
                if (i > 0) {
                    layoutParams.setMargins((int)(12* CommonUtils.screen_density), 0, 0, 0);
                }
                itemGroup.addView(v, layoutParams);
            }
        }

    }

    private void inflateViews() {
        if (viewStub != null){
            rootView = viewStub.inflate();
            titleView = (TextView) rootView.findViewById(R.id.tv_sku_installment_title);
            subTitleView = (TextView) rootView.findViewById(R.id.tv_sku_installment_subtitle);
            itemGroup = (LinearLayout) rootView.findViewById(R.id.ll_sku_installment_itemgroup);

        }

        // Cleared even when nothing was inflated, so the stub inflates at most once and later
        // setters go straight to the found views.
        viewStub = null;

    }

    @Override
    public void updateInstallmentList(List<InstallmentVO> list){

        // Entries are matched to item views by index, so the list must have no more entries than
        // itemViews; a null or empty list, or no built items, changes nothing.
        if(!CollectionUtils.isEmpty(list) && !CollectionUtils.isEmpty(itemViews)){
            int len = list.size();
            for (int i = 0; i < len; i++) {
                InstallmentItemView itemView = itemViews.get(i);
                itemView.setInstallmentData(list.get(i));
            }

        }

    }

    @Override
    public View getRootView() {
        // Null until one of the setters has inflated the stub.
        return rootView;
    }

    @Override
    public void onClick(View v) {
        Object obj = v.getTag();
        // InstallmentItemView.setInstallmentData sets the root view's tag to the item itself, and
        // a view with any other tag is ignored.
        if(obj instanceof InstallmentItemView){
            InstallmentItemView itemView = (InstallmentItemView)obj;
            if(!itemView.isCanSelect()){
                //do nothing
            } else{
                InstallmentVO vo = itemView.installmentVO;
                // canSelect holds the new selection state: it is true when the item was not
                // selected, so a second click on the same option deselects it.
                boolean canSelect = !itemView.isSelected();
                presenter.onInstallmentItemClicked(vo, canSelect);
                itemView.setSelected(canSelect);

                for (InstallmentItemView otherView : itemViews) {
                    if(otherView != itemView){
                        otherView.setSelected(false);
                    }
                }
            }
        }

    }
}
