/*
 * Models a Q&A question, its answer and its vote counts for a local SQLite table and for Gson
 * mapping. The static column names feed TABLE_FIELDS and the CREATE_FIELDS schema, getValues
 * writes values in the same fifteen-column order, and the Cursor constructor maps each returned
 * column back through a setter. Status and vote are held as enums, stored as their constant names
 * and parsed back through the String setters. Their getters fill in pending and none when unset.
 * The filter and category fields are not among the stored columns, so they are lost on a round
 * trip through the table.
 */
package com.alletia.bievents.datamanager.database.model.qa;

import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;
import com.alletia.sdatamanager.database.helpers.BaseModelHelper;

public class QAQuestion extends BasicMedEventsResult {

    public enum QuestionFilter {
        mine,
        answered,
        notanswered,
        pending,
        all
    }

    public enum QuestionStatus {
        pending,
        accepted,
        rejected
    }

    /**
     * getVote substitutes none for an unset vote, so an unset vote is stored as none.
     */
    public enum Vote {
        like,
        dislike,
        none
    }

    public static final String FIELD_ID = "id";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_HTMLANSWER = "htmlAnswer";
    public static final String FIELD_NUMVOTESOK = "numVotesOK";
    public static final String FIELD_NUMVOTESKO = "numVotesKO";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_IDUSER = "idUser";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_IDATTENDEE = "idAttendee";
    public static final String FIELD_ATTENDEENAME = "attendeeName";
    public static final String FIELD_LIKE = "like";
    public static final String FIELD_IDEVENT = "idEvent";
    public static final String FIELD_IDSESSION = "idSession";
    public static final String FIELD_VOTE = "vote";
    public static final String FIELD_ISAUTHORLESS = "isAuthorless";

    public static final String TABLE_FIELDS = BaseModelHelper.getFields(
            FIELD_ID,
            FIELD_TITLE,
            FIELD_HTMLANSWER,
            FIELD_NUMVOTESOK,
            FIELD_NUMVOTESKO,
            FIELD_STATUS,
            FIELD_IDUSER,
            FIELD_NAME,
            FIELD_IDATTENDEE,
            FIELD_ATTENDEENAME,
            FIELD_LIKE,
            FIELD_IDEVENT,
            FIELD_IDSESSION,
            FIELD_VOTE,
            FIELD_ISAUTHORLESS);

    /**
     * The fifteen format slots line up one-to-one with the fifteen names that follow. id is the
     * primary key, so two rows cannot share an id. status and vote are TEXT columns holding enum
     * names, while like and isAuthorless are INTEGER flags.
     */
    public static final String CREATE_FIELDS = String.format("%s INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT, %s TEXT, %s INTEGER, %s INTEGER, %s TEXT, %s INTEGER, %s TEXT, %s INTEGER, %s TEXT, %s INTEGER, %s INTEGER, %s INTEGER, %s TEXT, %s INTEGER",
            FIELD_ID,
            FIELD_TITLE,
            FIELD_HTMLANSWER,
            FIELD_NUMVOTESOK,
            FIELD_NUMVOTESKO,
            FIELD_STATUS,
            FIELD_IDUSER,
            FIELD_NAME,
            FIELD_IDATTENDEE,
            FIELD_ATTENDEENAME,
            FIELD_LIKE,
            FIELD_IDEVENT,
            FIELD_IDSESSION,
            FIELD_VOTE,
            FIELD_ISAUTHORLESS);


    /**
     * Calling this changes the object: getStatus and getVote store their defaults, so an instance
     * with no status or vote gets pending and none set on it, and those values are written out.
     */
    public String getValues()
    {
        return BaseModelHelper.getEscapedValues(getId(),
                getTitle(),
                getHtmlAnswer(),
                getNumVotesOK(),
                getNumVotesKO(),
                getStatus().name(),
                getIdUser(),
                getName(),
                getIdAttendee(),
                getAttendeeName(),
                isLike(),
                getIdEvent(),
                getIdSession(),
                getVote().name(),
                isAuthorless());
    }

    public QAQuestion () {}

    /**
     * Missing columns keep their Java defaults and unknown ones are skipped. Status and vote go
     * through the String setters, so an empty or NULL column leaves them unset until their getters
     * apply defaults. The cursor must already be on a row.
     */
    public QAQuestion (Cursor cursor) {
        String[] cols = cursor.getColumnNames();
        for (int i = 0, size = cols.length; i < size; i++) {
            String col = cols[i];
            switch (col) {
                case QAQuestion.FIELD_ID:
                    setId(cursor.getInt(i));
                    break;
                case QAQuestion.FIELD_TITLE:
                    setTitle(cursor.getString(i));
                    break;
                case QAQuestion.FIELD_HTMLANSWER:
                    setHtmlAnswer(cursor.getString(i));
                    break;
                case QAQuestion.FIELD_NUMVOTESOK:
                    setNumVotesOK(cursor.getInt(i));
                    break;
                case QAQuestion.FIELD_NUMVOTESKO:
                    setNumVotesKO(cursor.getInt(i));
                    break;
                case QAQuestion.FIELD_STATUS:
                    setStatus(cursor.getString(i));
                    break;
                case QAQuestion.FIELD_IDUSER:
                    setIdUser(cursor.getInt(i));
                    break;
                case QAQuestion.FIELD_NAME:
                    setName(cursor.getString(i));
                    break;
                case QAQuestion.FIELD_IDATTENDEE:
                    setIdAttendee(cursor.getInt(i));
                    break;
                case QAQuestion.FIELD_ATTENDEENAME:
                    setAttendeeName(cursor.getString(i));
                    break;
                case QAQuestion.FIELD_LIKE:
                    // Only 1 counts as true, both for this flag and for isAuthorless.
                    setLike(cursor.getInt(i) == 1);
                    break;
                case QAQuestion.FIELD_IDEVENT:
                    setIdEvent(cursor.getInt(i));
                    break;
                case QAQuestion.FIELD_IDSESSION:
                    setIdSession(cursor.getInt(i));
                    break;
                case QAQuestion.FIELD_VOTE:
                    setVote(cursor.getString(i));
                    break;
                case QAQuestion.FIELD_ISAUTHORLESS:
                    setAuthorless(cursor.getInt(i) == 1);
                    break;
            }
        }
    }

    private int id;
    @SerializedName("strTitle")
    private String title;
    @SerializedName("strHtmlAnswer")
    private String htmlAnswer;
    private int numVotesOK;
    private int numVotesKO;
    private QuestionStatus status;
    /**
     * This field and category are outside TABLE_FIELDS, getValues and the Cursor constructor, so a
     * question read back from the table has both as null.
     */
    private QuestionFilter questionFilter;
    private QACategory category;
    private int idUser;
    @SerializedName("strName")
    private String name;
    private int idAttendee;
    @SerializedName("strAttendeeName")
    private String attendeeName;
    private boolean like;
    private int idEvent;
    private int idSession;
    private Vote vote;
    private boolean isAuthorless;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHtmlAnswer() {
        return htmlAnswer;
    }

    public void setHtmlAnswer(String htmlAnswer) {
        this.htmlAnswer = htmlAnswer;
    }

    public int getNumVotesOK() {
        return numVotesOK;
    }

    public void setNumVotesOK(int numVotesOK) {
        this.numVotesOK = numVotesOK;
    }

    public int getNumVotesKO() {
        return numVotesKO;
    }

    public void setNumVotesKO(int numVotesKO) {
        this.numVotesKO = numVotesKO;
    }

    public void setStatus(QuestionStatus status) {
        this.status = status;
    }

    /**
     * An empty or null string clears the status. Any other text must be exactly pending, accepted
     * or rejected, or valueOf throws IllegalArgumentException.
     */
    public void setStatus(String status) {
        if (TextUtils.isEmpty(status)) {
            this.status = null;
        } else {
            this.status = QuestionStatus.valueOf(status);
        }
    }

    /**
     * Writes pending into the field the first time it is read while unset, so after this call the
     * field is no longer null.
     */
    public QuestionStatus getStatus() {
        if (this.status == null) {
            this.status = QuestionStatus.pending;
        }
        return this.status;
    }

    public void setFilter(QuestionFilter qFilter) {
        this.questionFilter = qFilter;
    }

    /**
     * Follows the same rule as setStatus(String): empty text clears the filter, and any other text
     * must match a QuestionFilter constant exactly, or valueOf throws.
     */
    public void setFilter(String qFilter) {
        if (TextUtils.isEmpty(qFilter)) {
            this.questionFilter = null;
        } else {
            this.questionFilter = QuestionFilter.valueOf(qFilter);
        }
    }

    public QACategory getCategory() {
        return category;
    }

    public void setCategory(QACategory category) {
        this.category = category;
    }

    public int getIdUser() {
        return idUser;
    }

    public void setIdUser(int idUser) {
        this.idUser = idUser;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIdAttendee() {
        return idAttendee;
    }

    public void setIdAttendee(int idAttendee) {
        this.idAttendee = idAttendee;
    }

    public String getAttendeeName() {
        return attendeeName;
    }

    public void setAttendeeName(String attendeeName) {
        this.attendeeName = attendeeName;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getIdEvent() {
        return idEvent;
    }

    public void setIdEvent(int idEvent) {
        this.idEvent = idEvent;
    }

    public int getIdSession() {
        return idSession;
    }

    public void setIdSession(int idSession) {
        this.idSession = idSession;
    }

    /**
     * Like getStatus, stores none into the field the first time it is read while unset, so later
     * reads and getValues see none rather than null.
     */
    public Vote getVote() {
        if (this.vote == null) {
            this.vote = Vote.none;
        }
        return this.vote;
    }

    public void setVote(Vote vote) {
        this.vote = vote;
    }

    /**
     * Empty or null text clears the vote. Any other text must be exactly like, dislike or none, or
     * valueOf throws.
     */
    public void setVote(String vote) {
        if (TextUtils.isEmpty(vote)) {
            this.vote = null;
        } else {
            this.vote = Vote.valueOf(vote);
        }
    }

    public boolean isAuthorless() {
        return isAuthorless;
    }

    public void setAuthorless(boolean authorless) {
        isAuthorless = authorless;
    }
}
