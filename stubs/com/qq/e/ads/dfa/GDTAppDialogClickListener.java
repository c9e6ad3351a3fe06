// Stand-in for the closed Tencent GDT (com.qq.e) ad SDK: the download-app dialog's button listener.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int buttonPos);
}
