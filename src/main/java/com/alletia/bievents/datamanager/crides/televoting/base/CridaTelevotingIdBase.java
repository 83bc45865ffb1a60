/*
 * Base for requests scoped to one televoting: it extends the session scope with a televoting id
 * fixed at construction.
 */
package com.alletia.bievents.datamanager.crides.televoting.base;

import android.content.Context;

import com.alletia.bievents.datamanager.crides.SessionCrida;

public abstract class CridaTelevotingIdBase extends SessionCrida {

  protected final int idTelevoting;


  public CridaTelevotingIdBase(Context context, int idEvent, int idSession, int idTelevoting) {
    super(context, idEvent, idSession);
    this.idTelevoting = idTelevoting;
  }

}
