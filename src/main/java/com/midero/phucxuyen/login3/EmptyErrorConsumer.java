/*
 * Error consumer that discards every Throwable. Passing it as onError keeps RxJava from treating a
 * stream error as unhandled.
 */
package com.midero.phucxuyen.login3;

import io.reactivex.functions.Consumer;

final class EmptyErrorConsumer<T> implements Consumer<Throwable> {
   /**
    * A single raw-typed shared instance is enough because the consumer keeps no state.
    */
   public static final EmptyErrorConsumer INSTANCE = new EmptyErrorConsumer<Object> ();

    EmptyErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
    }
}
