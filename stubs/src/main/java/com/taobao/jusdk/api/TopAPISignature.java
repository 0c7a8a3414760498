// Stand-in for the old Ju SDK's TOP call signer (com.taobao.jusdk.api.TopAPISignature, in no part): named only as the
// signer of akita API interfaces, which nothing calls.
package com.taobao.jusdk.api;

public class TopAPISignature {
}
