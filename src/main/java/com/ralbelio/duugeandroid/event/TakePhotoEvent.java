/*
 * Message object pairing a book course id with a SimpleDraweeView. Both are set only in the
 * constructor and read through the getters. The view is held by reference, so a receiver gets the
 * live view rather than a copy of its state.
 */
package com.ralbelio.duugeandroid.event;

import com.facebook.drawee.view.SimpleDraweeView;

final public class TakePhotoEvent {
    private String bookCoursesId;
    private SimpleDraweeView img;

    public final String getBookCoursesId() {
        return this.bookCoursesId;
    }

    public final SimpleDraweeView getAvatarView() {
        return this.img;
    }

    public TakePhotoEvent(String bookCoursesId, SimpleDraweeView img) {
        this.bookCoursesId = bookCoursesId;
        this.img = img;
    }
}
