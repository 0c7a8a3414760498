/*
 * Payload holding a list of MiscData entries in its public model field.
 */
package api.mtop.ju.config.miscdata.gets;

import com.taobao.jusdk.model.MiscData;

import java.util.ArrayList;

public class MtopJuConfigMiscdataGetsResponseData{

    public ArrayList<MiscData> model;

}
