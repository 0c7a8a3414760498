/*
 * Wires a VipActivityDataService to a TangramController. It registers itself as the service's
 * listener, creates the controller over the service, attaches the loading and empty views, then
 * registers a cell type and builds the engine. Each load callback from the service is passed
 * unchanged to the controller. Both fields are public: the activity sets request parameters on
 * tangramService and reaches the engine through tangram.
 */
package com.tmall.wireless.module.search.xbiz.dynamic.controller;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.tmall.wireless.module.search.xbiz.component.EmptyContentComponent;
import com.tmall.wireless.module.search.xbiz.component.LoadingComponent;
import com.tmall.wireless.module.search.xbiz.dynamic.TangramController;
import com.tmall.wireless.module.search.xbiz.dynamic.service.VipActivityDataService;
import com.tmall.wireless.module.search.xbiz.dynamic.ui.OreoCellViewCreator;
import com.tmall.wireless.module.search.xbiz.dynamic.ui.OreoDynamicCell;
import com.tmall.wireless.module.search.xmodel.xbase.pagemanager.IPageDataService;

public class TangramPageController implements IPageDataService {

    public VipActivityDataService tangramService = new VipActivityDataService();

    public TangramController tangram;

    public TangramPageController(Activity context, RecyclerView recyclerView, LoadingComponent loading, EmptyContentComponent emptyContentComponent) {
        tangramService.setListener(this);
        tangram = new TangramController(context, recyclerView, tangramService);
        tangram.setLoading(loading);
        tangram.setEmptyContent(emptyContentComponent);
        setupTangram();
    }

    private void setupTangram() {
        // Registered before build() so the engine created from this builder maps type 200 to
        // OreoDynamicCell, with views from OreoCellViewCreator.
        tangram.getBuilder().registerCell(200, OreoDynamicCell.class, OreoCellViewCreator.class);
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
    public void onError(String errorCode, String erroMessage) {
        tangram.onError(errorCode, erroMessage);
    }

}
