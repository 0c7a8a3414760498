/*
 * Serializable holder of the settings for one cache block: its name, its size and flags for
 * compression, encryption and removability. ApiCache.setBlockConfig copies these into the store's
 * own config object and rejects a blank name. The fields are public and mutable. The no-arg
 * constructor leaves them at defaults: a null name, size 0 and every flag false.
 */
package anetwork.network.cache;

import com.taobao.verify.Verifier;

import java.io.Serializable;

public class CacheBlockConfig implements Serializable {

    public CacheBlockConfig() {
    }

    /**
     * @param blockName    block name
     * @param blockSize    block size
     * @param isCompress   if need compress
     * @param isEncrypt    if need encrypt
     * @param isRemovable  if can be removed
     */
    public CacheBlockConfig(String blockName, long blockSize, boolean isCompress, boolean isEncrypt, boolean isRemovable) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.blockName = blockName;
        this.blockSize = blockSize;
        this.isCompress = isCompress;
        this.isEncrypt = isEncrypt;
        this.isRemovable = isRemovable;
    }

    public String blockName;

    public long blockSize;

    public boolean isCompress;

    public boolean isEncrypt;

    public boolean isRemovable;


    @Override
    public String toString() {
        // Used in ApiCache's log messages, so every field appears in the text.
        StringBuilder sb = new StringBuilder(128);
        sb.append("CacheBlockConfig [blockName=").append(blockName);
        sb.append(", blockSize=").append(blockSize);
        sb.append(", isCompress=").append(isCompress);
        sb.append(", isEncrypt=").append(isEncrypt);
        sb.append(", isRemovable=").append(isRemovable).append("]");
        return sb.toString();
    }

}
