// Stand-in for mtopsdk's cached-answer source (mtopsdk.mtop.domain): the mtop SDK's cache entity holds it; no member is
// read.
package mtopsdk.mtop.domain;

public class ResponseSource {
}
