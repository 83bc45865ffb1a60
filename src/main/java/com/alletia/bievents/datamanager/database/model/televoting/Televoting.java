/*
 * Holds one televoting session with its title, type, status and list of questions, with the title
 * read by Gson from the key strTitle. The question list is created on first access, so the lookup
 * and sort methods always work on a non-null list, and sortQuestions reorders that list in place.
 * Lookups scan the list from the start and return the first match or null. getTypeText maps the
 * type to the string resource id shown for it.
 */
package com.alletia.bievents.datamanager.database.model.televoting;

import com.google.gson.annotations.SerializedName;
import com.alletia.medevents.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Televoting {

    private int id;
    @SerializedName("strTitle")
    private String title;
    private boolean isAuto;
    private TelevotingType type;
    private TelevotingStatus status;
    private List<Question> arrayQuestion;

    private boolean hasRanking;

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

    public boolean isAuto() {
        return isAuto;
    }

    public void setAuto(boolean auto) {
        isAuto = auto;
    }

    public TelevotingType getType() {
        return type;
    }

    public void setType(TelevotingType type) {
        this.type = type;
    }

    public TelevotingStatus getStatus() {
        return status;
    }

    public void setStatus(TelevotingStatus status) {
        this.status = status;
    }

    public List<Question> getArrayQuestion() {
        // Returns the held list itself, not a copy, so callers that add or remove items change
        // this object's questions.
        if (arrayQuestion == null) arrayQuestion = new ArrayList<>();
        return arrayQuestion;
    }

    public int getTypeText() {
        // A missing type shows as game, the same text as the game case and the default branch.
        if (type == null) return R.string.manager_game;

        switch (type) {
            case opinion:
                return R.string.manager_opinion;
            case game:
                return R.string.manager_game;
            case mixed:
                return R.string.manager_mixed;
            default:
                return R.string.manager_game;
        }
    }

    public enum TelevotingType {
        opinion,
        game,
        mixed
    }

    public enum TelevotingStatus {
        started,
        stopped,
        waiting
    }

    /**
     * Stops at the first question whose id matches, so with duplicate ids the earlier one wins.
     * Returns null when the list is empty or no id matches.
     */
    public Question getQuestion(int idQuestion) {
        List<Question> arrayQuestion = getArrayQuestion();
        int size = arrayQuestion.size();
        boolean found = false;
        Question target = null;
        for (int n = 0; !found && n < size; ++n) {
            Question current = arrayQuestion.get(n);
            if (current.getId() == idQuestion) {
                target = current;
                found = true;
            }
        }
        return target;
    }

    /**
     * Works like getQuestion but compares getNum, returning the first question in current list
     * order with that number.
     */
    public Question getQuestionByNum(int numQuestion) {
        List<Question> arrayQuestion = getArrayQuestion();
        int size = arrayQuestion.size();
        boolean found = false;
        Question target = null;
        for (int n = 0; !found && n < size; ++n) {
            Question current = arrayQuestion.get(n);
            if (current.getNum() == numQuestion) {
                target = current;
                found = true;
            }
        }
        return target;
    }

    public boolean isHasRanking() {
        return hasRanking;
    }

    public void setHasRanking(boolean hasRanking) {
        this.hasRanking = hasRanking;
    }

    public void sortQuestions() {
        // Orders by getNum ascending, so numbers 3, 1, 2 become 1, 2, 3. Collections.sort is
        // stable, so questions with equal numbers keep their relative order.
        Collections.sort(getArrayQuestion(), (o1, o2) -> o1.getNum() - o2.getNum());
    }

    public void setArrayQuestion(List<Question> arrayQuestion) {
        this.arrayQuestion = arrayQuestion;
    }

    @Override
    public String toString() {
        return "Televoting{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", isAuto=" + isAuto +
                ", type=" + type +
                ", status=" + status +
                ", hasRanking=" + hasRanking +
                '}';
    }
}
