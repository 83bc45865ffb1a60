/*
 * Sends the wait-for-participants request for one televoting and reports registration counts back
 * to a listener. The constructor sends the request right away. readResult keeps the typed reply,
 * and onSuccess hands the listener three values read from it, while onError relays the failure
 * message.
 */
package com.alletia.bievents.datamanager.crides.televoting.manager;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.televoting.base.CridaTelevotingIdBase;
import com.alletia.bievents.datamanager.webservices.request.managertelevoting.TelevotingWaitForParticipantsRequest;
import com.alletia.bievents.datamanager.webservices.results.managertelevoting.TelevotingWaitForParticipantsResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaTelevotingWaitForParticipants extends CridaTelevotingIdBase {

  private final DatamanagerMedEvents.ManagerTelevotingWaitForParticipantsListener listener;
  private TelevotingWaitForParticipantsResult result;


  public CridaTelevotingWaitForParticipants(Context context, int idEvent, int idSession, int idTelevoting, DatamanagerMedEvents.ManagerTelevotingWaitForParticipantsListener listener) {
    super(context, idEvent, idSession, idTelevoting);
    // Assigned before execute() so any callback reached during it can use the listener.
    this.listener = listener;
    execute();
  }


  @Override
  protected WSRequestParams getRequest() {
    return new TelevotingWaitForParticipantsRequest(mContext, idEvent, idSession, idTelevoting);
  }


  @Override
  protected void readResult(BasicWSResult basicResult) {
    result = (TelevotingWaitForParticipantsResult) basicResult;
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
    // Passes the televoting id, registered count and total from the reply in that order, so the
    // listener's parameter order must match.
    listener.onReceived(result.getIdTelevoting(), result.getNumRegistered(), result.getTotal());
  }

}
