/*
 * Carries the startup configuration of the quiz feature as fastjson deserializes it: each public
 * field is bound to the JSON key of the same name through @JSONField, and @Keep stops shrinking
 * from removing or renaming them. A missing key leaves the Java default, so active and
 * canSkipReward read false, every number reads 0, and the strings and examGroupInfo stay null.
 * examGroupInfo, when present, nests a whole ExamGroupDto. The GAME_TYPE_ constants 0 to 3 at the
 * end of the class name the gameType values, but nothing here checks that gameType holds one of
 * them.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import unnamed.StringDecoder;

/**
 * init 初始化类
 */
@Keep
public class VideoInitBean {

    /**
     * 配置开关，默认是关闭的
     */
    @JSONField(name = "active")
    public boolean active;
    /**
     * 高度
     */
    @JSONField(name = "height")
    public int height;
    /**
     * 答对题目总数
     */
    @JSONField(name = "correctTotal")
    public int correctTotal;
    /**
     * 回答问题总次数
     */
    @JSONField(name = "answerExamTotal")
    public int answerExamTotal;
    /**
     * 提现指引开关
     */
    @JSONField(name = "withdrawGuide")
    public int withdrawGuide;
    /**
     * 广告视频开始计数
     */
    @JSONField(name = "adVideoStart")
    public int adVideoStart;
    /**
     * 广告视频计数间隔
     */
    @JSONField(name = "adVideoInterval")
    public int adVideoInterval;

    /**
     * 广告视频间隔时间
     */
    @JSONField(name = "adVideoIntervalTime")
    public int adVideoIntervalTime;

    /**
     * 广告宝箱开始计数
     */
    @JSONField(name = "adBoxStart")
    public int adBoxStart;
    /**
     * 广告宝箱计数间隔
     */
    @JSONField(name = "adBoxInterval")
    public int adBoxInterval;
    /**
     * 广告视频的图标
     */
    @JSONField(name = "adIconUrl")
    public String adIconUrl;
    /**
     * 广告宝箱的图标
     */
    @JSONField(name = "adBoxIconUrl")
    public String adBoxIconUrl;


    /**
     * Mapped from the answerBottom JSON key; nothing here gives it a unit or range, and like every
     * int field it is 0 when the key is absent.
     */
    @JSONField(name = "answerBottom")
    public int answerBottom;

    /**
     * 广告发放的间隔次数
     */
    @JSONField(name = "answerAdInterval")
    public int answerAdInterval;

    /**
     * 回答问题的超时时间（秒）
     */
    @JSONField(name = "answerTimeoutSec")
    public long answerTimeoutSec;

    /**
     * 挑战的答题数量
     */
    @JSONField(name = "challengeExamTotal")
    public int challengeExamTotal;

    /**
     * 业务的显示类型
     */
    @JSONField(name = "gameType")
    public int gameType;

    /**
     * 是否允许跳过奖励
     */
    @JSONField(name = "canSkipReward")
    public boolean canSkipReward;

    /**
     * 题组的信息,可能会为null
     */
    @JSONField(name = "examGroupInfo")
    public ExamGroupDto examGroupInfo;

    /**
     * 问题界面提示信息
     */
    @JSONField(name = "questionViewTip")
    public String questionViewTip;


    @Override
    public String toString() {
        // All 20 fields appear once, but not in declaration order: withdrawGuide,
        // adVideoIntervalTime, adBoxStart and adBoxInterval are printed near the end, so keep each
        // decoded label beside its own field when editing. examGroupInfo expands through
        // ExamGroupDto.toString or prints null. Only the three String fields adIconUrl,
        // adBoxIconUrl and questionViewTip get a closing quote, and the text ends with a brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + active +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + height +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerExamTotal +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adIconUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxIconUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerBottom +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerAdInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerTimeoutSec +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + challengeExamTotal +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + examGroupInfo +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + gameType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoIntervalTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + canSkipReward +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + withdrawGuide +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + questionViewTip + '\'' +
                '}';
    }

    /** 激励类型 */
    public static final int GAME_TYPE_EXCITATION = 0;
    /** 宝箱类型 */
    public static final int GAME_TYPE_TREASURE_BOX = 1;
    /** 既有激励也有宝箱类型 */
    public static final int GAME_TYPE_EXCITATION_TREASURE_BOX = 2;
    /** 挑战类型 */
    public static final int GAME_TYPE_CHALLENGE = 3;
}
