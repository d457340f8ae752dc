package com.midero.phucxuyen.apihelper.model;

/**
 * Data of a check-password reply; the reply carries none the app reads.
 */
public final class VerifyPasswordData {
}
