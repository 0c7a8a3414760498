// Stand-in for the prediction SDK's stage data base (com.alibaba.emas.datalab.stage).
package com.alibaba.emas.datalab.stage;

public class DatalabBaseStage {
}
