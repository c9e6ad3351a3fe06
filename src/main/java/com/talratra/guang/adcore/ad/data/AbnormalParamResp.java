/*
 * A Serializable bean holding a list of AbnormalParam. Each one names a platform, ad ids, position
 * types, an eCPM and an includeBid flag.
 */
package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The server's answer to the abnormal-parameter query: the "risk platforms" whose cached ads are reloaded.
 */
public class AbnormalParamResp implements Serializable {

    /**
     * Null until set, and the getter hands out this list itself, not a copy.
     */
    private ArrayList<AbnormalParam> riskPlatforms;

    public ArrayList<AbnormalParam> getRiskPlatforms() {
        return riskPlatforms;
    }

    public void setRiskPlatforms(ArrayList<AbnormalParam> riskPlatforms) {
        this.riskPlatforms = riskPlatforms;
    }

    /**
     * Fields left unset stay null for the lists and the platform, 0 for ecpm and false for
     * includeBid.
     */
    public static class AbnormalParam implements Serializable {

        private String platform;
        /**
         * adIds and adPosTypes are separate lists, and nothing here ties their entries to each
         * other.
         */
        private ArrayList<String> adIds;
        private ArrayList<Integer> adPosTypes;
        /**
         * A primitive double, so an absent value reads as 0 and cannot be told apart from a real
         * 0.
         */
        private double ecpm;
        private boolean includeBid;

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public ArrayList<String> getAdIds() {
            return adIds;
        }

        public void setAdIds(ArrayList<String> adIds) {
            this.adIds = adIds;
        }

        public ArrayList<Integer> getAdPosTypes() {
            return adPosTypes;
        }

        public void setAdPosTypes(ArrayList<Integer> adPosTypes) {
            this.adPosTypes = adPosTypes;
        }

        public double getEcpm() {
            return ecpm;
        }

        public void setEcpm(double ecpm) {
            this.ecpm = ecpm;
        }

        public boolean isIncludeBid() {
            return includeBid;
        }

        public void setIncludeBid(boolean includeBid) {
            this.includeBid = includeBid;
        }
    }
}
