/*
 * Defines a final class whose body is empty, holding no state.
 */
package com.midero.phucxuyen.apihelper.model;

public final class EmptyEntity {
}
