/*
 * Static lookups over a PanelInfo array. Each does a linear scan, returns the first entry whose ID
 * or type matches, and falls back to a fixed value when nothing matches.
 */
package android.taobao.panel;

import java.util.Arrays;

public class PanelUtil
{
  public static String name(PanelInfo[] plist, int panelid)
  {
    for (PanelInfo pInfo : plist) {
      if (panelid == pInfo.panelID) {
        return pInfo.panelName;
      }
    }
    // An unknown ID falls back to the second entry's name, so the array needs at least two entries
    // or this throws.
    return plist[1].panelName;
  }

  public static PanelPreProcProxy getpreproxy(PanelInfo[] plist, int panelid) {
    for (PanelInfo pInfo : plist) {
      if (panelid == pInfo.panelID) {
        return pInfo.panelPreProxy;
      }
    }
    return null;
  }

  public static PanelPostProcProxy getpostproxy(PanelInfo[] plist, int panelid) {
    for (PanelInfo pInfo : plist) {
      if (panelid == pInfo.panelID) {
        return pInfo.panelPostProxy;
      }
    }
    return null;
  }

  public static int lanchmode(PanelInfo[] plist, int panelid) {
    for (PanelInfo pInfo : plist) {
      if (panelid == pInfo.panelID) {
        return pInfo.launchMode;
      }
    }
    // An unknown ID defaults to LM_SINGLETOP (1).
    return 1;
  }

  public static int type(PanelInfo[] plist, int panelid) {
    for (PanelInfo pInfo : plist) {
      if (panelid == pInfo.panelID) {
        return pInfo.panelType;
      }
    }
    // An unknown ID defaults to TYPE_NORMAL (1).
    return 1;
  }

  /**
   * Returns the ID of the first TYPE_MAIN entry, or 0 when there is none.
   */
  public static int mainid(PanelInfo[] plist) {
    int ret = 0;
    for (PanelInfo pInfo : plist) {
      if (pInfo.panelType == 0) {
        ret = pInfo.panelID;
        break;
      }
    }
    return ret;
  }

  public static int loginid(PanelInfo[] plist) {
    for (PanelInfo pInfo : plist) {
      if (pInfo.panelType == 2) {
        return pInfo.panelID;
      }
    }
    // Returns -1 when no entry has TYPE_LOGIN.
    return -1;
  }

  /**
   * True when some row equals str element by element; for example {{1,2},{3}} contains {1,2} but
   * not {1}. A null kill_path gives false.
   */
  public static boolean inKillPath(int[][] kill_path, int[] str) {
    if (kill_path != null) {
      for (int[] deadstr : kill_path) {
        if (Arrays.equals(deadstr, str)) {
          return true;
        }
      }
    }
    return false;
  }
}
