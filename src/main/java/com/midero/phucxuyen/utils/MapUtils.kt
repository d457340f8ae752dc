/*
 * Stateless helpers for Google Maps screens: great-circle distance, conversions between Location,
 * LatLng and text, map styling and UI settings, and decoding of encoded polylines. The "lat lng"
 * text written by latLngToString and locationToString can be read back by parseLatLng and
 * parseLocation. latLngToCsv output cannot, because it uses a comma.
 */
package com.midero.phucxuyen.utils

import android.content.Context
import android.content.res.Resources
import android.location.Location
import com.midero.phucxuyen.R
import com.midero.phucxuyen.apihelper.model.AllPlaceResponse
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions

object MapUtils {
	private var EARTH_RADIUS = 6371000
	
	/**
	 * Haversine formula with a radius of 6371000, so the result is in metres. A null argument
	 * throws NullPointerException.
	 */
	fun distanceBetween(loc1: LatLng?, loc2: LatLng?): Double {
		val dLat = Math.toRadians(loc2!!.latitude - loc1!!.latitude)
		val dLng = Math.toRadians(loc2.longitude - loc1.longitude)
		val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + (Math.cos(
			Math.toRadians(loc1.latitude)) * Math.cos(Math.toRadians(loc2.latitude)) * Math.sin(
			dLng / 2) * Math.sin(dLng / 2))
		val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
		return EARTH_RADIUS * c
	}
	
	fun toLatLng(location: Location): LatLng {
		return LatLng(location.latitude, location.longitude)
	}
	
	fun toLatLngFromCoordinate(coordinate: AllPlaceResponse.Coordinate): LatLng {
		// x is taken as latitude and y as longitude.
		return LatLng(coordinate.x.toDouble(), coordinate.y.toDouble())
	}
	
	fun getMapCenter(googleMap: GoogleMap): LatLng {
		val visibleRegion = googleMap.projection.visibleRegion.latLngBounds
		return visibleRegion.center
	}
	
	fun parseLatLng(coordinate: String?): LatLng {
		val splitString = coordinate!!.split(" ").dropLastWhile { it.isEmpty() }
		val lat = splitString[0].toDouble()
		val lng = splitString[1].toDouble()
		return LatLng(lat, lng)
	}
	
	fun latLngToString(latLng: LatLng): String {
		return latLng.latitude.toString() + " " + latLng.longitude
	}
	
	fun applyMapStyle(context: Context, googleMap: GoogleMap) {
		try {
			// Customise the styling of the base map using a JSON object defined
			// in a raw resource file.
			val success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.style_json))
			// setMapStyle returns false when the style JSON cannot be parsed; a missing resource
			// throws instead and is caught below.
			if (!success) {
				DebugLog.INSTANCE.debug("Style parsing failed.")
			}
		} catch (e: Exception) {
			DebugLog.INSTANCE.debug("Can't find style. Error: " + e.message)
		}
	}
	
	fun applyMapStyleForMode(context: Context, googleMap: GoogleMap, isBooking: Boolean) {
		try {
			// Customise the styling of the base map using a JSON object defined
			// in a raw resource file.
			googleMap.setMapStyle(if (isBooking) MapStyleOptions.loadRawResourceStyle(context,
				R.raw.style_map_booking) else MapStyleOptions.loadRawResourceStyle(context,
				R.raw.style_map_normal))
		} catch (e: Resources.NotFoundException) {
			DebugLog.INSTANCE.debug("Can't find style. Error: " + e.message)
		}
	}
	
	fun setMapPadding(map: GoogleMap?, left: Int, top: Int, right: Int, bottom: Int) {
		map?.setPadding(left, top, right, bottom)
	}
	
	/**
	 * Passing true turns off gestures and the my-location layer. The indoor picker is always on,
	 * and rotation and the toolbar are always off, whatever the argument. Turning on the
	 * my-location layer requires location permission.
	 */
	fun setMapInteractionEnabled(googleMap: GoogleMap, disabled: Boolean) {
		googleMap.uiSettings.setAllGesturesEnabled(!disabled)
		googleMap.isMyLocationEnabled = !disabled
		googleMap.uiSettings.isIndoorLevelPickerEnabled = true
		googleMap.uiSettings.isMyLocationButtonEnabled = false
		googleMap.uiSettings.isTiltGesturesEnabled = !disabled
		googleMap.uiSettings.isRotateGesturesEnabled = false
		googleMap.uiSettings.isMapToolbarEnabled = false
	}
	
	fun toLocation(location: LatLng): Location {
		val locationMe = Location("")
		locationMe.latitude = location.latitude
		locationMe.longitude = location.longitude
		return locationMe
	}
	
	fun parseLocation(location: String): Location {
		val loc = Location("")
		// Same format and failure cases as parseLatLng.
		val list = location.split(" ").dropLastWhile { it.isEmpty() }
		loc.latitude = list[0].toDouble()
		loc.longitude = list[1].toDouble()
		return loc
	}
	
	fun locationToString(location: Location?): String {
		return if (location != null) {
			location.latitude.toString() + " " + location.longitude
		} else {
			""
		}
	}
	
	fun setMapControlsEnabled(googleMap: GoogleMap, enabled: Boolean) {
		googleMap.uiSettings.isTiltGesturesEnabled = enabled
		googleMap.uiSettings.isRotateGesturesEnabled = enabled
		// Runs after the tilt and rotate setters and applies the same value, so all gestures end
		// up matching enabled.
		googleMap.uiSettings.setAllGesturesEnabled(enabled)
		googleMap.isMyLocationEnabled = enabled
		googleMap.uiSettings.isIndoorLevelPickerEnabled = enabled
		googleMap.uiSettings.isMyLocationButtonEnabled = enabled
		googleMap.uiSettings.isTiltGesturesEnabled = enabled
		googleMap.uiSettings.isMapToolbarEnabled = enabled
	}
	
	fun latLngToCsv(latLng: LatLng): String {
		return latLng.latitude.toString() + "," + latLng.longitude
	}
	
	/**
	 * Each character minus 63 gives a 6-bit chunk. The low 5 bits are added least significant
	 * first, and 0x20 marks that more chunks follow. An odd result is a negative delta stored as
	 * the inverted half. Latitude and longitude deltas alternate and are summed, then divided by
	 * 1E5. Example: "A@" gives chunks 2 and 1, so deltas +1 and -1, which is point (0.00001,
	 * -0.00001). A string cut off mid-value makes indexing throw.
	 */
	fun decodePolyline(encoded: String): ArrayList<LatLng> {
		val poly = ArrayList<LatLng>()
		var index = 0
		val len = encoded.length
		var lat = 0
		var lng = 0
		while (index < len) {
			var b: Int
			var shift = 0
			var result = 0
			do {
				b = encoded[index++].code - 63
				result = result or (b and 0x1f shl shift)
				shift += 5
			} while (b >= 0x20)
			val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
			lat += dlat
			shift = 0
			result = 0
			do {
				b = encoded[index++].code - 63
				result = result or (b and 0x1f shl shift)
				shift += 5
			} while (b >= 0x20)
			val dlng = if (result and 1 != 0) (result shr 1).inv() else result shr 1
			lng += dlng
			val p = LatLng(lat.toDouble() / 1E5, lng.toDouble() / 1E5)
			poly.add(p)
		}
		return poly
	}
}
