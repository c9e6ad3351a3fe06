// Stand-in for the closed Tencent GDT (com.qq.e) ad SDK: the multi-process flag.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    private static boolean multiProcess;

    public static void setMultiProcess(boolean flag) { multiProcess = flag; }

    public static boolean isMultiProcess() { return multiProcess; }
}
