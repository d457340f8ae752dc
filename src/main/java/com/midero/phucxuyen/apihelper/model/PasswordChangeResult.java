package com.midero.phucxuyen.apihelper.model;

/**
 * Data of a password change reply; the reply carries none the app reads.
 */
public final class PasswordChangeResult {
}
