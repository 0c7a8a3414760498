// Stand-in for the mtop SDK's cache block description (mtopsdk.mtop.cache.domain): the fields that make a block config.
package mtopsdk.mtop.cache.domain;

public class ApiCacheBlockDo {
    public String blockName;
    public long blockSize;
    public boolean isCompress;
    public boolean isEncrypt;
    public boolean isRemovable;
}
