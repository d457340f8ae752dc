/*
 * Declares an empty final class that has no declared members at all.
 */
package com.midero.phucxuyen.apihelper.model;

public final class PlaceholderAlt {
}
