/*
 * Builds a logged-in request that submits a survey's answers. The constructor converts each domain
 * Answer into a SendAnswer. encapsulateGeneralFields then appends the event id, the survey id and
 * one group of indexed form fields per answer after the base fields. The result class name and
 * relative path come from the remaining overrides.
 */
package com.alletia.bievents.datamanager.webservices.request.survey;

import android.content.Context;

import com.alletia.bievents.datamanager.database.model.survey.Answer;
import com.alletia.bievents.datamanager.database.model.survey.SendAnswer;
import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicLoggedInRequest;
import com.alletia.bievents.datamanager.webservices.results.survey.SurveyQuestionAnswerResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SurveyQuestionAnswerRequest extends WSMedEventsBasicLoggedInRequest {
    private final int idEvent;
    private final int idSurvey;
    private final List<SendAnswer> arrayAnswer;

    public SurveyQuestionAnswerRequest(Context context, int idEvent, int idSurvey, List<Answer> arrayAnswer) {
        super(context);
        this.idEvent = idEvent;
        this.idSurvey = idSurvey;
        // A fresh list is filled here, so later changes to the caller's list do not affect this
        // request. A null list throws NullPointerException in the loop.
        this.arrayAnswer = new ArrayList<>();
        for (Answer answer : arrayAnswer) {
            this.arrayAnswer.add(new SendAnswer(answer));
        }
    }

    @Override
    public String getBasicWSResultClassName() {
        return SurveyQuestionAnswerResult.class.getName();
    }

    @Override
    public String encapsulateGeneralFields() throws UnsupportedEncodingException {
        StringBuilder strArrayAnswers = new StringBuilder();
        int tam = arrayAnswer.size();
        // Each answer writes four keys under the same index, in list order. For example, index 0
        // with idQ 5, idA 9, checked and description "a b" yields
        // &arrayAnswer[0][idQ]=5&arrayAnswer[0][idA]=9&arrayAnswer[0][isChecked]=1&arrayAnswer[0][strDesc]=a+b.
        // A null description is formatted as the literal text null.
        for (int idx = 0; idx < tam; idx++) {
            SendAnswer answer = arrayAnswer.get(idx);
            String strDesc = answer.getStrDesc();
            strArrayAnswers.append(
                    String.format("&arrayAnswer[%s][idQ]=%s&arrayAnswer[%s][idA]=%s&arrayAnswer[%s][isChecked]=%s&arrayAnswer[%s][strDesc]=%s",
                            idx,
                            answer.getIdQ(),
                            idx,
                            answer.getIdA(),
                            idx,
                            answer.isChecked() ? 1 : 0,
                            idx,
                            strDesc == null ? null : URLEncoder.encode(strDesc, "utf-8")));
        }
        // The base fields come first, then idEvent and idSurvey, then the answer groups. An empty
        // answer list adds no answer keys. For example, event 12 and survey 3 give
        // &idEvent=12&idSurvey=3.
        return super.encapsulateGeneralFields() + String.format("&idEvent=%s&idSurvey=%s%s", idEvent, idSurvey, strArrayAnswers);
    }

    @Override
    public String getRequestUrl(Context mContext) {
        return "/survey/question/answer";
    }
}
