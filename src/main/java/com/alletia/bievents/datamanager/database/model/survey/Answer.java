package com.alletia.bievents.datamanager.database.model.survey;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;
import com.alletia.sdatamanager.database.helpers.BaseModelHelper;

public class Answer extends BasicMedEventsResult implements Parcelable {
    public static final String FIELD_ID = "id";
    public static final String FIELD_ID_QUESTION = "idQuestion";
    public static final String FIELD_DESC = "desc";
    public static final String FIELD_CHECKED = "checked";
    public static final String FIELD_VALUE = "value";

    public static final String TABLE_FIELDS = BaseModelHelper.getFields(FIELD_ID, FIELD_ID_QUESTION, FIELD_DESC, FIELD_CHECKED, FIELD_VALUE);
    // id is not the key: the answers of a question are removed by idQuestion before they are saved again
    public static final String CREATE_FIELDS = String.format("%s INTEGER, %s INTEGER, %s TEXT, %s INTEGER, %s INTEGER",
            FIELD_ID, FIELD_ID_QUESTION, FIELD_DESC, FIELD_CHECKED, FIELD_VALUE);


    public String getValues() {
        return BaseModelHelper.getEscapedValues(getId(), getIdQuestion(), getDesc(), isChecked(), getValue());
    }


    private int id, idQuestion;
    @SerializedName("strDesc")
    private String desc;
    private boolean isChecked;
    private int value;

    public Answer() {

    }

    public Answer(int id, int idQuestion, String desc, int value) {
        this.id = id;
        this.idQuestion = idQuestion;
        this.desc = desc;
        this.value = value;
    }

    public Answer(int id, int idQuestion, boolean checked, String desc) {
        this.id = id;
        this.idQuestion = idQuestion;
        this.isChecked = checked;
        this.desc = desc;
    }

    public Answer(Cursor cursor) {
        String colNames[] = cursor.getColumnNames();
        for (int i = 0, len = colNames.length; i < len; i++) {
            String colName = colNames[i];
            switch (colName) {
                case FIELD_ID:
                    setId(cursor.getInt(i));
                    break;
                case FIELD_ID_QUESTION:
                    setIdQuestion(cursor.getInt(i));
                    break;
                case FIELD_DESC:
                    setDesc(cursor.getString(i));
                    break;
                case FIELD_CHECKED:
                    setChecked(cursor.getInt(i) == 1);
                    break;
                case FIELD_VALUE:
                    setValue(cursor.getInt(i));
                    break;
            }
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdQuestion() {
        return idQuestion;
    }

    public void setIdQuestion(int idQuestion) {
        this.idQuestion = idQuestion;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    // The same answer read again from the database must match the selected one (RowSurveyAnswersAdapter)
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Answer answer = (Answer) o;

        return id == answer.id && idQuestion == answer.idQuestion;
    }

    @Override
    public int hashCode() {
        return 31 * id + idQuestion;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.idQuestion);
        dest.writeString(this.desc);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.value);
    }

    protected Answer(Parcel in) {
        this.id = in.readInt();
        this.idQuestion = in.readInt();
        this.desc = in.readString();
        this.isChecked = in.readByte() != 0;
        this.value = in.readInt();
    }

    public static final Parcelable.Creator<Answer> CREATOR = new Parcelable.Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel source) {
            return new Answer(source);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
