/*
 * Deprecated callback interface whose single method receives a page name, an event id, several
 * strings and a map.
 */
package mtopsdk.common.ut;

import com.taobao.verify.Verifier;

import java.util.Map;

@Deprecated
public interface UTCallback {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    @Deprecated
    void onCommit(String pageName,int eventId,String arg1,String uk,String arg3,Map<String,String> args);
}
