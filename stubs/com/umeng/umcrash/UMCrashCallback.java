// Stand-in for the closed Umeng crash SDK (com.umeng.umcrash): the callback whose text goes with a crash report.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
