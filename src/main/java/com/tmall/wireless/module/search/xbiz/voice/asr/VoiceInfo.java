/*
 * Plain holder for a parsed voice result; JSONDataPaser fills only name and keyWords.
 */
package com.tmall.wireless.module.search.xbiz.voice.asr;

public class VoiceInfo {
  public String asrStr;
  public String name;
  public String keyWords;
}
