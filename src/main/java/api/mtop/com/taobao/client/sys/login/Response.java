/*
 * Login reply that extends MTopResponse with identity, session and time strings plus a cookie
 * list. Its toString renders these fields for logging.
 */
package api.mtop.com.taobao.client.sys.login;

import api.response.MTopResponse;

import java.util.ArrayList;

public class Response extends MTopResponse {

	public String nick;
	
	public String userId;
	public String time;
	public String logintime;

	public String sid;

	public String token;

	public String ecode;
	
	public String topSession;
	
	public ArrayList<String> cookies;

    /**
     * Appends one "\n name:value" line per field after the "Login Response:" prefix. topSession is
     * left out, a null field prints as "null", and cookies prints through ArrayList's own
     * toString.
     */
    @Override
    public String toString() {
        StringBuilder mBuilder = new StringBuilder();
        
        mBuilder.append("\n nick:"+nick);
        mBuilder.append("\n userId:"+userId);
        mBuilder.append("\n time:"+time);
        mBuilder.append("\n logintime:"+logintime);
        mBuilder.append("\n sid:"+sid);
        mBuilder.append("\n token:"+token);
        mBuilder.append("\n ecode:"+ecode);
        mBuilder.append("\n cookies:"+cookies);
        
        return "Login Response:"+mBuilder.toString();
    }
	

}
