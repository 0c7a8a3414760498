/*
 * Callbacks for a custom recording and recognition view, covering recording and recognition start
 * and stop, volume changes and captured audio.
 */
package com.tmall.wireless.module.search.xbiz.voice.asr;

/**
 * 自定义视图录音语音识别界面接口<br/>
 * 
 */
public interface RecognizerInterface {
	/** 开始录制语音. */
	public void onStartRecording();
	
	/** 停止录制语音. */
	public void onStopRecording();
	
	/** 开始识别语音. */
	public void onStartRecognizing();
	
	/** 停止识别语音. */
	public void onStopRecognizing();
	
	public void onVoiceVolume(int volume);
	
	/**
	 * Samples arrive as a Java short array, which holds signed 16-bit values, with a separate size
	 * argument passed alongside it.
	 */
	public void onVoiceData(short[] data, int size);
}
