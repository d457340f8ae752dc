package com.midero.phucxuyen.base

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.midero.phucxuyen.utils.SnackbarUtils

/**
 * Base of the screens written against the first screen API (the one BaseActivity's subclasses
 * use too): onCreate builds the presenter, the layout is inflated from layoutId, then initData with
 * the arguments, initViews and initEvents run once the view exists (the screens read their
 * arguments in initData and show them in initViews). BaseActivity passes the
 * back press to every visible one.
 */
abstract class BaseFragment<P : BasePresenter, A : BaseActivity<*>> : Fragment(), BaseView<P> {

    protected abstract val layoutId: Int

    private lateinit var presenter: P

    private var viewCache: HashMap<Int, View?>? = null

    abstract fun initData(bundle: Bundle?)

    abstract fun initEvents()

    abstract fun showProgress(messageId: Int)

    abstract fun hideProgress()

    abstract fun showSnackbarMessage(messageId: Int, type: Int)

    abstract fun showError(errorCode: Int, serverMsg: String?)

    abstract fun onBackPressed()

    @Suppress("UNCHECKED_CAST")
    val typedActivity: A
        get() = activity as A

    override fun getPresenter(): P = presenter

    override fun getViewContext(): BaseActivity<*> = activity as BaseActivity<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = initPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initViews()
        initEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    // BaseView's calls, answered by the screen's own ones above.
    override fun initData() = initData(arguments)

    override fun handleIntentExtras(extras: Bundle?) {}

    override fun showProgress() = showProgress(0)

    override fun showLoading() = hideProgress()

    override fun showMessage(messageRes: Int) = showProgress(messageRes)

    override fun showMessageWithCode(errorCode: Int, messageRes: Int) = showSnackbarMessage(messageRes, SnackbarUtils.NOTIFY)

    override fun showMessageWithText(errorCode: Int, message: String?) = showError(errorCode, message)

    /** Looks a view up in this fragment's view once and keeps it until the view is destroyed. */
    open fun getCachedView(viewId: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        return cache[viewId] ?: view?.findViewById<View>(viewId)?.also { cache[viewId] = it }
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }
}
