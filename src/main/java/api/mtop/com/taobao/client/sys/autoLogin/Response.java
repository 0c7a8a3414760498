/*
 * Reuses every field of the login Response unchanged and adds nothing of its own.
 */
package api.mtop.com.taobao.client.sys.autoLogin;

public class Response extends api.mtop.com.taobao.client.sys.login.Response
{

}
