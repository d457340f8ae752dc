package com.midero.phucxuyen.favourite;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001:\u0001\u0007B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0006H\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\b"}, d2 = {"Lcom/midero/phucxuyen/screen/favourite/FavouriteInteractorImpl;", "Lcom/midero/phucxuyen/screen/favourite/FavouriteInteractor;", "listener", "Lcom/midero/phucxuyen/screen/favourite/FavouriteInteractorImpl$IFavouriteInteractorImpl;", "(Lcom/midero/phucxuyen/screen/favourite/FavouriteInteractorImpl$IFavouriteInteractorImpl;)V", "onDestroy", "", "IFavouriteInteractorImpl", "app_phucxuyenRelease"}, k = 1, mv = {1, 1, 15})
public final class FavouriteInteractorImpl implements FavouriteInteractor {
    private final FavouriteInteractorImpl.IFavouriteInteractorImpl listener;
    
    @java.lang.Override()
    public void onDestroy() {
    }
    
    public FavouriteInteractorImpl(@NotNull
    FavouriteInteractorImpl.IFavouriteInteractorImpl listener) {
        super();
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
    }
    
    public static abstract interface IFavouriteInteractorImpl {
    }
}
