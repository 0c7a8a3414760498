/*
 * Shows an Oreo module inside a FrameLayout list cell. parseWith reads the "oreoData" JSON string
 * into an OreoModel and caches the screen width. bindView then sizes and clears the container and
 * asks for the view to be built asynchronously, with this cell as the callback: through an
 * OreoViewPool service, or through OreoManager when there is no service manager. onSuccess adds
 * the view only if this cell is still the one bound to the container, because a recycled container
 * can be rebound before the view arrives. onException collapses the container to zero height.
 */
package com.tmall.wireless.module.search.xbiz.dynamic.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.R;
import com.tmall.oreo.OreoCallback;
import com.tmall.oreo.OreoManager;
import com.tmall.oreo.OreoCallbackInfo;
import com.tmall.oreo.exception.OreoException;
import com.tmall.oreo.pool.OreoViewPool;
import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.module.search.component.model.OreoDataModel;
import com.tmall.wireless.module.search.xbiz.dynamic.bean.OreoModel;
import com.tmall.wireless.tangram.dataparser.concrete.j;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class OreoCell extends j<FrameLayout> implements OreoCallback {
    public static final int TYPE = 200;

    /**
     * Stays null when parsing fails; bindView then stops after setting the placeholder.
     */
    OreoModel mOreoModel;

    private FrameLayout container;
    /**
     * Pixel height computed in bindView and applied to both the container and the created view.
     */
    private int cellHeight;
    private int screenWidth;
    private OreoDataModel mOreoDataModel;

    // The cell most recently bound to each container; a view created for an earlier cell is not added.
    // The cell is held weakly, since it holds its container and would keep the entry alive.
    private static final Map<FrameLayout, WeakReference<OreoCell>> sBoundCells = new WeakHashMap<FrameLayout, WeakReference<OreoCell>>();

    @Override
    public void parseWith(JSONObject data) {
        super.parseWith(data);

        try {
            mOreoDataModel = new OreoDataModel();
            // getString throws when "oreoData" is absent; the catch absorbs it, leaving mOreoModel
            // null and screenWidth unset.
            mOreoModel = JSON.parseObject(data.getString("oreoData"),OreoModel.class);
            screenWidth = DeviceScreenUtil.getScreenWidth();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void bindView(FrameLayout model) {

        if (model instanceof  FrameLayout) {
            container = (FrameLayout)model;
            // Recorded before any early return, so a pending callback from a previous cell on this
            // container is ignored even when this cell builds nothing.
            sBoundCells.put(container, new WeakReference<OreoCell>(this));
            container.setBackgroundResource(R.drawable.tm_search_component_list_dynamic_placeholder);
        }

        //set height
        if (mOreoModel == null) {
            return ;
        }

        // The ratio part scales with screen width, and height is in units of a 320-wide layout;
        // with screenWidth 1080, ratio 0.5 and height 40 the result is 540 + 135 = 675.
        cellHeight = (int)((screenWidth  * mOreoModel.ratio) + (mOreoModel.height * screenWidth / 320.0f));

        // A height of zero or less, for example when ratio and height are both 0, skips view
        // creation and leaves the placeholder shown.
        if (cellHeight <= 0) {
            return ;
        }

        mOreoDataModel.data = mOreoModel.data;
        mOreoDataModel.moduleName = mOreoModel.moduleName;

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the height is overwritten on the next line.
        if (model.getLayoutParams() == null) {
            model.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        }

        model.getLayoutParams().height = cellHeight;

        // Removes the view left by whichever cell was previously bound to this recycled container.
        while (container.getChildCount() > 0) {
            container.removeViewAt(0);
        }

        // With a service manager but no pool service, no view is requested.
        if (serviceManager != null) {
            OreoViewPool oreoViewPool = serviceManager.getService(OreoViewPool.class);
            if (oreoViewPool != null) {
                oreoViewPool.asyncCreateView(mOreoDataModel.moduleName, mOreoDataModel.data, this);
            }
        } else {
            OreoManager.getInstance().asyncCreateView((Activity)model.getContext(), mOreoDataModel.moduleName, mOreoDataModel.data, this);
        }

    }





    @Override
    public void onSuccess(String moduleName, View view, OreoCallbackInfo info) {

        // Drops the result when the container has since been rebound to another cell or its entry
        // has been cleared.
        WeakReference<OreoCell> bound = container == null ? null : sBoundCells.get(container);
        if (bound == null || bound.get() != this) {
            return;
        }

        // Existing FrameLayout params are reused with their height forced to cellHeight; other or
        // absent params are replaced with full-width ones.
        if (FrameLayout.LayoutParams.class.isInstance(view.getLayoutParams())) {

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)view.getLayoutParams();
            if (layoutParams.height != cellHeight) {
                layoutParams.height = cellHeight;
            }

        } else {
            view.setLayoutParams(new FrameLayout.LayoutParams(-1, cellHeight));
        }

        container.addView(view);
    }

    @Override
    public void onException(String s, OreoException e, OreoCallbackInfo oreoCallbackInfo) {

        // The cast needs the container's params to be RecyclerView.LayoutParams; zero height hides
        // the cell.
        RecyclerView.LayoutParams params = ((RecyclerView.LayoutParams)container.getLayoutParams());
        params.height = 0;
        container.setLayoutParams(params);
    }



}
