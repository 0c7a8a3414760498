// Stand-in for the identity check's privacy-question answer (com.alipay.mobile.verifyidentity.rpc.shield, not in the
// tree): the check request carries a list of them; no member is read here.
package com.alipay.mobile.verifyidentity.rpc.shield.request;

import java.io.Serializable;

public class PrivacyQuestionAnswerView implements Serializable {
}
