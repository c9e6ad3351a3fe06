/*
 * Holds one group of quiz items as fastjson deserializes it: @JSONField binds the JSON keys
 * commonUrls and exams to the public fields, and @Keep on ExamGroupDto stops shrinking from
 * removing or renaming it. Each ExamItem carries a video, a question and its list of AnswerOption,
 * each flagged correct or not. The toString methods build debug text and nest, since printing a
 * list prints each element's toString.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;

/**
 * 答题考试组合
 */
@Keep
public class ExamGroupDto {

    /**
     * 公共的请求资源的URL
     */
    @JSONField(name = "commonUrls")
    public Map<String, String> commonUrls;

    /**
     * Stays null when the JSON has no exams key, so callers must check before iterating.
     */
    @JSONField(name = "exams")
    public List<ExamItem> exams;

    @Override
    public String toString() {
        // Joins decoded label text with each field value; a null map or list prints as null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + commonUrls +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + exams +
                "}";
    }


    public static class ExamItem {

        /**
         * 试题的ID
         */
        @JSONField(name = "examId")
        public int examId;
        /**
         * 视频封面的图片
         */
        @JSONField(name = "coverUrl")
        public String coverUrl;
        /**
         * 视频播放URL地址信息
         */
        @JSONField(name = "playUrl")
        public String playUrl;
        /**
         * 题目问题描述
         */
        @JSONField(name = "question")
        public String question;
        /**
         * 题目的答案选项信息
         */
        @JSONField(name = "answerVos")
        public List<AnswerOption> answerVos;

        /**
         * A closing quote follows each String field, and answerVos prints every option through
         * AnswerOption.toString.
         */
        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + answerVos +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + '\'' +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + examId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + playUrl + '\'' +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + question + '\'' +
                    '}';
        }
    }

    /**
     * 试题答案选项信息
     */
    public static class AnswerOption {
        /**
         * 当前选项是否正确
         */
        @JSONField(name = "correct")
        public boolean correct;
        /**
         * 答案选项名称
         */
        @JSONField(name = "answerName")
        public String answerName;

        @Override
        public String toString() {
            // answerName is followed by a closing quote, then the correct flag and a closing
            // brace.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + answerName + '\'' +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + correct +
                    '}';
        }
    }
}
