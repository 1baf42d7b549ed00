/*
 * Field-less marker class; its type alone is the message.
 */
package com.ralbelio.duugeandroid.event;

final public class DownloadRequestEvent {
}
