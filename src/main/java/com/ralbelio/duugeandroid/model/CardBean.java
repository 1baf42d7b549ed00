package com.ralbelio.duugeandroid.model;

import com.contrarywind.interfaces.IPickerViewData;

public class CardBean  implements IPickerViewData {

    int id ;

    String cardNo;

    int cycer;

    public CardBean(int id, String cardNo) {
        this.id = id;
        this.cardNo = cardNo;
    }

    public CardBean(int id, String cardNo ,int cycer) {
        this.id = id;
        this.cardNo = cardNo;
        this.cycer = cycer;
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

    public int getCycer() {
        return cycer;
    }

    public void setCycer(int cycer) {
        this.cycer = cycer;
    }

    @Override
    public String getPickerViewText() {
        return cardNo;
    }
}
