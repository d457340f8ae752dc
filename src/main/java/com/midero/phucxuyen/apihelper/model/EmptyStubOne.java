/*
 * Declares a final class with no fields, methods or explicit constructors.
 */
package com.midero.phucxuyen.apihelper.model;

public final class EmptyStubOne {
}
