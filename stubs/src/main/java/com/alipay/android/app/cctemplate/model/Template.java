// Stand-in for the cashier template engine's template (a billing service's core, can't be had): its id, version,
// format and data.
package com.alipay.android.app.cctemplate.model;

public class Template {
    public String tplId;
    public String time;
    public String tag;
    public String data;
    public String html;
    public String name;
    public String tplVersion;
    public String format;
    public String publishVersion;
}
