/*
 * Runs one compute pass of the selected model with random inputs. It shows the loading dialog and
 * fills a map with one random array for each declared input, sized by that input's dimensions. It
 * then calls DAIRegistry.runCompute with a RunComputeCallback that carries the start time and this
 * listener.
 */
package com.tmall.android.dai.internal.test;

import android.view.View;

import com.tmall.android.dai.DAIRegistry;
import com.tmall.android.dai.model.DAIModel;
import com.tmall.android.dai.model.DAIModelDataType;
import com.tmall.android.dai.model.DAIModelInput;

import java.util.HashMap;
import java.util.Map;

/**
 * 执行计算监听器
 */
class RunComputeClickListener implements View.OnClickListener {
    final ModelTestActivity activity;
    final DAIModel model;

    RunComputeClickListener(ModelTestActivity activity, DAIModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // 显示loading
        activity.showLoadingDialog();

        // 计算请求参数
        Map<String, Object> requestDatas = new HashMap<String, Object>();
        // A model without inputs sends an empty map; an input of a type outside the five handled
        // leaves no entry.
        if (model.getInputs() != null) {
            for (DAIModelInput input : model.getInputs()) {
                // Each data type picks the activity helper that builds an array of that element
                // type from input.dimensions, keyed by the input's name.
                if (input.dataType == DAIModelDataType.Byte) {
                    requestDatas.put(input.name, activity.randomByteArray(input.dimensions));
                } else if (input.dataType == DAIModelDataType.Int) {
                    requestDatas.put(input.name, activity.randomIntArray(input.dimensions));
                } else if (input.dataType == DAIModelDataType.Float) {
                    requestDatas.put(input.name, activity.randomFloatArray(input.dimensions));
                } else if (input.dataType == DAIModelDataType.Double) {
                    requestDatas.put(input.name, activity.randomDoubleArray(input.dimensions));
                } else if (input.dataType == DAIModelDataType.String) {
                    requestDatas.put(input.name, activity.randomStringArray(input.dimensions));
                }
            }
        }

        // 执行计算
        long start = System.currentTimeMillis();
        // Start is taken right before runCompute, so the time the callback reports excludes
        // building the inputs.
        DAIRegistry.runCompute(model.getName(), requestDatas, new RunComputeCallback(this, start));

    }
}
