package com.syvetor.basis.componentprovider.push;

/** The push channel the user manager keeps a handle on. */
public interface IPushService {
}
