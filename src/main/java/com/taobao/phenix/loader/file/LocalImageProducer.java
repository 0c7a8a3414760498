/*
 * Chain producer stage that serves requests whose main or secondary URI is local. It reads the
 * bytes through the FileLoader into a pooled buffer and passes them on as an EncodedImage. The
 * main URI is tried first and then the secondary one. When neither is local, conductResult returns
 * false without touching the consumer.
 */
package com.taobao.phenix.loader.file;

import com.taobao.phenix.common.StreamUtil;
import com.taobao.phenix.common.UnitedLog;
import com.taobao.phenix.entity.EncodedData;
import com.taobao.phenix.entity.EncodedImage;
import com.taobao.phenix.entity.ResponseData;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.request.ImageRequest;
import com.taobao.phenix.request.ImageUriInfo;
import com.taobao.phenix.request.SchemeType;
import com.taobao.rxm.consume.Consumer;
import com.taobao.rxm.produce.BaseChainProducer;

public class LocalImageProducer extends BaseChainProducer<EncodedImage, EncodedImage, ImageRequest> {
    private final FileLoader loader;

    public LocalImageProducer(FileLoader loader) {
        super(1, 0);
        this.loader = loader;
    }

    private EncodedData loadData(int schemeType, String path, ImageRequest imageRequest) throws Exception {
        ResponseData responseData = loader.load(schemeType, path, imageRequest.getLoaderExtras());
        // The single-element array starts at the loader's declared length, and
        // StreamUtil.readBytes leaves in it the count of bytes actually filled, which bounds the
        // EncodedData.
        int[] filledLength = new int[]{responseData.length};
        byte[] bytes = StreamUtil.readBytes(responseData.inputStream, filledLength, Phenix.instance().bytesPoolBuilder().build());
        return new EncodedData(bytes, 0, filledLength[0]);
    }

    @Override
    protected final boolean conductResult(Consumer<EncodedImage, ImageRequest> consumer) {
        boolean isFinish = false;
        ImageRequest imageRequest = consumer.getContext();
        ImageUriInfo mainUri = imageRequest.getImageUriInfo();
        ImageUriInfo secondaryUri = imageRequest.getSecondaryUriInfo();
        int mainScheme = mainUri.getSchemeType();
        // 1: main uri is local, 2: secondary uri is local, 0: neither
        int localFileResult = 0;
        if (SchemeType.isLocalUri(mainScheme)) {
            localFileResult = 1;
        } else if (secondaryUri != null && SchemeType.isLocalUri(secondaryUri.getSchemeType())) {
            localFileResult = 2;
        }
        if (localFileResult != 0) {
            EncodedData encodedData = null;
            String uri = mainUri.getPath();
            super.onProduceStart(consumer, false, false);
            switch (localFileResult) {
                // A secondary result is never final, and a secondary failure is only logged and is
                // not reported to the consumer.
                case 2: {
                    try {
                        uri = secondaryUri.getPath();
                        encodedData = loadData(secondaryUri.getSchemeType(), uri, imageRequest);
                        // The secondary URI is disabled only after a successful read; if loadData
                        // throws, this line is skipped.
                        consumer.getContext().disableSecondary();
                        UnitedLog.dp("LocalFile", uri, "load secondary file result=%B", encodedData.isAvailable());
                        isFinish = false;
                    } catch (Exception e) {
                        UnitedLog.ep("LocalFile", uri, "load secondary file error=%s", e);
                        isFinish = false;
                    }
                    break;
                }
                default: {
                    try {
                        encodedData = loadData(mainScheme, uri, imageRequest);
                    } catch (Exception e) {
                        // The failure is reported, and isFinish is still set true below, so the
                        // request ends either way and encodedData stays null.
                        consumer.onFailure(e);
                    }
                    isFinish = true;
                    break;
                }
            }
            // Runs before any result is delivered; a failed load leaves encodedData null, which
            // skips onNewResult.
            onConductFinish(consumer, isFinish);
            if (encodedData != null) {
                // The image takes the path that was actually read, but its extend info always
                // comes from the main URI.
                EncodedImage encodedImage = new EncodedImage(uri, encodedData, 1, true, mainUri.getImageExtend());
                encodedImage.isSecondary = (localFileResult == 2);
                consumer.onNewResult(encodedImage, isFinish);
            }
        }
        return isFinish;
    }
}
