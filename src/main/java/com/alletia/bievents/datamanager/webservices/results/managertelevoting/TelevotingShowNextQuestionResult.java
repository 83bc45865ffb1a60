package com.alletia.bievents.datamanager.webservices.results.managertelevoting;

import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

/**
 * Representa o resultado de um pedidos aos webserviÃ§es, de pedido que
 * mostrar a prÃ³xima pergunta
 */
public class TelevotingShowNextQuestionResult extends BasicMedEventsResult {

    private int idQuestion;

    /**
     * This returns 0 when the response omits idQuestion.
     */
    public int getIdQuestion() {
        return idQuestion;
    }
}
