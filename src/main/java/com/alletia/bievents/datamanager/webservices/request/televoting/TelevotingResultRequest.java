/*
 * Defines the televoting call that fetches the results. The event, session and televoting ids go
 * straight to the TelevotingRequest constructor. This class holds no state and only returns the
 * result class name and relative path.
 */
package com.alletia.bievents.datamanager.webservices.request.televoting;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.managertelevoting.base.TelevotingRequest;
import com.alletia.bievents.datamanager.webservices.results.televoting.TelevotingResultResult;

public class TelevotingResultRequest extends TelevotingRequest {

	public TelevotingResultRequest(Context context, int idEvent, int idSession, int idTelevoting) {
		super(context, idEvent, idSession, idTelevoting);
	}

	@Override
	public String getBasicWSResultClassName() {
		return TelevotingResultResult.class.getName();
	}

	@Override
	public String getRequestUrl(Context mContext) {
		return "/televoting/result";
	}
}
