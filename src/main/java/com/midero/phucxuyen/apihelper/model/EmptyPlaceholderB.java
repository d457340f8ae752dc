package com.midero.phucxuyen.apihelper.model;

/**
 * Data of a switchboard/call reply; the reply carries none the app reads.
 */
public final class EmptyPlaceholderB {
}
