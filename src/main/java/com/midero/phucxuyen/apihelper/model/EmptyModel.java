/*
 * Class with no fields or methods, usable only as a type.
 */
package com.midero.phucxuyen.apihelper.model;

public final class EmptyModel {
}
