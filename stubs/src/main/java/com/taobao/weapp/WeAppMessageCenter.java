package com.taobao.weapp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.taobao.weapp.adapter.WeAppImageDownloadAdapter;
import com.taobao.weapp.adapter.WeAppImageQuality;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.component.WeAppContainer;
import com.taobao.weapp.component.defaults.WeAppListView;
import com.taobao.weapp.component.defaults.WeAppScrollView;
import com.taobao.weapp.view.controller.ViewController;
import java.util.List;

/** Stand-in for the WeApp SDK's WeAppMessageCenter (not in the first commit): the engine's messages: each is handled on the main thread (states to the listeners, views added, images loaded, requests sent). */
public class WeAppMessageCenter {
    public enum MsgType {
        WEAPP_STATE, WEAPP_ENGINE_DESTROY, ADD_VIEW, ADD_CHILD, ADD_COMPONENT_VIEW, ADD_LIST_SUBVIEW, LIST_INIT_ADAPTER,
        LIST_SET_ADAPTER, LIST_REFRESH, LOAD_IMAGE, LOAD_LIST_IMAGE, LOAD_BACKGROUND, REFRESH_VIEW, SEND_REQUEST
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public WeAppMessageCenter(Activity activity) {
    }

    /** Handles the message on the main thread: at once when called there, else posted to it. */
    public void sendMessage(final MsgType type, final Object... obj) {
        if (type == null || destroyed) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            handle(type, obj);
        } else {
            handler.post(new Runnable() {
                public void run() {
                    if (!destroyed) {
                        handle(type, obj);
                    }
                }
            });
        }
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    private static Object at(Object[] obj, int i) {
        return obj != null && obj.length > i ? obj[i] : null;
    }

    private static View viewOf(Object o) {
        if (o instanceof WeAppComponent) {
            return ((WeAppComponent) o).getView();
        }
        return o instanceof View ? (View) o : null;
    }

    void handle(MsgType type, Object[] obj) {
        Object first = at(obj, 0);
        switch (type) {
            case WEAPP_STATE:
                if (first instanceof WeAppEngine) {
                    Object error = at(obj, 2);
                    ((WeAppEngine) first).dispatchState((WeAppStateEnum) at(obj, 1), error == null ? null : error.toString());
                }
                break;
            case WEAPP_ENGINE_DESTROY:
                if (first instanceof WeAppEngine) {
                    ((WeAppEngine) first).destroyInternal();
                }
                break;
            case ADD_VIEW: {
                View parent = viewOf(first);
                View child = viewOf(at(obj, 1));
                if (parent instanceof ViewGroup && child != null && child.getParent() == null) {
                    Object params = at(obj, 2);
                    if (params instanceof ViewGroup.LayoutParams) {
                        ((ViewGroup) parent).addView(child, (ViewGroup.LayoutParams) params);
                    } else {
                        ((ViewGroup) parent).addView(child);
                    }
                }
                break;
            }
            case ADD_CHILD:
                if (first instanceof WeAppScrollView) {
                    WeAppScrollView scroll = (WeAppScrollView) first;
                    scroll.addSubViews(scroll.getContext(), scroll.getConfigurableViewDO(), scroll.getRealView(),
                            scroll.getConfigurableViewDO().subViews, scroll.getEngine(), null);
                }
                break;
            case ADD_COMPONENT_VIEW:
                if (first instanceof WeAppContainer) {
                    ((WeAppContainer) first).addSubview((WeAppComponent) at(obj, 1), (View) at(obj, 2),
                            Boolean.TRUE.equals(at(obj, 3)));
                }
                break;
            case ADD_LIST_SUBVIEW:
                if (first instanceof WeAppListView) {
                    ((WeAppListView) first).addListSubView(Boolean.TRUE.equals(at(obj, 1)));
                }
                break;
            case LIST_INIT_ADAPTER:
                if (first instanceof WeAppListView) {
                    ((WeAppListView) first).initAdapter();
                }
                break;
            case LIST_SET_ADAPTER:
                if (first instanceof WeAppListView) {
                    ((WeAppListView) first).setAdapter((List) at(obj, 1));
                }
                break;
            case LIST_REFRESH:
                if (first instanceof ViewController) {
                    ((ViewController) first).refresh();
                }
                break;
            case LOAD_IMAGE:
            case LOAD_LIST_IMAGE:
            case LOAD_BACKGROUND: {
                if (!(first instanceof WeAppComponent) || ((WeAppComponent) first).getEngine() == null) {
                    break;
                }
                WeAppImageDownloadAdapter images = ((WeAppComponent) first).getEngine().getImageDownloadAdapter();
                Object target = at(obj, 1);
                Object url = at(obj, 2);
                if (images == null || !(target instanceof View)) {
                    break;
                }
                WeAppImageQuality quality = type == MsgType.LOAD_LIST_IMAGE ? WeAppImageQuality.LOW : WeAppImageQuality.NORMAL;
                if (type == MsgType.LOAD_BACKGROUND) {
                    images.setBackgroundDrawable(url == null ? null : url.toString(), (View) target, viewOf(first), quality);
                } else if (target instanceof ImageView) {
                    images.setImageDrawable(url == null ? null : url.toString(), (ImageView) target, viewOf(first), quality);
                }
                break;
            }
            case REFRESH_VIEW:
                if (first instanceof WeAppComponent) {
                    ((WeAppComponent) first).refreshView();
                }
                break;
            case SEND_REQUEST:
                if (first instanceof WeAppComponent) {
                    ((WeAppComponent) first).requestApi();
                }
                break;
            default:
                break;
        }
    }
}
