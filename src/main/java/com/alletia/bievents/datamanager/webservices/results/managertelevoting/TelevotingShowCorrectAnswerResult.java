package com.alletia.bievents.datamanager.webservices.results.managertelevoting;

import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

/**
 * Representa o resultado de pedidos aos webserviÃ§es, quanto ao pedido de mostrar
 * a resposta correcta para uma pergunta num televoting
 */
public class TelevotingShowCorrectAnswerResult extends BasicMedEventsResult {

    /**
     * Both ids stay 0 when missing, so an id of 0 can't be told apart from an absent one.
     */
    private int idQuestion;
    private int idAnswer;

    public int getIdQuestion() {
        return idQuestion;
    }

    public int getIdAnswer() {
        return idAnswer;
    }
}
