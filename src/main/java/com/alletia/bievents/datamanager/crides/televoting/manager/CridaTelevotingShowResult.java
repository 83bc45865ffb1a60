/*
 * Fetches the vote results of one televoting and forwards the result list to a listener. The
 * request is fired from the constructor using the inherited ids. readResult keeps the reply, then
 * onSuccess passes its list on, while onError forwards the failure message.
 */
package com.alletia.bievents.datamanager.crides.televoting.manager;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.televoting.base.CridaTelevotingIdBase;
import com.alletia.bievents.datamanager.webservices.request.managertelevoting.TelevotingShowResultRequest;
import com.alletia.bievents.datamanager.webservices.results.managertelevoting.TelevotingShowResultResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaTelevotingShowResult extends CridaTelevotingIdBase {

  private final DatamanagerMedEvents.ManagerTelevotingShowResultListener listener;
  private TelevotingShowResultResult result;


  public CridaTelevotingShowResult(Context context, int idEvent, int idSession, int idTelevoting, DatamanagerMedEvents.ManagerTelevotingShowResultListener listener) {
    super(context, idEvent, idSession, idTelevoting);
    this.listener = listener;
    execute();
  }


  @Override
  protected WSRequestParams getRequest() {
    // Only the scope ids are sent, with no extra parameters to select which results come back.
    return new TelevotingShowResultRequest(mContext, idEvent, idSession, idTelevoting);
  }


  @Override
  protected void readResult(BasicWSResult basicResult) {
    result = (TelevotingShowResultResult) basicResult;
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
    // Relies on readResult having stored result, and the list object from the reply is handed over
    // directly.
    listener.onReceived(result.getArrayResult());
  }

}
