/*
 * A class with no fields or methods, so its instances carry no data.
 */
package com.midero.phucxuyen.apihelper.model;

public final class EmptyModel {
}
