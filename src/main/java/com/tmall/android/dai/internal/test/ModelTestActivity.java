/*
 * Lists every model that DAIRegistry.getRegisteredModels returns as an inflated row, with a thin
 * divider after each. Each row shows the model's name and file md5, and whether the model file and
 * any resource file are present. The run button fills one random array per declared input, sized
 * by the product of its dimensions. It calls DAIRegistry.runCompute under a loading dialog and, in
 * either callback, closes that dialog and shows the elapsed time with the outputs formatted by
 * type or the error. The delete buttons remove the model file, also clearing the model's path, or
 * the resource file.
 */
package com.tmall.android.dai.internal.test;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tmall.android.dai.DAICallback;
import com.tmall.android.dai.DAIError;
import com.tmall.android.dai.DAIRegistry;
import com.tmall.android.dai.R;
import com.tmall.android.dai.internal.util.FileMd5Checker;
import com.tmall.android.dai.internal.util.FileUtil;
import com.tmall.android.dai.internal.util.ModelFileUtil;
import com.tmall.android.dai.model.DAIModel;
import com.tmall.android.dai.model.DAIModelDataType;
import com.tmall.android.dai.model.DAIModelInput;
import com.tmall.android.dai.model.DAIModelOutput;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ModelTestActivity extends BaseTestActivity {

    /**
     * Container that initData fills with one row and one divider per model.
     */
    private LinearLayout modelRoot;

    @Override
    protected int getLayoutId() {
        return R.layout.dai_activity_test_model;
    }

    @Override
    protected void initViews() {
        super.initViews();
        modelRoot = (LinearLayout) findViewById(R.id.model_root);
    }

    @Override
    protected void initData() {
        super.initData();
        // Each model gets its row followed by a divider, so the list also ends with a divider.
        List<DAIModel> models = DAIRegistry.getRegisteredModels();
        for (DAIModel model : models) {
            View itemView = createModelItemView(model);
            modelRoot.addView(itemView);

            View horizontalLine = new View(this);
            horizontalLine.setBackgroundColor(0xFFDDDDDD);
            // Divider 0.5 dp high, converted to pixels by dip2px, spanning the width minus 10 dp
            // margins on both sides.
            LinearLayout.LayoutParams hlParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, FileMd5Checker.dip2px(this, 0.5f));
            hlParams.leftMargin = FileMd5Checker.dip2px(this, 10);
            hlParams.rightMargin = hlParams.leftMargin;
            modelRoot.addView(horizontalLine, hlParams);
        }
    }

    private View createModelItemView(final DAIModel model) {
        // Inflated without a parent; the row is attached when initData passes it to addView.
        View itemView = LayoutInflater.from(this).inflate(R.layout.dai_item_model, null);
        ((TextView) itemView.findViewById(R.id.name)).setText(model.getName());
        ((TextView) itemView.findViewById(R.id.md5)).setText(model.getFileMd5());
        ((TextView) itemView.findViewById(R.id.model_file)).setText(TextUtils.isEmpty(model.getFilePath()) ? "未下载" : "已下载");
        // Without a resource, the resource row and its delete button are hidden; otherwise the
        // label shows whether the resource file exists.
        if (model.getResource() == null) {
            itemView.findViewById(R.id.resource_file_root).setVisibility(View.GONE);
            itemView.findViewById(R.id.delete_resource_button).setVisibility(View.GONE);
        } else {
            ((TextView) itemView.findViewById(R.id.resource_file)).setText(ModelFileUtil.isModelResourceFileExists(model) ? "已下载" : "未下载");
        }

        itemView.findViewById(R.id.run_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                // Keyed by input name. An input whose type is none of the five handled gets no
                // entry, and a model with null inputs sends an empty map.
                final Map<String, Object> inputs = new HashMap<>();
                if (model.getInputs() != null) {
                    for (DAIModelInput input : model.getInputs()) {
                        if (input.dataType == DAIModelDataType.Byte) {
                            inputs.put(input.name, randomByteArray(input.dimensions));
                        } else if (input.dataType == DAIModelDataType.Int) {
                            inputs.put(input.name, randomIntArray(input.dimensions));
                        } else if (input.dataType == DAIModelDataType.Float) {
                            inputs.put(input.name, randomFloatArray(input.dimensions));
                        } else if (input.dataType == DAIModelDataType.Double) {
                            inputs.put(input.name, randomDoubleArray(input.dimensions));
                        } else if (input.dataType == DAIModelDataType.String) {
                            inputs.put(input.name, randomStringArray(input.dimensions));
                        }
                    }
                }
                // Taken after input generation, so the cost covers runCompute up to its callback.
                final long startTime = System.currentTimeMillis();
                DAIRegistry.runCompute(model.getName(), inputs, new DAICallback() {
                    @Override
                    public void onSuccess(Object... values) {
                        long costTime = System.currentTimeMillis() - startTime;
                        dismissLoadingDialog();

                        // The first callback value is cast, unchecked, to a map from output name
                        // to array.
                        Map<String, Object> result = (Map<String, Object>) values[0];
                        StringBuilder sb = new StringBuilder();
                        if (model.getOutputs() != null && model.getOutputs().size() > 0) {
                            for (DAIModelOutput output : model.getOutputs()) {
                                sb.append(output.getName()).append("=");
                                if (output.getDataType() == DAIModelDataType.Byte) {
                                    byte[] buffer = (byte[]) result.get(output.getName());
                                    sb.append(Arrays.toString(buffer));
                                    if (buffer != null) {
                                        // Byte outputs are also decoded with the platform default
                                        // charset, besides the numeric listing.
                                        sb.append("\n格式化字符串：").append(new String(buffer, 0, buffer.length));
                                    }
                                } else if (output.getDataType() == DAIModelDataType.Int) {
                                    sb.append(Arrays.toString((int[]) result.get(output.getName())));
                                } else if (output.getDataType() == DAIModelDataType.Float) {
                                    sb.append(Arrays.toString((float[]) result.get(output.getName())));
                                } else if (output.getDataType() == DAIModelDataType.Double) {
                                    sb.append(Arrays.toString((double[]) result.get(output.getName())));
                                } else if (output.getDataType() == DAIModelDataType.String) {
                                    // String outputs are joined with ", " instead of printed
                                    // through Arrays.toString.
                                    sb.append(FileMd5Checker.join((String[]) result.get(output.getName()), ", "));
                                }
                            }
                        } else {
                            // Used when the model declares no outputs, or an empty list.
                            sb.append("无输出数据");
                        }
                        showResultDialog("执行成功, 耗时：" + costTime + "毫秒\n结果：" + sb.toString());
                    }

                    @Override
                    public void onError(DAIError error) {
                        // The loading dialog is dismissed here as well as in onSuccess, so it
                        // closes on both outcomes.
                        long costTime = System.currentTimeMillis() - startTime;
                        dismissLoadingDialog();
                        showResultDialog("执行失败, 耗时：" + costTime + "毫秒\n错误信息：" + error);
                    }
                });
            }
        });
        itemView.findViewById(R.id.delete_model_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-empty path leads to deletion. The model's path is then set to null,
                // so later checks of getFilePath see the file as gone.
                if (TextUtils.isEmpty(model.getFilePath())) {
                    Toast.makeText(v.getContext(), "模型文件不存在，无需删除", Toast.LENGTH_SHORT).show();
                } else {
                    FileUtil.deleteFile(new File(model.getFilePath()));
                    model.setFilePath(null);
                    Toast.makeText(v.getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        itemView.findViewById(R.id.delete_resource_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The resource path comes from the model name alone, and the success toast shows
                // without checking the delete result.
                FileUtil.deleteFile(ModelFileUtil.getModelResourceFilePath(model.getName()));
                Toast.makeText(v.getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
            }
        });
        return itemView;
    }

    byte[] randomByteArray(long dimensions[]) {
        int length = computeElementCount(dimensions);
        if (length == 0) {
            return new byte[0];
        }
        // Seeded with the current millisecond, so two arrays made in the same millisecond repeat
        // the same sequence.
        Random random = new Random(System.currentTimeMillis());
        byte result[] = new byte[length];
        random.nextBytes(result);
        return result;
    }

    int[] randomIntArray(long dimensions[]) {
        int length = computeElementCount(dimensions);
        if (length == 0) {
            return new int[0];
        }
        Random random = new Random(System.currentTimeMillis());
        int result[] = new int[length];
        for (int i = 0; i < length; i++) {
            result[i] = random.nextInt();
        }
        return result;
    }

    float[] randomFloatArray(long dimensions[]) {
        int length = computeElementCount(dimensions);
        if (length == 0) {
            return new float[0];
        }
        Random random = new Random(System.currentTimeMillis());
        float result[] = new float[length];
        for (int i = 0; i < length; i++) {
            // nextFloat gives values in [0, 1).
            result[i] = random.nextFloat();
        }
        return result;
    }

    double[] randomDoubleArray(long dimensions[]) {
        int length = computeElementCount(dimensions);
        if (length == 0) {
            return new double[0];
        }
        Random random = new Random(System.currentTimeMillis());
        double result[] = new double[length];
        for (int i = 0; i < length; i++) {
            // Filled from nextFloat, so each double is a widened float in [0, 1).
            result[i] = random.nextFloat();
        }
        return result;
    }

    String[] randomStringArray(long dimensions[]) {
        int length = computeElementCount(dimensions);
        if (length == 0) {
            return new String[0];
        }
        Random random = new Random(System.currentTimeMillis());
        String result[] = new String[length];
        for (int i = 0; i < length; i++) {
            // Each string is a fixed prefix followed by a random int.
            result[i] = "中文abc" + random.nextInt();
        }
        return result;
    }

    // Product of all dimensions; 0 when no dimensions are given
    private int computeElementCount(long dimensions[]) {
        // Null and empty dimensions both yield 0, which makes the random helpers return empty
        // arrays.
        if (dimensions == null || dimensions.length == 0) {
            return 0;
        }
        int length = 1;
        for (long dimension : dimensions) {
            // The compound assignment narrows each long product back to int. For example, {2, 3,
            // 4} gives 24, any zero dimension gives 0, and a negative result makes the callers'
            // array allocation throw NegativeArraySizeException.
            length *= dimension;
        }
        return length;
    }
}
