/*
 * Holds no fields or methods, so an instance carries no data.
 */
package com.midero.phucxuyen.apihelper.model;

public final class EmptyPayload {
}
