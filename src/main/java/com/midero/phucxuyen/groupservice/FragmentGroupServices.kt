/*
 * Shows a group's services in a RecyclerView, keeps an estimated arrival time and one selected
 * flag per service, and passes the user's picks on to the parent MapFragment's presenter. The
 * arguments bundle feeds initData, which fills arrServices and builds the adapter over that same
 * list. initViews then attaches whatever adapter initData built, so initData must run first for
 * rows to appear. showDriversOnMap later rewrites each service's time text, and taps go from the
 * adapter callbacks to the presenter's cancelService. Several methods cast parentFragment to
 * MapFragment, so this fragment must be hosted inside one.
 */
package com.midero.phucxuyen.groupservice

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.midero.phucxuyen.MideroApplication
import com.midero.phucxuyen.R
import com.midero.phucxuyen.adapter.GroupServicesAdapter
import com.midero.phucxuyen.apihelper.model.DriverLocation
import com.midero.phucxuyen.apihelper.model.GetServiceResponse
import com.midero.phucxuyen.base.BaseActivity
import com.midero.phucxuyen.base.BaseFragment
import com.midero.phucxuyen.dialog.DialogAboutGroupService
import com.midero.phucxuyen.screen.map.MapFragment
import com.midero.phucxuyen.utils.DebugLog
import com.midero.phucxuyen.utils.MapUtils
import com.midero.phucxuyen.utils.ToastHelper
import com.google.android.gms.maps.model.LatLng
import java.util.ConcurrentModificationException

class FragmentGroupServices : BaseFragment<GroupServicePresenter, BaseActivity<*>>(),
    GroupServiceView, DialogAboutGroupService.IDialogAboutGroupService, GroupServicesAdapter.IGroupServicesAdapter {
    /**
     * Refreshes the rows and asks the map presenter to show loading. When initData had no context,
     * the adapter is null, so this only logs.
     */
    override fun showDriverList() {
        if (this.groupServicesAdapter != null) {
            this.groupServicesAdapter!!.refresh()
            (this.parentFragment as MapFragment).presenter.showLoading()
            return
        }
        DebugLog.INSTANCE.debug("groupServicesAdapter ======== null")
    }

    /**
     * Stays null when initData ran without a context; most uses check for null, but
     * setStateChosen_ and displayAfterLeak use !! and throw.
     */
    private var groupServicesAdapter: GroupServicesAdapter? = null
    private var name: String? = null
    private var introduce: String? = null
    /**
     * Last index passed to selectService, starting at 0; GroupServiceClickListener reads it
     * through the companion getter.
     */
    private var serviceChosenPosition: Int = 0

    override fun initPresenter(): GroupServicePresenter {
        return GroupServicePresenterImpl(this)
    }

    override fun onBackPressed() {
        DebugLog.INSTANCE.debug("onBackPress")
    }

    /**
     * Clears isSelected on every service whose id differs from the application's selectedService.
     * The matching service keeps whatever flag it had, because it is only logged, never set true.
     * This throws if arrServices or selectedService is null.
     */
    fun setStateChosen_() {
        for (service in arrServices!!) {
            if (service.serviceId == MideroApplication.instance!!.selectedService!!.serviceId) {
                DebugLog.INSTANCE.debug("${service.serviceId}${service.name}")
            } else {
                service.isSelected = false
            }
        }
        groupServicesAdapter!!.refresh()
    }

    /**
     * Always starts from a fresh empty list, so a null bundle or a missing key gives an empty
     * screen rather than an error. Every service's time is reset to the "..." placeholder until
     * drivers arrive.
     */
    override fun initData(bundle: Bundle?) {
        DebugLog.INSTANCE.debug("initData_GroupService")
        arrServices = ArrayList<GetServiceResponse.Services>()
        if (bundle != null) {
            if (bundle.containsKey(FragmentGroupServices.Companion.argArrServicesKey)) {
                val arr = bundle.getParcelableArrayList<GetServiceResponse.Services>(
                    FragmentGroupServices.Companion.argArrServicesKey
                )
                if (arr != null) {
                    arrServices!!.addAll(arr)
                }
            }
        }
        for (service in arrServices!!) {
            service.setTime("...")
        }
        // The adapter is given this same list instance, so later changes to elements of this list
        // reach the rows once refresh is called.
        val it = arrServices
        groupServicesAdapter =
            if (context != null) GroupServicesAdapter(context!!, it!!, this) else null
    }

    /**
     * Only ConcurrentModificationException is caught. Time updates made before it was thrown stay
     * in place, but the adapter is then not refreshed.
     */
    override fun showDriversOnMap(origin: LatLng, arrDrivers: ArrayList<DriverLocation>) {
        try {
            if (!arrDrivers.isEmpty()) {
                if (this.arrServices != null) {
                    for (service in this.arrServices!!) {
                        var hasDriver = false
                        for (driver in arrDrivers) {
                            // The break keeps only the first matching driver in arrDrivers, so
                            // list order decides the estimate, not nearness. The estimate is
                            // distance / 300, truncated, plus 1: a distance of 1000 gives 3 + 1 =
                            // 4 minutes, and a distance of 0 gives 1.
                            if (service.serviceId == driver.getServiceId()) {
                                // estimated minutes until a driver of this service arrives
                                service.setTime(
                                    ((MapUtils.distanceBetween(
                                        origin,
                                        driver.getLatLng()
                                    ) / 300.0).toInt() + 1).toString() + " " + getString(R.string.minute)
                                )
                                if (service.isSelected) {
                                    (this.parentFragment as MapFragment).presenter.showText(
                                        service.getTime()
                                    )
                                }
                                hasDriver = true
                                break
                            }
                        }
                        // A service with no matching driver falls back to "...". If it is the
                        // selected one, the map's text is cleared to match.
                        if (!hasDriver) {
                            service.setTime("...")
                            if (service.isSelected) {
                                (this.parentFragment as MapFragment).presenter.showText("...")
                            }
                        }
                    }
                }
            } else {
                // With no drivers at all, every row and the map text show the placeholder.
                for (service in this.arrServices!!) {
                    service.setTime("...")
                }
                (this.parentFragment as MapFragment).presenter.showText("...")
            }
            if (this.groupServicesAdapter != null) {
                this.groupServicesAdapter!!.refresh()
            }
        } catch (e: ConcurrentModificationException) {
            e.message?.let { DebugLog.INSTANCE.debug(it) }
        }
    }

    /**
     * Progress, snackbar and error callbacks do nothing on this screen.
     */
    override fun hideProgress() {
    }

    override fun showProgress(messageId: Int) {
    }

    override fun showSnackbarMessage(messageId: Int, type: Int) {
    }

    override fun showError(errorCode: Int, serverMsg: String?) {
    }

    /**
     * The listener gets this fragment and reads its private list and chosen position through the
     * companion's static getters.
     */
    override fun initEvents() {
        view!!.findViewById<ImageView>(R.id.imgAboutGroupServices).setOnClickListener(
            GroupServiceClickListener(this@FragmentGroupServices)
        )
    }

    /**
     * Keeps the single-selection rule by clearing every flag before marking pos. An out-of-range
     * pos throws IndexOutOfBoundsException, and the position is recorded even when arrServices is
     * null.
     */
    override fun selectService(pos: Int) {
        serviceChosenPosition = pos
        if (arrServices != null) {
            for (service in arrServices!!) {
                service.isSelected = false
            }
            arrServices!!.get(pos).isSelected = true
        }
        if (this.groupServicesAdapter != null) {
            this.groupServicesAdapter!!.refresh()
        }
    }

    /**
     * Checks run in order: an unavailable service (status other than 1) shows a toast; an already
     * selected service clears the route, the driver markers and the map; the second-station case
     * below asks for confirmation; otherwise the service is chosen. Any exception, including a bad
     * index or a failed MapFragment cast, is caught and logged as the Answers event
     * "tryCatch_GroupSv".
     */
    override fun cancelService(position: Int) {
        try {
            if (arrServices == null) {
                return
            }
            if (arrServices!!.get(position).status != 1) {
                context?.let { it1 ->
                    ToastHelper.INSTANCE.showToast(it1, R.string.service_unavailable, true)
                }
                return
            }
            if (arrServices!!.get(position).isSelected) {
                (this.parentFragment as MapFragment).presenter.hideRoute()
                (this.parentFragment as MapFragment).presenter.clearDriverMarkers()
                (this.parentFragment as MapFragment).presenter.resetMap()
                // Tapping the selected service again resets the map but leaves the isSelected
                // flags and the application's selectedService as they were.
                return
            }
            // the second station has no position yet
            if (MideroApplication.instance!!.stations != null &&
                MideroApplication.instance!!.stations!!.size > 1 &&
                (MideroApplication.instance!!.stations!!.get(1).latLng?.latitude ?: 0.0) == 0.0 &&
                MideroApplication.instance!!.tripStatus == 1 &&
                arrServices!!.get(position).type == 1
            ) {
                (this.parentFragment as MapFragment).presenter.showConfirmDialog()
                (this.parentFragment as MapFragment).presenter.hideRoute()
                // A null second-station latLng counts as 0.0 through the elvis, so it triggers the
                // dialog just as a zero latitude does. Only type-1 services with tripStatus 1 are
                // stopped here, and nothing is selected.
                return
            }
            // The application-wide selection is assigned before onServiceChosen and drawRoute run.
            // The local flags change only afterwards, through this fragment's presenter.
            MideroApplication.instance!!.selectedService = arrServices!!.get(position)
            (this.parentFragment as MapFragment).presenter.onServiceChosen()
            (this.parentFragment as MapFragment).presenter.drawRoute()
            this.presenter.selectService(position)
        } catch (e: Exception) {
            Answers.getInstance().logCustom(
                CustomEvent("tryCatch_GroupSv").putCustomAttribute(
                    "message",
                    e.message
                )
            )
        }
    }

    /**
     * A null adapter leaves the list empty. Each header text is replaced only when its argument
     * key is present and non-empty; otherwise the layout's own text stays.
     */
    override fun initViews() {
        view!!.findViewById<RecyclerView>(R.id.recyclerviewServices)
            .setAdapter(this.groupServicesAdapter)
        view!!.findViewById<RecyclerView>(R.id.recyclerviewServices).setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.recyclerviewServices)
            .setLayoutManager(layoutManager)
        val intent = arguments
        if (intent != null) {
            if (intent.containsKey(FragmentGroupServices.Companion.argNameKey) &&
                !TextUtils.isEmpty(intent.getString(FragmentGroupServices.Companion.argNameKey))
            ) {
                view!!.findViewById<TextView>(R.id.tvNameGroupServices).setText(
                    intent.getString(
                        FragmentGroupServices.Companion.argNameKey
                    )
                )
            }
            if (intent.containsKey(FragmentGroupServices.Companion.argDescriptionKey) &&
                !TextUtils.isEmpty(intent.getString(FragmentGroupServices.Companion.argDescriptionKey))
            ) {
                view!!.findViewById<TextView>(R.id.tvIntroduceGroupServices).setText(
                    intent.getString(
                        FragmentGroupServices.Companion.argDescriptionKey
                    )
                )
            }
        }
    }

    /**
     * Declared nullable, but every assignment shown stores a list.
     */
    private var arrServices: ArrayList<GetServiceResponse.Services>? = ArrayList()

    /**
     * The restored name and introduce are only stored here; they reach the TextViews when
     * displayAfterLeak is called. hideProgress runs whenever any saved state exists, even if none
     * of the three keys is in it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(FragmentGroupServices.Companion.savedArrServicesKey)) {
                arrServices = ArrayList<GetServiceResponse.Services>()
                arrServices!!.addAll(
                    savedInstanceState.getParcelableArrayList<GetServiceResponse.Services>(FragmentGroupServices.Companion.savedArrServicesKey)
                )
                for (arrService in arrServices!!) {
                    DebugLog.INSTANCE.debug(arrService.toString())
                }
            }
            if (savedInstanceState.containsKey(FragmentGroupServices.Companion.savedNameKey)) {
                name = savedInstanceState.getString(FragmentGroupServices.Companion.savedNameKey)
            }
            if (savedInstanceState.containsKey(FragmentGroupServices.Companion.savedIntroduceKey)) {
                introduce =
                    savedInstanceState.getString(FragmentGroupServices.Companion.savedIntroduceKey)
            }
            this.presenter.hideProgress()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DebugLog.INSTANCE.debug("onDestroy")
    }

    /**
     * view!! throws if the view is gone. The saved name and introduce are the text
     * currently shown, not the original arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        DebugLog.INSTANCE.debug("FragmentGroupService: onSaveInstanceState")
        // These keys match the ones onActivityCreated reads back.
        outState.putParcelableArrayList(
            FragmentGroupServices.Companion.savedArrServicesKey,
            arrServices
        )
        outState.putString(
            FragmentGroupServices.Companion.savedNameKey,
            view!!.findViewById<TextView>(R.id.tvNameGroupServices).getText().toString()
        )
        outState.putString(
            FragmentGroupServices.Companion.savedIntroduceKey,
            view!!.findViewById<TextView>(R.id.tvIntroduceGroupServices).getText()
                .toString()
        )
    }

    /**
     * Re-applies the header texts restored in onActivityCreated and refreshes the rows. If nothing
     * was restored, name and introduce are null, and setText(null) leaves both TextViews empty. It
     * needs a non-null adapter and a live view.
     */
    fun displayAfterLeak() {
        groupServicesAdapter!!.refresh()
        view!!.findViewById<TextView>(R.id.tvNameGroupServices).setText(name)
        view!!.findViewById<TextView>(R.id.tvIntroduceGroupServices)
            .setText(introduce)
    }

    override val layoutId: Int
        get() = R.layout.fragment_group_services

    /**
     * Both adapter callbacks lead to the same presenter.cancelService path.
     */
    override fun onServiceSelected(position: Int) {
        presenter.cancelService(position)
    }

    /**
     * Logs the tapped service first, so a bad position throws here, before the presenter is
     * reached.
     */
    override fun onClickService(position: Int) {
        DebugLog.INSTANCE.debug("onClickService: " + arrServices!!.get(position).toString())
        presenter.cancelService(position)
    }

    /**
     * The saved-state keys are private to this class. The argument keys can be read from outside
     * but only set here, so the newInstance callers, initData and initViews all agree on them.
     */
    companion object {
        private const val savedArrServicesKey = "arrServices"

        private const val savedNameKey = "name"

        private const val savedIntroduceKey = "introduce"

        var argNameKey: String = "group serviceChosen name"
            private set

        var argDescriptionKey: String = "group serviceChosen description"
            private set

        var argArrServicesKey: String = "group serviceChosen info"
            private set

        /**
         * The caller's bundle must use the public argument keys, or initData and initViews find
         * nothing to show.
         */
        fun newInstance(bundle: Bundle): FragmentGroupServices {
            val fragment =
                FragmentGroupServices()
            fragment.setArguments(bundle)
            return fragment
        }

        /**
         * The name and description are read in initViews, and the service list in initData.
         */
        fun newInstance(
            groupServiceName: String,
            groupServiceDescription: String,
            arrServices: ArrayList<GetServiceResponse.Services>
        ): FragmentGroupServices {
            val groupServicesIntent = Bundle()
            groupServicesIntent.putString(argNameKey, groupServiceName)
            groupServicesIntent.putString(argDescriptionKey, groupServiceDescription)
            groupServicesIntent.putParcelableArrayList(argArrServicesKey, arrServices)

            val fragment =
                FragmentGroupServices()
            fragment.setArguments(groupServicesIntent)
            return fragment
        }

        // Reach the screen's private state for GroupServiceClickListener.
        @JvmStatic fun getArrServices(fragment: FragmentGroupServices) = fragment.arrServices
        @JvmStatic fun getServiceChosenPosition(fragment: FragmentGroupServices) = fragment.serviceChosenPosition
    }
}
