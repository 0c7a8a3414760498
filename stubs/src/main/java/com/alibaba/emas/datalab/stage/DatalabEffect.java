// Stand-in for the prediction SDK's stage data (com.alibaba.emas.datalab.stage.DatalabEffect).
package com.alibaba.emas.datalab.stage;

public class DatalabEffect extends DatalabBaseStage {
}
