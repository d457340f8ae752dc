/*
 * Listens for a socket event that carries nearby drivers and parses each entry of data.list into a
 * DriverLocation. It then replaces the driver list held by the owning SocketManager, which it
 * reaches through SocketManager.getDrivers. After the swap, that same list object is posted
 * through EventBusHelper, so subscribers receive the owner's live list.
 */
package com.midero.phucxuyen.utils

import com.midero.phucxuyen.apihelper.model.DriverLocation
import com.midero.phucxuyen.bus.EventBusHelper
import com.google.android.gms.maps.model.LatLng
import org.json.JSONException
import org.json.JSONObject

internal class LocationListHandler(private val owner: SocketManager) : io.socket.emitter.Emitter.Listener {

    override fun call(vararg os: Any?) {
        // The list is replaced only after every entry parses. If parsing fails partway, it keeps
        // its previous entries and nothing is posted.
        os?.let {

            val data = os[0] as JSONObject

            try {
                val jsonArray =
                    data.getJSONObject("data").getJSONArray("list")
                val arrayLen = jsonArray.length()
                val parsed = ArrayList<DriverLocation>()

                for (j in 0 until arrayLen) {
                    val driverJson = jsonArray.getJSONObject(j)
                    val id = driverJson.getString("id")
                    val serviceId = driverJson.getInt("service_id")
                    val orientation = driverJson.getInt("orientation")
                    val position = driverJson.getJSONArray("coordinates")

                    // The coordinates array is read as [lat, lng]: index 0 becomes the latitude
                    // and index 1 the longitude, each parsed from its string form.
                    val latStr = position[0].toString()
                    val lngStr = position[1].toString()
                    // Marker id combines the driver id with its service id
                    val markerId: String = id.plus(serviceId)

                    val driverInfo = DriverLocation(
                        markerId, serviceId,
                        LatLng(latStr.toDouble(), lngStr.toDouble()),
                        orientation
                    )

                    parsed.add(driverInfo)
                }

                // clear followed by addAll keeps the owner's list instance, so existing references
                // to it see the new entries.
                SocketManager.getDrivers(owner).clear()
                SocketManager.getDrivers(owner).addAll(parsed)

                EventBusHelper.postEvent(SocketManager.getDrivers(owner))

            } catch (e: JSONException) {
                e.message?.let { it1 -> DebugLog.INSTANCE.debug(it1) }
            } catch (e: NumberFormatException) {
                e.message?.let { it1 -> DebugLog.INSTANCE.debug(it1) }
            }

        }
    }


}
