package unnamed;

public interface DownloadListener {

    /**
     * decompress runs on the download worker thread, and a null return reports error -8.
     */
    public  interface Callback {
        public void onProgress(int percent);

        public void onError(int error, String errorMsg);

		/**
		 * @param result 解压后的结果
		 */
		public void onComplete(Object result);

		/**
		 * 解压下载后的文件
		 * @param filepath 下载后的文件
		 * @return 解压后的结果
		 */
		public Object decompress(String filepath);

        public void onDownloaded(String filePath);
    }
}
