package com.midero.phucxuyen.apihelper.model;

/**
 * Data of a reply the app ignores.
 */
public final class EmptyResult {
}
