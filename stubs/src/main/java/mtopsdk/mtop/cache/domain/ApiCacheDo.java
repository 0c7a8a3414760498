// Stand-in for the mtop SDK's cache rule of one API (mtopsdk.mtop.cache.domain); its callers only keep it by key.
package mtopsdk.mtop.cache.domain;

public class ApiCacheDo {
}
