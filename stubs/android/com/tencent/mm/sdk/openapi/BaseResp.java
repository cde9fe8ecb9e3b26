// Stand-in for the old WeChat SDK's BaseResp.
package com.tencent.mm.sdk.openapi;

public abstract class BaseResp {
    public int errCode;
}
