package com.midero.phucxuyen.apihelper.model;

/**
 * Data of a verify reply (register or forget-password); the reply carries none the app reads.
 */
public final class EmptyPlaceholderA {
}
