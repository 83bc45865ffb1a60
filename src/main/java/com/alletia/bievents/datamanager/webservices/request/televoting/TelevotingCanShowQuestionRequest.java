/*
 * Defines the televoting call on the question/wait path. The event, session and televoting ids go
 * unchanged to the TelevotingRequest constructor. This class adds no fields and only supplies the
 * result class name and the relative path.
 */
package com.alletia.bievents.datamanager.webservices.request.televoting;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.managertelevoting.base.TelevotingRequest;
import com.alletia.bievents.datamanager.webservices.results.televoting.TelevotingCanShowQuestionResult;

public class TelevotingCanShowQuestionRequest extends TelevotingRequest {

	public TelevotingCanShowQuestionRequest(Context context, int idEvent, int idSession, int idTelevoting) {
		super(context, idEvent, idSession, idTelevoting);
	}

	@Override
	public String getBasicWSResultClassName() {
		return TelevotingCanShowQuestionResult.class.getName();
	}

	@Override
	public String getRequestUrl(Context mContext) {
		return "/televoting/question/wait";
	}
}
