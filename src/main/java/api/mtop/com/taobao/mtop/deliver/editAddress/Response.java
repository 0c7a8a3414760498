/*
 * Empty reply type, since an edit gives no fields to read.
 */
package api.mtop.com.taobao.mtop.deliver.editAddress;

public class Response {
}
