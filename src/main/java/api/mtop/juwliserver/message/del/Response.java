/*
 * Delete results reuse the add response unchanged, so they carry only a code.
 */
package api.mtop.juwliserver.message.del;

public class Response extends api.mtop.juwliserver.message.add.Response {

}
