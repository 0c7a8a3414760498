/*
 * Has no members, so implementing it adds no methods; it only marks a type.
 */
package android.taobao.agoo.net.chunked;

public abstract interface IHttpChunked {
}
