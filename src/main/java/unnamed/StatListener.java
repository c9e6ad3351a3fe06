/*
 * A callback that receives a report type, a profit amount and the report time.
 */
package unnamed;

public interface StatListener {
    void onReport(int type, double profit, long reportTime);
}
