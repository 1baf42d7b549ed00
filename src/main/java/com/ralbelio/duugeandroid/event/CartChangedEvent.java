/*
 * Field-less marker class; receiving the type is the whole message.
 */
package com.ralbelio.duugeandroid.event;

final public class CartChangedEvent {
}
