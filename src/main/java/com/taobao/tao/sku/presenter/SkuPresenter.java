/*
 * Builds the SKU page from one view-presenter pair per section and fans the page's events out to
 * them. init must run first: it finds each section's container in the inflated view, binds a view
 * to a presenter, hands over the context, fragment and display settings, and adds the presenter to
 * a list in a fixed top-to-bottom order. setModel, setDisplayDTO, back, onVisible and onInvisible
 * then walk that list in the same order. The model kept by setModel is also what
 * updatePropertyView uses to apply property choices made elsewhere.
 */
package com.taobao.tao.sku.presenter;

import com.taobao.tao.sku.presenter.components.ComponentPresenter;
import com.taobao.tao.sku.entity.dto.DisplayDTO;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taobao.android.sku.R;
import com.taobao.android.detail.sdk.utils.sku.CollectionUtils;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.presenter.area.AreaPresenter;
import com.taobao.tao.sku.presenter.banner.BannerPresenter;
import com.taobao.tao.sku.presenter.base.IBasePresenter;
import com.taobao.tao.sku.presenter.bottombar.BottomBarPresenter;
import com.taobao.tao.sku.presenter.buynum.BuyNumPresenter;
import com.taobao.tao.sku.presenter.installment.InstallmentPresenter;
import com.taobao.tao.sku.presenter.property.PropertyPresenter;
import com.taobao.tao.sku.presenter.service.ServicePresenter;
import com.taobao.tao.sku.presenter.title.TitlePresenter;
import com.taobao.tao.sku.view.MainSkuFragment;
import com.taobao.tao.sku.view.area.AreaView;
import com.taobao.tao.sku.view.banner.BannerView;
import com.taobao.tao.sku.view.bottombar.BottomBarView;
import com.taobao.tao.sku.view.buynum.BuyNumView;
import com.taobao.tao.sku.view.component.SkuComponentView;
import com.taobao.tao.sku.view.installment.InstallmentSkuView;
import com.taobao.tao.sku.view.property.PropertyView;
import com.taobao.tao.sku.view.service.ServiceListView;
import com.taobao.tao.sku.view.title.SkuTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * sku模块总Presenter
 */
public class SkuPresenter {

    /**
     * 各子模块Presenter
     */
    List<IBasePresenter> presenters = new ArrayList<IBasePresenter>();

    /**
     * 显示参数
     */
    DisplayDTO displayDTO;

    /**
     * 根布局
     */
    private ViewGroup rootView;

    /**
     * Passed to every section view through setMainView so each section can reach the hosting
     * fragment.
     */
    MainSkuFragment fragment;

    /**
     * Taken from the fragment's activity at construction and shared by every view and presenter
     * created in init.
     */
    Context context;

    /**
     * fragment.getActivity() returns null while the fragment is not attached to an activity, and
     * that null would then reach every section built by init.
     */
    public SkuPresenter(MainSkuFragment fragment) {
        this.fragment = fragment;
        this.context = fragment.getActivity();
    }

    /**
     * 实例化所有需要的Presenter
     * @param displayDto 控制点参数
     */
    public void init(DisplayDTO displayDto, ViewGroup view, ViewGroup rootView) {
        // A null argument is replaced by a default DisplayDTO, so the show flags below and the
        // bottom bar style read in addBottomBarPresenter can be read without a null check.
        this.displayDTO = displayDto;
        if (this.displayDTO == null) {
            this.displayDTO = new DisplayDTO();
        }
        this.rootView = rootView;
        // The add order sets the list order, and every later broadcast, such as model refreshes
        // and back handling, reaches the sections in this same order: title, area, banner,
        // property, service, components, number, installment, bottom bar.
        addTitlePresenter(view);

        // A section switched off here gets no presenter at all, so a later setDisplayDTO that
        // turns the flag on does not create it.
        if (this.displayDTO.showArea) {
            addAreaPresenter(view , rootView);
        }

        // Added whatever the banner flag says; reacting to the DTO is left to the banner
        // presenter.
        addBannerPresenter(view);

        addPropertyPresenter(view);

        if(this.displayDTO.showService) {
            addServicePresenter(view);
        }

        addComponentsPresenter(view);

        if (this.displayDTO.showBuyNum) {
            addBuyNumPresenter(view);
        }

        addInstallmentPresenter(view);

        addBottomBarPresenter(view);
    }

    private void addBannerPresenter(ViewGroup view) {
        RelativeLayout ll_banner = (RelativeLayout) view.findViewById(R.id.ll_taosku_banner);
        BannerView mBannerView = new BannerView(context, ll_banner);
        mBannerView.setMainView(fragment);
        BannerPresenter mBannerPresenter = new BannerPresenter(mBannerView);
        mBannerPresenter.setContext(context);
        mBannerView.setPresenter(mBannerPresenter);
        mBannerPresenter.setDisplayDTO(displayDTO);
        presenters.add(mBannerPresenter);
    }

    private void addInstallmentPresenter(ViewGroup view) {
        // The installment section starts as a ViewStub, so the view receives the stub itself
        // rather than an inflated layout.
        ViewStub viewStub = (ViewStub) view.findViewById(R.id.layout_sku_installment);
        InstallmentSkuView installmentSkuView = new InstallmentSkuView(context,viewStub);
        installmentSkuView.setMainView(fragment);
        InstallmentPresenter installmentPresenter = new InstallmentPresenter(installmentSkuView);
        installmentPresenter.setContext(context);
        installmentSkuView.setPresenter(installmentPresenter);
        installmentPresenter.setDisplayDTO(displayDTO);
        presenters.add(installmentPresenter);
    }

    /**
     * 实例化底部形态控制器
     */
    private void addBottomBarPresenter(ViewGroup view) {
        RelativeLayout ll_bottomBar = (RelativeLayout) view.findViewById(R.id.skupage_bottombar_layout);
        BottomBarView bottomBarView = new BottomBarView(context,ll_bottomBar);
        bottomBarView.setMainView(fragment);
        BottomBarPresenter bottomBarPresenter = new BottomBarPresenter(bottomBarView);
        bottomBarPresenter.setContext(context);
        bottomBarView.setPresenter(bottomBarPresenter);
        bottomBarPresenter.setDisplayDTO(displayDTO);
        // The style is pushed once at creation; setDisplayDTO only replaces the presenter's DTO
        // and does not call onBottomBarStyleChanged again.
        if (!TextUtils.isEmpty(displayDTO.bottomBarStyle)) {
            bottomBarPresenter.onBottomBarStyleChanged(displayDTO.bottomBarStyle);
        }
        presenters.add(bottomBarPresenter);
    }

    /**
     * 实例化数量选择Presenter
     */
    private void addBuyNumPresenter(ViewGroup view) {
        ViewGroup ll_buynum = (ViewGroup) view.findViewById(R.id.sku_number_view_layout);
        BuyNumView buyNumView = new BuyNumView(context,ll_buynum);
        buyNumView.setMainView(fragment);
        BuyNumPresenter skuBuyNumPresenter = new BuyNumPresenter(buyNumView);
        skuBuyNumPresenter.setContext(context);
        buyNumView.setPresenter(skuBuyNumPresenter);
        skuBuyNumPresenter.setDisplayDTO(displayDTO);
        presenters.add(skuBuyNumPresenter);
    }

    /**
     * 实例化组件Presenter
     */
    private void addComponentsPresenter(ViewGroup view) {
        LinearLayout ll_components = (LinearLayout) view.findViewById(R.id.sku_compontents_layout);
        SkuComponentView componentView = new SkuComponentView(context,ll_components);
        componentView.setMainView(fragment);
        ComponentPresenter componentsPresenter = new ComponentPresenter(componentView);
        componentsPresenter.setContext(context);
        componentView.setPresenter(componentsPresenter);
        componentsPresenter.setDisplayDTO(displayDTO);
        presenters.add(componentsPresenter);
    }

    /**
     * 实例化服务控制器
     */
    private void addServicePresenter(ViewGroup view) {
        FrameLayout skuServicelayout = (FrameLayout) view.findViewById(R.id.sku_service_view_layout);
        ServiceListView serviceView = new ServiceListView(context, skuServicelayout );
        serviceView.setMainView(fragment);
        ServicePresenter skuServicePresenter = new ServicePresenter(serviceView);
        skuServicePresenter.setContext(context);
        serviceView.setPresenter(skuServicePresenter);
        skuServicePresenter.setDisplayDTO(displayDTO);
        presenters.add(skuServicePresenter);
    }

    /**
     * 实例化属性选择Presenter
     */
    private void addPropertyPresenter(ViewGroup view) {
        LinearLayout ll_property = (LinearLayout) view.findViewById(R.id.sku_native_view_layout);
        PropertyView propertyView = new PropertyView(context,ll_property);
        propertyView.setMainView(fragment);
        PropertyPresenter skuPropertyPresenter = new PropertyPresenter(propertyView);
        skuPropertyPresenter.setContext(context);
        propertyView.setPresenter(skuPropertyPresenter);
        skuPropertyPresenter.setDisplayDTO(displayDTO);
        presenters.add(skuPropertyPresenter);
    }

    /**
     * 实例化地址选择Presenter
     */
    private void addAreaPresenter(ViewGroup view ,ViewGroup rootView) {
        // The area view also receives the page root view as well as its own stub, unlike the other
        // sections.
        ViewStub vs_sku_area_container = (ViewStub) view.findViewById(R.id.sku_area_container);
        AreaView areaView = new AreaView(vs_sku_area_container,rootView,context);
        areaView.setMainView(fragment);
        AreaPresenter areaPresenter = new AreaPresenter(areaView);
        areaView.setPresenter(areaPresenter);
        areaPresenter.setContext(context);
        areaPresenter.setDisplayDTO(displayDTO);
        presenters.add(areaPresenter);
    }

    /**
     * 实例化title和收藏、Presenter
     */
    private  void  addTitlePresenter(ViewGroup view) {
        ViewGroup vs_sku_title = (ViewGroup) view.findViewById(R.id.ll_skucard_title);
        SkuTitleView skuTitleView = new SkuTitleView( vs_sku_title,context);
        skuTitleView.setMainView(fragment);
        TitlePresenter skuTitlePresenter = new TitlePresenter(skuTitleView);
        skuTitlePresenter.setContext(context);
        skuTitleView.setPresenter(skuTitlePresenter);
        skuTitlePresenter.setDisplayDTO(displayDTO);
        presenters.add(skuTitlePresenter);
    }

    /**
     * 设置SkuModel
     */
    public void setModel(NewSkuModel model) {
        // The model is stored even when null, so a null argument clears what updatePropertyView
        // works with. Presenters are refreshed only for a non-null model, and only if init has
        // already filled the list; each one gets setSkuModel followed by notifyDataSetChanged.
        this.model = model;
        if (!CollectionUtils.isEmpty(presenters) && null != model) {
            for (IBasePresenter presenter : presenters) {
                presenter.setSkuModel(model);
                presenter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 设置显示参数
     */
    public void setDisplayDTO(DisplayDTO showDto) {
        // Unlike init, a null value is stored and passed on to every presenter without being
        // replaced by a default.
        this.displayDTO = showDto;
        if (!CollectionUtils.isEmpty(presenters)) {
            for (IBasePresenter presenter : presenters) {
                presenter.setDisplayDTO(showDto);
            }
        }
    }

    /**
     * 返回键处理
     */
    public boolean back() {
        // The loop does not stop at the first presenter that handles the key: every presenter's
        // onBack runs, and the result is true if any of them returned true.
        boolean handled = false;
        if (!CollectionUtils.isEmpty(presenters)) {
            for (IBasePresenter presenter : presenters) {
                if(presenter.onBack()) {
                    handled = true;
                }
            }
        }
        return handled;
    }

    /**
     * Before init the list is empty and this does nothing.
     */
    public void onVisible() {
        if (!CollectionUtils.isEmpty(presenters)) {
            for (IBasePresenter presenter : presenters) {
                presenter.onVisible();
            }
        }
    }

    /**
     * Before init the list is empty, so rootView, which init sets, is never read while it is still
     * null.
     */
    public void onInvisible() {
        if (!CollectionUtils.isEmpty(presenters)) {
            for (IBasePresenter presenter : presenters) {
                // Visibility is checked once per presenter. While the root is still VISIBLE, only
                // the AreaPresenter is told anything, through onBack, and the others receive no
                // call. Otherwise every presenter gets onInvisible.
                if (rootView.getVisibility() == View.VISIBLE) {
                    //根布局仍可见时，地址模块只做返回处理。
                    if(presenter instanceof AreaPresenter) {
                        presenter.onBack();
                    }
                } else {
                    presenter.onInvisible();
                }
            }
        }
    }

    /**
     * Set only by setModel; updatePropertyView depends on it.
     */
    private NewSkuModel model;

    /**
     * Checks the prop values ("pid:vid;pid:vid") chosen on the colour picker page.
     */
    public void updatePropertyView(String propValueIds) {
        // Does nothing until setModel has stored a model, or when the id string is empty. It only
        // updates the model and does not call notifyDataSetChanged on the presenters itself.
        if (model != null && !TextUtils.isEmpty(propValueIds)) {
            model.checkPropValueId(propValueIds);
        }
    }
}
