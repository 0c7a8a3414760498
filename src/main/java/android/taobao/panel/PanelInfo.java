/*
 * Plain record describing one registered panel: its ID, class name, launch mode (standard,
 * single-top or single-task), panel type (main, normal or login), and optional pre- and
 * post-processing proxies.
 */
package android.taobao.panel;

public class PanelInfo
{
  public int panelID;

   public static final int LM_STANDARD = 0;
   public static final int LM_SINGLETOP = 1;
  public static final int LM_SINGLETASK = 2;
  public String panelName;
  public PanelPreProcProxy panelPreProxy;
  public PanelPostProcProxy panelPostProxy;
  public static final int PROXY_TYPE_LOGIN = 1;
  public static final int TYPE_MAIN = 0;
  public static final int TYPE_NORMAL = 1;
  public static final int TYPE_LOGIN = 2;
  public int panelType;

  /**
   * Defaults to LM_SINGLETOP, but both constructors overwrite it.
   */
  public int launchMode = 1;

  public PanelInfo(int id, String className, int lchmode, int pnltype, PanelPreProcProxy preproxy, PanelPostProcProxy postproxy) {
    this.panelID = id;
    this.panelName = className;
    this.panelType = pnltype;
    this.launchMode = lchmode;
    this.panelPreProxy = preproxy;
    this.panelPostProxy = postproxy;
  }

  /**
   * This shorter constructor fixes the type at TYPE_NORMAL (1).
   */
  public PanelInfo(int id, String className, int lchmode, PanelPreProcProxy preproxy, PanelPostProcProxy postproxy)
  {
    this.panelID = id;
    this.panelName = className;
    this.panelType = 1;
    this.launchMode = lchmode;
    this.panelPreProxy = preproxy;
    this.panelPostProxy = postproxy;
  }
}
