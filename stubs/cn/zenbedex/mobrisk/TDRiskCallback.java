// Stand-in for the closed device-risk SDK (cn.zenbedex.mobrisk): receives the device "black box" token.
package cn.zenbedex.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
