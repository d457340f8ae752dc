/*
 * Gives every screen one setup path and shared fragment helpers. A subclass supplies its layout,
 * the container id from initRootViewId, its presenter and its own progress, snackbar and error
 * display, and BaseView's generic calls are routed onto those. All the fragment helpers place
 * fragments in that container and log, rather than throw, when a transaction is refused. Views
 * found through _$_findCachedViewById are kept in a map until _$_clearFindViewByIdCache empties
 * it.
 */
package com.midero.phucxuyen.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.SnackbarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base screen. onCreate sets the layout, builds the presenter, passes the extras, then runs
 * initData and then initViews.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView<P> {
    /**
     * Assigned in onCreate from initPresenter, so it stays null until onCreate reaches that step.
     */
    @NotNull
    public P presenter;
    private HashMap _$_findViewCache;
    
    public abstract int getLayoutId();
    
    /**
     * Id of the container the fragment helpers fill; onCreate also calls it and discards the
     * result.
     */
    public abstract int initRootViewId();

    public abstract void initData(@Nullable Bundle bundle);

    public abstract void initEvents();

    public abstract void showProgress(int messageId);

    public abstract void hideProgress();

    public abstract void showSnackbarMessage(int messageId, int type);

    public abstract void showError(int errorCode, @Nullable String serverMsg);

    // BaseView's calls, answered by the screen's own ones above.
    @Override
    public void initData() {
        // Forwards the launch intent's extras, which may be null, to the screen's own
        // initData(Bundle).
        initData(getIntent().getExtras());
    }

    @Override
    public void handleIntentExtras(@Nullable Bundle extras) {
    }

    @Override
    public void showProgress() {
        showProgress(0);
    }

    @Override
    public void showLoading() {
        hideProgress();
    }

    @Override
    public void showMessage(int messageRes) {
        showProgress(messageRes);
    }

    @Override
    public void showMessageWithCode(int errorCode, int messageRes) {
        // The errorCode is not passed on; only the message shows, as a NOTIFY snackbar.
        showSnackbarMessage(messageRes, SnackbarUtils.INSTANCE.getNOTIFY());
    }

    @Override
    public void showMessageWithText(int errorCode, @Nullable String message) {
        showError(errorCode, message);
    }
    
    @Override
    @NotNull
    public BaseActivity<?> getViewContext() {
        return this;
    }
    
    @Override
    @NotNull
    public P getPresenter() {
        return presenter;
    }
    
    public void setPresenter(@NotNull P p0) {
        presenter = p0;
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initRootViewId();
        setPresenter(initPresenter());
        Intent intent = getIntent();
        // Runs after the presenter is set, so an override can hand the extras to it.
        handleIntentExtras(intent.getExtras());
        Intent currentIntent = getIntent();
        Uri data;
        Set<String> queryParameterNames = null;
        // Query parameters are read only when an intent with a data URI exists; otherwise null is
        // logged.
        if (currentIntent != null && (data = currentIntent.getData()) != null) {
            queryParameterNames = data.getQueryParameterNames();
        }
        DebugLog.INSTANCE.debug("queryParameterNames: " + queryParameterNames);
        // initData runs before initViews, so the views can show what it prepared (MainActivity's
        // version name).
        initData();
        initViews();
        // Last step, so any view prepared in initViews already exists when the events are wired.
        initEvents();
    }
    
    // Passes the back press to every visible BaseFragment and BaseMvpFragment, from the top down; the activity itself is not finished here.
    @Override
    public void onBackPressed() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = supportFragmentManager.getFragments();
        if (fragments != null) {
            int index = fragments.size();
            // The pre-decrement starts at size - 1: with three fragments it visits 2, 1 and then
            // 0, and an empty list makes no pass.
            while (--index >= 0) {
                Fragment fragment = fragments.get(index);
                // Null entries, hidden fragments and fragments of neither base are skipped.
                if (fragment != null && fragment.isVisible() && fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).onBackPressed();
                } else if (fragment != null && fragment.isVisible() && fragment instanceof BaseMvpFragment) {
                    // The BaseMvpFragment screens handle back in setupViews.
                    ((BaseMvpFragment) fragment).setupViews();
                }
            }
        }
    }
    
    /**
     * No back-stack entry is added, so popBackStack cannot bring back the fragment that was
     * replaced.
     */
    public final void replaceFragment(@NotNull Fragment mFragment) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(initRootViewId(), mFragment);
            transaction.commit();
        } catch (IllegalStateException e) {
            DebugLog.INSTANCE.debug("Cannot show SimpleArrivalListFragment");
        }
    }
    
    public final void popBackStack() {
        try {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // Pops only when an entry exists; the pop itself runs later, asynchronously.
            if (supportFragmentManager.getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            }
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            if (message != null) {
                DebugLog.INSTANCE.debug(message);
            }
        }
    }
    
    /**
     * The shown fragment is added on top while the hidden one stays in the manager. The entry,
     * named after the shown fragment's class, lets a pop remove the new fragment and show the old
     * one again.
     */
    public final void addToBackStackWithOutAnimationContainerViewId(@NotNull Fragment mFragmentShow,
            @NotNull Fragment mFragmentHide) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragmentHide);
            transaction.add(initRootViewId(), mFragmentShow);
            transaction.addToBackStack(mFragmentShow.getClass().getName());
            transaction.commit();
        } catch (IllegalStateException e) {
            DebugLog.INSTANCE.debug("Cannot show SimpleArrivalListFragment");
        }
    }
    
    public final void addToBackStackAnimationContainerViewId(@NotNull Fragment mFragmentShow,
            @NotNull Fragment mFragmentHide) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragmentHide);
            // Set after the hide, so only the add and its reversal on pop use these enter, exit,
            // pop-enter and pop-exit slides; the hide runs without animation.
            transaction.setCustomAnimations(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit,
                    R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit);
            transaction.add(initRootViewId(), mFragmentShow);
            transaction.addToBackStack(mFragmentShow.getClass().getName());
            transaction.commit();
        } catch (IllegalStateException e) {
            DebugLog.INSTANCE.debug("Cannot show SimpleArrivalListFragment");
        }
    }
    
    /**
     * Uses the same slides as the helper above, but as a replace with no back-stack entry.
     */
    public final void replaceWithAnimationAtContainerViewId(@NotNull Fragment mFragmentAdd) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit,
                    R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit);
            transaction.replace(initRootViewId(), mFragmentAdd);
            transaction.commit();
        } catch (IllegalStateException e) {
            DebugLog.INSTANCE.debug("Cannot show SimpleArrivalListFragment");
        }
    }
    
    // Looks a view up by id once and keeps it for later calls.
    public View _$_findCachedViewById(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(viewId);
        // A null from the map, whether the id is absent or a miss was stored, triggers a fresh
        // findViewById, so a view that was missing is looked up again next time.
        if (view == null) {
            view = findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }
    
    /**
     * After the content view is replaced, cached entries still point at the old views until this
     * runs.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    public BaseActivity() {
        super();
    }
}
