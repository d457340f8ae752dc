/*
 * Implementation of ApiComponent created through a Builder; the component keeps no state because
 * the interface exposes nothing.
 */
package com.midero.phucxuyen.injection;

import com.midero.phucxuyen.di.InfrastructureModule;

import dagger.internal.Preconditions;

public final class DaggerApiComponent implements ApiComponent {

  private DaggerApiComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build().
   */
  public static ApiComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    /**
     * The deprecated setters only reject null and then discard the module; build ignores them.
     */
    @Deprecated
    public Builder networkModule(InfrastructureModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    @Deprecated
    public Builder apiModule(ApiModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    public ApiComponent build() {
      return new DaggerApiComponent(this);
    }
  }
}
