/*
 * Boxed Integers, so either field stays null when the config leaves it out.
 */
package com.syvetor.basis.bean;

/**
 * The first splash's timeout (seconds) for one user group, as the config sends it.
 */
public class FirstSplashTimeoutBean {
    public Integer userGroup;
    public Integer timeout;
}
