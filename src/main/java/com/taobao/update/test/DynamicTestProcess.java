/*
 * Runs one dynamic bundle update end to end as an on-device check: it fetches an update
 * description over HTTP, downloads the patch, merges each patched bundle, installs the results
 * through Atlas and saves the new baseline. It posts a toast and writes a log line to a result
 * file on external storage after each step. execute drives the steps in order, and each step reads
 * what the previous one left on the shared BundleUpdateContext. mergePatches fills updateBundles
 * with name to (file path, version) pairs, and installBundles consumes them, so merging must come
 * before installing. An exception after the query is caught in execute, so a run that fails stops
 * quietly at that step.
 */
package com.taobao.update.test;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.taobao.atlas.bundleInfo.AtlasBundleInfoManager;
import android.taobao.atlas.framework.Atlas;
import android.taobao.atlas.framework.BundleImpl;
import android.taobao.atlas.framework.Framework;
import android.taobao.atlas.framework.bundlestorage.BundleArchive;
import android.taobao.atlas.runtime.RuntimeVariables;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.taobao.update.Utils.FileUtils;
import com.taobao.update.bundle.BundleUpdateContext;
import com.taobao.update.bundle.BundleUpdateData;
import com.taobao.update.bundle.dexmerge.DexMergeClient;
import com.taobao.update.bundle.processor.BundleDownloadProcessor;
import com.taobao.update.bundle.processor.BundleInstallProcessor;
import com.taobao.update.bundle.processor.PatchMergeProcessor;
import com.taobao.update.utils.UpdateUtils;
import com.taobao.verify.Verifier;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.Map;

/**
 * 直接执行Patch合并和安装流程，不用上层的task
 */
public class DynamicTestProcess {

    /**
     * Log target for the whole run. It is assigned only in execute and every other method writes
     * to it, so execute must run before any of them.
     */
    private static File resultFile;

    public DynamicTestProcess() {
        // Boolean.FALSE unboxes to false, so this branch never runs; it only keeps a reference to
        // Verifier in the class.
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Each stage reads context fields set by the stage before it: download sets downloadPath, the
     * rename repoints it, merge fills updateBundles and install reads them.
     */
    public static void execute() throws Exception {

        //1. query baseline
        resultFile = new File("/sdcard/dynamicresult.txt");
        // Deleting and recreating the file starts each run with an empty log.
        if(resultFile.exists()){
            resultFile.delete();
        }
        resultFile.createNewFile();


        // Returns null if the request throws; that value is still logged before parsing.
        String queryResult = fetchQueryResult();

        FileUtils.writeFile("query result:" + queryResult,resultFile);

        BundleUpdateData bundleUpdateData = null;

        try {
            // Only the first entry of data.dynamic.bundles is used. A missing key on this path
            // throws, which ends the run in the catch below.
            bundleUpdateData= UpdateUtils.toJavaObject(JSON.parseObject(queryResult).getJSONObject("data").getJSONObject("dynamic").getJSONArray("bundles").getJSONObject(0),BundleUpdateData.class);

            BundleUpdateContext bundleUpdateContext = new BundleUpdateContext();

            logExistingBundles(bundleUpdateData);

            bundleUpdateContext.bundleUpdateData = bundleUpdateData;

            // The download, merge and install steps take their Context from this field, for file
            // paths and toasts.
            bundleUpdateContext.context = RuntimeVariables.androidApplication;

            //2. download Patch
            File downloadDir = new File(bundleUpdateContext.context.getFilesDir().toString(),
                    File.separator + "bundleupdate" + File.separator);
            if (!downloadDir.exists()) {
                downloadDir.mkdir();
            }
            // The download processor writes into this directory and records the file it produced
            // in downloadPath, which is read on the next line.
            bundleUpdateContext.downloadDir = downloadDir.getAbsolutePath();

            BundleDownloadProcessor bundleDownloadProcess = new BundleDownloadProcessor();
            bundleDownloadProcess.execute(bundleUpdateContext);
            File patchDownload = new File(bundleUpdateContext.downloadPath);


            FileUtils.writeFile("\npatchDownload result:errormsg:" + bundleUpdateContext.errorMsg + "errorcode:" + bundleUpdateContext.errorCode + bundleUpdateContext.downloadPath,resultFile);
            // An errorCode of 0 means success here. The run continues either way; only the toast
            // differs.
            if(bundleUpdateContext.errorCode == 0){
                showToast("patch下载成功!", bundleUpdateContext.context);
            }else {
                showToast("patch下载失败!", bundleUpdateContext.context);
            }


            if (patchDownload.exists()) {
                //重命名patch,在原始name的基础上加上versionname
                String targetName = URLDecoder.decode(patchDownload.getName());
                String patchName = targetName.split("@")[0] + "@" + UpdateUtils.getVersionName() + ".tpatch";
                patchDownload.renameTo(new File(downloadDir, patchName));
                // downloadPath is repointed so that the patch check and unzip in mergePatches use
                // the renamed file.
                bundleUpdateContext.downloadPath = new File(downloadDir, patchName).getAbsolutePath();
                FileUtils.writeFile("\nnew patchName:" + new File(downloadDir, patchName).getAbsolutePath(), resultFile);
            }

            //开始逐个合并patch
            mergePatches(bundleUpdateContext);

            //install bundle
            installBundles(bundleUpdateContext);

            showToast("动态部署主流程回归通过,要重新测试请清除数据!", bundleUpdateContext.context);

            //验证完毕 删除storage下的com.taobao.maindex目录和下载目录
            File maindex = new File(bundleUpdateContext.context.getFilesDir().getAbsolutePath()+File.separatorChar+"storage"+File.separatorChar+"com.taobao.maindex"+File.separatorChar);
            // This cleanup runs only if merge and install returned without throwing. It removes
            // the maindex storage and the download directory so that a later run starts from the
            // same state.
            if(maindex.exists()){
                Framework.deleteDirectory(maindex);
                FileUtils.writeFile("\nDelete maindex success:"+maindex.getAbsolutePath(), resultFile);
            }
            Framework.deleteDirectory(new File(bundleUpdateContext.context.getFilesDir(),"bundleupdate"));
        }catch (Exception e){
        }

    }

    /**
     * 安装更新后的bundle并校验安装结果
     */
    private static void installBundles(BundleUpdateContext bundleUpdateContext) throws Exception {

        // Expects updateBundles to hold the name to Pair(path, version) entries from mergePatches.
        // It builds the bundle listing, installs every bundle in one call, checks each bundle in
        // storage and then saves the baseline.
        FileUtils.writeFile("\nbegain installbundles:errorCode:"+bundleUpdateContext.errorCode+"errorMsg:"+bundleUpdateContext.errorMsg,resultFile);

        BundleInstallProcessor bundleInstallProcess = new BundleInstallProcessor();

        bundleInstallProcess.buildBundleInventory(UpdateUtils.getVersionName(), bundleUpdateContext.bundleUpdateData.getUpdateVersion(),bundleUpdateContext.bundleUpdateData);
        //验证bundlelisting是否生成

        File bundlelistingDir = new File(bundleUpdateContext.context.getFilesDir().getAbsolutePath() + File.separatorChar + "bundlelisting" + File.separatorChar);
        // listFiles returns null when the bundlelisting directory is absent, which throws here and
        // ends the run in execute's catch.
        for(File file : bundlelistingDir.listFiles()){
            FileUtils.writeFile("\nbundlelisting:"+file.getName()+"generated!", resultFile);
            showToast("savebundlelisting"+file.getName()+"成功!", bundleUpdateContext.context);
        }

        Map<String, Object> bundlePairs = bundleUpdateContext.updateBundles;
        Iterator<Map.Entry<String, Object>> iterator = bundlePairs.entrySet().iterator();

        // The three arrays share index i, so the name, file and version of each bundle stay
        // aligned for installOrUpdate.
        String[] bundleNames = new String[bundlePairs.size()];
        File[] bundleFiles = new File[bundlePairs.size()];
        String[] bundleVersions = new String[bundlePairs.size()];

        //bundleinfo relevant
        int i = 0;
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            bundleNames[i] = entry.getKey();
            // The cast relies on mergePatches storing a Pair of (file path, target version) for
            // every entry.
            Pair<String, String> pair = (Pair<String, String>) entry.getValue();
            bundleFiles[i] = new File(pair.first);
            bundleVersions[i] = pair.second;
            i++;
        }

        Atlas.getInstance().installOrUpdate(bundleNames, bundleFiles, bundleVersions);

        //验证installbundle data
        for(int k = 0;k<bundleNames.length;k++){
            // A non-null bundle from Framework is treated as installed. The log then shows its
            // archive and a BundleArchive rebuilt from the parent of the current revision
            // directory, with its highest revision key and meta file.
            BundleImpl currentBundle = (BundleImpl) Framework.getBundle(bundleNames[k]);
            boolean installed = currentBundle!=null;
            FileUtils.writeFile("\nupdate bundle:"+bundleNames[k]+bundleFiles[k]+bundleVersions[k]+"installed:"+installed, resultFile);
            if(installed){
                FileUtils.writeFile("\ncurrent reversion:"+currentBundle.getArchive().getArchiveFile().getAbsolutePath(), resultFile);
                BundleArchive newRevisonArchive = new BundleArchive(bundleNames[k],currentBundle.getArchive().getCurrentRevision().getRevisionDir().getParentFile(),0);
                FileUtils.writeFile("\nnew reversion:"+newRevisonArchive.getArchiveFile().getAbsolutePath()+" last key:"+String.valueOf(newRevisonArchive.getBundleArchiveRevisions().lastKey()), resultFile);
                File newRevisionmeta = new File(newRevisonArchive.getArchiveFile().getParentFile(),"meta");
                String metaString = FileUtils.readFile(newRevisionmeta);
                FileUtils.writeFile("\n"+bundleNames[k]+" new reversion meta:"+metaString, resultFile);
            }

            else {
                // For a bundle not returned by Framework, the install is checked by looking at the
                // storage directories directly.
                String bundleName = bundleNames[k];
                Context context = bundleUpdateContext.context;

                File bundleFile;
                if(bundleName.equals("com.taobao.maindex")){

                    File[] maindexs = new File(context.getFilesDir().getAbsolutePath() + File.separatorChar + "storage"+ File.separatorChar + "com.taobao.maindex"+File.separatorChar).listFiles(new VersionPrefixFilter());
                    // More than one version directory means an update revision was added beside
                    // the original one.
                    boolean hasUpdated = maindexs.length>1;                //校验main dex是否已经更新

                    FileUtils.writeFile("\nmaindex has update:"+hasUpdated, resultFile);

                    // The last element of the filtered listing is taken as the newest maindex
                    // revision.
                    bundleFile = new File(maindexs[maindexs.length-1].getAbsolutePath()+File.separatorChar+"com_taobao_maindex.zip");        //验证main bundle

                    File maindexDexfile = new File(context.getFilesDir().getAbsolutePath() + File.separatorChar + "storage"+ File.separatorChar + "com.taobao.maindex"+
                            File.separatorChar+"version.1"+File.separatorChar+"classes.dex");        //验证main dex

                    FileUtils.writeFile("\nmaindexFile:"+bundleFile.getAbsolutePath()+"isExists:"+bundleFile.exists()+bundleFile.length(), resultFile);
                    FileUtils.writeFile("\nmaindexDexFile:"+maindexDexfile.getAbsolutePath()+"isExists:"+maindexDexfile.exists()+maindexDexfile.length(), resultFile);

                    if(maindexs.length>0){
                        showToast("主dex动态部署成功!", context);
                    }else {
                        showToast("主dex动态部署失败!", context);

                    }

                }else {


                    // Other bundles are looked up in the first entry listed under storage/wal, at
                    // <bundleName>/version.1/bundle.zip.
                    File bundles = new File(context.getFilesDir().getAbsolutePath() + File.separatorChar + "storage" + File.separatorChar + "wal" + File.separatorChar);
                    File[] dirs = bundles.listFiles();

                    bundleFile = new File(dirs[0].getAbsolutePath()+File.separatorChar+bundleName+File.separatorChar+"version.1"+
                            File.separatorChar+"bundle.zip");

                    FileUtils.writeFile("\nbundleFile:"+bundleFile.getAbsolutePath()+"isExists:"+bundleFile.exists()+bundleFile.length(), resultFile);
                }

                File bundleDir = bundleFile.getParentFile();
                File[] bundleDirFiles = bundleDir.listFiles();

                // Pass thresholds depend on file count: the directory of an ordinary bundle needs
                // at least 3 files and the maindex directory at least 4, otherwise a failure is
                // logged and toasted.
                if(bundleDirFiles.length<3 && !bundleNames[k].equals("com.taobao.maindex")){
                    FileUtils.writeFile("\ninstall failed bundle:"+bundleNames[k], resultFile);
                    showToast("bundle"+bundleFile.getName()+"动态部署失败!", bundleUpdateContext.context);
                }

                if(bundleNames[k].equals("com.taobao.maindex") && bundleDirFiles.length<4){
                    FileUtils.writeFile("\ninstall failed mainDex:"+bundleNames[k], resultFile);
                    showToast("主dex"+bundleFile.getName()+"动态部署失败!", bundleUpdateContext.context);
                }

                // The meta file sits in the same revision directory as the bundle file.
                File newRevisionmeta = new File(bundleFile.getParentFile(),"meta");
                String metaString = FileUtils.readFile(newRevisionmeta);
                FileUtils.writeFile("\n"+bundleNames[k]+" new reversion meta:"+metaString, resultFile);
            }
        }

        // After saving, the baseline directory is expected to hold a file ending in "_new". The
        // first match is reported, and its contents are logged.
        bundleInstallProcess.saveBaselineInfo(bundleUpdateContext.bundleUpdateData);

        //验证旧的baseline 已经重命名为_new,生成新的baseline
        File baselineDir = new File(bundleUpdateContext.context.getFilesDir().getAbsolutePath() + File.separatorChar + "bundleBaseline" + File.separatorChar);
        File[] newBaselineFiles = baselineDir.listFiles(new NewSuffixFilter());
        File saveBaseline = newBaselineFiles[0];
        showToast("savebundlebaseline"+saveBaseline.getName()+"成功!", bundleUpdateContext.context);
        FileUtils.writeFile("\nsave bundlebaseline success:"+saveBaseline.getAbsolutePath(), resultFile);
        FileUtils.writeFile("\nnew baselineinfo contents:"+FileUtils.readFile(saveBaseline), resultFile);

    }


    /**
     * 逐个合并patch
     * 1.校验patch
     * 2.解压大包
     * 3.merge各个patch
     * 4.更新bundleinfo
     */
    private static void mergePatches(BundleUpdateContext bundleUpdateContext) throws Exception {


        PatchMergeProcessor patchProcess = new PatchMergeProcessor();

        // The timestamp in seconds gives each run its own unpack directory; for example,
        // 1500000000123 ms gives "bundle_patch1500000000".
        String timeStamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
        //临时解压目录 downloadDir/bundle_patch<时间戳>
        File unpatchedDir = new File(bundleUpdateContext.downloadDir, "bundle_patch" + timeStamp);

        // The check result is stored in errorCode and errorMsg and only reported; unzipping and
        // merging go ahead even when it fails.
        patchProcess.checkTPatchValid(bundleUpdateContext.downloadPath, bundleUpdateContext);
        if(bundleUpdateContext.errorCode == 0){
            showToast("patch校验成功!", bundleUpdateContext.context);
        }else {
            showToast("patch校验失败!", bundleUpdateContext.context);
        }

        FileUtils.writeFile("\ncheck patch:"+bundleUpdateContext.errorCode+bundleUpdateContext.errorMsg, resultFile);

        boolean unzipSuccess = patchProcess.unzip(bundleUpdateContext.downloadPath, unpatchedDir.getAbsolutePath());

        if(unzipSuccess){
            showToast("patch unzip成功!", bundleUpdateContext.context);
        }else{
            showToast("patch unzip失败!", bundleUpdateContext.context);
        }
        FileUtils.writeFile("\nunzip patch:"+unzipSuccess, resultFile);

        // Only unpacked entries whose names start with "libcom" are treated as patched bundles.
        File[] fileList = unpatchedDir.listFiles(new LibPrefixFilter());

        // pairs uses the same index as fileList, so the slot of a skipped entry stays null.
        Pair<File, File>[] pairs = new Pair[fileList.length];

        DexMergeClient dexMergeClient = new DexMergeClient();
        // The result of prepare is only reported; the merge loop runs whether or not the bind
        // succeeded.
        boolean bindResult = dexMergeClient.prepare();

        if(bindResult){
            showToast("bindservice 成功!", bundleUpdateContext.context);
        }else{
            showToast("bindservice 失败!", bundleUpdateContext.context);
        }

        FileUtils.writeFile("\nbindservice:"+bindResult, resultFile);


        for (int i = 0; i < fileList.length; i++) {
            File patchbundle = fileList[i];

            if (patchbundle.exists()) {
                // Name derivation example: "libcom_a_b.so" becomes "com_a_b.so" and then
                // "com.a.b.so", and "libcom_a_b" becomes "com.a.b".
                String bundleName = patchbundle.getName().substring(3).replace("_", ".");      //去掉lib，并把下划线换成小数点

                BundleUpdateData.Item item = patchProcess.getBundleItem(bundleUpdateContext.bundleUpdateData.updateBundles, bundleName);

                if (patchbundle.getAbsolutePath().endsWith(".so")) {
                    // A .so entry is used as is, without merging. Its key drops the last three
                    // characters, so "com.a.b.so" is stored as "com.a.b".
                    bundleUpdateContext.updateBundles.put(bundleName.substring(0,bundleName.length()-3), new Pair<String, String>(patchbundle.getAbsolutePath(),item.version));
                    FileUtils.writeFile("\nso bundle:" + patchbundle.getAbsolutePath(), resultFile);
                    continue;
                }

                // The installed original is the base for the merge. If none is found, the entry is
                // skipped and never reaches updateBundles, so it is not installed.
                File originalBundle = patchProcess.findOriginalBundleFile(bundleName, bundleUpdateContext.downloadDir, item);
                if(originalBundle!=null){
                    showToast("originalBundle"+bundleName+"查找成功!", bundleUpdateContext.context);
                }else{
                    showToast("originalBundle"+bundleName+"查找失败!", bundleUpdateContext.context);
                }
                FileUtils.writeFile("\noriginalBundle:"+(originalBundle!=null?originalBundle.getAbsolutePath():null), resultFile);
                FileUtils.writeFile("\npatchbundle:"+patchbundle.getAbsolutePath(), resultFile);

                if (originalBundle != null && originalBundle.exists()) {
                    pairs[i] = new Pair<File, File>(originalBundle, patchbundle);
                } else {
                    continue;
                }

                // The merged output goes to <unpackDir>/<patch name>.so, which is recreated empty
                // before the merge.
                File patchedPath = new File(unpatchedDir,patchbundle.getName()+".so");
                if(patchedPath.exists()){
                    patchedPath.delete();
                }
                patchedPath.createNewFile();
                // The merge works through dexMergeClient, which was prepared above, and the
                // diffBundleDex flag is passed through from the update data.
                patchProcess.merge(pairs[i].first, pairs[i].second, patchedPath, bundleUpdateContext.bundleUpdateData.diffBundleDex, dexMergeClient);
                showToast("merge bundle"+bundleName+"成功!", bundleUpdateContext.context);

                FileUtils.writeFile("\nmerge bundle successful:"+patchedPath.getAbsolutePath() + patchedPath.length(), resultFile);

                // Merged bundles are keyed by the derived name and carry the merged path and the
                // target version, which installBundles reads.
                bundleUpdateContext.updateBundles.put(bundleName, new Pair<String, String>(patchedPath.getAbsolutePath(),item.version));
            }
        }

        // This releases what prepare set up. The toast that follows reports success without
        // checking any result.
        dexMergeClient.unPrepare();
        showToast("unbindservice 成功!", bundleUpdateContext.context);
    }


    private static String fetchQueryResult(){
        // Uses a fixed query URL. Any exception from the request is swallowed, and null is
        // returned.
        String queryString = "http://update-test.example/rpc/dynamicBundle/get_bdl_data_via_id_v_2_mudp.json?baseVersion=5.7.2&muppFileId=5355255&buildTaskId=1490028&sourceVersion=";

        String queryResponse = null;
        try {
            queryResponse = DynamicTestProcess.readContentFromGet(queryString);
        }catch (Exception e){
        }

        return queryResponse;
    }

    /**
     * Reads the whole response body line by line and joins the lines with their line breaks
     * dropped.
     */
    public static String readContentFromGet(String surl) throws IOException
    {
        // 拼凑get请求的URL字串
        URL getUrl = new URL(surl);
        HttpURLConnection connection = (HttpURLConnection) getUrl
                .openConnection();

        connection.connect();

        // 取得输入流，并使用Reader读取
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                connection.getInputStream()));
        String lines = null;
        // response starts as null, so the first += produces "null" followed by the text, and
        // substring(4) at the end strips those four characters. If the body has no lines, response
        // stays null and the substring call throws NullPointerException.
        String response = null;
        while ((lines = reader.readLine()) != null) {
            response += lines;
        }
        reader.close();
        // 断开连接
        connection.disconnect();

        return response.substring(4);
    }

    /**
     * Posting to the main looper lets this be called from any thread, while the Toast itself is
     * created on the main thread.
     */
    public static void showToast(final String msg, final Context context) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ToastRunnable(context,msg));
    }

    private static void logExistingBundles(BundleUpdateData bundleUpdateData) throws Exception {
        // Only items whose name is already known to AtlasBundleInfoManager are logged, with source
        // and target versions; other items are skipped without a log line.
        for(BundleUpdateData.Item dataItem : bundleUpdateData.updateBundles){
            if(AtlasBundleInfoManager.instance().getBundleInfo(dataItem.name)!=null){
                //如果包名的身份已存在则写入本地SD卡
                FileUtils.writeFile("\nupdate bundle:"+dataItem.name+"srcVersion:"+dataItem.srcVersion+"  targetVersion:"+dataItem.version, resultFile);
            }
        }
    }

}
