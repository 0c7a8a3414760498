// Stand-in for the push SDK's mtop MtopResponse (android.taobao.agoo.net.mtop.MtopResponse, in no part): named only by the
// push SDK's client interfaces, which nothing implements.
package android.taobao.agoo.net.mtop;

public class MtopResponse {
}
