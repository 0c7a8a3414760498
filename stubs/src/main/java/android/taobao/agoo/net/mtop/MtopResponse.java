// Stand-in for the old push SDK's (agoo) own mtop MtopResponse: no push client runs here, so nothing sends or answers one.
package android.taobao.agoo.net.mtop;

public class MtopResponse {
}
