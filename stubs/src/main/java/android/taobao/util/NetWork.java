// Stand-in for android.taobao.util.NetWork: the same network helper as the WindVane stand-in's NetWork.
package android.taobao.util;

public class NetWork extends android.taobao.windvane.util.NetWork {
}
