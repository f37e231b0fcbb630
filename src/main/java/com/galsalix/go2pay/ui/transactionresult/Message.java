package com.galsalix.go2pay.ui.transactionresult;

import java.io.Serializable;

import unnamed.JsonKey;

public class Message implements Serializable {
    @JsonKey(value = "contentValues")
    private ContentValues contentValues;
    @JsonKey(value = "content")
    private String content;

    /**
     * Never null: a missing object becomes an empty ContentValues, whose redirect URL then falls
     * back.
     */
    public ContentValues getContentValues() {
        return contentValues == null ? new ContentValues() : contentValues;
    }

    /**
     * May return null, unlike the other getter here.
     */
    public String getContent() {
        return content;
    }
}
