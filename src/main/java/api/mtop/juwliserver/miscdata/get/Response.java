/*
 * Returns the requested misc data as model, alongside an item count.
 */
package api.mtop.juwliserver.miscdata.get;

import com.taobao.jusdk.model.MiscData;

public class Response {
    public MiscData model;

    public int itemCount;
}
