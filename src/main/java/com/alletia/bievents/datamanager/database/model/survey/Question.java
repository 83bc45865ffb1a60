/*
 * Holds one survey question and converts it between a database row, a Gson-mapped object and an
 * Android Parcel. A row is read by the Cursor constructor and written back through getValues, in
 * the column order of TABLE_FIELDS. Slider settings are stored in the row as a JSON string in the
 * options column. The answer list is carried only by the Parcel and is never read from or written
 * to the database. The type is stored as text in the row and as an enum ordinal in the Parcel, and
 * reading it always yields a value because a missing type falls back to select.
 */
package com.alletia.bievents.datamanager.database.model.survey;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;
import com.alletia.sdatamanager.database.helpers.BaseModelHelper;

import java.util.ArrayList;
import java.util.List;

public class Question extends BasicMedEventsResult implements Parcelable {
    public static final String FIELD_ID = "id";
    public static final String FIELD_EVENT_ID = "eventId";
    public static final String FIELD_SURVEY_ID = "surveyId";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_OPTIONS = "options";

    /**
     * Column list in the same order as the values produced by getValues, so a column added here
     * must be added there in the same position.
     */
    public static final String TABLE_FIELDS = BaseModelHelper.getFields(FIELD_ID, FIELD_EVENT_ID, FIELD_SURVEY_ID, FIELD_TITLE, FIELD_TYPE, FIELD_OPTIONS);
    /**
     * Expands to id INTEGER PRIMARY KEY, eventId INTEGER, surveyId INTEGER, title TEXT, type TEXT,
     * options TEXT. Type and options are TEXT because the Cursor constructor reads them back as an
     * enum name and as JSON.
     */
    public static final String CREATE_FIELDS = String.format("%s INTEGER PRIMARY KEY, %s INTEGER, %s INTEGER, %s TEXT, %s TEXT, %s TEXT",
            FIELD_ID, FIELD_EVENT_ID, FIELD_SURVEY_ID, FIELD_TITLE, FIELD_TYPE, FIELD_OPTIONS);


    /**
     * Goes through getType rather than the field, so a question with no type is saved as select
     * and the field is set to select as a side effect. A null options object becomes the JSON text
     * null, which the Cursor constructor turns back into null.
     */
    public String getValues() {
        return BaseModelHelper.getEscapedValues(getId(), getEventId(), getSurveyId(), getTitle(), getType(), new Gson().toJson(options));
    }


    private int id, eventId;
    @SerializedName("strTitle")
    private String title;

    private int surveyId;

    @SerializedName("sliderOptions")
    private SliderOptions options;

    private List<Answer> arrayAnswer;
    private Type type;

    public Question() {

    }

    /**
     * Matches columns by name, not position, so a query may select any subset of the table's
     * columns in any order. Unknown names are skipped, missing ones keep zero or null, and
     * arrayAnswer stays null.
     */
    public Question(Cursor cursor) {
        String colNames[] = cursor.getColumnNames();
        for (int i = 0, len = colNames.length; i < len; i++) {
            String colName = colNames[i];
            switch (colName) {
                case FIELD_ID:
                    setId(cursor.getInt(i));
                    break;
                case FIELD_EVENT_ID:
                    setEventId(cursor.getInt(i));
                    break;
                case FIELD_SURVEY_ID:
                    setSurveyId(cursor.getInt(i));
                    break;
                case FIELD_TITLE:
                    setTitle(cursor.getString(i));
                    break;
                case FIELD_TYPE:
                    // Uses the String overload, which turns an empty or null cell into no type and
                    // throws IllegalArgumentException for text that is not an enum constant name.
                    setType(cursor.getString(i));
                    break;
                case FIELD_OPTIONS:
                    setOptions(new Gson().fromJson(cursor.getString(i), SliderOptions.class));
                    break;
            }
        }
    }

    public int getId() {
        return id;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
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

    public List<Answer> getArrayAnswer() {
        return arrayAnswer;
    }

    public void setArrayAnswer(List<Answer> arrayAnswer) {
        this.arrayAnswer = arrayAnswer;
    }

    public int getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(int surveyId) {
        this.surveyId = surveyId;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public SliderOptions getOptions() {
        return options;
    }

    public void setOptions(SliderOptions options) {
        this.options = options;
    }

    public void setType(String type) {
        if (TextUtils.isEmpty(type))
            this.type = null;
        else
            this.type = Type.valueOf(type);
    }

    /**
     * Replaces a missing type with select and stores it, so after the first call the field is no
     * longer null and a later Parcel write records select instead of -1.
     */
    public Type getType() {
        if (this.type == null)
            this.type = Type.select;
        return type;
    }

    /**
     * The constant names are the text kept in the type column and their positions are the numbers
     * written to a Parcel. Renaming one makes older rows fail in valueOf, and reordering changes
     * how ordinals map back.
     */
    public enum Type {
        select,
        selectmultiple,
        textfield,
        slider
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.eventId);
        dest.writeInt(this.surveyId);
        dest.writeString(this.title);
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeList(this.arrayAnswer);
        dest.writeParcelable(this.options, flags);
    }

    protected Question(Parcel in) {
        this.id = in.readInt();
        this.eventId = in.readInt();
        this.surveyId = in.readInt();
        this.title = in.readString();
        int tmpType = in.readInt();
        // -1 marks a type that was null when written; any other number indexes the enum, so 2
        // becomes textfield.
        this.type = tmpType == -1 ? null : Type.values()[tmpType];
        // The list is created before reading, so a null answer list written by writeToParcel comes
        // back as an empty list rather than null.
        this.arrayAnswer = new ArrayList<Answer>();
        in.readList(this.arrayAnswer, Answer.class.getClassLoader());
        this.options = in.readParcelable(SliderOptions.class.getClassLoader());
    }

    public static final Parcelable.Creator<Question> CREATOR = new Parcelable.Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Slider range and labels for a question, filled by Gson from sliderOptions, stored as JSON in
     * the options column and nested in the parent's Parcel.
     */
    public static class SliderOptions implements Parcelable{

        int min, max, steps, threshold;
        boolean needAnswer;

        String strMin, strMax;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.min);
            dest.writeInt(this.max);
            dest.writeInt(this.steps);
            dest.writeInt(this.threshold);
            // The boolean travels as one byte, 1 for true and 0 for false, and the reader treats
            // any nonzero byte as true.
            dest.writeByte(this.needAnswer ? (byte) 1 : (byte) 0);
            dest.writeString(this.strMin);
            dest.writeString(this.strMax);
        }

        private SliderOptions(Parcel in) {
            this.min = in.readInt();
            this.max = in.readInt();
            this.steps = in.readInt();
            this.threshold = in.readInt();
            this.needAnswer = in.readByte() != 0;
            this.strMin = in.readString();
            this.strMax = in.readString();
        }

        public static final Creator<SliderOptions> CREATOR = new Creator<SliderOptions>() {
            @Override
            public SliderOptions createFromParcel(Parcel source) {
                return new SliderOptions(source);
            }

            @Override
            public SliderOptions[] newArray(int size) {
                return new SliderOptions[size];
            }
        };

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getSteps() {
            return steps;
        }

        public void setSteps(int steps) {
            this.steps = steps;
        }

        public int getThreshold() {
            return threshold;
        }

        public void setThreshold(int threshold) {
            this.threshold = threshold;
        }

        public boolean isNeedAnswer() {
            return needAnswer;
        }

        public void setNeedAnswer(boolean needAnswer) {
            this.needAnswer = needAnswer;
        }

        public String getStrMin() {
            return strMin;
        }

        public void setStrMin(String strMin) {
            this.strMin = strMin;
        }

        public String getStrMax() {
            return strMax;
        }

        public void setStrMax(String strMax) {
            this.strMax = strMax;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
