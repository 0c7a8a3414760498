// Stand-in for the prediction SDK's stage data (com.alibaba.emas.datalab.stage.DatalabNotify).
package com.alibaba.emas.datalab.stage;

public class DatalabNotify extends DatalabBaseStage {
}
