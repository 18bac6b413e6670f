/*
 * Wraps a BaseResponse holding a string-keyed map of mixed values as its payload.
 */
package com.valvotra.app.jsbridge.entity.result;

import com.valvotra.app.http.base.BaseResponse;

import java.util.Map;

public class MethodCheckJsApisResult extends BaseSDKResult<BaseResponse<Map<String, Object>>>{
}
