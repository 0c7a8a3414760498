/*
 * Trims a candidate list of download tasks to a batch of at most
 * DownloaderConfig.CONCURRENT_DOWNLOAD_SIZE, favouring foreground tasks. Tasks fill the batch in
 * list order. Once the batch is full, the next foreground task replaces the last entry and moves
 * to the front. The scan stops as soon as the batch is full and a foreground task has been seen,
 * so at most one task is swapped this way.
 */
package com.taobao.downloader.manager.task;

import com.taobao.downloader.DownloaderConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Pick some {@link DownloadTask} from list.
 *
 * {@link #select}
 */
public class TaskSelector {
    public List<DownloadTask> select(List<DownloadTask> preSelected) {
        if(!preSelected.isEmpty())
        {
            List<DownloadTask> downloadBatch = new ArrayList<DownloadTask>();
            boolean hasForeground = false;
            for (DownloadTask task : preSelected) {
                if(task.foreground)
                {
                    hasForeground = true;
                }

                if (downloadBatch.size() < DownloaderConfig.CONCURRENT_DOWNLOAD_SIZE) {
                    downloadBatch.add(task);
                }
                else if(task.foreground)
                {
                    //Add foreground task and remove one.
                    downloadBatch.remove(downloadBatch.size() - 1);
                    downloadBatch.add(0, task);
                }
                //Exit for loop if get enough task and has foreground task.
                if(hasForeground&&downloadBatch.size() == DownloaderConfig.CONCURRENT_DOWNLOAD_SIZE)
                {
                    break;
                }
            }
            preSelected = downloadBatch;
        }

        // An empty input is returned as the same list object, not a new one.
        return preSelected;
    }
}
