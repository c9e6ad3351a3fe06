/*
 * Single callback: implementations read the loader and write into the given record.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** One way of filling a loader's record before it is reported (AdHandlerFactory's handlers). */
public interface AdHandler {

    void handle(RecordData recordData, AdLoader adLoader);
}
