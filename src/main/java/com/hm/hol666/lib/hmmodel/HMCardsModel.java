/*
 * Wraps a list of HMCardModel objects; getCards returns the stored list itself, which stays null
 * until setCards is called.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;
import java.util.List;

public class HMCardsModel implements Serializable {

    private List<HMCardModel> cards;

    public List<HMCardModel> getCards() {
        return cards;
    }

    public void setCards(List<HMCardModel> cards) {
        this.cards = cards;
    }
}
