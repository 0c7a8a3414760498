package com.taobao.android.mozart;

import com.taobao.android.mozart.core.MozartConfig;
import com.taobao.android.mozart.core.decoder.MozartDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

/** The fingerprint SDK's recorder callback: each recorded buffer reaches the decoder, whatever algorithm is chosen. */
@RunWith(RobolectricTestRunner.class)
public class RecordBufferForwarderTest {

    @Test
    public void aRecordingWithTheDefaultAlgorithmGivesAFingerprint() {
        MozartConfig config = MozartConfig.defaultMozartConfig();
        config.mMozartCollectType = MozartConfig.TYPE_ACR;
        MozartDecoder.getInstance().startDecoder(null, config);
        try {
            new RecordBufferForwarder(null, config).onBufferCallback(new byte[]{1, 2, 3, 4});
            assertNotNull(MozartDecoder.getInstance().generateFingerprint());
        } finally {
            MozartDecoder.getInstance().stopDecoder();
        }
    }
}
