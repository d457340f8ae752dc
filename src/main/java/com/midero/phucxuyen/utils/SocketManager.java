/*
 * Wraps one Socket.IO client socket. connect() must run first: it builds the query from the app
 * token, language and device id, replaces any earlier socket, registers connection-lifecycle
 * listeners and connects. The send methods build a JSONObject and emit it, most with an ack
 * callback. The startListening and stopListening pairs attach or detach handlers on whatever
 * socket the field holds at that moment. Most of them do nothing while the socket is null, but
 * startListeningStopJourney and stopListeningMessages throw instead. All listener fields are set
 * once in the constructor.
 */
package com.midero.phucxuyen.utils;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.BookingRequestInfo;
import com.midero.phucxuyen.apihelper.model.DriverLocation;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;
import com.midero.phucxuyen.apihelper.model.MessageChat;
import com.midero.phucxuyen.apihelper.model.Point;
import com.midero.phucxuyen.apihelper.model.Station;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class SocketManager
{
	/**
	 * Null until connect() runs. Each connect() assigns a new socket here.
	 */
	private io.socket.client.Socket socket;

	private final io.socket.emitter.Emitter.Listener errorLogListener;
	private final io.socket.emitter.Emitter.Listener connectListener;
	private final io.socket.emitter.Emitter.Listener timeoutListener;
	private final io.socket.emitter.Emitter.Listener onErrorListener;
	private final io.socket.emitter.Emitter.Listener connectErrorListener;
	private final io.socket.emitter.Emitter.Listener reconnectErrorListener;
	private final io.socket.emitter.Emitter.Listener authClientListener;
	private final io.socket.emitter.Emitter.Listener connectingListener;
	private final io.socket.emitter.Emitter.Listener reconnectingListener;
	private final io.socket.emitter.Emitter.Listener reconnectFailedListener;

	private final io.socket.emitter.Emitter.Listener disconnectListener;
	/**
	 * Created empty in the constructor and exposed through getDrivers. LocationListHandler is
	 * built with this manager.
	 */
	private final ArrayList<DriverLocation> drivers;
	private final io.socket.emitter.Emitter.Listener bookingListener;
	private final io.socket.emitter.Emitter.Listener cbBookingListener;
	private final io.socket.emitter.Emitter.Listener comingCoordinateListener;
	private final io.socket.emitter.Emitter.Listener journeyCoordinateListener;
	private final io.socket.emitter.Emitter.Listener stopJourneyListener;
	private final io.socket.emitter.Emitter.Listener cancelTripListener;
	private final io.socket.emitter.Emitter.Listener receiveMessageListener;
	private final io.socket.emitter.Emitter.Listener sendMessageListener;

    /**
     * The only listener that can be replaced. Call stopListeningDriverLocation before replacing
     * it, because off() removes only the listener now stored here.
     */
    @NotNull
    private io.socket.emitter.Emitter.Listener driverLocationListener;

	public static final ArrayList<DriverLocation> getDrivers(SocketManager manager)
	{
		final ArrayList<DriverLocation> result;

		// Returns the list field itself, not a copy, so callers see and change the manager's own
		// list.
		result = manager.drivers;

		return result;
	}

	/**
	 * Only logs when no socket exists or s.connected() is false. Otherwise it calls disconnect() on the socket but
	 * keeps the field, so later calls still reach that same object.
	 */
	public final void disconnect()
	{
		final io.socket.client.Socket s;

		s = socket;

		if(s == null || !s.connected())
		{
			DebugLog.INSTANCE.debug("disconnect------------------------");
			return;
		}

		DebugLog.INSTANCE.debug("disconnect");

		final io.socket.client.Socket s2;

		s2 = socket;

		if(s2 == null)
		{
			throw new NullPointerException();
		}

		s2.disconnect();
	}

	public final void sendMessage(@NotNull MessageChat msg)
	{
		final JSONObject obj;

		obj = new JSONObject();

		try
		{
			final Integer tempId;

			tempId = msg.getId();

			if(tempId != null)
			{
				// temp_id is sent only when the message has an id. Otherwise the key is left out.
				obj.put("temp_id", tempId.intValue());
			}

			obj.put("content", msg.getContent());
			obj.put("sequence_number", msg.getSequenceNumber());
			obj.put("sent_date", msg.getSentDate());
			DebugLog.INSTANCE.debug("SendMsg: "+ obj);

			final io.socket.client.Socket s;

			s = socket;

			if(s == null)
			{
				throw new NullPointerException();
			}

			// SendMessageAck.INSTANCE is passed as the last argument, so it receives the server's
			// acknowledgement.
			s.emit("send-message", new Object[]{obj, SendMessageAck.INSTANCE});
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
	}

	public final void sendBooking(@NotNull BookingRequestInfo bookingInfo)
	{
		final MideroApplication app;
		final JSONObject jsonObject;

		app = MideroApplication.Companion.getInstance();

		if(app == null)
		{
			throw new NullPointerException();
		}

		// The booking is stored on the application before the payload is built. It stays stored
		// even if the JSON step or the emit fails.
		app.setBookingRequestInfo(bookingInfo);

		jsonObject = new JSONObject();

		try
		{
			// A null value given to JSONObject.put removes the key, so null getters leave their
			// fields out of the payload.
			jsonObject.put("service_id", bookingInfo.getServiceId());

			final MideroApplication currentApp;
			final GetServiceResponse serviceResponse;

			currentApp = MideroApplication.Companion.getInstance();

			if(currentApp == null)
			{
				throw new NullPointerException();
			}

			serviceResponse = currentApp.getServiceResponse();

			if(serviceResponse == null)
			{
				throw new NullPointerException();
			}

			jsonObject.put("region_id", serviceResponse.getRegionId());
			jsonObject.put("start_point", bookingInfo.getStartStation());
			jsonObject.put("start_point", bookingInfo.getStartStation());
			jsonObject.put("end_point", bookingInfo.getEndStation());
			jsonObject.put("note", bookingInfo.getNote());
			jsonObject.put("promotion_id", bookingInfo.getPromotionId());
			jsonObject.put("priority_id", bookingInfo.getPriority());
			jsonObject.put("payment_id", bookingInfo.getPaymentId());

			jsonObject.put("start_address", bookingInfo.getStartStationName());
			jsonObject.put("end_address", bookingInfo.getEndStationName());
			jsonObject.put("distance", bookingInfo.getDistance());
			jsonObject.put("total_price", bookingInfo.getTotalPrice());
			jsonObject.put("discount", bookingInfo.getDiscount());
			jsonObject.put("estimated_time", bookingInfo.getEstimateTime());
			jsonObject.put("booking_id", bookingInfo.getBookingId());
			jsonObject.put("rate_price", bookingInfo.getRatePrice());
			jsonObject.put("price_id", bookingInfo.getPriceId());

			final ArrayList<Point> arrPoints;
			final ArrayList<Station> arr;

			arrPoints = new ArrayList<>();
			arr = bookingInfo.getArrStations();

			if(arr == null)
			{
				throw new NullPointerException();
			}

			for(final Station p: arr)
			{
				final LatLng latLng;

				// A station with a null LatLng throws out of the method, and nothing is emitted.
				latLng = p.getLatLng();

				if(latLng == null)
				{
					throw new NullPointerException();
				}

				// Stations without a set position are skipped
				if(latLng.latitude != 0.0)
				{
					final Point point;

					// Example: three stations where the middle one has latitude 0.0 give two
					// waypoints.
					point = new Point(p);
					DebugLog.INSTANCE.debug("Point: "+ point.toString());
					arrPoints.add(point);
				}
			}

			// Waypoints go in as a Gson JSON string, not as a nested JSON array.
			jsonObject.put("waypoints", (new Gson()).toJson(arrPoints));
			DebugLog.INSTANCE.debug("new Gson().toJson(arrPoints): "+ (new Gson()).toJson(arrPoints));
			DebugLog.INSTANCE.debug(jsonObject.toString());

			final io.socket.client.Socket s;

			s = socket;

			if(s == null)
			{
				throw new NullPointerException();
			}

			// BookingCallback.INSTANCE receives the server's ack for this booking.
			s.emit("booking", new Object[]{jsonObject, BookingCallback.INSTANCE});
		}
		catch(final JSONException e)
		{
			final String msg;
			// A JSONException is only logged, and only when it has a message; nothing is emitted
			// then.
			msg = e.getMessage();

			if(msg != null)
			{
				DebugLog.INSTANCE.debug(msg);
			}
		}
	}

	/**
	 * Needs connect() to have run, because a null socket throws. Returns quietly when s.connected() is
	 * false or latLng is null.
	 */
	public final void sendDriverLocation(@Nullable LatLng latLng)
	{
		final io.socket.client.Socket s;

		s = socket;

		if(s == null)
		{
			throw new NullPointerException();
		}

		if(!s.connected() || latLng == null)
		{
			DebugLog.INSTANCE.debug("socket is not connected");
			return;
		}

		final JSONObject object;

		object = new JSONObject();

		try
		{
			final MideroApplication app;

			app = MideroApplication.Companion.getInstance();

			if(app == null)
			{
				throw new NullPointerException();
			}

			object.put("customer_id", app.getCustomerId());
			// The location is sent as "latitude longitude" with one space; for example 21.0 and
			// 105.8 become "21.0 105.8".
			object.put("location", latLng.latitude + " " + latLng.longitude);
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}

		final io.socket.client.Socket s2;

		s2 = socket;

		if(s2 == null)
		{
			throw new NullPointerException();
		}

		// The emit comes after the try, so when a put fails the object is still sent with the keys
		// added so far.
		s2.emit("send-driver-location", new Object[]{object});
	}

	public final void setDriverLocationListener(@NotNull io.socket.emitter.Emitter.Listener listener)
	{
		driverLocationListener = listener;
	}

	/**
	 * Only URISyntaxException from IO.socket is caught. A missing application instance or service
	 * URL throws NullPointerException to the caller.
	 */
	public final void connect(@NotNull String deviceId)
	{
		final io.socket.client.IO.Options options;
		final StringBuilder builder;

		try
		{
			final MideroApplication app;
			final String socketUrl;

			app = MideroApplication.Companion.getInstance();

			if(app == null)
			{
				throw new NullPointerException();
			}

			socketUrl = app.getServiceUrl();

			if(socketUrl == null)
			{
				throw new NullPointerException();
			}

			DebugLog.INSTANCE.debug("connectWithHttp---------------"+ socketUrl);

			options = new io.socket.client.IO.Options();
			// The client retries on its own, waiting 5000 ms between attempts, and a connection
			// attempt times out after 30000 ms.
			options.reconnection = true;
			options.reconnectionDelay = 5000L;
			options.timeout = 30000L;

			builder = new StringBuilder();

			final MideroApplication tokenApp;

			tokenApp = MideroApplication.Companion.getInstance();

			if(tokenApp == null)
			{
				throw new NullPointerException();
			}

			// Example result: "token=<access token>&app_code=MIDERO&language=en&u_id=<deviceId>".
			// The language comes from Locale.getDefault().
			builder.append("token=");
			builder.append(tokenApp.getToken());
			builder.append("&app_code=");
			builder.append("MIDERO");
			builder.append("&language=");

			final Locale currentLanguage;

			currentLanguage = Locale.getDefault();

			builder.append(currentLanguage.getLanguage());
			builder.append("&u_id=");
			builder.append(deviceId);

			// The query is built into the options before IO.socket, so it is sent with the
			// connection.
			options.query = builder.toString();

			final io.socket.client.Socket s;

			s = socket;

			// Drop any previous connection before opening a new one
			if(s != null)
			{
				s.disconnect();
			}

			final MideroApplication urlApp;

			urlApp = MideroApplication.Companion.getInstance();

			if(urlApp == null)
			{
				throw new NullPointerException();
			}

			// Handlers attached earlier through startListening were attached to the object this
			// field held before, not to this new socket.
			socket = io.socket.client.IO.socket(urlApp.getServiceUrl(), options);

			final io.socket.emitter.Emitter s2;

			s2 = socket;

			if(s2 == null)
			{
				throw new NullPointerException();
			}

			s2.on("connect", connectListener);

			final io.socket.emitter.Emitter s3;

			s3 = socket;

			if(s3 == null)
			{
				throw new NullPointerException();
			}

			s3.on("connecting", connectingListener);

			final io.socket.emitter.Emitter s4;

			s4 = socket;

			if(s4 == null)
			{
				throw new NullPointerException();
			}

			// "error" gets two listeners, this one and errorLogListener below, and both run on
			// each error event.
			s4.on("error", onErrorListener);

			final io.socket.emitter.Emitter s5;

			s5 = socket;

			if(s5 == null)
			{
				throw new NullPointerException();
			}

			s5.on("connect_error", connectErrorListener);
			s5.on("connect_timeout", timeoutListener);

			final io.socket.emitter.Emitter s6;

			s6 = socket;

			if(s6 == null)
			{
				throw new NullPointerException();
			}

			s6.on("reconnect_error", reconnectErrorListener);

			final io.socket.emitter.Emitter s7;

			s7 = socket;

			if(s7 == null)
			{
				throw new NullPointerException();
			}
			s7.on("reconnecting", reconnectingListener);

			final io.socket.emitter.Emitter s8;

			s8 = socket;

			if(s8 == null)
			{
				throw new NullPointerException();
			}

			s8.on("reconnect_failed", reconnectFailedListener);

			final io.socket.emitter.Emitter s9;

			s9 = socket;

			if(s9 == null)
			{
				throw new NullPointerException();
			}

			s9.on("disconnect", disconnectListener);

			final io.socket.emitter.Emitter s10;

			s10 = socket;

			if(s10 == null)
			{
				throw new NullPointerException();
			}

			s10.on("error", errorLogListener);

			final io.socket.emitter.Emitter s11;

			s11 = socket;

			if(s11 == null)
			{
				throw new NullPointerException();
			}

			s11.on("auth-client", authClientListener);

			final io.socket.client.Socket s12;

			s12 = socket;

			if(s12 == null)
			{
				throw new NullPointerException();
			}

			// Connecting happens only after every lifecycle listener is registered, so early
			// events such as connect or connect_error are not missed.
			s12.connect();
		}
		catch(URISyntaxException e)
		{
			e.printStackTrace();
		}
	}

	public final void cancelTrip(@NotNull String driverId, @Nullable String bookingId,
								 int reasonId, @NotNull String reason)
	{
		final JSONObject object;

		object = new JSONObject();

		try
		{
			object.put("driver_id", driverId);
			object.put("booking_id", bookingId);

			if(reasonId == 0)
			{
				// A reasonId of 0 sends an empty string for reason_id; any other id, such as 3, is
				// sent as that number.
				object.put("reason_id", "");
			}
			else
			{
				object.put("reason_id", reasonId);
			}

			// A null bookingId removes the booking_id key from the object, so the key is not sent.
			object.put("other_reason", reason);

			final io.socket.client.Socket s;

			s = socket;

			if(s == null)
			{
				throw new NullPointerException();
			}

			// CancelTripCallback.INSTANCE receives the server's ack for the cancellation.
			s.emit("cancel-trip", new Object[]{object, CancelTripCallback.INSTANCE});
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
	}

	@NotNull
	public final io.socket.emitter.Emitter.Listener getDriverLocationListener()
	{
		final io.socket.emitter.Emitter.Listener result;

		result = driverLocationListener;

		return result;
	}

	/**
	 * False when connect() has never run; otherwise the value of s.connected().
	 */
	public final boolean isConnected()
	{
		final io.socket.client.Socket s;

		s = socket;

		if(!(s != null))
			return false;

		final Boolean connected;

		connected = s.connected();

		if(connected == null)
		{
			throw new NullPointerException();
		}

		return connected.booleanValue();
	}

	public final void startListeningDriverLocation()
	{
		// While the socket is null, this and the other guarded start methods return without
		// attaching anything.
		if(socket != null)
		{
			DebugLog.INSTANCE.debug("startGettingListDrivers");

			final io.socket.emitter.Emitter s;

			s = socket;

			if(s == null)
			{
				throw new NullPointerException();
			}

			// Uses the listener stored at call time, which is the default LocationListHandler or
			// whatever setDriverLocationListener last stored.
			s.on("send-driver-location", driverLocationListener);
		}
	}

	public final void startListeningBooking()
	{
		if(socket != null)
		{
			final io.socket.emitter.Emitter s;

			s = socket;

			if(s == null)
			{
				throw new NullPointerException();
			}

			// Booking responses arrive on two events, "booking" and "cb-booking", each with its
			// own listener.
			s.on("booking", bookingListener);

			final io.socket.emitter.Emitter s2;

			s2 = socket;

			if(s2 == null)
			{
				throw new NullPointerException();
			}

			s2.on("cb-booking", cbBookingListener);
		}
	}

	public final void startListeningCancelTrip()
	{
		if(socket != null)
		{
			final io.socket.emitter.Emitter s;

			s = socket;

			if(s == null)
			{
				throw new NullPointerException();
			}

			s.on("cancel-trip", cancelTripListener);
		}
	}

	public final void startListeningStopJourney()
	{
		final io.socket.emitter.Emitter s;

		s = socket;

		// Unlike most start methods, this one throws when connect() has not run.
		if(s == null)
		{
			throw new NullPointerException();
		}

		s.on("stop-journey", stopJourneyListener);
	}

	public final void startListeningComingCoordinate()
	{
		if(socket != null)
		{
			final io.socket.emitter.Emitter s;

			s = socket;

			if(s == null)
			{
				throw new NullPointerException();
			}

			s.on("coming-coordinate", comingCoordinateListener);
		}
	}

	public final void startListeningJourneyCoordinate()
	{
		DebugLog.INSTANCE.debug("startListeningJourneyCoordinate");

		if(socket != null)
		{
			final io.socket.emitter.Emitter s;

			s = socket;

			if(s == null)
			{
				throw new NullPointerException();
			}

			s.on("journey-coordinate", journeyCoordinateListener);
		}
	}

	public final void startListeningMessages()
	{
		final io.socket.emitter.Emitter s;

		s = socket;

		// Both message handlers are attached separately, and each is skipped when the socket is
		// null.
		if(s != null)
		{
			s.on("receive-message", receiveMessageListener);
		}

		final io.socket.emitter.Emitter s2;

		s2 = socket;

		if(s2 != null)
		{
			s2.on("send-message", sendMessageListener);
		}
	}

	public final void stopListeningDriverLocation()
	{
		if(socket != null)
		{
			DebugLog.INSTANCE.debug("stopGettingListDrivers");

			final io.socket.emitter.Emitter s;

			s = socket;

			if(s == null)
			{
				throw new NullPointerException();
			}

			// Detaches only the listener now stored in driverLocationListener.
			s.off("send-driver-location", driverLocationListener);
		}
	}

	public final void stopListeningBooking()
	{
		if(socket != null)
		{
			final io.socket.emitter.Emitter s;

			s = socket;

			if(s == null)
			{
				throw new NullPointerException();
			}

			s.off("booking", bookingListener);

			final io.socket.emitter.Emitter s2;

			s2 = socket;

			if(s2 == null)
			{
				throw new NullPointerException();
			}

			s2.off("cb-booking", cbBookingListener);
		}
	}

	public final void stopListeningCancelTrip()
	{
		if(socket != null)
		{
			final io.socket.emitter.Emitter s;

			s = socket;

			if(s == null)
			{
				throw new NullPointerException();
			}

			s.off("cancel-trip", cancelTripListener);
		}
	}

	public final void stopListeningStopJourney()
	{
		if(socket != null)
		{
			final io.socket.emitter.Emitter s;

			s = socket;

			if(s == null)
			{
				throw new NullPointerException();
			}

			s.off("stop-journey", stopJourneyListener);
		}
	}

	public final void stopListeningComingCoordinate()
	{
		if(socket != null)
		{
			final io.socket.emitter.Emitter s;

			s = socket;

			if(s == null)
			{
				throw new NullPointerException();
			}

			s.off("coming-coordinate", comingCoordinateListener);
		}
	}

	/**
	 * Unlike the other stop methods, this passes only the event name, to off().
	 */
	public final void stopListeningJourneyCoordinate()
	{
		DebugLog.INSTANCE.debug("stopListeningJourneyCoordinate");

		if(socket != null)
		{
			final io.socket.emitter.Emitter s;

			s = socket;

			if(s == null)
			{
				throw new NullPointerException();
			}

			// In the Socket.IO emitter, off(event) drops every listener registered for that event,
			// including any added outside this class.
			s.off("journey-coordinate");
		}
	}

	public final void stopListeningMessages()
	{
		final io.socket.emitter.Emitter s;

		s = socket;

		// Unlike the other stop methods, this throws when connect() has not run.
		if(s == null)
		{
			throw new NullPointerException();
		}

		s.off("receive-message", receiveMessageListener);

		final io.socket.emitter.Emitter s2;

		s2 = socket;

		if(s2 == null)
		{
			throw new NullPointerException();
		}

		s2.off("send-message", sendMessageListener);
	}

	public SocketManager()
	{
		super();

		errorLogListener = ErrorLogListener.INSTANCE;
		connectListener = SocketConnectedListener.INSTANCE;
		timeoutListener = SocketLogListener.INSTANCE;
		onErrorListener = ErrorListener.INSTANCE;
		connectErrorListener = ConnectErrorListener.INSTANCE;
		reconnectErrorListener = ReconnectErrorListener.INSTANCE;
		authClientListener = AuthClientListener.INSTANCE;
		connectingListener = EventForwardListener.INSTANCE;
		reconnectingListener = ReconnectingListener.INSTANCE;
		reconnectFailedListener = ReconnectFailedListener.INSTANCE;
		disconnectListener = DisconnectListener.INSTANCE;
		drivers = new ArrayList<>();
		// Listeners built with this are tied to this manager; the rest are shared INSTANCE
		// objects.
		driverLocationListener = new LocationListHandler(this);
		bookingListener = BookingResponseListener.INSTANCE;
		cbBookingListener = ConfigResponseListener.INSTANCE;
		comingCoordinateListener = ChatNotifyHandler.INSTANCE;
		journeyCoordinateListener = new OrderUpdateHandler(this);
		stopJourneyListener = new StopJourneyCallback(this);
		cancelTripListener = new TripStatusListener(this);
		receiveMessageListener = ChatReceiveHandler.INSTANCE;
		sendMessageListener = ChatAckHandler.INSTANCE;
	}
}
