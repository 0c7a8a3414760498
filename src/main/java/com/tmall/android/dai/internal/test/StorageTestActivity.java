/*
 * Shows available and total space for internal and external storage, read from StatFsHelper and
 * formatted as readable sizes.
 */
package com.tmall.android.dai.internal.test;

import android.text.format.Formatter;
import android.widget.TextView;

import com.tmall.android.dai.R;
import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.internal.util.StatFsHelper;

/**
 * @remark 空间占用
 */
public class StorageTestActivity extends BaseTestActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.dai_activity_test_storage;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ((TextView) findViewById(R.id.internal_space)).setText(formatSize(StatFsHelper.getInstance().getAvailableStorageSpace(StatFsHelper.StorageType.INTERNAL))
                + "/" + formatSize(StatFsHelper.getInstance().getTotalStorageSpace(StatFsHelper.StorageType.INTERNAL)));
        ((TextView) findViewById(R.id.external_space)).setText(formatSize(StatFsHelper.getInstance().getAvailableStorageSpace(StatFsHelper.StorageType.EXTERNAL))
                + "/" + formatSize(StatFsHelper.getInstance().getTotalStorageSpace(StatFsHelper.StorageType.EXTERNAL)));
    }

    private String formatSize(long size) {
        // Formatter.formatFileSize picks units from the byte count, using the DAI environment's
        // context.
        return Formatter.formatFileSize(DaiEnvironment.getInstance().getContext(), size);
    }
}
