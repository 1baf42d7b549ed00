/*
 * Pairs an expression's URI with its name. The setters and the two-argument constructor reject
 * null through Kotlin's Intrinsics checks, so both fields stay non-null.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChtExpression extends BaseModel {
    private String expressionName;
    private String expressionUri;

    public final String getExpressionUri() {
        return this.expressionUri;
    }

    public final void setExpressionUri(String expressionUri) {
        Intrinsics.checkParameterIsNotNull(expressionUri, "<set-?>");
        this.expressionUri = expressionUri;
    }

    public final String getExpressionName() {
        return this.expressionName;
    }

    public final void setExpressionName(String expressionName) {
        Intrinsics.checkParameterIsNotNull(expressionName, "<set-?>");
        this.expressionName = expressionName;
    }

    public ChtExpression(String expressionUri, String expressionName) {
        Intrinsics.checkParameterIsNotNull(expressionUri, "expressionUri");
        Intrinsics.checkParameterIsNotNull(expressionName, "expressionName");
        this.expressionUri = expressionUri;
        this.expressionName = expressionName;
    }

    // Bits set in mask select the default for the matching parameter.
    public ChtExpression(String expressionUri, String expressionName, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 sets bits 1 and 2, so both arguments become empty strings before the
        // two-argument constructor's null checks run. Mask 2 keeps the URI argument and empties
        // only the name.
        this((mask & 1) != 0 ? "" : expressionUri, (mask & 2) != 0 ? "" : expressionName);
    }

    public ChtExpression() {
        // Passing null here does not fail, because mask 3 replaces both nulls before they are
        // checked.
        this(null, null, 3, null);
    }
}
