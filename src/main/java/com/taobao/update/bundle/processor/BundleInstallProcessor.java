/*
 * Installs a downloaded bundle update into the Atlas runtime and records it as the new baseline.
 * execute stops at once unless earlier steps left context.success true. It first merges the bundle
 * listing for the update version, then continues only if the merged listing file exists under the
 * app's files directory. Bundles in context.updateBundles are installed or updated in one call,
 * and listed bundles whose version ends in "@-1" are restored. After a successful install the
 * baseline is saved and the download directory removed. AppMonitor counters under dynamicDeploy
 * record success and failure.
 */
package com.taobao.update.bundle.processor;

import android.taobao.atlas.bundleInfo.AtlasBundleInfoManager;
import android.taobao.atlas.bundleInfo.BundleListing;
import android.taobao.atlas.bundleInfo.BundleListing.BundleInfo;
import android.taobao.atlas.framework.Atlas;
import android.taobao.atlas.wrapper.BaselineInfoManager;
import android.taobao.atlas.wrapper.BaselineInfoManager.UpdateBundleInfo;
import android.util.Pair;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.update.bundle.BundleUpdateContext;
import com.taobao.update.bundle.BundleUpdateData;
import com.taobao.update.bundle.BundleUpdateData.Item;
import com.taobao.update.framework.Processor;
import com.taobao.update.utils.UpdateUtils;
import com.taobao.verify.Verifier;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class BundleInstallProcessor implements Processor<BundleUpdateContext> {
	public BundleInstallProcessor() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void execute(BundleUpdateContext context) {
        if(!context.success){
            return;
        }
		BundleUpdateData updateData = context.bundleUpdateData;
		// 当前版本与升级版本不一致时，合并一次清单
		buildBundleInventory(UpdateUtils.getVersionName(), updateData.getUpdateVersion(), updateData);
		
		// For update version 2.0 the file looked for is bundlelisting/bundleInfo-2.0.json.
		File inventory = new File(context.context.getFilesDir(), "bundlelisting");
		String dexpatchFileName = String.format("%s%s.json", "bundleInfo-", updateData.getUpdateVersion());
		if(inventory.exists() && new File(inventory, dexpatchFileName).exists()){
			Map<String, Object> bundles = context.updateBundles;
			Iterator<Entry<String, Object>> iterator = bundles.entrySet().iterator();
			// The three arrays are filled in parallel in map iteration order, so index i in each
			// describes the same bundle. The key is the bundle path, and the value is a Pair of
			// patch file path and version.
			String[] bundlePaths = new String[bundles.size()];
			File[] patchFiles = new File[bundles.size()];
			String[] versions = new String[bundles.size()];
			int index = 0;
			while (iterator.hasNext()) {
				Entry<String, Object> entry = iterator.next();
				bundlePaths[index] = entry.getKey();
				// Each value must be a Pair of strings. Any other type fails this cast before the
				// install try block is reached.
				Pair<String, String> patchPathVersion = (Pair<String, String>) entry.getValue();
				patchFiles[index] = new File(patchPathVersion.first);
				versions[index] = patchPathVersion.second;
				index++;
			}
			try {
				Atlas.getInstance().installOrUpdate(bundlePaths,patchFiles,versions);
			} catch (Throwable e) {
				e.printStackTrace();
				// Any install failure, including runtime errors, only marks the context failed, so
				// the fail counter is committed below.
				context.success = false;
			}

			 if(context.success) {
				 List<Item> list = updateData.updateBundles;
				 List<String> uninstallBundles = new ArrayList<String>();
				 if(list != null){
				 for(Item item : list){
					 if(item != null){
						 // Each version must contain "@", otherwise index 1 is out of range. A
						 // second part of -1, as in "1.2.0@-1", marks the bundle for restoring.
						 String[] versionArray = item.version.split("@");
						 if(versionArray[1].trim().equals("-1")){
							 uninstallBundles.add(item.name);
						 }
					 }
				 }
				 if(uninstallBundles.size()>0){
					 Atlas.getInstance().restoreBundle(uninstallBundles.toArray(new String[uninstallBundles.size()]));
				 }
				 }
				 AppMonitor.Counter.commit("dynamicDeploy","bundleInstalled",updateData.getUpdateVersion(),1);
				 saveBaselineInfo(updateData);
				 // Here the download directory is removed only after a successful install; after
				 // an install failure it is kept.
				 deleteDirectory(context.downloadDir);
			 }else{
				 AppMonitor.Counter.commit("dynamicDeploy","bundleInstalled_fail",updateData.getUpdateVersion(),1);
			 }
		}else {
			// Without the merged listing file nothing is installed, and the downloaded files are
			// discarded.
			context.success = false;
			deleteDirectory(context.downloadDir);
		}
	}
	
	/**
	 * Every update item, including those marked -1, is saved with its raw version string and a
	 * fixed size of "0". Save errors are swallowed, so the caller cannot tell whether the baseline
	 * was stored.
	 */
	public void saveBaselineInfo(BundleUpdateData updateData){
		ArrayList<UpdateBundleInfo> updateBundleInfoList = new ArrayList<BaselineInfoManager.UpdateBundleInfo>();
		List<Item> itemList = updateData.updateBundles;
		for(Item item : itemList){
			UpdateBundleInfo info = new UpdateBundleInfo();
			info.name = item.name;
			info.version = item.version;
			info.size = "0";
			updateBundleInfoList.add(info);
		}
		try {
			BaselineInfoManager.instance().saveBaselineInfo(updateData.getUpdateVersion(), updateBundleInfoList);
		} catch (Throwable e) {
		}
	}
	
	/**
	 * 合并升级bundlelisting
	 * @param currentVersion  当前版本
	 * @param updateVersion   升级版本
	 * @param updateData   升级信息
	 */
	public void buildBundleInventory(String currentVersion, String updateVersion, BundleUpdateData updateData){
		// Merging happens only when the running version name differs from the update version.
		// Items with no name and the com.taobao.maindex entry are left out, and url, size and md5
		// are set to empty or zero.
		if(!currentVersion.equals(updateVersion)){
			List<BundleInfo> bundleInfos = new ArrayList<>();
			if(updateData.updateBundles != null && updateData.updateBundles.size() > 0){
				for(Item item : updateData.updateBundles){
					if(item.name != null && !item.name.equals("com.taobao.maindex")){
						BundleInfo bundleInfo = new BundleInfo();
						bundleInfo.setPkgName(item.name);
						bundleInfo.setDependency(item.dependency);
						bundleInfo.setUrl("");
						bundleInfo.setSize(0);
						bundleInfo.setVersion(item.version);
						bundleInfo.setMd5("");
						bundleInfos.add(bundleInfo);
					}
				}
			}
			AtlasBundleInfoManager.instance().saveNewBundlelisingWithMerge(bundleInfos, updateVersion);
		}
	}
	
	/**
	 * Recursively deletes files and subdirectories before the directory itself, because
	 * File.delete fails on a non-empty directory. Delete results are ignored.
	 */
	private void deleteDirectory(String sPath) {  
        File dirFile = new File(sPath); 
        //如果dir对应的文件不存在，则退出  
        if (!dirFile.exists()) {  
            return;  
        }  
        //删除文件夹下的所有文件(包括子目录)  
        File[] files = dirFile.listFiles();  
        for (int i = 0; i < files.length; i++) {  
            //删除子文件  
            if (files[i].isDirectory()) {  
                deleteDirectory(files[i].getAbsolutePath());  
            } else {  
                files[i].delete();  
            }  
        }  
        //删除当前目录  
        dirFile.delete(); 
    }  
}
