/*
 * Turns a recognizer result string, a JSON array, into a VoiceInfo filled from the first element's
 * "name" and "data.keywords" fields.
 */
package com.tmall.wireless.module.search.xbiz.voice.asr;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONDataPaser {
  private static final String TAG = JSONDataPaser.class.getSimpleName();

  public static VoiceInfo parseAsr(String val) {
    VoiceInfo voiceInfo = new VoiceInfo();
    // Bad JSON or a missing key ends parsing silently: fields already set are kept and the rest
    // stay null. Null input or an empty array gives an all-null VoiceInfo.
    try {
      if (val != null) {
        JSONArray jsonArray = new JSONArray(val);
        if (jsonArray.length() > 0) {
          JSONObject jb = jsonArray.getJSONObject(0);
          if (jb != null) {
            String name = jb.getString("name");
            voiceInfo.name = name;
            JSONObject data = jb.getJSONObject("data");
            if (data != null) {
              String keywords = data.getString("keywords");
              voiceInfo.keyWords = keywords;
            }
          }
        }
      }
    } catch (Exception e) {

    }
    return voiceInfo;
  }
}
