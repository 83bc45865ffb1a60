/*
 * Asks the server to move one televoting to a new status and reports the server's reply to a
 * listener. The constructor stores the status and listener, then starts the request at once.
 * getRequest builds the request from the inherited ids plus that status. readResult keeps the
 * typed reply, and onSuccess or onError forwards to the listener.
 */
package com.alletia.bievents.datamanager.crides.televoting.manager;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.televoting.base.CridaTelevotingIdBase;
import com.alletia.bievents.datamanager.database.model.televoting.Televoting;
import com.alletia.bievents.datamanager.webservices.request.managertelevoting.TelevotingChangeStatusRequest;
import com.alletia.bievents.datamanager.webservices.results.managertelevoting.TelevotingChangeStatusResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaTelevotingChangeStatus extends CridaTelevotingIdBase {

  private final DatamanagerMedEvents.ManagerTelevotingChangeStatusListener listener;
  private final Televoting.TelevotingStatus status;
  private TelevotingChangeStatusResult result;


  public CridaTelevotingChangeStatus(Context context, int idEvent, int idSession, int idTelevoting, Televoting.TelevotingStatus status, DatamanagerMedEvents.ManagerTelevotingChangeStatusListener listener) {
    super(context, idEvent, idSession, idTelevoting);
    // Status and listener are assigned before execute() so any override reached from it sees them
    // set.
    this.status = status;
    this.listener = listener;
    execute();
  }


  @Override
  protected WSRequestParams getRequest() {
    return new TelevotingChangeStatusRequest(mContext, idEvent, idSession, idTelevoting, status);
  }


  @Override
  protected void readResult(BasicWSResult basicResult) {
    // The cast throws ClassCastException if the base hands over any other result type.
    result = (TelevotingChangeStatusResult) basicResult;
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
    // Reports the id and status echoed by the reply, not the values passed in, and depends on
    // readResult having stored result first.
    listener.onReceived(result.getIdTelevoting(), result.getStatus());
  }

}
