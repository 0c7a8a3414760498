/*
 * Applies a downloaded bundle patch archive. It checks the archive name against the installed app
 * version, unzips it into a per-second folder, and then handles each top-level entry whose name
 * starts with "libcom". An entry that is already a ".so" is registered as is; any other entry is
 * merged with the bundle that is currently installed, producing a new zip. The merge copies the
 * original entries that the patch does not replace, then the patch files, and can merge
 * classes.dex through a DexMergeClient. Results go into context.updateBundles as package name to
 * (path, version). On any exception the update is marked failed, updateBundles is set to null and
 * the download dir is deleted.
 */
package com.taobao.update.bundle.processor;

import android.taobao.atlas.framework.Atlas;
import android.taobao.atlas.framework.BundleImpl;
import android.taobao.atlas.framework.Framework;
import android.taobao.atlas.runtime.RuntimeVariables;
import android.taobao.atlas.util.ApkUtils;
import android.taobao.atlas.wrapper.WrapperUtil;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.update.bundle.BundleUpdateContext;
import com.taobao.update.bundle.BundleUpdateData;
import com.taobao.update.bundle.dexmerge.DexMergeClient;
import com.taobao.update.bundle.dexmerge.MergeException;
import com.taobao.update.datasource.UpdateDataSource;
import com.taobao.update.framework.Processor;
import com.taobao.verify.Verifier;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class PatchMergeProcessor implements Processor<BundleUpdateContext> {
    /**
     * The APK is opened lazily, the first time an original bundle has to be pulled out of it. The
     * same handle is reused for the later bundles of one execute call and is closed in execute's
     * finally block.
     */
    private ZipFile zipFile;

    public PatchMergeProcessor() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void execute(BundleUpdateContext context) {
        // The folder name carries the current time in whole seconds, so separate runs extract into
        // separate folders unless they start within the same second.
        File downloadBundleDir = new File(context.downloadDir, "bundle_patch" + Long.valueOf(System.currentTimeMillis() / 1000).toString());
        DexMergeClient client = null;
        try {
            // On a version mismatch this throws a RuntimeException, which the catch below turns
            // into a failed update.
            checkTPatchValid(context.downloadPath, context);
            if (!unzip(context.downloadPath, downloadBundleDir.getAbsolutePath())) {
                return;
            }
            // Only entries directly under the extraction folder are listed. Anything not starting
            // with "libcom" is ignored.
            File[] files = downloadBundleDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    return filename.startsWith("libcom");
                }
            });
            // The slots line up with files by index. Slots for ready ".so" entries and for skipped
            // bundles stay null.
            Pair<File, File>[] filePairs = new Pair[files.length];
            // The dex merge service is prepared once for all bundles and released in finally. If
            // it cannot be prepared, the whole update fails before any merge starts.
            if (context.bundleUpdateData.diffBundleDex) {
                client = new DexMergeClient();
                if (!client.prepare()) {
                    context.success = false;
                    Framework.deleteDirectory(new File(context.downloadDir));
                    return;
                }
            }
            for (int i = 0; i < files.length; i++) {
                File libSoFile = files[i];
                if (libSoFile.exists()) {
                    // Drops the "lib" prefix and turns underscores into dots. For example,
                    // "libcom_taobao_foo.so" becomes "com.taobao.foo.so", and a patch folder
                    // "libcom_taobao_foo" becomes "com.taobao.foo".
                    String packageName = libSoFile.getName().substring(3).replace("_", ".");
                    BundleUpdateData.Item bundleItem = getBundleItem(context.bundleUpdateData.updateBundles, packageName);
                    if (libSoFile.getAbsolutePath().endsWith(".so")) {
                        // The key drops the trailing ".so" from the package name, so
                        // "com.taobao.foo.so" is stored under "com.taobao.foo".
                        context.updateBundles.put(packageName.substring(0, packageName.length() - 3), new Pair(libSoFile.getAbsolutePath(), bundleItem.version));
                    } else {
                        // A non-".so" entry holds patch content, usually an extracted folder. It
                        // is laid over the original bundle found for the package.
                        File originFile = findOriginalBundleFile(packageName, context.downloadDir, bundleItem);
                        // When no original bundle exists, this package is skipped without error
                        // and gets no entry in updateBundles.
                        if (originFile != null && originFile.exists()) {
                            filePairs[i] = new Pair(originFile, libSoFile);
                            // The merged output sits beside the patch as "<entry name>.so".
                            // Because files was listed before the loop, the new file is never
                            // picked up as an entry itself.
                            File targetFile = new File(downloadBundleDir, libSoFile.getName() + ".so");
                            if (targetFile.exists()) {
                                targetFile.delete();
                            }
                            targetFile.createNewFile();
                            merge((File) filePairs[i].first, (File) filePairs[i].second, targetFile, context.bundleUpdateData.diffBundleDex, client);
                            context.updateBundles.put(packageName, new Pair(targetFile.getAbsolutePath(), bundleItem.version));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // This also catches the mismatch thrown by checkTPatchValid and any merge or
            // MergeException, so one bad bundle fails the whole update.
            context.success = false;
            context.updateBundles = null;
            Framework.deleteDirectory(new File(context.downloadDir));
        } finally {
            // release the APK zip opened while looking up original bundles and the dex merge service
            closeQuietly(this.zipFile);
            if (client != null) {
                client.unPrepare();
            }
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Without srcVersion, it uses the bundle file Atlas knows, otherwise the installed bundle of
     * item.version. With srcVersion, a loaded bundle must be at exactly that revision, otherwise
     * the installed bundle at srcVersion is used, and an IOException is thrown if neither matches.
     * Only when file is still null does it fall back to "lib/<libName>" in the app data folder,
     * and then to the APK's lib/armeabi entry, extracted into downloadBundleDir. It returns null
     * only for an empty packageName.
     */
    public File findOriginalBundleFile(String packageName, String downloadBundleDir, BundleUpdateData.Item item) throws IOException {
        File file;
        if (!TextUtils.isEmpty(packageName)) {
            if (TextUtils.isEmpty(item.srcVersion)) {
                if (Atlas.getInstance().getBundleFile(packageName) != null) {
                    file = Atlas.getInstance().getBundleFile(packageName);
                } else {
                    file = Framework.getInstalledBundle(packageName, item.version);
                }
            } else {
                BundleImpl impl = (BundleImpl) Atlas.getInstance().getBundle(packageName);
                if (impl != null) {
                    String curVersion = impl.getArchive().getCurrentRevision().getVersion();
                    if (curVersion == null || !curVersion.equals(item.srcVersion)) {
                        throw new IOException("can not find valid src bundle of " + packageName);
                    }
                    file = impl.getArchive().getArchiveFile();
                } else {
                    File installedFile = Framework.getInstalledBundle(packageName, item.srcVersion);
                    if (installedFile == null) {
                        throw new IOException("can not find valid src bundle of " + packageName);
                    }
                    file = installedFile;
                }
            }
            if (file == null) {
                // For example, "com.taobao.foo" gives "libcom_taobao_foo.so".
                String libName = String.format("lib%s.so", packageName.replace(".", "_"));
                File libAtlasDir = new File(RuntimeVariables.androidApplication.getFilesDir().getParentFile(), "lib");
                File libFile = new File(libAtlasDir, libName);
                if (!libFile.exists()) {
                    if (this.zipFile == null) {
                        this.zipFile = new ZipFile(RuntimeVariables.androidApplication.getApplicationInfo().sourceDir);
                    }
                    String entryName = String.format("lib/armeabi/%s", libName);
                    if (this.zipFile.getEntry(entryName) != null) {
                        InputStream inputStream = this.zipFile.getInputStream(this.zipFile.getEntry(entryName));
                        File extractedFile = new File(downloadBundleDir, libName);
                        extractedFile.createNewFile();
                        ApkUtils.copyInputStreamToFile(inputStream, extractedFile);
                        return extractedFile;
                    }
                }
                // This path is returned even when neither the file nor the APK entry exists. The
                // caller's exists() check then skips the bundle.
                return libFile;
            }
            return file;
        }
        return null;
    }

    public BundleUpdateData.Item getBundleItem(List<BundleUpdateData.Item> updateBundles, String libName) {
        if (updateBundles == null) {
            throw new RuntimeException("bundleupdate list can not be null");
        }
        // A linear scan, so if names repeat, the first matching item wins.
        Iterator<BundleUpdateData.Item> it = updateBundles.iterator();
        while (it.hasNext()) {
            BundleUpdateData.Item mainItem = it.next();
            // libName must equal the item name, optionally followed by ".so". With no match, a
            // new Item is returned instead of null.
            if (libName.equals(mainItem.name) || libName.equals(mainItem.name + ".so")) {
                return mainItem;
            }
        }
        return new BundleUpdateData.Item();
    }

    /**
     * If either input is missing, it returns silently, leaving targetFile as the empty file the
     * caller created. Output is first written to a temp file in the patch's folder and then
     * renamed onto targetFile. An IOException deletes targetFile and is rethrown wrapped, while a
     * MergeException passes through unchanged.
     */
    public void merge(File originalSoZipFile, File patchFile, File targetFile, boolean diffBundleDex, DexMergeClient client) throws IOException, MergeException {
        if (!originalSoZipFile.exists() || !patchFile.exists()) {
            return;
        }
        ZipFile originalSoZip = new ZipFile(originalSoZipFile);
        try {
            File tempTargetFile = File.createTempFile(patchFile.getName(), null, patchFile.getParentFile());
            createNewBundleInternal(originalSoZip, patchFile, tempTargetFile, diffBundleDex, client);
            if (tempTargetFile.exists() && !tempTargetFile.renameTo(targetFile)) {
                throw new IOException("merge failed!");
            }
        } catch (IOException e) {
            targetFile.delete();
            throw new IOException(e);
        } finally {
            closeQuietly(originalSoZip);
        }
    }

    /**
     * The new zip gets, in order: original entries with no same-path file under sourceExDir (so
     * patch files override originals), then every file under sourceExDir, recursively. When
     * mergeDex is set, classes.dex is held back from both passes and written last. It is merged by
     * the client when both sides have one, otherwise the original is copied. If the original has
     * no dex, a MergeException is thrown.
     */
    public void createNewBundleInternal(ZipFile otherZip, File sourceExDir, File newZipFile, boolean mergeDex, DexMergeClient client) throws IOException, MergeException {
        byte[] buffer = new byte[1024];
        ZipOutputStream dest = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(newZipFile)));
        // Bytes written through out reach dest only when flushed, so every entry is flushed before
        // the next putNextEntry.
        BufferedOutputStream out = new BufferedOutputStream(dest);
        Enumeration<? extends ZipEntry> ens = otherZip.entries();
        boolean copyedOldlibDex = false;
        boolean copyedNewlibDex = false;
        File newlibDex = null;
        ZipEntry dexEntry = null;
        while (ens.hasMoreElements()) {
            ZipEntry zipEntry = ens.nextElement();
            String entryName = zipEntry.getName();
            if (!mergeDex || !entryName.equals("classes.dex")) {
                // Nested entries are matched by relative path. For example, "res/a.png" is dropped
                // from the original if sourceExDir/res/a.png exists.
                File oldFile = new File(sourceExDir, entryName);
                boolean alreadyExist = oldFile.exists();
                if (!alreadyExist) {
                    ZipEntry addEntry = new ZipEntry(entryName);
                    dest.putNextEntry(addEntry);
                    copyStream(otherZip.getInputStream(zipEntry), dest, buffer);
                    out.flush();
                }
            } else {
                copyedOldlibDex = true;
                dexEntry = zipEntry;
            }
        }
        if (!copyedOldlibDex && mergeDex) {
            AppMonitor.Counter.commit("dexMerge", "failed", "Original no dex", 1.0d);
            throw new MergeException("Original bundle has no dex");
        }
        File[] files = sourceExDir.listFiles();
        File f = null;
        for (File file : files) {
            if (!mergeDex || !file.getName().equals("classes.dex")) {
                addToZip(dest, file, file.getName(), out);
            } else {
                copyedNewlibDex = true;
                f = file;
            }
        }
        if (mergeDex) {
            if (copyedNewlibDex && copyedOldlibDex) {
                // The merged dex is written beside the new zip and named "classes.dex", so its zip
                // entry keeps the standard dex name.
                newlibDex = new File(newZipFile.getParentFile(), "classes.dex");
                if (client == null || !client.dexMerge(otherZip, f, newlibDex)) {
                    throw new MergeException("mergeDex failed!");
                }
                if (newlibDex.exists()) {
                    String md5 = Md5Utils.getFileMD5String(newlibDex);
                    MonitorReport.getInstance().trace(otherZip.getName(), md5, newlibDex.length() + "");
                    Log.e("PatchMergeProcessor", "sourceZip " + otherZip.getName() + " " + md5 + " length= " + newlibDex.length());
                }
                addToZip(dest, newlibDex, newlibDex.getName(), out);
            } else if (copyedOldlibDex) {
                File finalLibDexFile = new File(newZipFile.getParentFile(), "classes.dex");
                copyToFile(otherZip.getInputStream(dexEntry), finalLibDexFile);
                addToZip(dest, finalLibDexFile, finalLibDexFile.getName(), out);
            }
        }
        // Closes the last open entry before the stream itself is closed.
        dest.closeEntry();
        closeQuietly(dest);
    }

    /**
     * Copies in 8 KB chunks and closes both streams once the end of input is reached.
     */
    private static void copyToFile(InputStream source, File destFile) throws IOException {
        OutputStream out = new FileOutputStream(destFile);
        byte[] buffer = new byte[8192];
        while (true) {
            int length = source.read(buffer, 0, buffer.length);
            if (length != -1) {
                out.write(buffer, 0, length);
            } else {
                out.close();
                source.close();
                return;
            }
        }
    }

    /**
     * Only the input is closed. The output is the shared zip stream, which must stay open for
     * later entries.
     */
    private static void copyStream(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        for (int bytesRead = in.read(buffer); bytesRead != -1; bytesRead = in.read(buffer)) {
            out.write(buffer, 0, bytesRead);
        }
        closeQuietly(in);
    }

    /**
     * A plain file becomes one entry named zipStructure, written byte by byte through bos and then
     * flushed. A directory is walked recursively, joining names with File.separator. An empty
     * directory gets its own entry ending in the separator so that it still appears in the zip.
     */
    private void addToZip(ZipOutputStream zipOutputStream, File file, String zipStructure, BufferedOutputStream bos) throws IOException {
        if (!file.isDirectory()) {
            ZipEntry zipEntry = new ZipEntry(zipStructure);
            zipOutputStream.putNextEntry(zipEntry);
            FileInputStream fis = new FileInputStream(file);
            BufferedInputStream bis = new BufferedInputStream(fis);
            while (true) {
                int read = bis.read();
                if (read == -1) {
                    break;
                }
                bos.write(read);
            }
            bos.flush();
            closeQuietly(bis);
            closeQuietly(fis);
            return;
        }
        File[] subFiles = file.listFiles();
        if (subFiles.length == 0) {
            ZipEntry dirEntry = new ZipEntry(zipStructure + File.separator);
            zipOutputStream.putNextEntry(dirEntry);
        }
        for (int i = 0; i < subFiles.length; i++) {
            addToZip(zipOutputStream, subFiles[i], zipStructure + File.separator + subFiles[i].getName(), bos);
        }
    }

    public void checkTPatchValid(String srcApkPath, BundleUpdateContext context) {
        String name = URLDecoder.decode(new File(srcApkPath).getName());
        String version = name.substring(6, name.length() - 7);
        if (!TextUtils.isEmpty(version)) {
            String[] split = version.split("@");
            if (split.length == 2 && !WrapperUtil.getPackageInfo(RuntimeVariables.androidApplication).versionName.equals(split[1])) {
                UpdateDataSource.getInstance().clearCache();
                Log.e("PatchMergeProcessor", "tpatch mismatch");
                context.errorMsg = "patch版本不匹配!";
                context.errorCode = -45;
                throw new RuntimeException("tpatch mismatch");
            }
        }
    }

    /**
     * Every entry is checked with checkEntryPath before anything is written for it, and missing
     * parent folders are created for files. It returns false only when dest cannot be created;
     * errors surface as IOException.
     */
    public boolean unzip(String src, String dest) throws IOException {
        File destFile = new File(dest);
        if (!destFile.exists()) {
            destFile.mkdirs();
        }
        boolean isSuccess = false;
        if (destFile.exists()) {
            ZipFile zipFile = new ZipFile(src);
            Enumeration entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                if (entry.isDirectory()) {
                    String dirName = entry.getName();
                    checkEntryPath(destFile, dirName);
                    // Directory entry names end in "/", which is stripped before the folders are
                    // created.
                    new File(destFile.getPath() + File.separator + dirName.substring(0, dirName.length() - 1)).mkdirs();
                } else {
                    checkEntryPath(destFile, entry.getName());
                    File file = new File(destFile.getPath() + File.separator + entry.getName());
                    if (!file.exists()) {
                        // Rebuilds the entry's parent path from its "/" parts. For example,
                        // "a/b/c.txt" gives "a/" + "b/", which is then created under dest.
                        String[] split = entry.getName().split("/");
                        String dirStr = "";
                        for (int i = 0; i < split.length - 1; i++) {
                            dirStr = dirStr + split[i] + File.separator;
                        }
                        new File(destFile.getPath() + File.separator + dirStr).mkdirs();
                    }
                    file.createNewFile();
                    InputStream is = zipFile.getInputStream(entry);
                    FileOutputStream fos = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int count = is.read(buffer);
                            if (count == -1) {
                                break;
                            }
                            fos.write(buffer, 0, count);
                        }
                        fos.flush();
                    } catch (IOException e) {
                        throw e;
                    } finally {
                        closeQuietly(fos);
                        closeQuietly(is);
                    }
                }
            }
            zipFile.close();
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * Canonical paths resolve ".." and symbolic links. For example, entry "../x" under base "/d"
     * resolves outside "/d" and is rejected. Checking against basePath plus the separator stops a
     * sibling such as "/d2" from passing as inside "/d".
     */
    private static void checkEntryPath(File baseDir, String entryName) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = new File(baseDir, entryName).getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
            throw new IOException("zip entry outside target dir: " + entryName);
        }
    }
}
