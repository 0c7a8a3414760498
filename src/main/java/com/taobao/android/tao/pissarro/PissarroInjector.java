/*
 * Installs the Phenix image loader, mtop network loader, TBS statistic and downloader adapters
 * into the PissarroConfig instance with one chained call.
 */
package com.taobao.android.tao.pissarro;

import com.taobao.android.pissarro.external.PissarroConfig;

public class PissarroInjector {
    public static void inject() {
        PissarroConfig.instance()
                .setImageLoader(new PhenixImageLoader())
                .setNetworkLoader(new MtopNetworkLoader())
                .setStatistic(new TbsStatistic())
                .setDownloader(new PissarroDownloader());
    }
}
