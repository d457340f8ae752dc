// Stand-in for the Google Places API for Android entry point Places (GEO_DATA_API,
// PLACE_DETECTION_API). That service has been shut down: a client built with these APIs fails to
// connect with ConnectionResult.API_UNAVAILABLE.
package com.google.android.gms.location.places;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.StandInApiClient;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class Places {
    private static final Api.ClientKey<UnavailableClient> GEO_DATA_KEY = new Api.ClientKey<>();
    private static final Api.ClientKey<UnavailableClient> PLACE_DETECTION_KEY = new Api.ClientKey<>();

    public static final Api<Api.ApiOptions.NoOptions> GEO_DATA_API =
            new Api<>("Places.GEO_DATA_API", new UnavailableClientBuilder(), GEO_DATA_KEY);
    public static final Api<Api.ApiOptions.NoOptions> PLACE_DETECTION_API =
            new Api<>("Places.PLACE_DETECTION_API", new UnavailableClientBuilder(), PLACE_DETECTION_KEY);

    private Places() {
    }

    private static final class UnavailableClientBuilder extends Api.AbstractClientBuilder<UnavailableClient, Api.ApiOptions.NoOptions> {
        @Override
        public UnavailableClient buildClient(Context context, Looper looper, ClientSettings clientSettings,
                                             Api.ApiOptions.NoOptions options,
                                             GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                             GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
            // Every argument is ignored, the connection callbacks included, unlike the SDK's
            // client builders, which hand them to the client they make; here the failure reaches
            // the caller only through the callbacks given to connect.
            return new UnavailableClient();
        }
    }

    /** A client of a retired service: every connection attempt reports API_UNAVAILABLE. */
    private static final class UnavailableClient extends StandInApiClient {
        @Override
        public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.API_UNAVAILABLE));
        }

        @Override
        public boolean isConnected() {
            return false;
        }

        @Override
        public boolean requiresGooglePlayServices() {
            return true;
        }

        @Override
        public int getMinApkVersion() {
            return GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        }
    }
}
