/*
 * Narrows the televoting scope further to one question, storing its id alongside the inherited
 * event, session and televoting ids.
 */
package com.alletia.bievents.datamanager.crides.televoting.base;

import android.content.Context;

public abstract class CridaTelevotingQuestionBase extends CridaTelevotingIdBase {

  protected final int idQuestion;


  public CridaTelevotingQuestionBase(Context context, int idEvent, int idSession, int idTelevoting, int idQuestion) {
    super(context, idEvent, idSession, idTelevoting);
    this.idQuestion = idQuestion;
  }

}
