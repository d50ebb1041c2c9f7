/*
 * Stand-in for the WeChat SDK's com.tencent.mm.opensdk.modelbase.BaseReq (billing service: not
 * rebuilt). The base type of the requests that IWXAPI.sendReq takes.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
