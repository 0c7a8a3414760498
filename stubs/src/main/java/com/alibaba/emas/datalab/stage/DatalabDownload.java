// Stand-in for the prediction SDK's download stage (com.alibaba.emas.datalab.stage): the packages to fetch.
package com.alibaba.emas.datalab.stage;

import java.util.Set;

public class DatalabDownload extends DatalabBaseStage {
    public Set<String> downloadList;
}
