// Stand-in for the old Ju SDK's TOP error body (com.taobao.jusdk.model.result.BaseResult, in no part): the TOP
// responses only hold it as their error_response; no caller reads a member.
package com.taobao.jusdk.model.result;

public class BaseResult {
}
