package com.alletia.bievents.datamanager.webservices.results;

/**
 * Representa o resultado do pedido de estado do utilizador:
 * o token e a informação do utilizador
 */
public class CheckUserStatusResult extends UserInfoResult {
}
