/*
 * Deletes the model's file from disk when the model has a file path, clears that path on the model
 * and reports the outcome with a short toast.
 */
package com.tmall.android.dai.internal.test;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tmall.android.dai.internal.util.FileUtil;
import com.tmall.android.dai.model.DAIModel;

import java.io.File;

/**
 * 删除模型文件监听器
 */
class DeleteModelFileClickListener implements View.OnClickListener {
    final ModelTestActivity activity;
    final DAIModel model;

    DeleteModelFileClickListener(ModelTestActivity activity, DAIModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // A null or empty path means there is nothing to delete, so no file call is made and the
        // model is left unchanged.
        if (TextUtils.isEmpty(model.getFilePath())) {
            Toast.makeText(view.getContext(), "模型文件不存在，无需删除",
                    Toast.LENGTH_SHORT).show();
        } else {
            FileUtil.deleteFile(new File(model.getFilePath()));
            // Clearing the path makes a second tap take the "nothing to delete" branch.
            model.setFilePath(null);
            Toast.makeText(view.getContext(), "删除成功！",
                    Toast.LENGTH_SHORT).show();
        }

    }
}
