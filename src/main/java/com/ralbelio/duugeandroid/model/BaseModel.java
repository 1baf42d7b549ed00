/*
 * Gives every model a toString that serializes it to JSON with a new Gson.
 */
package com.ralbelio.duugeandroid.model;

import com.google.gson.Gson;

public class BaseModel {
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
