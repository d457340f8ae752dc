package com.midero.phucxuyen.apihelper.model;

/**
 * Data of a place/remove reply; the reply carries none the app reads.
 */
public final class EmptyHolderA {
}
