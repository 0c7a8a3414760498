// Stand-in for the mtop SDK's cache block settings (mtopsdk.mtop.cache.domain); its callers only keep it by name.
package mtopsdk.mtop.cache.domain;

public class ApiCacheBlockConfig {
}
