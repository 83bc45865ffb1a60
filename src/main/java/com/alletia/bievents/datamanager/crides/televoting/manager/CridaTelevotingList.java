/*
 * Fetches the televotings of one event session and hands them to a listener. Construction starts
 * the request at once. readResult copies the reply's televotings into a list that onSuccess passes
 * on, and onError forwards the failure message.
 */
package com.alletia.bievents.datamanager.crides.televoting.manager;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.SessionCrida;
import com.alletia.bievents.datamanager.database.model.televoting.Televoting;
import com.alletia.bievents.datamanager.webservices.request.managertelevoting.TelevotingListRequest;
import com.alletia.bievents.datamanager.webservices.results.managertelevoting.TelevotingListResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

import java.util.ArrayList;
import java.util.List;

public class CridaTelevotingList extends SessionCrida {

  private final DatamanagerMedEvents.ManagerTelevotingListListener listener;
  /**
   * The same list instance is given to the listener, so the receiver holds this object's list, not
   * a copy.
   */
  private List<Televoting> array = new ArrayList<>();


  public CridaTelevotingList(Context context, int idEvent, int idSession, DatamanagerMedEvents.ManagerTelevotingListListener listener) {
    super(context, idEvent, idSession);
    this.listener = listener;
    execute();
  }


  @Override
  protected WSRequestParams getRequest() {
    return new TelevotingListRequest(mContext, idEvent, idSession);
  }


  @Override
  protected void readResult(BasicWSResult basicResult) {
    TelevotingListResult result = (TelevotingListResult) basicResult;
    // Clearing first makes each readResult replace the previous contents instead of appending to
    // them.
    array.clear();
    array.addAll(result.getArrayTelevoting());
  }


  /**
   * Left empty, so no cached list is offered.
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
    listener.onReceived(array);
  }

}
