/*
 * Registry record for one panel: its ID, class name, type (main, normal or login), launch mode and
 * optional pre- and post-processing proxies. PanelUtil scans arrays of these records to answer
 * lookups by ID or type.
 */
package android.taobao.panel;

public class PanelInfo {
    public int panelID;
    public String panelName;
    public int panelType;
    public PanelPreProcProxy panelPreProxy;
    public PanelPostProcProxy panelPostProxy;

    /*
     * 下面的定义是panel的某些特性
     */
    public static final int PROXY_TYPE_LOGIN = 1;

    public static final int TYPE_MAIN = 0;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_LOGIN = 2;

    public static final int LM_STANDARD = 0;

    public static final int LM_SINGLETOP = 1;

    public static final int LM_SINGLETASK = 2;

    /**
     * Both constructors overwrite this default with their lm argument.
     */
    public int launchMode = LM_SINGLETOP;

    public PanelInfo(int id, String name, int lm, int type, PanelPreProcProxy prepro,
            PanelPostProcProxy postpro) {
        panelID = id;
        panelName = name;
        panelType = type;
        launchMode = lm;
        panelPreProxy = prepro;
        panelPostProxy = postpro;
    }

    /**
     * Same as the six-argument form, with the type fixed to TYPE_NORMAL.
     */
    public PanelInfo(int id, String name, int lm, PanelPreProcProxy prepro,
            PanelPostProcProxy postpro) {
        panelID = id;
        panelName = name;
        panelType = TYPE_NORMAL;
        launchMode = lm;
        panelPreProxy = prepro;
        panelPostProxy = postpro;
    }

}
