/*
 * Deletes the resource file whose path ModelFileUtil derives from the model name, clears the
 * model's file path and shows a success toast.
 */
package com.tmall.android.dai.internal.test;

import android.view.View;
import android.widget.Toast;

import com.tmall.android.dai.internal.util.FileUtil;
import com.tmall.android.dai.internal.util.ModelFileUtil;
import com.tmall.android.dai.model.DAIModel;

/**
 * 删除模型资源文件监听器
 */
class DeleteModelResourceClickListener implements View.OnClickListener {
    final ModelTestActivity activity;
    final DAIModel model;

    DeleteModelResourceClickListener(ModelTestActivity activity, DAIModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // There is no emptiness check here, unlike the model file listener, so the success toast
        // follows every tap that returns normally.
        FileUtil.deleteFile(ModelFileUtil.getModelResourceFilePath(model.getName()));
        model.setFilePath(null);
        Toast.makeText(view.getContext(), "删除成功！",
                Toast.LENGTH_SHORT).show();
    }
}
