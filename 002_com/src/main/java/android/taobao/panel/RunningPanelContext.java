/*
 * Holds the runtime state of one panel instance: its ID, name, IPanel object, status (starting as
 * LIVE), a Bundle for parameters and a lazily created attribute map.
 */
package android.taobao.panel;

import android.os.Bundle;

import java.util.HashMap;

public class RunningPanelContext {
    public int panelid;

    public String panelname;

    public IPanel panelinstance;

    public IPanel.PANEL_STATUS status = IPanel.PANEL_STATUS.LIVE;

    // 存放panelinstance 传入和传出的参数
    public Bundle panelbundle;

    private HashMap<String, Object> panelAttrib;

    /**
     * The map is created on the first write, so a context that never stores an attribute allocates
     * none.
     */
    public void setPanelAttrib(String key, Object obj) {
        if (null == panelAttrib) {
            panelAttrib = new HashMap<String, Object>();
        }
        panelAttrib.put(key, obj);
    }

    public Object getPanelAttrib(String key) {
        // Returns null both for a missing key and for a key stored with a null value.
        if (null != panelAttrib && panelAttrib.containsKey(key))
            return panelAttrib.get(key);
        else {
            String.format("PanelContext didn't hava PanelAttrib :%s", key);
            return null;
        }
    }

    /**
     * Only the attributes are emptied; the ID, instance, status and bundle keep their values.
     */
    public void clear() {
        if (null != panelAttrib) {
            panelAttrib.clear();
        }
    }
}
