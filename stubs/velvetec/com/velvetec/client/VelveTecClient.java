package com.velvetec.client;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in (stubs/velvetec) for the VelveTec geolocation SDK, which is proprietary and served by
 * no registry. It is no device-location engine: it makes a geolocation package from what the app
 * gave it and the device's last known location, and watches the device's IP address. It has only
 * the members the app calls.
 *
 * <p>Licence: the text given to {@link #setLicense} is {@code "<any id>|<expiry>"}, the expiry an
 * ISO-8601 instant, e.g. {@code "lic-7|2030-01-01T00:00:00Z"} (the form the backend stand-in in
 * stubs/backend issues). {@link #requestGeolocation()} throws {@link VelveTecClientException} with
 * {@link Error#INVALID_LICENSE} for a missing licence or one without a readable expiry; a licence
 * whose expiry has passed is reported to the listener as {@link Error#LICENSE_EXPIRED} (608).
 *
 * <p>Geolocation package, handed to {@link VelveTecClientListener#onGeolocationAvailable}: Base64
 * (standard alphabet, padded, no line breaks) of the UTF-8 JSON object
 * {@code {"userId":s, "sessionId":s, "license":s, "reason":s, "customFields":{s:s},
 * "lat":d, "lon":d, "timestamp":fix time in ms since the epoch}} (the form the backend stand-in
 * reads), from the newest last known location of the enabled providers (Android's
 * LocationManager). Without location permission, with location off (unless the device-config
 * listener takes that over) or without a fix, the listener gets {@link Error#LOCATION_UNAVAILABLE}.
 * Results come on the main thread.
 *
 * <p>IP service: looks up the device's IPv4 address on the active network every
 * {@link #IP_CHECK_INTERVAL_MS}. The first address found is the baseline; a different one later is
 * reported once by {@link VelveTecClientIpChangeListener#onMyIpSuccess}, and no further change until
 * the app calls {@link #ackMyIpSuccess()}.
 */
public final class VelveTecClient {
    public static final long IP_CHECK_INTERVAL_MS = 30_000L;
    /** The active network has no IPv4 address (yet). */
    public static final int IP_ERROR_NO_ADDRESS = 701;
    /** There is no active network. */
    public static final int IP_ERROR_NO_NETWORK = 702;
    public static final String EVENT_LOCATION_DISABLED = "location_disabled";

    /** Told when the device's set-up stops a geolocation; returns true when the app handles it. */
    public interface DeviceConfigEventListener {
        boolean onDeviceConfigEvent(String event);
    }

    private static VelveTecClient instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> customFields = new HashMap<>();
    private final Runnable ipCheck = this::checkIp;
    private DeviceConfigEventListener deviceConfigListener;
    private VelveTecClientListener listener;
    private VelveTecClientIpChangeListener ipListener;
    private String userId = "";
    private String sessionId = "";
    private String reason = "";
    private String license;
    private boolean geolocationInProgress;
    private String currentIp = "";
    private boolean ipChangeUnacknowledged;

    private VelveTecClient(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        getInstance(context);
    }

    /** One client per application. */
    public static synchronized VelveTecClient getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) instance = new VelveTecClient(app);
        return instance;
    }

    public void setDeviceConfigEventListener(DeviceConfigEventListener listener) {
        deviceConfigListener = listener;
    }

    public void setEventListener(VelveTecClientListener listener) {
        this.listener = listener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setUserSessionID(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setGeolocationReason(String reason) {
        this.reason = reason;
    }

    /** Sent inside the next geolocation package, as they are when it is requested. */
    public Map<String, String> getCustomFields() {
        return customFields;
    }

    public boolean isGeolocationInProgress() {
        return geolocationInProgress;
    }

    /** Starts a geolocation; its package or error goes to the event listener. */
    public void requestGeolocation() throws VelveTecClientException {
        Instant validUntil = licenseExpiry();
        if (validUntil == null) {
            throw new VelveTecClientException(Error.INVALID_LICENSE,
                    license == null || license.isEmpty() ? "no licence" : "no expiry in the licence");
        }
        if (geolocationInProgress) return;
        geolocationInProgress = true;
        JSONObject geoPackage = new JSONObject();
        try {
            geoPackage.put("userId", userId).put("sessionId", sessionId).put("license", license)
                    .put("reason", reason).put("customFields", new JSONObject(customFields));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        main.post(() -> {
            geolocationInProgress = false;
            geolocate(geoPackage, validUntil);
        });
    }

    private Instant licenseExpiry() {
        if (license == null) return null;
        try {
            return Instant.parse(license.substring(license.lastIndexOf('|') + 1).trim());
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private void geolocate(JSONObject geoPackage, Instant validUntil) {
        VelveTecClientListener target = listener;
        if (target == null) return;
        if (!Instant.now().isBefore(validUntil)) {
            target.onGeolocationFailed(Error.LICENSE_EXPIRED, "licence expired at " + validUntil);
            return;
        }
        LocationManager locationManager = context.getSystemService(LocationManager.class);
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            target.onGeolocationFailed(Error.LOCATION_UNAVAILABLE, "no location permission");
            return;
        }
        if (!locationManager.isLocationEnabled()) {
            if (deviceConfigListener != null && deviceConfigListener.onDeviceConfigEvent(EVENT_LOCATION_DISABLED)) return;
            target.onGeolocationFailed(Error.LOCATION_UNAVAILABLE, "location services are off");
            return;
        }
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
        }
        if (newest == null) {
            target.onGeolocationFailed(Error.LOCATION_UNAVAILABLE, "no location fix yet");
            return;
        }
        try {
            geoPackage.put("lat", newest.getLatitude()).put("lon", newest.getLongitude())
                    .put("timestamp", newest.getTime());
        } catch (JSONException e) {
            target.onGeolocationFailed(Error.LOCATION_UNAVAILABLE, "unusable location " + newest);
            return;
        }
        byte[] json = geoPackage.toString().getBytes(StandardCharsets.UTF_8);
        target.onGeolocationAvailable(Base64.encodeToString(json, Base64.NO_WRAP));
    }

    public void startMyIpService(VelveTecClientIpChangeListener listener) {
        ipListener = listener;
        currentIp = "";
        ipChangeUnacknowledged = false;
        main.removeCallbacks(ipCheck);
        main.post(ipCheck);
    }

    public void stopMyIpService() {
        ipListener = null;
        main.removeCallbacks(ipCheck);
    }

    /** The app has dealt with the last reported change: the next one may be reported. */
    public void ackMyIpSuccess() {
        ipChangeUnacknowledged = false;
    }

    private void checkIp() {
        VelveTecClientIpChangeListener target = ipListener;
        if (target == null) return;
        main.postDelayed(ipCheck, IP_CHECK_INTERVAL_MS);
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            target.onMyIpFailure(IP_ERROR_NO_NETWORK, currentIp, IP_CHECK_INTERVAL_MS);
            return;
        }
        String ip = ipv4Address(connectivityManager.getLinkProperties(network));
        if (ip == null) {
            target.onMyIpFailure(IP_ERROR_NO_ADDRESS, currentIp, IP_CHECK_INTERVAL_MS);
        } else if (currentIp.isEmpty()) {
            currentIp = ip;
        } else if (!ip.equals(currentIp) && !ipChangeUnacknowledged) {
            currentIp = ip;
            ipChangeUnacknowledged = true;
            target.onMyIpSuccess(ip);
        }
    }

    private static String ipv4Address(LinkProperties properties) {
        if (properties == null) return null;
        for (LinkAddress linkAddress : properties.getLinkAddresses()) {
            InetAddress address = linkAddress.getAddress();
            if (address instanceof Inet4Address && !address.isLoopbackAddress()) return address.getHostAddress();
        }
        return null;
    }
}
