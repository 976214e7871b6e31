package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for WeChat's open SDK response base (stubs/).
 */
public abstract class BaseResp {
    public static final int ERR_OK = 0;

    public int errCode;
    public String errStr;
}
