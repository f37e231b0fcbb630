/*
 * Nested ads message: getContentValues swaps a missing object for an empty ContentValues, whose
 * getter then supplies its fixed fallback link, while getContent can still return null.
 */
package com.galsalix.go2pay.ui.transactionresult;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Message implements Serializable {
    @SerializedName(value = "contentValues")
    private ContentValues contentValues;
    @SerializedName(value = "content")
    private String content;

    public ContentValues getContentValues() {
        return contentValues == null ? new ContentValues() : contentValues;
    }

    public String getContent() {
        return content;
    }
}
