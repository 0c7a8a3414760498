package com.taobao.tbugc;

import com.taobao.android.task.Coordinator;
import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.android.ugc.adapter.network.IRemoteListener;
import com.taobao.android.ugc.adapter.network.NetworkRequest;
import com.taobao.android.ugc.adapter.network.NetworkResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The start's rate-module step hands the UGC engine the app's adapters: its requests go out through the app's mtop client. */
@RunWith(RobolectricTestRunner.class)
public class UgcAdapterStartTest {

    @Test
    public void aUgcRequestReachesTheServerThroughTheAppsNetworkAdapter() throws Exception {
        RuntimeEnvironment.getApplication();
        // The start's steps run one after another on the coordinator's single thread: wait for them.
        Coordinator.getDefaultThreadPoolExecutor().submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get(20, TimeUnit.SECONDS);

        final NetworkResponse[] answer = new NetworkResponse[1];
        AdapterProvider.getNetAdapter().sendRequest(new NetworkRequest("mtop.common.getTimestamp", "*"), new IRemoteListener() {
            @Override
            public void onSuccess(NetworkResponse response) {
                answer[0] = response;
            }

            @Override
            public void onError(NetworkResponse response) {
                answer[0] = response;
            }
        });
        for (int i = 0; i < 100 && answer[0] == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(answer[0]);
        assertTrue(answer[0].getData(), answer[0].getData().contains("\"t\""));
    }
}
