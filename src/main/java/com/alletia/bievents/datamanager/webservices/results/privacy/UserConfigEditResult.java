package com.alletia.bievents.datamanager.webservices.results.privacy;

/**
 * Representa o resultado da edição da configuração de privacidade do utilizador
 */
public class UserConfigEditResult extends UserConfigResult {
}
