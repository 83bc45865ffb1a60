/*
 * Holds one answer to a survey question in one of three shapes: a single Answer, a list of
 * Answers, or a written text tagged with answer and question ids. Only the four-argument
 * constructor marks the answer as a slider and stores its integer value, though setSlider and
 * setValue can change both later. Fields a constructor does not set keep Java defaults: null for
 * objects and text, 0 for ids and value, false for isSlider.
 */
package com.alletia.bievents.objects.localmodel;

import com.alletia.bievents.datamanager.database.model.survey.Answer;

import java.util.ArrayList;

public class SurveyAnswer {

    // region Attributes
    private Answer oneAnswer;
    private ArrayList<Answer> manyAnswers;
    private int idAnswer;
    private int idQuestion;
    private String writedAnswer;
    private int value;
    private boolean isSlider = false;
    // endregion

    // region Methods
    public SurveyAnswer() {
    }

    /**
     * Written-answer form; value stays 0 and isSlider stays false.
     */
    public SurveyAnswer(int idAnswer, int idQuestion, String writedAnswer) {
        this.idAnswer = idAnswer;
        this.idQuestion = idQuestion;
        this.writedAnswer = writedAnswer;
    }

    /**
     * Slider form: same as the three-argument constructor but also stores the value and sets
     * isSlider to true.
     */
    public SurveyAnswer(int idAnswer, int idQuestion, String writedAnswer, int value) {
        this.idAnswer = idAnswer;
        this.idQuestion = idQuestion;
        this.writedAnswer = writedAnswer;
        this.value = value;
        this.isSlider = true;
    }

    public SurveyAnswer(Answer oneAnswer) {
        this.oneAnswer = oneAnswer;
    }

    public SurveyAnswer(ArrayList<Answer> manyAnswers) {
        this.manyAnswers = manyAnswers;
    }
    // endregion

    // region Getters & Setters
    public Answer getOneAnswer() {
        return oneAnswer;
    }

    public void setOneAnswer(Answer oneAnswer) {
        this.oneAnswer = oneAnswer;
    }

    /**
     * Returns the list given to the list constructor or setManyAnswers, or null if neither was
     * used.
     */
    public ArrayList<Answer> getArrayAnswers() {
        return manyAnswers;
    }

    public void setManyAnswers(ArrayList<Answer> manyAnswers) {
        this.manyAnswers = manyAnswers;
    }

    public String getWritedAnswer() {
        return writedAnswer;
    }

    public void setWritedAnswer(String writedAnswer) {
        this.writedAnswer = writedAnswer;
    }

    public int getIdAnswer() {
        return idAnswer;
    }

    public int getIdQuestion() {
        return idQuestion;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isSlider() {
        return isSlider;
    }

    public void setSlider(boolean slider) {
        isSlider = slider;
    }// endregion
}
