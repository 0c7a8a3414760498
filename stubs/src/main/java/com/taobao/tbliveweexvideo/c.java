// Stand-in for the live-video Weex component class (com.taobao.tbliveweexvideo): only registered, never rendered.
package com.taobao.tbliveweexvideo;

public class c {
}
