/*
 * Asks the server to advance one televoting to its next question and reports the question id the
 * reply names. The request is sent from the constructor, built from the inherited event, session
 * and televoting ids. readResult stores the reply for onSuccess, and failures go to onError.
 */
package com.alletia.bievents.datamanager.crides.televoting.manager;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.televoting.base.CridaTelevotingIdBase;
import com.alletia.bievents.datamanager.webservices.request.managertelevoting.TelevotingShowNextQuestionRequest;
import com.alletia.bievents.datamanager.webservices.results.managertelevoting.TelevotingShowNextQuestionResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaTelevotingShowNextQuestion extends CridaTelevotingIdBase {

  private final DatamanagerMedEvents.ManagerTelevotingShowNextQuestionListener listener;
  private TelevotingShowNextQuestionResult result;


  public CridaTelevotingShowNextQuestion(Context context, int idEvent, int idSession, int idTelevoting, DatamanagerMedEvents.ManagerTelevotingShowNextQuestionListener listener) {
    super(context, idEvent, idSession, idTelevoting);
    // The listener is set before execute() so callbacks triggered from it find it assigned.
    this.listener = listener;
    execute();
  }


  @Override
  protected WSRequestParams getRequest() {
    return new TelevotingShowNextQuestionRequest(mContext, idEvent, idSession, idTelevoting);
  }


  @Override
  protected void readResult(BasicWSResult basicResult) {
    result = (TelevotingShowNextQuestionResult) basicResult;
  }


  @Override
  protected void readFromCache() {
  }


  @Override
  protected void onError(String message) {
    listener.onError(message);
  }


  @Override
  protected void onSuccess() {
    // Only the question id is forwarded, and nothing else from the reply is passed on here.
    listener.onReceived(result.getIdQuestion());
  }

}
