package com.midero.phucxuyen.apihelper.model;

/**
 * Data of a Facebook link reply; the reply carries none the app reads.
 */
public final class FacebookShareResult {
}
