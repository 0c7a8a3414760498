// Stand-in for the push SDK's Message (android.taobao.agoo.client.DO.Message, in no part): named only by the push
// message observers' signatures; no push channel runs.
package android.taobao.agoo.client.DO;

public class Message {
}
