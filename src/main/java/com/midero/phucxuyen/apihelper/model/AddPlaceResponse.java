package com.midero.phucxuyen.apihelper.model;

/**
 * Data of a place/add reply; the reply carries none the app reads.
 */
public final class AddPlaceResponse {
}
