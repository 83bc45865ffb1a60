/*
 * Flattens an Answer into the five values idQ, idA, isChecked, strDesc and value, and getAnswer
 * rebuilds an Answer from the same five, so both conversions copy the same fields.
 */
package com.alletia.bievents.datamanager.database.model.survey;

public class SendAnswer {
    private int idQ;    // question id
    private int idA;    // answer id
    private boolean isChecked;
    private String strDesc;

    private int value;

    public SendAnswer() {

    }

    public SendAnswer(Answer answer) {
        this.idQ = answer.getIdQuestion();
        this.idA = answer.getId();
        this.isChecked = answer.isChecked();
        this.strDesc = answer.getDesc();
        this.value = answer.getValue();
    }

    public int getIdQ() {
        return idQ;
    }

    public void setIdQ(int idQ) {
        this.idQ = idQ;
    }

    public int getIdA() {
        return idA;
    }

    public void setIdA(int idA) {
        this.idA = idA;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getStrDesc() {
        return strDesc;
    }

    public void setStrDesc(String strDesc) {
        this.strDesc = strDesc;
    }

    /**
     * Builds a new Answer on each call, so changes to the returned object do not reach this
     * instance. value has no accessor here and moves only through this method and the Answer
     * constructor.
     */
    public Answer getAnswer() {
        Answer a = new Answer();
        a.setId(idA);
        a.setIdQuestion(idQ);
        a.setDesc(strDesc);
        a.setChecked(isChecked);
        a.setValue(value);
        return a;
    }
}
