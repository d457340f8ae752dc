/*
 * Base for MVP fragments. onCreate asks the subclass for its presenter and stores it before
 * reading the arguments, and onViewCreated runs initViews and then initData once onCreateView has
 * supplied the subclass layout. Views are looked up by id through a cache that is built lazily and
 * emptied in onDestroyView, so lookups after that go back to the current root view. The activity
 * and presenter accessors hand back the stored or cast values without further checks.
 */
package com.midero.phucxuyen.base

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseMvpFragment<P : BasePresenter, A : BaseActivity<*>> : Fragment(),  BaseView<P> {

    protected abstract fun getLayoutResId(): Int

    private var viewInflated: Boolean = false
    private var view: View? = null
    /**
     * Set in onCreate; reading it through getPresenter or getPresenter2 before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: P

    fun getActivity2(): A {
        return getTypedActivity()
    }

    open fun setPresenter(p: P) {
        presenter = p
    }

    fun getPresenter2(): P {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val presenter = initPresenter()
        setPresenter(presenter)
        handleIntentExtras(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated only once and reused on later calls
        if (!viewInflated) {
            view = inflater.inflate(getLayoutResId(), container, false)
            viewInflated = true
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        initData()
    }

    private var viewCache: HashMap<Int, View?>? = null

    abstract fun setupViews()

    /** The presenter this screen makes; BaseView's initPresenter hands it on. */
    abstract fun getBasePresenter(): P

    override fun initPresenter(): P = getBasePresenter()

    override fun getPresenter(): P = presenter

    /**
     * Casts the host to BaseActivity, so any activity hosting these fragments must extend it.
     */
    override fun getViewContext(): BaseActivity<*> = activity as BaseActivity<*>

    /** Opens and closes the screen's progress; screens that show none keep these. */
    override fun showProgress() {}

    override fun showLoading() {}

    open fun getCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        val viewCache = viewCache!!

        // A miss, or a null that was cached earlier, leads to a fresh lookup on the root view;
        // while getView is still null, nothing is cached and null is returned.
        var result = viewCache[viewId]
        if (result == null) {
            val rootView = getView() ?: return null
            result = rootView.findViewById(viewId)
            viewCache[viewId] = result
        }
        return result
    }

    open fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    /**
     * The cast is unchecked, so the hosting activity has to be the type A that the subclass
     * declares.
     */
    protected fun getTypedActivity(): A {
        @Suppress("UNCHECKED_CAST")
        return activity as A
    }
}
