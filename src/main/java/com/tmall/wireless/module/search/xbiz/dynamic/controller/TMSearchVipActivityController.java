/*
 * Connects a page-data service to a Tangram-driven RecyclerView list. The constructor makes this
 * controller the service's listener, then hands the service, activity, list, loading view and
 * empty-content view to a TangramController. It then registers one cell type and builds it. Each
 * IPageDataService callback (start, loaded, finish, error) is passed unchanged to that
 * TangramController, which must exist before any load event arrives.
 */
package com.tmall.wireless.module.search.xbiz.dynamic.controller;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.tmall.wireless.module.search.xbiz.component.EmptyContentComponent;
import com.tmall.wireless.module.search.xbiz.component.LoadingComponent;
import com.tmall.wireless.module.search.xbiz.dynamic.TangramController;
import com.tmall.wireless.module.search.xbiz.dynamic.service.TMSearchTangramService;
import com.tmall.wireless.module.search.xbiz.dynamic.ui.OreoCell;
import com.tmall.wireless.module.search.xbiz.dynamic.ui.OreoCellViewCreator;
import com.tmall.wireless.module.search.xmodel.xbase.pagemanager.IPageDataService;

/**
 * srp页面模块控制类.
 */
public class TMSearchVipActivityController implements IPageDataService {
  public TMSearchTangramService tangramService = new TMSearchTangramService();
  public TangramController tangram;

  public TMSearchVipActivityController(Activity activity,
                                       RecyclerView recyclerView,
                                       LoadingComponent loading,
                                       EmptyContentComponent emptyContent) {
    // The service reports load events to this controller, and this controller forwards them to
    // tangram, so tangram must be assigned before a request is started.
    tangramService.listener = this;
    tangram = new TangramController(activity, recyclerView, tangramService);
    tangram.loading = loading;
    tangram.setEmptyContent(emptyContent);
    initTangram();
  }

  private void initTangram() {
    // Cell types must be registered on the builder before build(); cards whose items have
    // OreoCell.TYPE are rendered through OreoCellViewCreator.
    tangram.getBuilder().registerCell(OreoCell.TYPE, OreoCell.class, OreoCellViewCreator.class);
    tangram.build();
  }

  @Override
  public void onStartLoad() {
    tangram.onStartLoad();
  }

  @Override
  public void onPageDataLoaded() {
    tangram.onPageDataLoaded();
  }

  @Override
  public void onLoadFinish() {
    tangram.onLoadFinish();
  }

  @Override
  public void onError(String errCode, String errMsg) {
    tangram.onError(errCode, errMsg);
  }
}
