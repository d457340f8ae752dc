/*
 * Empty package-private class with no members.
 */
package com.midero.phucxuyen.injection;

class ComponentHelper {
}
