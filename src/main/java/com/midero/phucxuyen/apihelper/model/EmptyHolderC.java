package com.midero.phucxuyen.apihelper.model;

/**
 * Data of a change-password or reset-password reply; the reply carries none the app reads.
 */
public final class EmptyHolderC {
}
