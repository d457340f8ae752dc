package com.midero.phucxuyen.injection;

import com.midero.phucxuyen.apihelper.GoogleApiService;
import com.midero.phucxuyen.utils.Adapters;

import d.h_2;
import d.i_2;

import g.l.b.I;

import l.x;

@h_2
public final class ApiModule {
  @i_2
  @k.c.a.d_2
  public final GoogleApiService provideGoogleApiService(@k.c.a.d_2 l.b.a.a_2 gsonConverterFactory,
                                                        @k.c.a.d_2 l.a.a.h_2 rxAdapterFactory) {
    I.f(gsonConverterFactory, "gsonConverterFactory");
    I.f(rxAdapterFactory, "rxAdapter");
    // Each call assembles a new client for the Google Maps host, using the HTTP client from
    // Adapters.HttpConfigProvider.
    x retrofit = new x.a_2()
        .a("https://maps.googleapis.com")
        .a(gsonConverterFactory)
        .a(Adapters.HttpConfigProvider.getHttpClient())
        .a(rxAdapterFactory)
        .a();
    // The service interface is created from the client built just above.
    Object service = retrofit.a(GoogleApiService.class);
    I.a(service, "retrofit.create(GoogleApiService::class.java)");
    return (GoogleApiService) service;
  }
}
