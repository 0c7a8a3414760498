// Stand-in for the old Ju SDK's obfuscated table of TOP APIs (in no part): each API's method (q) and
// version (o); the methods are the request classes' package names.
package com.taobao.jusdk.b;

public enum g {
    AddPreOrder("taobao.juwliserver.schedule.add"),
    DelPreOrder("taobao.juwliserver.schedule.del"),
    GetPreOrderById("taobao.juwliserver.schedule.info.get"),
    IsSupportPreOrder("taobao.juwliserver.schedule.issupport"),
    PreOrderJoinGroup("taobao.juwliserver.schedule.join"),
    GetBrand("taobao.juwliserver.brand.itemlist.get"),
    GetBrandDetail("taobao.juwliserver.brand.item.bycode.get"),
    GetComments("taobao.item.comments.get");

    public final String q;
    public final String o;

    g(String method) {
        this.q = method;
        this.o = "2.0";
    }

    public String getMethod() {
        return q;
    }

    public String getV() {
        return o;
    }
}
