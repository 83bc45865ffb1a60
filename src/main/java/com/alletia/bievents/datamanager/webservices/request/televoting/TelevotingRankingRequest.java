/*
 * Defines the televoting call that asks for the ranking. The event, session and televoting ids are
 * passed unchanged to the TelevotingRequest constructor. This class keeps no fields and only names
 * the result class and relative path.
 */
package com.alletia.bievents.datamanager.webservices.request.televoting;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.managertelevoting.base.TelevotingRequest;
import com.alletia.bievents.datamanager.webservices.results.televoting.TelevotingRankingResult;

public class TelevotingRankingRequest extends TelevotingRequest {

    public TelevotingRankingRequest(Context context, int idEvent, int idSession, int idTelevoting) {
        super(context, idEvent, idSession, idTelevoting);
    }

    @Override
    public String getBasicWSResultClassName() {
        return TelevotingRankingResult.class.getName();
    }

    @Override
    public String getRequestUrl(Context mContext) {
        return "/televoting/ranking";
    }
}
