// Stand-in for the identity check's privacy-question option (com.alipay.mobile.verifyidentity.rpc.shield, not in the
// tree): a question carries a list of them; no member is read here.
package com.alipay.mobile.verifyidentity.rpc.shield.response;

import java.io.Serializable;

public class PrivacyQuestionOptionView implements Serializable {
}
