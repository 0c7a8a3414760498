/*
 * Receiver told about submit, reset and dismiss of the filter panel, with module argument names
 * and a value map.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter.window;

import java.util.Map;

public interface CspuFilterSelectedHandle {

    public void submitSeleced(String argName, String argNameBak, Map<String, Object> map);

    public void reset(String argName, String argNameBak, Map<String, Object> map);

    public void dismiss();
}
