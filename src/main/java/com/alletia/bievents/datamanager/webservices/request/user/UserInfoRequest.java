package com.alletia.bievents.datamanager.webservices.request.user;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicLoggedInRequest;
import com.alletia.bievents.datamanager.webservices.results.UserInfoResult;

/**
 * Representa um pedido ao webserice para obter informações sobre um utilizador
 */
public class UserInfoRequest extends WSMedEventsBasicLoggedInRequest {

    public UserInfoRequest(Context context) {
        super(context);
    }

    // Classes

    /**
     * Devolve o nome da classe que deve ser instanciada para a desenrialização
     * do resultado da search de info de um utilizador.
     *
     * @return Nome da classe que será utilizada para a desenrialização do resultado
     */
    @Override
    public String getBasicWSResultClassName() {
        // The class is named by string, so moving or renaming UserInfoResult changes what the
        // result is deserialized into.
        return UserInfoResult.class.getName();
    }

    // URL

    /**
     * Devolve o path que deverá ser utilizado para efectuar a search de info
     * do utilizador.
     *
     * @param context Contexto actual da aplicação
     * @return Path que está a ser utilizado no pedido atual
     */
    @Override
    public String getRequestUrl(Context context) {
        // This is a fixed path with no parameters, and the context argument is not used.
        return "/user/info";
    }

}
