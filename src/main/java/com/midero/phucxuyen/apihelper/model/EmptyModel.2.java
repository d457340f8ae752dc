/*
 * Declares no fields, so Gson writes any instance as an empty JSON object.
 */
package com.midero.phucxuyen.apihelper.model;

public final class EmptyModel {

}
