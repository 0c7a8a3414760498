/*
 * Binds a Tangram engine to a RecyclerView and drives the visible views from page-loading
 * callbacks. The constructor installs itself as the recycler's scroll listener and initializes the
 * Tangram library with an image setter. Callers then register cells through getBuilder() and call
 * build() to create the engine and bind it to the view. The load callbacks toggle the loading
 * view, the recycler and the empty-content view, and copy the data service's current list into the
 * engine. Scroll events are forwarded to any listeners added with addOnScroller.
 */
package com.tmall.wireless.module.search.xbiz.dynamic;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.imagecompat.AliImageView;
import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.xbiz.component.EmptyContentComponent;
import com.tmall.wireless.module.search.xbiz.component.LoadingComponent;
import com.tmall.wireless.module.search.xmodel.xbase.pagemanager.AbstractPageManager;
import com.tmall.wireless.module.search.xmodel.xbase.pagemanager.IPageDataService;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.f;
import com.tmall.wireless.tangram.util.IImageSetter;
import com.tmall.wireless.ui.widget.ToastBuilder;

import java.util.ArrayList;

import org.json.JSONArray;

public class TangramController extends RecyclerView.OnScrollListener implements IPageDataService {

    Context context;

    TangramEngine engine;
    /**
     * Created lazily by getBuilder() and reused, so cell registrations made on it before build()
     * are part of the engine it creates.
     */
    f.a builder;

    /**
     * Stays null until the first addOnScroller call, which is why both scroll callbacks check for
     * null.
     */
    ArrayList<RecyclerView.OnScrollListener> scrollListeners = null;

    RecyclerView recyclerView;

    AbstractPageManager dataService;

    LoadingComponent loading;

    EmptyContentComponent emptyContentComponent;

    private TangramController() { }

    public TangramController(Context context, RecyclerView recyclerView, AbstractPageManager dataService) {
        this.recyclerView = recyclerView;
        // setOnScrollListener replaces any single listener the recycler had, so extra listeners go
        // through addOnScroller instead.
        this.recyclerView.setOnScrollListener(this);
        this.context = context;
        this.dataService = dataService;
        init();
    }

    public void addOnScroller(RecyclerView.OnScrollListener listener) {
        if (scrollListeners == null) {
            scrollListeners = new ArrayList<>(1);
        }
        scrollListeners.add(listener);
    }

    public TangramEngine getEngine() {
        return engine;
    }

    private void init() {
        // Library-wide initialization with an image setter that loads URLs through AliImageView;
        // it runs again for every controller constructed.
        f.init(context, new AliImageSetter());
    }

    public f.a getBuilder() {
        if (builder == null) {
            builder = f.newBuilder(context);
        }
        return builder;
    }

    /**
     * engine stays null until this runs, and each call replaces it with a new engine bound to the
     * same recycler.
     */
    public TangramEngine build() {
        engine = getBuilder().build();
        // Auto load-more is off, and this class never requests further pages itself.
        engine.enableAutoLoadMore(false);
        engine.bindView(recyclerView);
        return engine;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (scrollListeners != null && scrollListeners.size() > 0) {
            for (RecyclerView.OnScrollListener s : scrollListeners) {
                s.onScrollStateChanged(recyclerView, newState);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (scrollListeners != null && scrollListeners.size() > 0) {
            for (RecyclerView.OnScrollListener s : scrollListeners) {
                s.onScrolled(recyclerView, dx, dy);
            }
        }
    }

    public void setLoading(LoadingComponent loading) {
        this.loading = loading;
    }

    public void setEmptyContent(EmptyContentComponent emptyContentComponent) {
        this.emptyContentComponent = emptyContentComponent;
    }

    /**
     * Also hides the empty view, so a successful load clears a message left by an earlier error or
     * empty result.
     */
    public void showTangram() {
        if (recyclerView != null) {
            if (recyclerView.getVisibility() != View.VISIBLE) {
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
        if (emptyContentComponent != null && emptyContentComponent.getVisibility() == View.VISIBLE) {
            emptyContentComponent.setVisibility(View.GONE);
        }
    }

    /**
     * Hides only the recycler; the callers that use it show the empty view themselves.
     */
    public void hideTangram() {
        if (recyclerView != null) {
            if (recyclerView.getVisibility() == View.VISIBLE) {
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStartLoad() {
        if (loading != null) {
            loading.show();
        }
    }

    @Override
    public void onPageDataLoaded() {
        showTangram();
        // The engine receives the full current list of the data service each time, not only the
        // newest page.
        JSONArray arr = new JSONArray();
        try {
            for (Object o : dataService.getPagerManager().getDataList()) {
                arr.put(o);
            }
            engine.setData(arr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    public void onLoadFinish() {
        if (loading != null) {
            loading.dismiss();
        }
        // A null or empty list hides the recycler and shows the no-result notice in a
        // non-clickable empty view, unlike the clickable one in onError.
        if (dataService.getPagerManager().getDataList() != null && dataService.getPagerManager().getDataList().size() > 0) {
            showTangram();
        } else {
            hideTangram();
            if (emptyContentComponent != null) {
                emptyContentComponent.setClickable(false);
                emptyContentComponent.setEmptyContent(R.string.tm_search_no_result_notice);
                emptyContentComponent.setVisibility(View.VISIBLE);
                emptyContentComponent.invalidate();
            }
        }
    }

    @Override
    public void onError(String errorCode, String erroMessage) {
        // From page 2 onward, content already shown stays and the message is only toasted. On page
        // 1, the list is hidden and the message fills a clickable empty view; for example,
        // VipActivityDataService's empty-result failure appears there.
        if (dataService.getPagerManager().getCurrentPage() >= 2) {
            if (!TextUtils.isEmpty(erroMessage)) {
                ToastBuilder.makeText(context, erroMessage, Toast.LENGTH_LONG).show();
            }
            showTangram();
        } else {
            hideTangram();
            if (emptyContentComponent != null) {
                emptyContentComponent.setVisibility(View.VISIBLE);
                emptyContentComponent.setClickable(true);
                emptyContentComponent.setEmptyContent(erroMessage);
            }
        }
        if (loading != null) {
            loading.dismiss();
        }
    }

    /**
     * Loads each image by handing the URL, possibly null, straight to AliImageView.setImageUrl.
     */
    private static class AliImageSetter implements IImageSetter {

        @Override
        public void doLoadImageUrl(@NonNull AliImageView imageView, @Nullable String url) {
            imageView.setImageUrl(url);
        }
    }

}
