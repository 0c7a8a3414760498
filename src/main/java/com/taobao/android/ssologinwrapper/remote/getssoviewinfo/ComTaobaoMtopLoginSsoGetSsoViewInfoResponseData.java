/*
 * Holds a view-info response as two public String fields, accountName and logo. It implements
 * IMTOPDataObject and has a no-argument constructor with no observable effect.
 */
package com.taobao.android.ssologinwrapper.remote.getssoviewinfo;

import com.taobao.verify.Verifier;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopLoginSsoGetSsoViewInfoResponseData
  implements IMTOPDataObject
{
  public String accountName;
  public String logo;

  public ComTaobaoMtopLoginSsoGetSsoViewInfoResponseData()
  {
    // Never runs; only references Verifier.
    if (Boolean.FALSE)
    {
      String.valueOf(Verifier.class);
    }
  }
}
