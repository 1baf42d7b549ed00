package com.ralbelio.duugeandroid.model;

import com.google.gson.d;

public class BaseModel {
    @Override
    public String toString() {
        return new d().a(this).toString();
    }
}
