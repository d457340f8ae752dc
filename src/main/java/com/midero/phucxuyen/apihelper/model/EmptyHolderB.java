package com.midero.phucxuyen.apihelper.model;

/**
 * Data of a register/resend-verify reply; the reply carries none the app reads.
 */
public final class EmptyHolderB {
}
