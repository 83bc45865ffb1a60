/*
 * Builds queries on the "qaQuestion" table, scoped to one event and session. Reads fetch all of a
 * session's questions, one question by id, or a filtered set whose SQL is built from
 * QuestionFilter values. Writes set the event and session ids on each question before the bulk
 * write.
 */
package com.alletia.bievents.datamanager.database.helpers;

import com.alletia.bievents.datamanager.database.model.qa.QAQuestion;
import com.alletia.sdatamanager.database.executors.QueryEncapsulation;

import java.util.List;

public class QAQuestionHelper extends BaseMEModelHelper {
    @Override public Class getModel() {
        return QAQuestion.class;
    }

    public QueryEncapsulation getAllQAQuestions(int idEvent, int idSession) {
        return selectWhere(this, new String[]{"idEvent", "idSession"},
                new String[]{Integer.toString(idEvent), Integer.toString(idSession)});
    }

    public QueryEncapsulation getQAQuestion(int idEvent, int idSession, int idQuestion) {
        return selectWhere(this, new String[]{"id", "idEvent", "idSession"},
                new String[]{Integer.toString(idQuestion), Integer.toString(idEvent), Integer.toString(idSession)});
    }

    public QueryEncapsulation getQAQuestions(int idEvent, int idSession, int idUser, QAQuestion.QuestionFilter[] filter) {

        // The base clause limits rows to the event and session; each filter adds one more AND, so
        // filters only narrow the result.
        String query = "SELECT * from " + getTableName() + " WHERE idEvent = " + idEvent + " AND idSession = " + idSession;

        // {mine, notanswered} with idUser 12 appends ' AND idUser = 12 AND htmlAnswer = ""'. An
        // empty array returns the whole session, and answered together with notanswered matches
        // nothing.
        for (QAQuestion.QuestionFilter f : filter) {
            switch (f) {
                case mine:
                    query += " AND idUser = " + idUser;
                    break;
                case answered:
                    query += " AND htmlAnswer != \"\"";
                    break;
                case notanswered:
                    query += " AND htmlAnswer = \"\"";
                    break;
                case pending:
                    // Compares status with the string form of the pending filter constant itself.
                    query += " AND status = \"" + QAQuestion.QuestionFilter.pending + "\"";
                    break;
                // Any other filter value adds nothing to the query.
                default:
            }
        }
        return rawSelect(this, query);
    }

    public QueryEncapsulation insertQAQuestions(int idEvent, int idSession, List<QAQuestion> questions) {

        String[] alQuestions = new String[questions.size()];

        for (int i = 0, size = questions.size(); i < size; i++) {
            QAQuestion question = questions.get(i);
            question.setIdEvent(idEvent);
            question.setIdSession(idSession);
            alQuestions[i] = question.getValues();
        }

        String tree = QAQuestion.TABLE_FIELDS;

        return insertOrReplace(this, tree, alQuestions);
    }

    public QueryEncapsulation removeQAQuestions() {
        // Empties the whole table, not just one event or session.
        return clear();
    }

    @Override public String getTableName() {
        return "qaQuestion";
    }
}
