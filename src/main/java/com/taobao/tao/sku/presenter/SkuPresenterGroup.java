/*
 * Builds the SKU panel's presenters, each paired with a view bound to one region of the root
 * layout, and passes lifecycle, data and tracking calls on to every one of them. init fills the
 * list in a fixed order: title, optional area, property, optional service, components, optional
 * buy number, bottom bar. Until init has run the list is empty, so back returns false and the
 * other fan-out methods return without doing anything. setModel gives each presenter the model and
 * then has it refresh.
 */
package com.taobao.tao.sku.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taobao.android.sku.R;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.newsku.util.NewSkuUtils;
import com.taobao.tao.sku.entity.dto.SkuDisplayDTO;
import com.taobao.tao.sku.presenter.area.AreaPresenter;
import com.taobao.tao.sku.presenter.base.IBasePresenter;
import com.taobao.tao.sku.presenter.bottombar.BottomBarPresenter;
import com.taobao.tao.sku.presenter.buynum.BuyNumPresenter;
import com.taobao.tao.sku.presenter.components.ComponentPresenter;
import com.taobao.tao.sku.presenter.property.PropertyPresenter;
import com.taobao.tao.sku.presenter.service.ServicePresenter;
import com.taobao.tao.sku.presenter.title.TitlePresenter;
import com.taobao.tao.sku.view.MainSkuFragment;
import com.taobao.tao.sku.view.area.AreaSkuView;
import com.taobao.tao.sku.view.bottombar.BottomBarView;
import com.taobao.tao.sku.view.buynum.BuyNumViewImpl;
import com.taobao.tao.sku.view.component.ComponentSkuView;
import com.taobao.tao.sku.view.property.PropertyView;
import com.taobao.tao.sku.view.service.ServiceView;
import com.taobao.tao.sku.view.title.SkuTitleView;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SkuPresenterGroup
{
  Context context;
  /**
   * After init this is never null. addBottomBarPresenter reads bottomBarStyle from it.
   */
  SkuDisplayDTO displayDTO;
  MainSkuFragment mainFragment;
  /**
   * Insertion order decides the order in which back, visibility, DTO, model and track calls reach
   * the presenters.
   */
  List<IBasePresenter> presenters = new ArrayList();

  public SkuPresenterGroup(MainSkuFragment mainFragment)
  {
    // Never runs; only keeps a reference to Verifier
    if (Boolean.FALSE)
      String.valueOf(Verifier.class);
    this.mainFragment = mainFragment;
    // getActivity returns null while the fragment is not attached, and that null would then reach
    // every view and presenter built here.
    this.context = mainFragment.getActivity();
  }

  private void addAreaPresenter(ViewGroup root)
  {
    // The area region is a ViewStub rather than a layout, so AreaSkuView receives the stub as well
    // as the root.
    ViewStub areaStub = (ViewStub)root.findViewById(R.id.sku_area_container);
    AreaSkuView areaView = new AreaSkuView(areaStub, root, this.context);
    areaView.setMainView(this.mainFragment);
    AreaPresenter areaPresenter = new AreaPresenter(areaView);
    areaView.setPresenter(areaPresenter);
    areaPresenter.setContext(this.context);
    this.presenters.add(areaPresenter);
  }

  private void addBottomBarPresenter(ViewGroup root)
  {
    RelativeLayout bottomBarLayout = (RelativeLayout)root.findViewById(R.id.skupage_bottombar_layout);
    BottomBarView bottomBarView = new BottomBarView(this.context, bottomBarLayout);
    bottomBarView.setMainView(this.mainFragment);
    BottomBarPresenter bottomBarPresenter = new BottomBarPresenter(bottomBarView);
    bottomBarPresenter.setContext(this.context);
    bottomBarView.setPresenter(bottomBarPresenter);
    // A non-empty style from the display DTO is applied at creation. A null or empty style leaves
    // the presenter's own style untouched.
    if (!TextUtils.isEmpty(this.displayDTO.bottomBarStyle))
      bottomBarPresenter.onBottomBarStyleChanged(this.displayDTO.bottomBarStyle);
    this.presenters.add(bottomBarPresenter);
  }

  private void addBuyNumPresenter(ViewGroup root)
  {
    ViewGroup buyNumLayout = (ViewGroup)root.findViewById(R.id.sku_number_view_layout);
    BuyNumViewImpl buyNumView = new BuyNumViewImpl(this.context, buyNumLayout);
    buyNumView.setMainView(this.mainFragment);
    BuyNumPresenter buyNumPresenter = new BuyNumPresenter(buyNumView);
    buyNumPresenter.setContext(this.context);
    buyNumView.setPresenter(buyNumPresenter);
    this.presenters.add(buyNumPresenter);
  }

  private void addComponentsPresenter(ViewGroup root)
  {
    LinearLayout componentsLayout = (LinearLayout)root.findViewById(R.id.sku_compontents_layout);
    // Unlike the other views, the component view is given no main fragment.
    ComponentSkuView componentView = new ComponentSkuView(this.context, componentsLayout);
    ComponentPresenter componentPresenter = new ComponentPresenter(componentView);
    componentPresenter.setContext(this.context);
    componentView.setPresenter(componentPresenter);
    this.presenters.add(componentPresenter);
  }

  private void addPropertyPresenter(ViewGroup root)
  {
    LinearLayout propertyLayout = (LinearLayout)root.findViewById(R.id.sku_native_view_layout);
    PropertyView propertyView = new PropertyView(this.context, propertyLayout);
    propertyView.setMainView(this.mainFragment);
    PropertyPresenter propertyPresenter = new PropertyPresenter(propertyView);
    propertyPresenter.setContext(this.context);
    propertyView.setPresenter(propertyPresenter);
    this.presenters.add(propertyPresenter);
  }

  private void addServicePresenter(ViewGroup root)
  {
    FrameLayout serviceLayout = (FrameLayout)root.findViewById(R.id.sku_service_view_layout);
    ServiceView serviceView = new ServiceView(this.context, serviceLayout);
    serviceView.setMainView(this.mainFragment);
    ServicePresenter servicePresenter = new ServicePresenter(serviceView);
    servicePresenter.setContext(this.context);
    serviceView.setPresenter(servicePresenter);
    this.presenters.add(servicePresenter);
  }

  private void addTitlePresenter(ViewGroup root)
  {
    ViewGroup titleLayout = (ViewGroup)root.findViewById(R.id.ll_skucard_title);
    SkuTitleView titleView = new SkuTitleView(titleLayout, this.context);
    titleView.setMainView(this.mainFragment);
    TitlePresenter titlePresenter = new TitlePresenter(titleView);
    titlePresenter.setContext(this.context);
    titleView.setPresenter(titlePresenter);
    this.presenters.add(titlePresenter);
  }

  // Every presenter gets the back event; true if any of them handled it
  public boolean back()
  {
    boolean handled = false;
    if (!NewSkuUtils.isEmpty(this.presenters))
    {
      // The loop does not stop at the first true, so every presenter gets onBack. For example,
      // title false, property true, bottom bar false returns true after all three were called.
      handled = false;
      for (IBasePresenter presenter : this.presenters)
      {
        if (presenter.onBack())
          handled = true;
      }
    }
    return handled;
  }

  public void init(SkuDisplayDTO displayDTO, ViewGroup root)
  {
    this.displayDTO = displayDTO;
    // A null DTO is replaced by a fresh SkuDisplayDTO so the show flags and bottomBarStyle can be
    // read below without null checks. The flags then take that class's defaults.
    if (this.displayDTO == null)
      this.displayDTO = new SkuDisplayDTO();
    addTitlePresenter(root);
    // Area, service and buy-number presenters exist only when their flag is set. Title, property,
    // components and bottom bar are always created.
    if (this.displayDTO.showArea)
      addAreaPresenter(root);
    addPropertyPresenter(root);
    if (this.displayDTO.showService)
      addServicePresenter(root);
    addComponentsPresenter(root);
    if (this.displayDTO.showBuyNum)
      addBuyNumPresenter(root);
    // Comes after displayDTO is settled above, because it reads bottomBarStyle during creation.
    addBottomBarPresenter(root);
  }

  public void onInvisible()
  {
    if (NewSkuUtils.isEmpty(this.presenters))
      return;
    for (IBasePresenter presenter : this.presenters)
      presenter.onInvisible();
  }

  public void onVisible()
  {
    if (NewSkuUtils.isEmpty(this.presenters))
      return;
    for (IBasePresenter presenter : this.presenters)
      presenter.onVisible();
  }

  public void setDisplayDTO(SkuDisplayDTO displayDTO)
  {
    if (NewSkuUtils.isEmpty(this.presenters))
      return;
    // Only passes the DTO along. this.displayDTO is not replaced and no presenter is added or
    // removed, so changed show flags do not change which presenters exist.
    for (IBasePresenter presenter : this.presenters)
      presenter.setDisplayDTO(displayDTO);
  }

  public void setModel(NewSkuModel model)
  {
    // A null model is ignored, so the presenters keep whatever model they had.
    if ((NewSkuUtils.isEmpty(this.presenters)) || (model == null))
      return;
    for (IBasePresenter presenter : this.presenters)
    {
      presenter.setSkuModel(model);
      // Each presenter refreshes right after receiving the model, before the next presenter is
      // updated.
      presenter.notifyDataSetChanged();
    }
  }

  public void setTrackParams(Map<String, String> trackParams)
  {
    if (NewSkuUtils.isEmpty(this.presenters))
      return;
    for (IBasePresenter presenter : this.presenters)
      presenter.setMandatoryTrackParams(trackParams);
  }
}
