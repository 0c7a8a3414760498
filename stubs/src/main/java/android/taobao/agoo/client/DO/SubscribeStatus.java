// Stand-in for the push SDK's subscription state (android.taobao.agoo.client.DO.SubscribeStatus, in no part): named
// only by the push message observers' signatures; no push channel runs.
package android.taobao.agoo.client.DO;

public enum SubscribeStatus {
}
