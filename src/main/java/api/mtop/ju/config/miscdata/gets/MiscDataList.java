/*
 * Holds a list of MiscData models for other code to read and fill.
 */
package api.mtop.ju.config.miscdata.gets;

import com.taobao.jusdk.model.MiscData;

import java.util.ArrayList;

public class MiscDataList {
   public  ArrayList<MiscData>  model;
}
