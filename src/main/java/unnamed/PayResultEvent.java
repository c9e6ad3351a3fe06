/*
 * Two public mutable fields, code and message, with no constructor logic and no checks.
 */
package unnamed;

/**
 * 支付结果事件 (EventBus)
 */
public class PayResultEvent {
    public int code;
    public String message;
}
