// Stand-in for Umeng Share (com.umeng.socialize.bean.SHARE_MEDIA): the platforms one can share to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, SINA, DINGTALK, SMS, EMAIL, MORE
}
