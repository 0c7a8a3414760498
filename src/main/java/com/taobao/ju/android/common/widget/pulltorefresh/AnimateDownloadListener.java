/*
 * Receives downloader callbacks for a pull-to-refresh animation package and turns the downloaded
 * zip into a ready animation. onDecompression unzips into the helper's unzip directory, parses the
 * JSON config there into an AnimateConfig, and builds an AnimationDrawable plus a background
 * bitmap from the files it names; any failure yields null. onDecompressionSuccess then passes a
 * built result to the helper's header group and reports onSuccess, or reports onError through the
 * helper's callback. The progress and finish callbacks only log.
 */
package com.taobao.ju.android.common.widget.pulltorefresh;

import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.download.Downloader;
import com.taobao.ju.android.sdk.util.FileUtils;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.util.ZipUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

class AnimateDownloadListener implements Downloader.OnDownloaderListener {
	/**
	 * Supplies the unzip directory, the config file name, the header group and the callback;
	 * callback and headerGroup may be null, so each use is guarded.
	 */
	final PullRefreshAnimateHelper helper;

	AnimateDownloadListener(PullRefreshAnimateHelper helper) {
		this.helper = helper;
	}

	public void onDownloadProgress(int progress) {
		LogUtil.i("PullRefreshAnimateHelper", "onDownloadProgress, process:" + progress);
	}

	public void onDownloadError(int code, String msg) {
		LogUtil.i("PullRefreshAnimateHelper", "onDownloadError, msg:" + msg);
		// -8: 解压失败
		if (code == -8) {
			if (this.helper.callback != null)
				this.helper.callback.onError(2, "解压异常");
		} else if (this.helper.callback != null) {
			this.helper.callback.onError(1, "发生异常");
		}
	}

	public void onDownloadFinsh(String storePath) {
		LogUtil.i("PullRefreshAnimateHelper", "onDownloadFinsh, filePath:" + storePath);
	}

	public Object onDecompression(String path) {
		LogUtil.i("PullRefreshAnimateHelper", "onDecompression, filePath:" + path);
		Object animation = null;
		try {
			// The do/while(false) runs exactly once, so each failure can break straight to the
			// single return with animation still null.
			do {
				long start = System.currentTimeMillis();
				boolean ret = false;
				try {
					ret = ZipUtil.UnZipFolder(path, helper.unzipDir);
				} catch (Exception e) {
					LogUtil.i("PullRefreshAnimateHelper", "zip file error.");
					// Every failure branch below deletes the archive at path before giving null,
					// except the missing-pics branch, which keeps it.
					FileUtils.deleteFile(path);
					animation = null;
					LogUtil.e("PullRefreshAnimateHelper", "解压异常");
					break;
				}
				LogUtil.i("PullRefreshAnimateHelper", "zip cost:" + (System.currentTimeMillis() - start));
				if (!ret) {
					FileUtils.deleteFile(path);
					animation = null;
					LogUtil.e("PullRefreshAnimateHelper", "解压异常");
				} else {
					byte[] data = FileUtils.getDataFromFile(helper.unzipDir + File.separator + helper.configDirName);
					if (data == null) {
						LogUtil.i("PullRefreshAnimateHelper", "config file not exist or read error");
						FileUtils.deleteFile(path);
						animation = null;
						LogUtil.e("PullRefreshAnimateHelper", "读取配置文件出错");
					} else {
						LogUtil.i("PullRefreshAnimateHelper", "configData:" + new String(data));
						AnimateConfig config = null;
						try {
							// A parse exception is only logged and leaves config null, which the
							// next check handles like a malformed file.
							config = JSON.parseObject(new String(data), AnimateConfig.class);
						} catch (Exception e) {
							LogUtil.e("PullRefreshAnimateHelper", e);
						}
						if (config == null) {
							LogUtil.i("PullRefreshAnimateHelper", "net config file style error");
							FileUtils.deleteFile(path);
							animation = null;
							LogUtil.e("PullRefreshAnimateHelper", "读取配置文件出错");
						} else {
							List<String> fileNames = config.pics;
							if (fileNames == null) {
								animation = null;
							} else {
								LogUtil.i("PullRefreshAnimateHelper", "AnimateDataBean Decompression start");
								PullRefreshAnimateHelper.LoadedAnimation resultAnimation = new PullRefreshAnimateHelper.LoadedAnimation();
								resultAnimation.config = config;
								resultAnimation.drawables = new AnimationDrawable();
								// Each frame is shown for config.duration ms; a null name or one
								// resolving outside the unzip directory is skipped, so the
								// animation can have fewer frames than pics lists.
								for (int i = 0; i < fileNames.size(); i++) {
									String name = fileNames.get(i);
									String framePath = resolveInUnzipDir(helper.unzipDir, name);
									if (framePath == null) {
										continue;
									}
									resultAnimation.drawables.addFrame(Drawable.createFromPath(framePath), config.duration);
								}
								String bgPath = resolveInUnzipDir(helper.unzipDir, config.bgPic);
								// A null or out-of-directory bgPic leaves bgBitmap null.
								resultAnimation.bgBitmap = bgPath == null ? null : BitmapFactory.decodeFile(bgPath);
								LogUtil.i("PullRefreshAnimateHelper", "AnimateDataBean Decompression success");
								animation = resultAnimation;
							}
						}
					}
				}
			} while (false);
		} catch (Exception e) {
			// Also catches the IOException that path canonicalisation can throw; animation is
			// still null here because it is assigned only after every step has succeeded.
			LogUtil.e("PullRefreshAnimateHelper", e);
			LogUtil.e("PullRefreshAnimateHelper", "发生异常");
		}

		return animation;
	}

	/**
	 * Returns the canonical path of name inside base, or null when name is null or resolves to
	 * base itself or outside it. With base /data/anim, "f1.png" gives /data/anim/f1.png, while
	 * "../x.png" becomes /data/x.png and returns null.
	 */
	private static String resolveInUnzipDir(String base, String name) throws IOException {
		if (name == null) {
			return null;
		}
		File baseDir = new File(base).getCanonicalFile();
		File target = new File(baseDir, name).getCanonicalFile();
		// Appending the separator keeps a sibling such as /data/anim2 from passing the prefix
		// test.
		if (!target.getPath().startsWith(baseDir.getPath() + File.separator)) {
			return null;
		}
		return target.getPath();
	}

	public void onDecompressionSuccess(Object result) {
		LogUtil.i(
				"PullRefreshAnimateHelper",
				"onDecompressionSuccess object "
						+ (result != null));
		// Stays true for a null result or any type other than LoadedAnimation, and both cases end
		// in onError code 1.
		boolean needError = true;
		if (result != null) {
			if (result instanceof PullRefreshAnimateHelper.LoadedAnimation) {
				PullRefreshAnimateHelper.LoadedAnimation loadedAnimation = (PullRefreshAnimateHelper.LoadedAnimation) result;
				if (this.helper.headerGroup != null) {
					this.helper.headerGroup.setConfigAndAnima(
							loadedAnimation.config,
							loadedAnimation.bgBitmap,
							loadedAnimation.drawables);
				}
				// onSuccess fires even when no header group is there to receive the animation.
				if (this.helper.callback != null) {
					this.helper.callback.onSuccess();
				}
				needError = false;
				LogUtil.i("PullRefreshAnimateHelper", "onDecompressionSuccess animation success");
			}
		}
		if ((needError) && (this.helper.callback != null))
			this.helper.callback.onError(1, "发生异常");
	}
}
