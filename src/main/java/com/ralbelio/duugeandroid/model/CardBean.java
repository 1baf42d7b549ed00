/*
 * A simple card entry with an id, a card number and a cycle, shown in a picker view by its card
 * number.
 */
package com.ralbelio.duugeandroid.model;

import com.contrarywind.interfaces.IPickerViewData;

public class CardBean  implements IPickerViewData {

    int id ;

    String cardNo;

    int cycle;

    /**
     * Leaves cycle at its int default of 0.
     */
    public CardBean(int id, String cardNo) {
        this.id = id;
        this.cardNo = cardNo;
    }

    public CardBean(int id, String cardNo ,int cycle) {
        this.id = id;
        this.cardNo = cardNo;
        this.cycle = cycle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    /**
     * The picker label is cardNo as it stands, so this returns null when cardNo is null.
     */
    @Override
    public String getPickerViewText() {
        return cardNo;
    }
}
