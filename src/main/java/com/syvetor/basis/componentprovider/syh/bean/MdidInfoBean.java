/*
 * No setters, so the values are fixed at construction. The no-argument form leaves both ids null
 * for good; the two-argument form stores what it is given, null included.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/** The device's advertising ids (OAID and CDID) as the MSA identifier SDK reports them. */
public class MdidInfoBean {
    private String oaid;
    private String cdid;

    public MdidInfoBean() {
    }

    public MdidInfoBean(String oaid, String cdid) {
        this.oaid = oaid;
        this.cdid = cdid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getCdid() {
        return cdid;
    }
}
