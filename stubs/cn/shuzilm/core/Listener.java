// Stand-in for the closed device-id SDK (cn.shuzilm.core): receives a device id.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
