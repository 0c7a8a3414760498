// Stand-in for the push SDK's mtop callback (android.taobao.agoo.net.mtop.MtopCallback, in no part): named only by
// the push SDK's client interfaces, which nothing implements.
package android.taobao.agoo.net.mtop;

public interface MtopCallback {
}
