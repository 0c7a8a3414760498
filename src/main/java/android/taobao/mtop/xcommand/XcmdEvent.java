/*
 * Carries one command name and its string value; XcmdEventMgr matches EVENT_NEW_CONFIG as a
 * prefix, strips it and passes the rest on as the value.
 */
package android.taobao.mtop.xcommand;

import com.taobao.verify.Verifier;

public class XcmdEvent {
    
    public static final String EVENT_NEW_CONFIG = "newConfig=";
    
    public XcmdEvent(String commonName, String value){
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.commandName = commonName;
        this.value = value;
    }
    
    String commandName;
    String value;

    public void setCommandName(String commandName) {
        
        this.commandName = commandName;
    }

    public String getValue() {

        return value;
    }
    
    
}
