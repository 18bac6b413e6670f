package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * description: 请求父类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseSDKRequest implements Serializable {

}
