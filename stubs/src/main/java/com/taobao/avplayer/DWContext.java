// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the state shared by the newer SDK's player parts (activity, screen state, components, event bus, switches).
package com.taobao.avplayer;

import android.app.Activity;

import com.taobao.avplayer.core.component.DWComponentManager;
import com.taobao.avplayer.event.DWEvent;
import com.taobao.avplayer.event.DWEventCallback;

import java.util.HashMap;
import java.util.Map;

public class DWContext {
    /** The host's switches, read by section and key with a default. */
    public interface ConfigAdapter {
        String getConfig(String section, String key, String defaultValue);
    }

    /** Lets the host move a component's anchor: answers x, y, isFullMode and renderOrientation. */
    public interface IctUpdateWeexCmpAnchorCallback {
        Map<String, String> update(float[] anchor, String renderOrientation, String source);
    }

    private final Activity activity;
    public ConfigAdapter mConfigAdapter;
    private DWVideoScreenType screenType = DWVideoScreenType.NORMAL;
    private final DWComponentManager componentManager = new DWComponentManager();
    private final Map<String, String> utParams = new HashMap<String, String>();
    private IctUpdateWeexCmpAnchorCallback anchorCallback;
    public int mWidth, mHeight, mNormalWidth, mNormalHeight;
    private boolean floatingToggle;
    private int videoWidth;
    private int videoHeight;
    public boolean likeBtnShown, likeBtnFullScreenShown, showGoodsList, goodsListFullScreenShown, danmaOpened, danmaFullScreenOpened;

    public DWContext(Activity activity) {
        this.activity = activity;
    }

    public boolean isFloatingToggle() {
        return floatingToggle;
    }

    public Activity getActivity() {
        return activity;
    }

    public DWVideoScreenType screenType() {
        return screenType;
    }

    public void setScreenType(DWVideoScreenType screenType) {
        this.screenType = screenType;
    }

    public DWComponentManager getDWComponentManager() {
        return componentManager;
    }

    public Map<String, String> getUTParams() {
        return utParams;
    }

    public IctUpdateWeexCmpAnchorCallback getIctUpdateWeexCmpAnchorCallback() {
        return anchorCallback;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /** Posts an event to the player; there is no player to handle it, so the callback hears it unhandled. */
    public void post(DWEvent event, DWEventCallback callback) {
        if (callback != null) {
            callback.onEventComplete(event, false);
        }
    }

    public void post(DWEvent event) {
        post(event, null);
    }

    public boolean getLikeBtnShown() {
        return likeBtnShown;
    }

    public boolean getLikeBtnFullScreenShown() {
        return likeBtnFullScreenShown;
    }

    public boolean getShowGoodsList() {
        return showGoodsList;
    }

    public boolean getGoodsListFullScreenShown() {
        return goodsListFullScreenShown;
    }

    public boolean getOriginalDanmaOpened() {
        return danmaOpened;
    }

    public boolean getDanmaFullScreenOpened() {
        return danmaFullScreenOpened;
    }

    /** The host's remote switches (none here: every biz part is on). */
    public boolean getOrangeLikeBtnShown() {
        return mConfigAdapter == null || "true".equals(mConfigAdapter.getConfig("DWInteractive", "likeBtnShown", "true"));
    }

    public boolean getOrangeGoodsListShown() {
        return mConfigAdapter == null || "true".equals(mConfigAdapter.getConfig("DWInteractive", "goodsListShown", "true"));
    }

    public boolean getOrangeDanmaShown() {
        return mConfigAdapter == null || "true".equals(mConfigAdapter.getConfig("DWInteractive", "danmaShown", "true"));
    }
}
