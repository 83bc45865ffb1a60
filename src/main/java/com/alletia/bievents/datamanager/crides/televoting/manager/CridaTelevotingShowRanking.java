/*
 * Requests the ranking of one televoting and hands the ranking list from the reply to a listener.
 * Construction triggers the call. readResult saves the typed reply, onSuccess reads its list, and
 * onError relays the message unchanged.
 */
package com.alletia.bievents.datamanager.crides.televoting.manager;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.televoting.base.CridaTelevotingIdBase;
import com.alletia.bievents.datamanager.webservices.request.managertelevoting.TelevotingShowRankingRequest;
import com.alletia.bievents.datamanager.webservices.results.managertelevoting.TelevotingShowRankingResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaTelevotingShowRanking extends CridaTelevotingIdBase {

  private final DatamanagerMedEvents.ManagerTelevotingShowRankingListener listener;
  private TelevotingShowRankingResult result;


  public CridaTelevotingShowRanking(Context context, int idEvent, int idSession, int idTelevoting, DatamanagerMedEvents.ManagerTelevotingShowRankingListener listener) {
    super(context, idEvent, idSession, idTelevoting);
    this.listener = listener;
    execute();
  }


  @Override
  protected WSRequestParams getRequest() {
    return new TelevotingShowRankingRequest(mContext, idEvent, idSession, idTelevoting);
  }


  @Override
  protected void readResult(BasicWSResult basicResult) {
    // Stored in a field because the reply is read later in onSuccess, not here.
    result = (TelevotingShowRankingResult) basicResult;
  }


  /**
   * There is no cache fallback, since the body is empty.
   */
  @Override
  protected void readFromCache() {
  }


  @Override
  protected void onError(String message) {
    listener.onError(message);
  }


  @Override
  protected void onSuccess() {
    // The list from the reply is passed as returned, with no copy or filtering, and result is null
    // if readResult never ran.
    listener.onReceived(result.getArrayRanking());
  }

}
