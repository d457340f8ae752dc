package com.midero.phucxuyen.apihelper.model;

/**
 * Data of a history/feedback reply; the reply carries none the app reads.
 */
public final class BlankResult {
}
