package com.midero.phucxuyen.screen.catalogue;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midero.phucxuyen.R;

/**
 * The "Catalogue" tab of the rewards screen. Nothing in the app loads a catalogue yet, so it shows
 * its empty state.
 */
public final class FragmentCatalogue extends Fragment {
    public static final Companion Companion = new Companion();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_catalogue, container, false);
    }

    public static final class Companion {
        private Companion() {
        }

        @NonNull
        public final FragmentCatalogue newInstance() {
            return new FragmentCatalogue();
        }
    }
}
