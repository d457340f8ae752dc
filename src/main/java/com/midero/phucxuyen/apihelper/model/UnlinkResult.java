package com.midero.phucxuyen.apihelper.model;

/**
 * Data of an unlink reply (Google or Facebook); the reply carries none the app reads.
 */
public final class UnlinkResult {
}
