package com.alletia.bievents.datamanager.webservices.results.privacy;

/**
 * Representa o resultado da edição da configuração de privacidade de um evento
 */
public class EventConfigEditResult extends UserConfigResult {
}
