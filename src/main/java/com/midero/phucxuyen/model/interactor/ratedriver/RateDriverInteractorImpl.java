package com.midero.phucxuyen.model.interactor.ratedriver;

import com.midero.phucxuyen.apihelper.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
        bv = {1, 0, 3},
        k = 1,
        mv = {1, 1, 15},
        d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0007\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001:\u0001\u0011B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0005\u001a\u00020\u0006H\u0016J4\u0010\u0007\u001a\u00020\u00062\b\u0010\b\u001a\u0004\u0018\u00010\t2\b\u0010\n\u001a\u0004\u0018\u00010\u000b2\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000b2\u0006\u0010\u000f\u001a\u00020\u0010H\u0016R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0012"},
        d2 = {"Lcom/midero/phucxuyen/model/interactor/ratedriver/RateDriverInteractorImpl;", "Lcom/midero/phucxuyen/model/interactor/ratedriver/RateDriverInteractor;", "()V", "disposable", "Lio/reactivex/disposables/Disposable;", "onDestroy", "", "rateDriver", "apiService", "Lcom/midero/phucxuyen/apihelper/ApiService;", "booking_id", "", "rate", "", "comment", "iRateDriverInteractor", "Lcom/midero/phucxuyen/model/interactor/ratedriver/RateDriverInteractorImpl$IRateDriverInteractorImpl;", "IRateDriverInteractorImpl", "app_phucxuyenRelease"}
)
public final class RateDriverInteractorImpl implements RateDriverInteractor {
	private Disposable disposable;

	@Override
	public void rateDriver(@Nullable ApiService apiService, @Nullable String booking_id, float rate, @NotNull String comment, @NotNull RateDriverInteractorImpl.IRateDriverInteractorImpl iRateDriverInteractor) {
		Intrinsics.checkParameterIsNotNull(comment, "comment");
		Intrinsics.checkParameterIsNotNull(iRateDriverInteractor, "iRateDriverInteractor");
		if (apiService == null) {
			Intrinsics.throwNpe();
			throw null;
		} else {
			Locale locale = Locale.getDefault();
			Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
			String language = locale.getLanguage();
			Intrinsics.checkExpressionValueIsNotNull((Object)language, "Locale.getDefault().language");
			// Sends the rating in the background and reports back on the main thread
			this.disposable = apiService.rateDriver(language, booking_id, rate, comment).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new OnFinallyAction(iRateDriverInteractor)).subscribe(new OnRateSuccessConsumer(iRateDriverInteractor), new ErrorLogConsumer(iRateDriverInteractor));
		}
	}

	@Override
	public void onDestroy() {
		Disposable disposable = this.disposable;
		if (disposable != null) {
			disposable.dispose();
		}

	}

	public interface IRateDriverInteractorImpl {
		void onSuccess();

		void onError(int errorCode, @Nullable String message);
		void onFinish();
	}
}
