/*
 * Builds query objects for the surveyQuestions table, whose rows are scoped by eventId and
 * surveyId. It can list or fetch questions of one survey, delete one survey's questions or all
 * questions of several events, and insert-or-replace a batch. Each method passes itself to an
 * inherited builder and returns the QueryEncapsulation.
 */
package com.alletia.bievents.datamanager.database.helpers;

import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.database.model.survey.Question;
import com.alletia.sdatamanager.database.executors.QueryEncapsulation;

import java.util.List;

public class SurveyQuestionHelper extends BaseMEModelHelper {
    @Override
    public Class getModel() {
        return Question.class;
    }

    @Override
    public String getTableName() {
        return "surveyQuestions";
    }

    /**
     * Ids are passed as strings and paired with the column names by position, so both conditions
     * must hold.
     */
    public QueryEncapsulation getEventQuestions(int eventId, int surveyId) {
        String[] wCol = {"eventId", "surveyId"};
        String[] wVal = {Integer.toString(eventId), Integer.toString(surveyId)};
        return selectWhere(this, wCol, wVal);
    }

    public QueryEncapsulation getEventQuestion(int eventId, int surveyId, int id) {
        String[] wCol = {"eventId", "surveyId", "id"};
        String[] wVal = {Integer.toString(eventId), Integer.toString(surveyId), Integer.toString(id)};

        return selectWhere(this, wCol, wVal);
    }

    /**
     * Narrows the delete to one survey of one event.
     */
    public QueryEncapsulation removeQuestions(int eventId, int surveyId) {
        return delete(this, new String[] {"eventId", "surveyId"}, new String[] {Integer.toString(eventId),Integer.toString(surveyId)});
    }

    /**
     * Unlike the two-argument overload, this removes the questions of every survey in the listed
     * events. Events 1 and 4 give WHERE eventId IN (1, 4).
     */
    public QueryEncapsulation removeQuestions(List<Event> events) {

        StringBuilder whereConstraint = new StringBuilder();

        for (Event event : events) {
            if (whereConstraint.length() > 0) {
                whereConstraint.append(", ");
            }
            whereConstraint.append(event.getId());
        }
        String deleteStatement = "DELETE FROM " + getTableName() + " WHERE eventId IN (" + whereConstraint.toString() + ")";
        return rawQuery(this, deleteStatement);
    }

    /**
     * Stamps both eventId and surveyId on each passed Question before serialising it, so the
     * caller's questions are changed in place.
     */
    public QueryEncapsulation insertQuestions(int eventId, int surveyId, List<Question> questions) {
        String[] values = new String[questions.size()];
        for (int i = 0, limit = questions.size(); i < limit; i++) {
            Question question = questions.get(i);
            question.setEventId(eventId);
            question.setSurveyId(surveyId);
            values[i] = question.getValues();
        }
        return insertOrReplace(this, Question.TABLE_FIELDS, values);
    }

}
