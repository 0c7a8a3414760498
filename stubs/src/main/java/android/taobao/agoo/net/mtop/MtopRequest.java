// Stand-in for the push SDK's mtop MtopRequest (android.taobao.agoo.net.mtop.MtopRequest, in no part): named only by the
// push SDK's client interfaces, which nothing implements.
package android.taobao.agoo.net.mtop;

public class MtopRequest {
}
