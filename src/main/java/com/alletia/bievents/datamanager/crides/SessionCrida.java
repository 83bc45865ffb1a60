/*
 * Base class for requests tied to one event session. Subclasses read the final event and session
 * ids set at construction.
 */
package com.alletia.bievents.datamanager.crides;

import android.content.Context;

public abstract class SessionCrida extends MedEventsCrida {
	protected final int idEvent;
	protected final int idSession;

	public SessionCrida(Context ctx, int idEvent, int idSession) {
		super(ctx);

		this.idEvent = idEvent;
		this.idSession = idSession;
	}
}
