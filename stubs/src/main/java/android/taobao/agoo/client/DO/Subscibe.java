// Stand-in for the push SDK's Subscibe (android.taobao.agoo.client.DO.Subscibe, in no part): named only by the push
// message observers' signatures; no push channel runs.
package android.taobao.agoo.client.DO;

public class Subscibe {
}
