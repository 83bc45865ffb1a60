/*
 * Describes the app's local database schema for the TaulesUtils base: a name constant per table,
 * the CREATE TABLE statements, the secondary indexes and the full list of table names. Each
 * statement takes its column list from the model class's CREATE_FIELDS, so a table's columns are
 * changed in the model and only its name lives here. Each getter builds a new array on every call
 * from these constants.
 */
package com.alletia.bievents.datamanager.database;

import com.alletia.bievents.datamanager.database.model.Attendee;
import com.alletia.bievents.datamanager.database.model.Category;
import com.alletia.bievents.datamanager.database.model.Document;
import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.database.model.EventCategory;
import com.alletia.bievents.datamanager.database.model.Image;
import com.alletia.bievents.datamanager.database.model.Place;
import com.alletia.bievents.datamanager.database.model.Schedule;
import com.alletia.bievents.datamanager.database.model.Session;
import com.alletia.bievents.datamanager.database.model.SessionCategory;
import com.alletia.bievents.datamanager.database.model.SessionSchedule;
import com.alletia.bievents.datamanager.database.model.Type;
import com.alletia.bievents.datamanager.database.model.Wallpost;
import com.alletia.bievents.datamanager.database.model.WallpostLike;
import com.alletia.bievents.datamanager.database.model.chat.Chat;
import com.alletia.bievents.datamanager.database.model.chat.Message;
import com.alletia.bievents.datamanager.database.model.qa.QAQuestion;
import com.alletia.bievents.datamanager.database.model.qa.SessionSpeaker;
import com.alletia.bievents.datamanager.database.model.survey.Answer;
import com.alletia.bievents.datamanager.database.model.survey.Question;
import com.alletia.sdatamanager.database.TaulesUtils;

public class Taules extends TaulesUtils {

    // Tables
    public static final String TAULA_EVENTS = "events";
    /**
     * These values go unquoted into SQL text through String.format in getCreates. Each must
     * therefore stay a plain identifier without spaces or quotes, and changing one changes the
     * table name in the database.
     */
    public static final String TAULA_DOCUMENTS = "documents";
    public static final String TAULA_IMAGES = "images";
    public static final String TAULA_PLACES = "places";
    public static final String TAULA_TYPES = "types";
    public static final String TAULA_EVENT_TYPES = "eventTypes";
    public static final String TAULA_SCHEDULES = "schedules";
    public static final String TAULA_SESSIONS = "sessions";
    public static final String TAULA_CATEGORIES = "categories";
    public static final String TAULA_EVENT_CATEGORIES = "eventCategories";
    public static final String TAULA_SESSION_CATEGORIES = "sessionCategories";
    public static final String TAULA_SESSION_SCHEDULES = "sessionSchedules";
    public static final String TAULA_ATTENDEE = "attendee";
    public static final String TAULA_QAQUESTION = "qaQuestion";
    public static final String TAULA_SESSION_SPEAKERS = "sessionSpeakers";
    public static final String TAULA_SURVEYS = "surveys";
    public static final String TAULA_SURVEY_QUESTIONS = "surveyQuestions";
    public static final String TAULA_SURVEY_ANSWERS = "surveyAnswers";
    public static final String TAULA_CHATS = "chats";
    public static final String TAULA_MESSAGES = "messages";
    public static final String TAULA_CONFIG = "config";
    public static final String TAULA_WALLPOST = "wallpost";
    public static final String TAULA_WALLPOST_LIKE = "wallpostLike";

    @Override
    public String[] getCreates() {
        // Each entry fills "CREATE TABLE %s (%s)" with the table name and the model's
        // CREATE_FIELDS. For TAULA_WALLPOST this gives "CREATE TABLE wallpost (" followed by
        // Wallpost.CREATE_FIELDS and ")", so CREATE_FIELDS must be a bare column list without
        // outer parentheses. None of the 20 statements has IF NOT EXISTS, so running one against a
        // database that already holds that table fails in SQL.
        String[] creates = {
                String.format("CREATE TABLE %s (%s)", TAULA_EVENTS, Event.CREATE_FIELDS),
                String.format("CREATE TABLE %s (%s)", TAULA_DOCUMENTS, Document.CREATE_FIELDS),
                String.format("CREATE TABLE %s (%s)", TAULA_IMAGES, Image.CREATE_FIELDS),
                String.format("CREATE TABLE %s (%s)", TAULA_PLACES, Place.CREATE_FIELDS),
                String.format("CREATE TABLE %s (%s)", TAULA_TYPES, Type.CREATE_FIELDS),
                String.format("CREATE TABLE %s (%s)", TAULA_SCHEDULES, Schedule.CREATE_FIELDS),
                String.format("CREATE TABLE %s (%s)", TAULA_SESSIONS, Session.CREATE_FIELDS),
                String.format("CREATE TABLE %s (%s)", TAULA_CATEGORIES, Category.CREATE_FIELDS),
                String.format("CREATE TABLE %s (%s)", TAULA_EVENT_CATEGORIES, EventCategory.CREATE_FIELDS),
                String.format("CREATE TABLE %s (%s)", TAULA_SESSION_CATEGORIES, SessionCategory.CREATE_FIELDS),
                String.format("CREATE TABLE %s (%s)", TAULA_SESSION_SCHEDULES, SessionSchedule.CREATE_FIELDS),
                String.format("CREATE TABLE %s (%s)", TAULA_ATTENDEE, Attendee.CREATE_FIELDS),
                String.format("CREATE TABLE %s (%s)", TAULA_QAQUESTION, QAQuestion.CREATE_FIELDS),
                String.format("CREATE TABLE %s (%s)", TAULA_SESSION_SPEAKERS, SessionSpeaker.CREATE_FIELDS),
                String.format("CREATE TABLE %s (%s)", TAULA_SURVEY_QUESTIONS, Question.CREATE_FIELDS),
                String.format("CREATE TABLE %s (%s)", TAULA_SURVEY_ANSWERS, Answer.CREATE_FIELDS),
                String.format("CREATE TABLE %s (%s)", TAULA_MESSAGES, Message.CREATE_FIELDS),
                String.format("CREATE TABLE %s (%s)", TAULA_CHATS, Chat.CREATE_FIELDS),
                String.format("CREATE TABLE %s (%s)", TAULA_WALLPOST, Wallpost.CREATE_FIELDS),
                String.format("CREATE TABLE %s (%s)", TAULA_WALLPOST_LIKE, WallpostLike.CREATE_FIELDS)
        };

        // A new array is built on each call, so a caller that changes it does not affect later
        // calls.
        return creates;
    }

    @Override
    public String[] getIndexes() {
        // Each makeIndex call takes an index name, a table constant and one or more column names.
        // The column names must match those declared in that model's CREATE_FIELDS, and they
        // differ between tables: documents use eventId while attendee uses idEvent. Index names
        // share one namespace per database, so each must be unique across all tables.
        String[] indexes = {
                makeIndex("documentEventId", TAULA_DOCUMENTS, "eventId"),
                makeIndex("imageEventId", TAULA_IMAGES, "eventId"),
                makeIndex("placeEventId", TAULA_PLACES, "eventId"),
                makeIndex("typeEventId", TAULA_TYPES, "eventId"),
                makeIndex("sessionsId", TAULA_SESSIONS, "id"),
                makeIndex("sessionEvent", TAULA_SESSIONS, "eventId"),
                makeIndex("categoryId", TAULA_CATEGORIES, "id"),
                makeIndex("eventCategoryId", TAULA_EVENT_CATEGORIES, "eventId"),
                makeIndex("sessionCategory", TAULA_SESSION_CATEGORIES, "idSession"),
                makeIndex("sessionSchedule", TAULA_SESSION_SCHEDULES, "idSession"),
                makeIndex("attendeeIdsComplet", TAULA_ATTENDEE, "id", "idUser", "idEvent"),
                makeIndex("attendeeIds", TAULA_ATTENDEE, "idEvent"),
                makeIndex("surveyQuestion", TAULA_SURVEY_QUESTIONS, "eventId"),
                makeIndex("surveyAnswer", TAULA_SURVEY_ANSWERS, "idQuestion"),
                makeIndex("messageIds", TAULA_MESSAGES, "idChat"),
                makeIndex("messageFullIndex", TAULA_MESSAGES, "idChat", "strDate")
        };

        return indexes;
    }

    @Override
    public String[] getTaules() {
        // Lists all 23 name constants. This is the only getter that includes TAULA_CONFIG,
        // TAULA_EVENT_TYPES and TAULA_SURVEYS. A new table constant must be added here to be part
        // of this list, in addition to any entry in getCreates.
        String[] taules = {
                TAULA_EVENTS,
                TAULA_CONFIG,
                TAULA_DOCUMENTS,
                TAULA_SCHEDULES,
                TAULA_IMAGES,
                TAULA_TYPES,
                TAULA_EVENT_TYPES,
                TAULA_PLACES,
                TAULA_SURVEYS,
                TAULA_SESSIONS,
                TAULA_CATEGORIES,
                TAULA_EVENT_CATEGORIES,
                TAULA_SESSION_CATEGORIES,
                TAULA_SESSION_SCHEDULES,
                TAULA_ATTENDEE,
                TAULA_QAQUESTION,
                TAULA_SESSION_SPEAKERS,
                TAULA_SURVEY_QUESTIONS,
                TAULA_SURVEY_ANSWERS,
                TAULA_MESSAGES,
                TAULA_CHATS,
                TAULA_WALLPOST,
                TAULA_WALLPOST_LIKE
        };

        return taules;
    }

}
