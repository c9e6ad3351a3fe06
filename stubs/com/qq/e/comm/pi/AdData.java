// Stand-in for the closed Tencent GDT (com.qq.e) ad SDK: the data bound to an express ad view.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();

    String getTitle();
}
