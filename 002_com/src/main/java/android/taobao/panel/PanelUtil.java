/*
 * Static lookups over a PanelInfo registry array. Each method scans the array linearly, so with
 * duplicate IDs or types the first matching entry wins. Input that matches nothing falls back to a
 * default chosen per method.
 */
package android.taobao.panel;

import java.util.Arrays;

public class PanelUtil {
    /*
     * 获取panel name
     */
    public static String name(PanelInfo[] registry, int panelid) {

        for (int i = 0; i < registry.length; i++) {
            if (panelid == registry[i].panelID) {
                return registry[i].panelName;
            }
        }
        // An unmatched ID yields the name at index 1, which needs a registry of at least two
        // entries.
        return registry[1].panelName;
    }

    public static PanelPreProcProxy getpreproxy(PanelInfo[] registry, int panelid) {

        for (int i = 0; i < registry.length; i++) {
            if (panelid == registry[i].panelID) {
                return registry[i].panelPreProxy;
            }
        }
        // Null both when the ID is unknown and when the matching entry has no proxy.
        return null;
    }

    public static PanelPostProcProxy getpostproxy(PanelInfo[] registry, int panelid) {

        for (int i = 0; i < registry.length; i++) {
            if (panelid == registry[i].panelID) {
                return registry[i].panelPostProxy;
            }
        }
        return null;
    }

    public static int lanchmode(PanelInfo[] registry, int panelid) {
        for (int i = 0; i < registry.length; i++) {
            if (panelid == registry[i].panelID) {
                return registry[i].launchMode;
            }
        }
        // default is singletop
        return PanelInfo.LM_SINGLETOP;
    }

    public static int type(PanelInfo[] registry, int panelid) {
        for (int i = 0; i < registry.length; i++) {
            if (panelid == registry[i].panelID) {
                return registry[i].panelType;
            }
        }
        // default is normal
        return PanelInfo.TYPE_NORMAL;
    }

    public static int mainid(PanelInfo[] registry) {
        for (int i = 0; i < registry.length; i++) {
            if (registry[i].panelType == PanelInfo.TYPE_MAIN) {
                return registry[i].panelID;
            }
        }
        // Returns 0 when no entry has TYPE_MAIN, whereas loginid reports absence as -1.
        return 0;
    }

    public static int loginid(PanelInfo[] registry) {
        for (int i = 0; i < registry.length; i++) {
            if (registry[i].panelType == PanelInfo.TYPE_LOGIN) {
                return registry[i].panelID;
            }
        }
        return -1;
    }

    /**
     * Compares element by element and in order via Arrays.equals. With path {{1,2},{3}}, src {1,2}
     * matches but {2,1} does not. A null path never matches.
     */
    public static boolean inKillPath(int[][] path, int[] src) {
        if (null == path)
            return false;
        for (int[] p : path) {
            if (Arrays.equals(p, src))
                return true;
        }
        return false;
    }
}
