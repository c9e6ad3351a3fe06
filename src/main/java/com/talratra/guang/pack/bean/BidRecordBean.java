/*
 * Plain record of one bid with public fields for JSON mapping. The empty constructor leaves
 * strings null, numbers zero and isShowed false; the full constructor sets every field in the
 * order declared.
 */
package com.talratra.guang.pack.bean;

/**
 * One remembered bid of a position slot (BidRecordStore keeps them by index, as JSON, for a day).
 */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceType;
    public String sourceId;
    public int index;
    public double ecpm;
    public String bidSessionId;
    public boolean isShowed;
    public long requestTime;

    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String sourceType, String sourceId, int index,
                         double ecpm, String bidSessionId, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.index = index;
        this.ecpm = ecpm;
        this.bidSessionId = bidSessionId;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
