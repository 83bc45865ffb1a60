package com.alletia.bievents.datamanager.database.model.televoting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Question implements Parcelable {

    private int id;
    private int num;
    @SerializedName("strTitle")
    private String title;
    @SerializedName("strUrlImg")
    private String urlImg;
    private int duration;
    private QuestionType type;
    private List<Answer> arrayAnswer;

    public Question() {

    }

    public int getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public int getDuration() {
        return duration;
    }

    public QuestionType getType() {
        return type;
    }

    public List<Answer> getArrayAnswer() {
        if (arrayAnswer == null) arrayAnswer = new ArrayList<>();
        return arrayAnswer;
    }

    public Answer getAnswer(int answerId) {
        for (Answer answer : getArrayAnswer()) {
            if (answer.getId() == answerId) {
                return answer;
            }
        }
        return null;
    }

    public Answer getCorrectAnswer() {
        for (Answer answer : getArrayAnswer()) {
            if (answer.isCorrect()) {
                return answer;
            }
        }
        return null;
    }

    public boolean isCorrect(int answerId) {
        Answer correct = getCorrectAnswer();
        return correct != null && correct.getId() == answerId;
    }

    public enum QuestionType {
        game,
        opinion
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.num);
        dest.writeString(this.title);
        dest.writeString(this.urlImg);
        dest.writeInt(this.duration);
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeTypedList(this.arrayAnswer);
    }

    protected Question(Parcel in) {
        this.id = in.readInt();
        this.num = in.readInt();
        this.title = in.readString();
        this.urlImg = in.readString();
        this.duration = in.readInt();
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : QuestionType.values()[tmpType];
        this.arrayAnswer = in.createTypedArrayList(Answer.CREATOR);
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
}
