/*
 * Lazily builds and caches one producer chain that turns an ImageRequest into a
 * ChainBitmapDrawable. The chain is assembled from the builders in chainBuilders and each stage is
 * bound to a scheduler from schedulerSupplier. It starts at a memory-cache stage and runs through
 * request multiplexing, disk-cache writing, bitmap processing, decoding, local file loading and
 * disk-cache reading, ending with network loading. Every caller of get receives the same chain
 * instance.
 */
package com.taobao.phenix.chain;

import com.taobao.phenix.bitmap.BitmapProcessProducer;
import com.taobao.phenix.builder.ChainBuilders;
import com.taobao.phenix.cache.disk.DiskCacheReader;
import com.taobao.phenix.cache.disk.DiskCacheWriter;
import com.taobao.phenix.cache.memory.ChainBitmapDrawable;
import com.taobao.phenix.cache.memory.DrawableCacheProducer;
import com.taobao.phenix.decode.DecodeProducer;
import com.taobao.phenix.entity.DecodedImage;
import com.taobao.phenix.loader.file.LocalImageProducer;
import com.taobao.phenix.loader.network.NetworkImageProducer;
import com.taobao.phenix.request.ImageRequest;
import com.taobao.rxm.common.ChainProducerBuilder;
import com.taobao.rxm.produce.Producer;
import com.taobao.rxm.produce.RequestMultiplexProducer;
import com.taobao.rxm.schedule.SchedulerSupplier;
import com.taobao.tcommon.core.Preconditions;
import com.taobao.tcommon.core.Supplier;
import com.taobao.verify.Verifier;

/**
 * Normal chain producer supplier, it just supplies a singleton producer
 */
public class NormalChainProducerSupplier implements Supplier<Producer<ChainBitmapDrawable, ImageRequest>> {
    private final ChainBuilders chainBuilders;
    private Producer<ChainBitmapDrawable, ImageRequest> chainProducer;
    private final SchedulerSupplier schedulerSupplier;

    public NormalChainProducerSupplier(ChainBuilders chainBuilders, SchedulerSupplier schedulerSupplier) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        // Construction fails here on a null chainBuilders; schedulerSupplier is not checked and is
        // first used when get builds the chain.
        Preconditions.checkNotNull(chainBuilders, "ChainBuilders cannot be NULL when DrawableChainProducerSupplier constructed");
        this.chainBuilders = chainBuilders;
        this.schedulerSupplier = schedulerSupplier;
    }

    @Override
    public synchronized Producer<ChainBitmapDrawable, ImageRequest> get() {
        // Because get is synchronized, concurrent first calls build the chain only once, and later
        // calls return the cached instance.
        if (chainProducer == null) {
            // Stages run in the order they are added to the builder. The IO, CPU and decode stages
            // take their consume scheduler from the supplier, which in the default supplier is the
            // common pool for all three. The network stage both produces and consumes on the
            // network scheduler.
            chainProducer = ChainProducerBuilder
                            .newBuilderWithHead(new DrawableCacheProducer(chainBuilders.memCacheBuilder().build()))
                            .next(new RequestMultiplexProducer<>(DecodedImage.class))

                            .next(new DiskCacheWriter(chainBuilders.diskCacheBuilder().build())
                                    .consumeOn(schedulerSupplier.forIoBound()))
                            .next(new BitmapProcessProducer()
                                    .consumeOn(schedulerSupplier.forCpuBound()))
                            .next(new DecodeProducer()
                                    .consumeOn(schedulerSupplier.forDecode()))
                            .next(new LocalImageProducer(chainBuilders.fileLoaderBuilder().build())
                                    .produceOn(schedulerSupplier.forIoBound()))
                            .next(new DiskCacheReader(chainBuilders.diskCacheBuilder().build()))
                            .next(new NetworkImageProducer(chainBuilders.httpLoaderBuilder().build())
                                    .produceOn(schedulerSupplier.forNetwork()).consumeOn(schedulerSupplier.forNetwork()))
                            .build();
        }
        return chainProducer;
    }

}
