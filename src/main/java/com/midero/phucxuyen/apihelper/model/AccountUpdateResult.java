package com.midero.phucxuyen.apihelper.model;

/**
 * Data of an account update reply; the reply carries none the app reads.
 */
public final class AccountUpdateResult {
}
