/*
 * Holds the per-download retry counters and limits that decide how connections are opened and
 * retried. connectTime and readTime count the attempts made so far and are compared with
 * maxConnectTime and maxReadTime.
 */
package com.taobao.downloader.download.protocol;

import com.taobao.verify.Verifier;

public class Config implements Cloneable{
    public int connectTime;
    public int readTime;

    public  long waitInterval = 2000;

	public int   connectTimeout     = 3000;
	public int   readTimeout        = 10000;

	public int maxConnectTime      = 3;
	public int maxReadTime         = 3;

	public boolean canRedirect = false;

	public static int BUFFER_SIZE = 1024 << 5;  // 32k

    public Config() {
        // never runs; only keeps a reference to Verifier
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
	
	public boolean canRetry(){
        return true;
    }

    @Override
    public Config clone() {
        Config cloneConfig = null;
        try{
            cloneConfig = (Config) super.clone();
        }catch(CloneNotSupportedException e){
            e.printStackTrace();
        }
        return cloneConfig;
    }

    public boolean isLastConnect(){
        // With maxConnectTime 3 this is true only when connectTime is 2, that is, on the third
        // attempt.
        return   maxConnectTime -connectTime  == 1;
    }

    public boolean isLastRead(){
        return   maxReadTime -readTime  == 1;
    }
    
    public boolean needRetry(){
    	return connectTime < maxConnectTime && readTime < maxReadTime;
    }
}
