package com.midero.phucxuyen.apihelper.model;

/**
 * Data of a photo upload reply; the reply carries none the app reads.
 */
public final class PhotoUploadResult {
}
