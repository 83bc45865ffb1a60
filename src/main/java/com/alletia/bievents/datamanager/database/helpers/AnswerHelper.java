/*
 * Maps Answer objects to the "surveyAnswers" table and returns QueryEncapsulation objects for
 * reading, deleting and bulk-writing answers, all keyed by the idQuestion column. Each method
 * passes itself to an inherited BaseModelHelper call.
 */
package com.alletia.bievents.datamanager.database.helpers;

import com.alletia.bievents.datamanager.database.model.survey.Answer;
import com.alletia.sdatamanager.database.executors.QueryEncapsulation;

import java.util.List;

public class AnswerHelper extends BaseMEModelHelper {
    @Override public String getTableName() {
        return "surveyAnswers";
    }


    @Override public Class getModel() {
        return Answer.class;
    }

    public QueryEncapsulation getAnswers(int idQuestion) {
        return selectWhere(this, "idQuestion", idQuestion);
    }

    public QueryEncapsulation removeAnswers(int idQuestion) {
        return delete(this, "idQuestion", Integer.valueOf(idQuestion));
    }

    public QueryEncapsulation insertAnswers(List<Answer> answers) {

        // Holds one serialized value string per answer, in list order; an empty list gives an
        // empty array.
        String[] alAnswers = new String[answers.size()];

        for (int i = 0, size = answers.size(); i < size; i++) {
            alAnswers[i] = answers.get(i).getValues();
        }

        String tree = Answer.TABLE_FIELDS;

        return insertOrReplace(this, tree, alAnswers);

    }


}
