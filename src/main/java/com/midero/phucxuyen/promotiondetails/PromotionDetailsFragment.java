package com.midero.phucxuyen.promotiondetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.CheckPromotionCodeResponse;
import com.midero.phucxuyen.base.BaseMvpFragment;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.utils.DateUtils;
import com.midero.phucxuyen.utils.ImageLoader;
import com.midero.phucxuyen.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
        bv = {1, 0, 3},
        d1 = "\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u000e\u0018\0 !2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0004:\u0001!B\u0005\u00a2\u0006\u0002\u0010\u0005J\b\u0010\u0010\u001a\u00020\u0011H\u0016J\u0012\u0010\u0012\u001a\u00020\u00112\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014H\u0016J\b\u0010\u0015\u001a\u00020\u0011H\u0016J\b\u0010\u0016\u001a\u00020\u0002H\u0016J\b\u0010\u0017\u001a\u00020\u0011H\u0016J\b\u0010\u0018\u001a\u00020\u0011H\u0016J\b\u0010\u0019\u001a\u00020\u0011H\u0016J\u001a\u0010\u001a\u001a\u00020\u00112\u0006\u0010\u001b\u001a\u00020\t2\b\u0010\u001c\u001a\u0004\u0018\u00010\rH\u0016J\u0010\u0010\u001d\u001a\u00020\u00112\u0006\u0010\u001e\u001a\u00020\tH\u0016J\u0018\u0010\u001f\u001a\u00020\u00112\u0006\u0010\u001e\u001a\u00020\t2\u0006\u0010 \u001a\u00020\tH\u0016R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\b\u001a\u00020\t8TX\u0094\u0004\u00a2\u0006\u0006\u001a\u0004\b\n\u0010\u000bR\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\"",
        d2 = {"Lcom/midero/phucxuyen/screen/promotiondetails/FragmentPromotionDetails;", "Lcom/midero/phucxuyen/base/BaseFragment;", "Lcom/midero/phucxuyen/screen/promotiondetails/PromotionDetailsPresenter;", "Lcom/midero/phucxuyen/screen/mainactivity/MainActivity;", "Lcom/midero/phucxuyen/screen/promotiondetails/PromotionDetailsView;", "()V", "checkPromotionCodeResponse", "Lcom/midero/phucxuyen/apihelper/dto/CheckPromotionCodeResponse$Promotion;", "layoutId", "", "getLayoutId", "()I", "timeRemaining", "", "useLater", "", "hideProgress", "", "initData", "bundle", "Landroid/os/Bundle;", "initEvents", "initPresenter", "initViews", "onBackPressed", "onResume", "showError", "errorCode", "serverMsg", "showProgress", "messageId", "showSnackbarMessage", "type", "Companion", "app_phucxuyenRelease"},
        k = 1,
        mv = {1, 1, 15}
)
public final class PromotionDetailsFragment extends BaseMvpFragment<PromotionDetailsPresenter, MainActivity> implements PromotionDetailsView {
    private CheckPromotionCodeResponse.Promotion promotion;
    private String timeRemaining;
    private boolean useLater;
    public static final PromotionDetailsFragment.Companion Companion = new PromotionDetailsFragment.Companion((DefaultConstructorMarker)null);
    // Argument keys of the fragment's bundle
    private static String timeRemainingKey = "time remaining";
    private static String promotionKey = "promotion details";
    private static String useLaterKey = "use later";
    private HashMap _$_findViewCache;

    public static final String getPromotionKey() {
        return promotionKey;
    }

    public static final String getTimeRemainingKey() {
        return timeRemainingKey;
    }

    public static final String getUseLaterKey() {
        return useLaterKey;
    }

    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_promotion_details;
    }

    @Override
    @NotNull
    public PromotionDetailsPresenter getBasePresenter() {
        return (PromotionDetailsPresenter)(new PromotionDetailsPresenterImpl((PromotionDetailsView)this));
    }

    @Override
    public void showMessage(int messageId) {
    }

    @Override
    public void showMessageWithCode(int messageId, int errorCode) {
    }

    @Override
    public void showMessageWithText(int errorCode, @Nullable String serverMsg) {
    }

    @Override
    public void handleIntentExtras(@Nullable Bundle bundle) {
        if(bundle != null) {
            if(bundle.containsKey(promotionKey)) {
                this.promotion = (CheckPromotionCodeResponse.Promotion)bundle.getParcelable(promotionKey);
            }

            if(bundle.containsKey(timeRemainingKey)) {
                this.timeRemaining = bundle.getString(timeRemainingKey);
            }

            if(bundle.containsKey(useLaterKey)) {
                this.useLater = bundle.getBoolean(useLaterKey);
            }
        }

    }

    @Override
    public void showProgress() {
    }

    @Override
    public void initData() {
        ((Button)this._$_findCachedViewById(R.id.btnBookNowPromotionDetails)).setOnClickListener((View.OnClickListener)(new BookNowClickListener(this)));
    }

    @Override
    public void initViews() {
        String noImage = null;
        Toolbar toolbar = (Toolbar)this._$_findCachedViewById(R.id.toolbar);
        if(toolbar == null) {
            Intrinsics.throwNpe();
        }

        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        Toolbar navigationToolbar = (Toolbar)this._$_findCachedViewById(R.id.toolbar);
        if(navigationToolbar == null) {
            Intrinsics.throwNpe();
        }

        navigationToolbar.setNavigationOnClickListener((View.OnClickListener)(new NavigationClickListener(this)));
        CircleImageView promotionType = (CircleImageView)this._$_findCachedViewById(R.id.imgPromotionTypePromotionDetails);
        if(promotionType != null) {
            Utils.Companion utils = Utils.Companion;
            Context context = this.getContext();
            if(context == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            promotionType.setImageBitmap(utils.getBitmapFromResource(context, R.drawable.ic_promotion_percent));
        }

        if(this.useLater) {
            Button bookNow = (Button)this._$_findCachedViewById(R.id.btnBookNowPromotionDetails);
            if(bookNow != null) {
                Context context = this.getContext();
                if(context == null) {
                    Intrinsics.throwNpe();
                }

                bookNow.setBackgroundColor(ContextCompat.getColor(context, R.color.color_background_btn_use_later));
            }

            bookNow = (Button)this._$_findCachedViewById(R.id.btnBookNowPromotionDetails);
            if(bookNow != null) {
                bookNow.setText(R.string.use_later);
            }
        }

        String value;
        CheckPromotionCodeResponse.Promotion current = this.promotion;
        if(current != null) {
            value = current.getPromotion_code();
            if(value != null) {
                TextView promotionCode = (TextView)this._$_findCachedViewById(R.id.tvPromotionCodePromotionDetails);
                if(promotionCode != null) {
                    promotionCode.setText((CharSequence)value);
                }
            }
        }

        current = this.promotion;
        if(current != null) {
            value = current.getName();
            if(value != null) {
                CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout)this._$_findCachedViewById(R.id.collapsing_toolbar);
                if(collapsingToolbar == null) {
                    Intrinsics.throwNpe();
                }

                collapsingToolbar.setTitle((CharSequence)value);
            }
        }

        current = this.promotion;
        if(current != null) {
            value = current.getBody();
            if(value != null) {
                WebView content = (WebView)this._$_findCachedViewById(R.id.webviewPromotionContent);
                Intrinsics.checkExpressionValueIsNotNull(content, "webviewPromotionContent");
                WebSettings settings = content.getSettings();
                Intrinsics.checkExpressionValueIsNotNull(settings, "webviewPromotionContent.settings");
                settings.setDefaultTextEncodingName("utf-8");
                WebView webView = (WebView)this._$_findCachedViewById(R.id.webviewPromotionContent);
                webView.loadDataWithBaseURL(null, value, "text/html; charset=utf-8", "utf-8", null);
            }
        }

        current = this.promotion;
        if(current != null) {
            value = current.getImg_banner();
            if(value != null) {
                Context context = this.getContext();
                if(context != null) {
                    ImageLoader imageLoader = ImageLoader.INSTANCE;
                    Intrinsics.checkExpressionValueIsNotNull(context, "it1");
                    ImageView banner = (ImageView)this._$_findCachedViewById(R.id.imgBannerPromotionDetails);
                    imageLoader.loadImage(context, value, banner, R.drawable.ic_no_image, R.drawable.ic_no_image);
                }
            }
        }

        current = this.promotion;
        if(current != null) {
            value = current.getRegion();
            if(value != null) {
                TextView region = (TextView)this._$_findCachedViewById(R.id.tvPromotionEffectiveRegion);
                Intrinsics.checkExpressionValueIsNotNull(region, "tvPromotionEffectiveRegion");
                region.setText((CharSequence)(" " + value));
            }
        }

        DateUtils dateUtils = DateUtils.INSTANCE;
        current = this.promotion;
        String startTime = dateUtils.convertDateFormat(current != null?current.getStart_time():null);
        String to = this.getString(R.string.to);
        dateUtils = DateUtils.INSTANCE;
        current = this.promotion;
        value = startTime + " " + to + " " + dateUtils.convertDateFormat(current != null?current.getEnd_time():null);
        TextView effectiveTime = (TextView)this._$_findCachedViewById(R.id.tvPromotionEffectiveTime);
        Intrinsics.checkExpressionValueIsNotNull(effectiveTime, "tvPromotionEffectiveTime");
        effectiveTime.setText((CharSequence)(" " + value));
        Context context = this.getContext();
        if(context != null) {
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            Intrinsics.checkExpressionValueIsNotNull(context, "it");
            current = this.promotion;
            String image = current != null?current.getImage():noImage;
            CircleImageView typeImage = (CircleImageView)this._$_findCachedViewById(R.id.imgPromotionTypePromotionDetails);
            imageLoader.loadImage(context, image, typeImage, R.drawable.ic_info_white_36dp, R.drawable.ic_info_white_36dp);
        }

        TextView timeRemainingView;
        if(!TextUtils.isEmpty((CharSequence)this.timeRemaining)) {
            timeRemainingView = (TextView)this._$_findCachedViewById(R.id.tvPromotionTimeRemainingPromotionDetails);
            Intrinsics.checkExpressionValueIsNotNull(timeRemainingView, "tvPromotionTimeRemainingPromotionDetails");
            timeRemainingView.setText((CharSequence)this.timeRemaining);
        } else {
            timeRemainingView = (TextView)this._$_findCachedViewById(R.id.tvPromotionTimeRemainingPromotionDetails);
            Intrinsics.checkExpressionValueIsNotNull(timeRemainingView, "tvPromotionTimeRemainingPromotionDetails");
            timeRemainingView.setVisibility(View.GONE);
        }

    }

    @Override
    public void setupViews() {
        if(this.useLater) {
            Fragment targetFragment = this.getTargetFragment();
            if(targetFragment != null) {
                targetFragment.onActivityResult(this.getTargetRequestCode(), Activity.RESULT_CANCELED, null);
            }
        }

        this.getTypedActivity().popBackStack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getTypedActivity().setWhiteStatusBar(false);
        this.getTypedActivity().enableOpenDrawerLayout(false);
    }

    // Gives the click listeners access to the host activity
    public static final MainActivity hostActivity(PromotionDetailsFragment fragment) {
        return fragment.getTypedActivity();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final PromotionDetailsFragment newInstance(@Nullable String timeRemaining, @Nullable CheckPromotionCodeResponse.Promotion promotion, boolean useLater) {
            Bundle bundle = new Bundle();
            bundle.putString(PromotionDetailsFragment.getTimeRemainingKey(), timeRemaining);
            bundle.putParcelable(PromotionDetailsFragment.getPromotionKey(), promotion);
            bundle.putBoolean(PromotionDetailsFragment.getUseLaterKey(), useLater);
            PromotionDetailsFragment fragment = new PromotionDetailsFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
