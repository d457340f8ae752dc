package com.midero.phucxuyen.apihelper.model;

/**
 * Data of an invite-code update reply; the reply carries none the app reads.
 */
public final class NameUpdateResult {
}
