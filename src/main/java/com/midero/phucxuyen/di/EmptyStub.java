/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.midero.phucxuyen.di;

class EmptyStub {
}
