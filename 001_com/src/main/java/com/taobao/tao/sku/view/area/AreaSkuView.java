/*
 * Shows the area row of the SKU panel and the multi-page area picker panel. A tap on the row calls
 * the presenter. showAreasChoice lazily creates an AreaPanel, sets the page index and data, and
 * shows it. When the panel reports a choice, the area id goes to the main view, the panel is
 * destroyed and the row text is updated.
 */
package com.taobao.tao.sku.view.area;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.taobao.android.sku.R;
import com.taobao.tao.detail.util.AppContext;
import com.taobao.tao.sku.presenter.area.AreaPresenter;
import com.taobao.tao.sku.presenter.area.IAreaPresenter;
import com.taobao.tao.sku.presenter.area.widget.AreaPanel;
import com.taobao.tao.sku.presenter.area.widget.AreaViewController;
import com.taobao.tao.sku.uimodel.AreaNewItemVO;
import com.taobao.tao.sku.view.base.BasePresenterSkuView;
import com.taobao.verify.Verifier;

import java.util.List;

public class AreaSkuView extends BasePresenterSkuView<IAreaPresenter> implements AreaViewController.OnAreaSelectedListener, IAreaView {

    private Context context;
    private ViewGroup container;
    private View rootView;
    private TextView contentText;
    private int selectedColor;

    private AreaPanel areaPopup;

    /**
     * Inflates the stub at once, so a stub that was already inflated cannot be passed; container
     * becomes the parent for the area panel.
     */
    public AreaSkuView(ViewStub stub, ViewGroup container, Context context) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.container = container;
        this.context = context;
        rootView = stub.inflate();
        contentText = (TextView) rootView.findViewById(R.id.sku_area_content);
        // Colour applied to the row text once an area is chosen; the empty-name branch of
        // setSelectedArea leaves the colour as it is.
        selectedColor = this.context.getResources().getColor(R.color.taosku_4e);
        contentText.setOnClickListener(new AreaChoseClickListener(this));
    }

    @Override
    public void showGetAllAreaError(String errorMsg) {
        AppContext.showToast(errorMsg);
    }

    @Override
    public void setSelectedArea(String result) {
        // A non-empty name shows as "至" followed by the name, in the selected colour; null or
        // empty shows the placeholder text but keeps whatever colour was set before.
        if (!TextUtils.isEmpty(result)) {
            contentText.setText("至" + result);
            contentText.setTextColor(selectedColor);
        } else {
            contentText.setText("配送");
        }
    }

    @Override
    public void showAreasChoice(List<AreaNewItemVO> result, int index, AreaNewItemVO includeParent) {
        // The panel is reused across pages until a selection destroys it; this requires presenter
        // to be an AreaPresenter.
        if (areaPopup == null) {
            areaPopup = new AreaPanel(context, container, this,(AreaPresenter)presenter);
        }
        areaPopup.setIndex(index);
        areaPopup.setDataObject(result, includeParent);
        areaPopup.show();
    }

    @Override
    public boolean back() {
        boolean result = false;
        // Consumes back only while the panel is visible and past its first page, stepping back one
        // page; otherwise it returns false so the caller handles the press.
        if (areaPopup != null && !areaPopup.isFirstPage() && areaPopup.isVisible()) {
            areaPopup.onPageBack();
            result = true;
        }
        return result;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void onSellected(String areaTitle, String areaName, String areaid) {
        // Reports the area id outward first, then tears down the panel so the next tap builds a
        // fresh one; areaTitle is not used.
        if(mainView != null) {
            mainView.setArea(areaid);
        }

        if (areaPopup != null) {
            areaPopup.destroy();
            areaPopup = null;
        }
        setSelectedArea(areaName);
    }
}
