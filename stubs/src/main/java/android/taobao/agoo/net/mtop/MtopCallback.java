// Stand-in for the old push SDK's (agoo) own mtop callback: no push client runs here, so nothing calls it.
package android.taobao.agoo.net.mtop;

public interface MtopCallback {
}
