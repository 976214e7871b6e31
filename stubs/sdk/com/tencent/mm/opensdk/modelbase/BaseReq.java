package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for WeChat's open SDK request base (stubs/).
 */
public abstract class BaseReq {
    public String transaction;
}
