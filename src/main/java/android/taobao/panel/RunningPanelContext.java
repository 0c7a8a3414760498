/*
 * Per-instance record of a running panel: its instance, ID, name, bundle and status (starting as
 * LIVE), plus a string-keyed attribute map that is only created on the first set.
 */
package android.taobao.panel;

import android.os.Bundle;

import java.util.HashMap;

public class RunningPanelContext
{
  public IPanel panelinstance;
  public int panelid;
  public String panelname;
  public Bundle panelbundle;
  public IPanel.PANEL_STATUS status = IPanel.PANEL_STATUS.LIVE;
  private HashMap<String, Object> panelAttrib;

  public void setPanelAttrib(String key, Object value)
  {
    if (panelAttrib == null) {
      panelAttrib = new HashMap();
    }
    panelAttrib.put(key, value);
  }
  public Object getPanelAttrib(String key) {
    // Absent keys and keys stored with a null value both return null.
    if ((panelAttrib == null) || (panelAttrib.containsKey(key) == false)) {
      String.format("PanelContext didn't hava PanelAttrib :%s", new Object[] { key });
      return null;
    }
    return panelAttrib.get(key);
  }
  /**
   * Only the attributes are emptied; the instance, ID, name, bundle and status keep their values.
   */
  public void clear() {
    if (panelAttrib != null)
      panelAttrib.clear();
  }
}
