// Stand-in for the channel SDK's login callback: the vivo plug-in never calls it.
package com.daqu.sdk.control;

public interface ISDKLoginCallBack {
}
