/*
 * Drives the header box rows of the homepage list through three states. Before loading it shows
 * one default placeholder box, after a failed request one error box, and once loaded one row per
 * server box model. checkRequest starts a BoxListBusiness fetch whose callbacks set the public
 * isLoading, isLoaded, isError and isDirty flags and then ask the list to refresh. getCount and
 * getItem read those flags to choose the models they expose.
 */
package com.taobao.ju.android.homepage.section;

import android.content.Context;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.widget.recycler.ViewType;
import com.taobao.ju.android.homepage.ViewTypes;
import com.taobao.ju.android.homepage.model.boxlist.Response;
import com.taobao.ju.android.homepage.recycler.RefreshCallback;
import com.taobao.ju.android.homepage.recycler.Section;
import com.taobao.ju.android.homepage.task.BoxListBusiness;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.utils.HardwareUtil;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class HeaderBoxSection extends Section implements Response.Model.SizeChangeListener{

    private static String location = "JU_MAIN_ACTIVITY_V510";

    public List<Response.Model> models = null;
    private Response.Model defaultModel = null;
    private Response.Model errorModel = null;

    public boolean isLoading = false;
    public boolean isLoaded = false;
    public boolean isError = false;
    public boolean isDirty = false;

    /**
     * Both fallback models share the 375 by 244 page size and the asset background. Only the error
     * model carries the location and the lazyload flag.
     */
    public HeaderBoxSection() {
        defaultModel = new Response.Model();
        defaultModel.pageWidth = 375;
        defaultModel.pageHeight = 244;
        defaultModel.defaultBg = "asset://juhome/jhs_home_item_box_default.png";
        defaultModel.listener = this;
        errorModel = new Response.Model();
        errorModel.location = location;
        errorModel.lazyload = true;
        errorModel.pageWidth = 375;
        errorModel.pageHeight = 244;
        errorModel.defaultBg = "asset://juhome/jhs_home_item_box_default.png";
        errorModel.listener = this;
    }

    @Override
    public int getCount() {
        // The error and not-yet-loaded states each show exactly one placeholder row. Once loaded,
        // the count is the server list size: 3 models give 3 rows, and a load that left models
        // null gives 0.
        return (isError || !isLoaded) ? 1 : models == null ? 0 : models.size();
    }

    @Override
    public ViewType getViewType(int i) {
        return ViewTypes.getBox((Response.Model) getItem(i));
    }

    @Override
    public Object getItem(int i) {
        Response.Model result;
        if (isError) {
            result = errorModel;
        } else if (!isLoaded) {
            result = defaultModel;
        } else {
            result = (models == null ? null : models.get(i));
            // Loaded models come from the server, so this section is attached as their listener
            // here, each time a row is fetched.
            result.listener = this;
        }
        return result;
    }

    @Override
    public void onSizeChanged() {
    }

    public int getTotalHeight(Context context) {
        int height = 0;
        int count = getCount();
        for (int i = 0; i < count; i++) {
            Response.Model model = (Response.Model) getItem(i);
            // Each box is scaled to the screen width while keeping its page aspect ratio, using
            // integer math. A 1080 pixel screen and a 375 by 244 page give 1080 * 244 / 375 = 702.
            height += HardwareUtil.getScreenWidth(context) * model.pageHeight / model.pageWidth;
        }
        return height;
    }

    public void makeDirty() {
        // Only the error model is flagged here; loaded models get the dirty flag in onSuccess when
        // the next request completes.
        if (isError) {
            errorModel.isDirty = true;
        }
        isDirty = true;
    }

    @Override
    public void checkRequest(Context context, final RefreshCallback callback) {
        super.checkRequest(context, callback);

        // A request starts only when none is running and either nothing has loaded without error
        // yet or a refresh is pending. After an error, no new request is made until makeDirty is
        // called.
        if (!isLoading && (!isLoaded && !isError || isDirty)) {
            isLoading = true;
            new BoxListBusiness(context, null).get(location, new INetListener() {
                @Override
                public void onUIBefore(int requestType, Object obj) throws GenericException {
                }

                @Override
                public void onException(int requestType, Object handler, GenericException err) {
                    isError = true;
                }

                @Override
                public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object handler)
                        throws GenericException {
                    Response.Data data = baseOutDo != null ?
                            (Response.Data) baseOutDo.getData() : null;
                    // A response without data keeps the models from an earlier load.
                    if (data != null) {
                        models = data.model;
                    }

                    // propagate a pending refresh to every loaded box
                    if (models != null) {
                        for (Response.Model model : models) {
                            if (isDirty) {
                                model.isDirty = true;
                            }
                        }
                    }
                    // Success clears any earlier error even if models stayed null, in which case
                    // getCount returns 0.
                    isLoaded = true;
                    isError = false;
                }

                @Override
                public void onError(int requestType, MtopResponse response, Object handler) throws GenericException {
                    isError = true;
                }

                @Override
                public void onUITaskEnd(int requestType, Object handler) throws GenericException {
                    // Clearing isLoading lets a later checkRequest fetch again, and clearing
                    // isDirty ends the refresh requested by makeDirty.
                    isLoading = false;
                    isDirty = false;
                    callback.refresh();
                }
            });
        }
    }
}
