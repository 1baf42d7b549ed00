/*
 * Reports which adapter position is pinned as a header and the Rect it occupies.
 */
package com.ralbelio.duugeandroid.ui.pinnedheader;

import android.graphics.Rect;

public interface PinnedHeader {
    int getPinnedHeaderPosition();
    Rect getPinnedHeaderRect();
}
