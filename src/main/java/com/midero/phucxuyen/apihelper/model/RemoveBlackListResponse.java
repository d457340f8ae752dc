package com.midero.phucxuyen.apihelper.model;

/**
 * Data of a black-list/delete reply; the reply carries none the app reads.
 */
public final class RemoveBlackListResponse {
}
