package com.midero.phucxuyen.apihelper.model;

/**
 * Data of a rating reply; the reply carries none the app reads.
 */
public final class RateDriverResponse {
}
