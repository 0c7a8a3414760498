package com.taobao.android.diva.player;

import android.graphics.Bitmap;

import com.taobao.android.diva.player.extractor.ExtractResultWriter;
import com.taobao.android.diva.player.reader.BitmapDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The 360° player's frames: the extractor's writer lays them end to end with an index, the reader finds each by it. */
@RunWith(RobolectricTestRunner.class)
public class DivaFramesTest {

    @Test
    public void writtenFramesAreReadBackByTheirIndex() {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "diva/item");
        dir.mkdirs();
        ExtractResultWriter writer = new ExtractResultWriter(dir.getPath());
        for (int i = 0; i < 4; i++) {
            writer.appendFrame(Bitmap.createBitmap(10 + i, 8, Bitmap.Config.ARGB_8888));
        }
        writer.finishWrite();

        BitmapDataSource source = new BitmapDataSource(dir);
        assertEquals(4, source.getCount());
        Bitmap third = source.getBitmapByIndex(2);
        assertNotNull(third);
        assertEquals(12, third.getWidth());
        assertNull(source.getBitmapByIndex(4));
    }
}
