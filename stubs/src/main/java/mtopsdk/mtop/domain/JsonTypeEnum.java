// Stand-in for the mtop SDK's answer format switch (mtopsdk.mtop.domain): the server stand-in answers JSON either way.
package mtopsdk.mtop.domain;

public enum JsonTypeEnum {
    JSON,
    ORIGINALJSON
}
