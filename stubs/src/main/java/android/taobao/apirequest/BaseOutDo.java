// Stand-in for the old network SDK's base of answer data objects (android.taobao.apirequest.BaseOutDo, in no part):
// the same envelope as the mtop client stand-in's BaseOutDo.
package android.taobao.apirequest;

public abstract class BaseOutDo extends mtopsdk.mtop.domain.BaseOutDo {
}
