/*
 * Declares what a trackable object supplies: a string map of tracking parameters and a UTCtrlParam
 * value.
 */
package unnamed;

import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;

import java.util.Map;

public interface Trackable {

    Map<String, String> getTrackParams();

    UTCtrlParam getCtrlParam();

}
