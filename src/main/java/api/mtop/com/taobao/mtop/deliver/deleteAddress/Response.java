/*
 * Empty reply type, since the delete call gives no fields to read.
 */
package api.mtop.com.taobao.mtop.deliver.deleteAddress;

public class Response {
}
