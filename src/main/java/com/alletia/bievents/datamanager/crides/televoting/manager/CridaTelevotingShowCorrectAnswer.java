/*
 * Tells the server to reveal the correct answer of one televoting and passes back which question
 * and answer the reply names. The constructor starts the request immediately. readResult keeps the
 * typed reply and onSuccess reads from it, so onSuccess relies on readResult having run first.
 */
package com.alletia.bievents.datamanager.crides.televoting.manager;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.televoting.base.CridaTelevotingIdBase;
import com.alletia.bievents.datamanager.webservices.request.managertelevoting.TelevotingShowCorrectAnswerRequest;
import com.alletia.bievents.datamanager.webservices.results.managertelevoting.TelevotingShowCorrectAnswerResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaTelevotingShowCorrectAnswer extends CridaTelevotingIdBase {

  private final DatamanagerMedEvents.ManagerTelevotingShowCorrectAnswerListener listener;
  private TelevotingShowCorrectAnswerResult result;


  public CridaTelevotingShowCorrectAnswer(Context context, int idEvent, int idSession, int idTelevoting, DatamanagerMedEvents.ManagerTelevotingShowCorrectAnswerListener listener) {
    super(context, idEvent, idSession, idTelevoting);
    this.listener = listener;
    execute();
  }


  @Override
  protected WSRequestParams getRequest() {
    return new TelevotingShowCorrectAnswerRequest(mContext, idEvent, idSession, idTelevoting);
  }


  @Override
  protected void readResult(BasicWSResult basicResult) {
    // The cast throws ClassCastException if the base hands over any other result type.
    result = (TelevotingShowCorrectAnswerResult) basicResult;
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
    // Both ids come from the server reply rather than from this object's fields, since the request
    // carries only the televoting id.
    listener.onReceived(result.getIdQuestion(), result.getIdAnswer());
  }

}
