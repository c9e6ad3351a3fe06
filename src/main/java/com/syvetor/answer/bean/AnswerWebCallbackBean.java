/*
 * Plain holder that fastjson fills. Each JSONField name binds the page's JSON key to the field of
 * the same name, and @Keep keeps the class and fields under shrinking. A key missing from the JSON
 * leaves its field at the Java default: 0, false or a null list.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * What the page reports after an answer (pageSelect): the totals and the next questions.
 */
@Keep
public class AnswerWebCallbackBean {

    @JSONField(name = "answerExamTotal")
    public int answerExamTotal;

    @JSONField(name = "correctTotal")
    public int correctTotal;

    @JSONField(name = "currChallengeCorrect")
    public int currChallengeCorrect;

    @JSONField(name = "showVideoAd")
    public boolean showVideoAd;

    @JSONField(name = "isTheLastExam")
    public boolean isTheLastExam;

    @JSONField(name = "exams")
    public List<ExamGroupDto.ExamItem> exams;
}
