/*
 * Single process-wide entry point for loading sticker groups: start asks StickerMappingLoader for
 * the mapping, and PasterMappingCallback then selects groups with filterMappingItems and downloads
 * their texts. The instance keeps the application context and one mapping loader, and getInstance
 * calls after the first ignore their context argument.
 */
package com.taobao.android.pissarro.album;

import android.content.Context;

import com.taobao.android.pissarro.album.entities.PasterGroup;
import com.taobao.android.pissarro.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class PasterGroupLoader {

    Context context;
    private StickerMappingLoader stickerLoader;
    private static PasterGroupLoader instance;

    private PasterGroupLoader(Context context) {
        this.context = context.getApplicationContext();
        stickerLoader = new StickerMappingLoader(context);
    }

    public static PasterGroupLoader getInstance(Context context) {
        if (instance == null) {
            instance = new PasterGroupLoader(context);
        }
        return instance;
    }


    public void start(List<String> filters, final OnPasterLoaderListener l) {
        List<String> filter = filters;
        stickerLoader.start(new PasterMappingCallback(this, filter, l));
    }

    public interface OnPasterLoaderListener {
        void onLoaderSuccess(List<PasterGroup> pasterGroups);

        void onLoaderFail(String msg);
    }

    /**
     * Matches filters against item ids case-insensitively and takes the first matching item for
     * each filter, in filter order, so a repeated filter adds its item twice. If filters count as
     * empty or nothing matches, the items with id default or hot are taken instead, in mapping
     * order. Example: filters [HOT, x] over ids [default, hot] give [hot], while filters [x] give
     * [default, hot].
     */
    final List<StickerMappingLoader.MappingItem> filterMappingItems(List<String> filters, List<StickerMappingLoader.MappingItem> mappingItems) {
        List<StickerMappingLoader.MappingItem> targetMappings = new ArrayList<StickerMappingLoader.MappingItem>();
        if (!CollectionUtils.isEmpty(filters)) {
            for (String filter : filters) {
                for (StickerMappingLoader.MappingItem mappingItem : mappingItems) {
                    if (filter.equalsIgnoreCase(mappingItem.id)) {
                        targetMappings.add(mappingItem);
                        break;
                    }
                }
            }
        }
        if (CollectionUtils.isEmpty(targetMappings)) {
            for (StickerMappingLoader.MappingItem mappingItem : mappingItems) {
                if ("default".equalsIgnoreCase(mappingItem.id)) {
                    targetMappings.add(mappingItem);
                } else if ("hot".equalsIgnoreCase(mappingItem.id)) {
                    targetMappings.add(mappingItem);
                }
            }
        }
        return targetMappings;
    }
}
