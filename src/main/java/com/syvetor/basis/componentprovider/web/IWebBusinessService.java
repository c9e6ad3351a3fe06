/*
 * Resolved through ARouter as an IProvider; its single method hands back a WebBridge, and the
 * interface keeps no state.
 */
package com.syvetor.basis.componentprovider.web;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.WebBridge;

/** The business module's web side (ARouter service "/web_business/service/main"): its JS object. */
public interface IWebBusinessService extends IProvider {
    WebBridge createWebInterface();
}
