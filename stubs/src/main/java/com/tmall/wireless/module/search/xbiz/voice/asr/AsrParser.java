package com.tmall.wireless.module.search.xbiz.voice.asr;

/**
 * Stand-in for the voice search's result parser (in no part): the held JSONDataPaser reads the
 * recognizer's NLP answer; this hands its name and keywords on as a VoiceAsrResult.
 */
public class AsrParser {
    public static VoiceAsrResult parseAsr(String nlp) {
        VoiceInfo info = JSONDataPaser.parseAsr(nlp);
        VoiceAsrResult result = new VoiceAsrResult();
        result.setName(info.name);
        result.setKeyWords(info.keyWords);
        return result;
    }
}
