/*
 * Represents an empty response body for the token-invalidation call. It implements
 * IMTOPDataObject, carries no fields, and its constructor has no effect.
 */
package com.taobao.android.ssologinwrapper.remote.invalidssotoken;

import com.taobao.verify.Verifier;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopLoginSsoInvalidSsoTokenResponseData
  implements IMTOPDataObject
{
  public ComTaobaoMtopLoginSsoInvalidSsoTokenResponseData()
  {
    // Never runs; only references Verifier.
    if (Boolean.FALSE)
    {
      String.valueOf(Verifier.class);
    }
  }
}
