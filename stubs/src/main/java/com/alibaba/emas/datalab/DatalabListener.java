// Stand-in for the prediction SDK's listener (com.alibaba.emas.datalab): told of each stage of a prediction.
package com.alibaba.emas.datalab;

import com.alibaba.emas.datalab.stage.DatalabBaseStage;
import com.alibaba.emas.datalab.stage.Stage;

public interface DatalabListener {
    Boolean execute(Stage stage, DatalabBaseStage data);
}
