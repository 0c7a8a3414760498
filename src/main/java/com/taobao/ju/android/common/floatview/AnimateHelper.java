/*
 * Downloads a zipped frame animation, unpacks it beside the download, builds an AnimationDrawable
 * from it and plays it as a view's background. setImageUrl wires a listener into a new downloader.
 * Its decompression step unzips, reads a JSON config file and turns each listed picture into a
 * frame, and its success step installs and starts the drawable and calls back. Failures reach
 * Callback with the error codes below, and destroy drops the references so later listener calls
 * skip the view and the callback.
 */
package com.taobao.ju.android.common.floatview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.download.DefaultDownloader;
import com.taobao.ju.android.common.download.Downloader;
import com.taobao.ju.android.sdk.util.FileUtils2;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.ZipUtils2;

import java.io.File;
import java.util.List;

public class AnimateHelper {
	
	public static final String TAG = "HHHHAnimateHelper";
	private Context context;
	private View view;
	private String unzipDir;
	private DefaultDownloader downloader;
	private String imageFileName;
	/**
	 * Name of the JSON file, inside the unzipped folder, that FastJSON reads as a FrameAnimation.
	 */
	private String configFileName = "config";
	private AnimationDrawable animation;
	
	public interface Callback {
		public void onSuccess();
		public void onError(int code, String msg);
	}
	
	private Callback callback;
	
	public static final int ERROR_CODE_EXCEPTION = 1;
	public static final int ERROR_CODE_UNZIP = 2;
	public static final int ERROR_CODE_READ_CONFIG = 3;
    public static final String ERROR_CODE_EXCEPTION_INFO = "发生异常";
    public static final String ERROR_CODE_UNZIP_INFO = "解压异常";
    public static final String ERROR_CODE_READ_CONFIG_INFO = "读取配置文件出错";
    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes, passed to the downloader as its minimum space.
     */
    public static final long MIN_SPACE = 2 * 1024 * 1024;//2Mb
	
	public AnimateHelper(Context context, View view, Callback callback) {		
		this.context = context;
		this.view = view;
		this.callback = callback;		
	}
	
	public void setImageUrl(String imgUrl) {
		if (context == null) {
			return;
		} 
		imageFileName = FileUtils2.getFileName(imgUrl);
		// The archive is saved under the name taken from the URL and unpacked into a sibling
		// folder with a _dir suffix. For example, if the name is anim.zip, it unpacks into
		// anim.zip_dir in the same directory.
		final String imageFullPath = FileUtils2.getPath(context, true) + File.separator + imageFileName;
		unzipDir = imageFullPath + "_dir";
		
		downloader = new DefaultDownloader(context, true);
		downloader.setMinSpace(MIN_SPACE);
		downloader.setListener(new Downloader.OnDownloaderListener() {
			
			@Override
			public void onDownloadProgress(int process) {
				Logger.i(TAG, "onDownloadProgress, process:" + process);
			}
			
			@Override
			public void onDownloadError(int errorCode, String errorStr) {
				Logger.i(TAG, "onDownloadError, msg:" + errorStr);
				// Only code -8 is reported as ERROR_CODE_UNZIP; every other download error becomes
				// ERROR_CODE_EXCEPTION.
				if (errorCode == -8) {   // 解压异常
					if (callback != null) {
					    callback.onError(ERROR_CODE_UNZIP, ERROR_CODE_UNZIP_INFO);
                    }
				} else {
					if (callback != null) {
					    callback.onError(ERROR_CODE_EXCEPTION, ERROR_CODE_EXCEPTION_INFO);
                    }
				}
			}
			
			@Override
			public void onDownloadFinsh(String downloadPath) {
				Logger.i(TAG, "onDownloadFinsh, filePath = " + downloadPath);				
			}					
			
			@Override
			public Object onDecompression(String downloadPath) {
				// Unzip and config failures delete the downloaded archive and return null. A null
				// pics list or any other exception returns null without deleting.
				// ERROR_CODE_READ_CONFIG is only logged here, and a null result reaching
				// onDecompressionSuccess is reported as ERROR_CODE_EXCEPTION.
				Logger.i(TAG, "onDecompression, filePath:" + downloadPath);
				boolean flag = false;
				try {						
					long start = System.currentTimeMillis();
					try {
						flag = ZipUtils2.UnZipFolder(downloadPath, unzipDir);
					} catch (Exception e) { // 解压失败
						Logger.i(TAG, "zip file error.");
						FileUtils2.deleteFile(downloadPath);
						Logger.e(TAG, ERROR_CODE_UNZIP_INFO);				
						return null;
					}
					long zipCost = System.currentTimeMillis() - start;
					Logger.i(TAG, "zip cost:" + zipCost);
					
					if (!flag) {
						FileUtils2.deleteFile(downloadPath);
						Logger.e(TAG, ERROR_CODE_UNZIP_INFO);						
						return null;
					}
					
					byte[] configData = FileUtils2.getDataFromFile(unzipDir + File.separator + configFileName);
					if (configData == null) {
						Logger.i(TAG, "config file not exist or read error");
						FileUtils2.deleteFile(downloadPath);
						Logger.e(TAG, ERROR_CODE_READ_CONFIG_INFO);	
						return null;
					} 	
					Logger.i(TAG, "configData:" + new String(configData));
					FrameAnimation config = null;
					try {							
						// A parse error is logged and leaves config null, which the check below
						// then handles.
						config = JSON.parseObject(new String(configData), FrameAnimation.class);
					} catch (Exception e) {
						Logger.e(TAG, e);
					}
					
					if (config == null) {
						Logger.i(TAG, "net config file style error");
						FileUtils2.deleteFile(downloadPath);
						Logger.e(TAG, ERROR_CODE_READ_CONFIG_INFO);	
						return null;
					} 
					
					List<String> pics = config.pics;
					if (pics == null) {
						return null;
					}					
					Logger.i(TAG, "AnimateDataBean Decompression start");
					AnimateData bean = new AnimateData();
					bean.config = config;
					bean.frameAnim = new AnimationDrawable();
					// Every frame gets the same config.duration in milliseconds; for example,
					// three pictures at 100 give a 300 ms cycle.
					for (int i = 0; i < pics.size(); i++) {
						String picName = pics.get(i);
						bean.frameAnim.addFrame(Drawable.createFromPath(unzipDir + File.separator + picName), config.duration);
					}
					Logger.i(TAG, "AnimateDataBean Decompression success");
					return bean;
					
				} catch (Exception e) {
					Logger.e(TAG, e);
					Logger.e(TAG, ERROR_CODE_EXCEPTION_INFO);
					return null;
				}
			}
			
			@Override
			public void onDecompressionSuccess(Object object) {
				Logger.i(TAG, "onDecompressionSuccess object " + (object != null));
				boolean isError = false;
				// Anything other than an AnimateData, including null, counts as an error.
				if (object != null && object instanceof AnimateData) {
					AnimateData data = (AnimateData) object;
					animation = data.frameAnim;		
					if (view != null) {
						// setBackground exists from API 16; older releases use the deprecated
						// setBackgroundDrawable.
						if (Build.VERSION.SDK_INT >= 16) {
							view.setBackground(animation);
						} else {
							view.setBackgroundDrawable(animation);
						}
					}
					if (animation != null) {
					    // oneShot from the config decides whether the animation stops after one
					    // pass or loops.
					    animation.setOneShot(data.config.oneShot);
						animation.start();
					}		
					if (callback != null) {
                        callback.onSuccess();
                    }
					Logger.i(TAG, "onDecompressionSuccess animation success");
				} else {
					isError = true;
				}
				
				if (isError) {
					if (callback != null) {
					    callback.onError(ERROR_CODE_EXCEPTION, ERROR_CODE_EXCEPTION_INFO);
                    }
				}
			}
							
		});
		downloader.download(imgUrl, FileUtils2.getPath(context, true) + File.separator + imageFileName);
	}	
	
	public void stop() {
		if (animation != null) {
			animation.stop();
		}
	}

	/**
	 * Only drops references and cancels nothing. The null checks on view, callback and animation
	 * make later listener calls skip them.
	 */
	public void destroy() {
		callback = null;
		view = null;
		context = null;
		downloader = null;
		animation = null;
	}
	
	/**
	 * Non-static inner class, so each instance also holds a reference to its helper.
	 */
	public class AnimateData {
		FrameAnimation config;
		public AnimationDrawable frameAnim;
	 
	}
	

}
