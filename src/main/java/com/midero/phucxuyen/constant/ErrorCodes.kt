package com.midero.phucxuyen.constant

/**
 * Error codes: the ones the server sends as error_code (and socket replies as code), and
 * requestFailedCode, which the app itself uses when a request fails without a reply.
 */
object ErrorCodes {
    /** A request failed on the app's side: no reply or an unreadable one. */
    val requestFailedCode = -1

    /** The session is no longer valid; the user has to sign in again (R.string.error_100). */
    val sessionExpiredCode = 100

    /** The request needs a signed-in user. */
    val loginRequiredCode = 101

    /** R.string.error_110. */
    val wrongPhoneNumberCode = 110

    /** R.string.error_111. */
    val phoneNotRegisteredCode = 111

    /** The phone number is already registered to an account. */
    val phoneNumberExistedCode = 112

    /** The account has not been verified yet. */
    val unverifiedCode = 113

    /** No account is registered with this Facebook account. */
    val facebookNotRegisteredCode = 114

    /** No account is registered with this Google account. */
    val googleNotRegisteredCode = 115

    /** R.string.error_121. */
    val wrongPasswordCode = 121

    /** R.string.error_124. */
    val codeExpiredCode = 124

    /** The account is signed in on another device; this one is signed out (R.string.error_140). */
    val loggedInElsewhereCode = 140

    /** The driver is already in the black list. */
    val alreadyInBlackListCode = 150

    /** A payment failed; the server's message is shown. */
    val paymentFailedCode = 160

    /** A chat message was refused; the server's message is shown. */
    val messageRejectedCode = 170

    /** The promotion was already used; its data is still shown. */
    val promotionRedeemedCode = 236
}
