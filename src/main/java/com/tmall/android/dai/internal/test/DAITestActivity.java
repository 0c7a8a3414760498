/*
 * Debug dashboard that fills text views with SDK settings and device state read from
 * DaiEnvironment, AdapterHolder and SoLoader, once the base class has set its layout. It also
 * wires five buttons, and each one opens another test screen. Values are read once in initViews,
 * so they do not refresh while the screen stays open.
 */
package com.tmall.android.dai.internal.test;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.R;
import com.tmall.android.dai.internal.soloader.SoLoader;
import com.tmall.android.dai.internal.context.AdapterHolder;

import java.util.Arrays;

public class DAITestActivity extends BaseTestActivity {

    @Override
    protected int getLayoutId() {
        // BaseTestActivity.onCreate uses this before initViews, so every id looked up below must
        // exist in this layout.
        return R.layout.dai_activity_test;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The version text is a fixed string, not read from any configuration.
        this.<TextView>findViewById(R.id.sdk_version).setText("1.1.1.7 (2)");
        this.<TextView>findViewById(R.id.dai_config_version).setText(DaiEnvironment.getInstance().getConfigVersion());
        // Each boolean setting is shown as one of two fixed labels, chosen by the flag's value
        // when the screen is created.
        this.<TextView>findViewById(R.id.downgrade).setText(DaiEnvironment.getInstance().isDaiDowngrade() ? "已降级" : "未降级");
        // Shows whether SoLoader.loadLibrary has set the loaded flag by now. A later successful
        // load appears only after the screen is reopened.
        this.<TextView>findViewById(R.id.so_lib).setText(DaiEnvironment.getInstance().isSoLibLoaded() ? "已加载" : "未加载");
        // With no user adapter registered, the user id and utdid rows are left empty instead of
        // failing.
        this.<TextView>findViewById(R.id.user_id).setText(AdapterHolder.getUserAdapter() == null ? "" : AdapterHolder.getUserAdapter().getUserId());
        this.<TextView>findViewById(R.id.utdid).setText(AdapterHolder.getUserAdapter() == null ? "" : AdapterHolder.getUserAdapter().getUtdid());
        // This is the same array SoLoader matches library entries against, so it shows which abi
        // strings a library entry must carry to be chosen.
        this.<TextView>findViewById(R.id.supported_abis).setText(Arrays.toString(SoLoader.getSupportedAbis()));
        this.<TextView>findViewById(R.id.maxcompute_enabled).setText(DaiEnvironment.getInstance().isDaiEnabled() ? "开启" : "关闭");
        this.<TextView>findViewById(R.id.tensorflow_enabled).setText(DaiEnvironment.getInstance().isComputeEnabled() ? "开启" : "关闭");
        this.<TextView>findViewById(R.id.ut_read_enabled).setText(DaiEnvironment.getInstance().isUtReadEnabled() ? "开启" : "关闭");
        this.<TextView>findViewById(R.id.ut_write_enabled).setText(DaiEnvironment.getInstance().isUtWriteEnabled() ? "开启" : "关闭");
        this.<TextView>findViewById(R.id.ut_event_ids).setText(Arrays.toString(DaiEnvironment.getInstance().getUtMonitorEventIds()));
        this.<TextView>findViewById(R.id.datachannel_read_enabled).setText(DaiEnvironment.getInstance().isDataChannelReadEnabled() ? "开启" : "关闭");
        this.<TextView>findViewById(R.id.datachannel_write_enabled).setText(DaiEnvironment.getInstance().isDataChannelWriteEnabled() ? "开启" : "关闭");

        findViewById(R.id.model_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button builds an explicit intent from the clicked view's context, and each
                // target is another test screen in this package.
                Intent intent = new Intent(view.getContext(), ModelTestActivity.class);
                view.getContext().startActivity(intent);
            }
        });

        findViewById(R.id.database_info).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), DatabaseTestActivity.class);
                view.getContext().startActivity(intent);
            }
        });

        findViewById(R.id.datachannel_info).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), DataChannelTestActivity.class);
                view.getContext().startActivity(intent);
            }
        });

        findViewById(R.id.storage_info).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), StorageTestActivity.class);
                view.getContext().startActivity(intent);
            }
        });

        findViewById(R.id.windvane_info).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), WindvaneTestActivity.class);
                view.getContext().startActivity(intent);
            }
        });
    }

}
