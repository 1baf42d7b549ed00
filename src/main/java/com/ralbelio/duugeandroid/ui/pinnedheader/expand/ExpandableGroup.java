/*
 * Holds one header value of type G with its list of child values of type S and an expanded flag,
 * through plain getters and setters with no null checks.
 */
package com.ralbelio.duugeandroid.ui.pinnedheader.expand;

import java.util.List;

public class ExpandableGroup<G, S> {

    private G header;
    private List<S> children;
    private boolean expanded;

    public G getHeader() {
        return header;
    }

    public void setHeader(G header) {
        this.header = header;
    }

    public List<S> getChildren() {
        return children;
    }

    public void setChildren(List<S> children) {
        this.children = children;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
