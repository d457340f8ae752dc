package com.midero.phucxuyen.apihelper.model;

/**
 * Data of a logout reply; the reply carries none the app reads.
 */
public final class EmptyPlaceholderW {
}
