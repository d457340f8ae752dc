/*
 * Defines a final class that holds no state and declares no members.
 */
package com.midero.phucxuyen.apihelper.model;

public final class EmptyMarker
{
}
