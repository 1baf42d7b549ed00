/*
 * An empty interface, so the Retrofit proxy ApiClient builds for it has no calls.
 */
package com.ralbelio.duugeandroid.http;

public interface ApiMarker {
}
