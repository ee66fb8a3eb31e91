/*
 * Collects device facts for the app: a location fix and its accuracy from cached provider
 * readings, signal strength and network type from the connectivity and telephony services, and
 * signs of a rooted device. It also turns a Packet into its text form, splitting types 5 and 6
 * into a header string plus binary chunks. DeviceHelper plays many roles chosen by the integer
 * kind: get() returns a different object per kind and needsQuotes applies a different rule per
 * kind. Several constructors set kind and start a payment request, or report failure to the given
 * listener. The static helpers never read kind.
 */
package app.device;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.unity3d.ads.UnityAds;

import app.annotation.FeatureFlag;
import app.callback.ResponseCallback;
import app.config.DefaultValues;
import app.config.Holder;
import app.di.ScopedProvider;
import app.events.EmiListener;
import app.events.ExtendedStatusListener;
import app.events.MapStatusListener;
import app.events.MarkerListener;
import app.events.NamedStatusListener;
import app.json.JsonUtils;
import app.options.Options;
import app.packet.Packet;
import app.packet.PacketLog;
import app.packet.PacketUtils;
import app.payment.ui.ChannelController;
import app.payment.PaymentHolder;
import app.payment.PaymentResponseHandler;
import app.provider.Supplier;
import app.packet.SplitPacket;
import app.source.ItemSource;
import app.theme.EmiPlansCallback;
import app.theme.PaymentSession;
import utils.DeviceIdProvider;
import concurrency.MainThreadExecutor;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Each instance's behaviour in get() and needsQuotes() depends only on kind, which every
 * constructor sets. The listener-taking constructors also do work as a side effect of
 * construction, so creating the object is the call that starts the request.
 */
public final class DeviceHelper implements ItemSource, ScopedProvider, Supplier {
    /**
     * Values read in this class are 2 to 6 in get() and 14 and 15 in needsQuotes(). The
     * constructors below assign 12 to 16, 18 to 20, and 22 to 24.
     */
    public int kind;
    public DeviceHelper(int i) {
        this.kind = i;
    }

    /**
     * The result goes to resultHandler.onResult, never through a return value. For types 5 and 6
     * the array holds the header string first, then one byte[] per fragment; for example, two
     * fragments give [header, chunk0, chunk1]. Any other type gives a one-element String array
     * holding the encoded packet.
     */
    public static void encodePacket(final Packet aPacket, final ResponseCallback resultHandler) {
        PacketLog.logger.fine(String.format("encoding packet %s", aPacket));

        switch(aPacket.type) {
            case 5:
            case 6:
                final ArrayList<byte[]> cacheAbles = new ArrayList<byte[]>();
                // PacketUtils.fragment fills cacheAbles and returns the payload that replaces the
                // old one. This has to run before count is set and before the header is built,
                // because toEncodedString writes both count and the new payload.
                aPacket.payload = PacketUtils.fragment(aPacket.payload, cacheAbles);
                aPacket.count = cacheAbles.size();

                // splitPacket.packet is the same aPacket object, so the header reflects the count
                // and payload just assigned.
                final SplitPacket splitPacket = new SplitPacket(11);
                splitPacket.packet = aPacket;
                splitPacket.chunks = cacheAbles.toArray(new byte[cacheAbles.size()][]);

                final String encodedString = toEncodedString((Packet) splitPacket.packet);
                final List data = new ArrayList(Arrays.asList((byte[][]) splitPacket.chunks));

                // The header goes in at index 0 so a reader meets the text header before the
                // binary chunks it describes.
                data.add(0, encodedString);

                resultHandler.onResult(data.toArray());
                break;

            default:
                resultHandler.onResult(new String[]{toEncodedString(aPacket)});
                break;
        }
    }

    /**
     * The output is the type, then for types 5 and 6 the count and a "-", then the endpoint, id
     * and payload, each only when present. For example, type 2 with endpoint "/chat", id 7 and
     * payload P gives "2/chat,7P". With id -1 it gives "2/chat,P". Type 5 with count 1, endpoint
     * "/", id -1 and payload P gives "51-P".
     */
    public static String toEncodedString(final Packet aPacket) {
        final StringBuilder encoded = new StringBuilder();

        encoded.append(aPacket.type);

        if (5 == aPacket.type || 6 == aPacket.type) {
            encoded.append(aPacket.count);
            encoded.append("-");
        }

        boolean dataIndicator = false;

        final boolean hasEndpoint = aPacket.endpoint != null && aPacket.endpoint.length() != 0;
        // Together with hasEndpoint, this writes only an endpoint that is non-null, non-empty and
        // not exactly "/".
        final boolean shouldIgnoreEndpoint = (aPacket.endpoint == null || "/".equals(aPacket.endpoint));

        if (hasEndpoint && !shouldIgnoreEndpoint) {
            dataIndicator = true;
            encoded.append(aPacket.endpoint);
        }

        // A negative id counts as absent. Clearing dataIndicator after writing the comma means at
        // most one comma is ever emitted, so a payload that follows an id is appended directly
        // with no separator.
        if (aPacket.id >= 0) {
            if (dataIndicator) {
                encoded.append(",");
                dataIndicator = false;
            }
            encoded.append(aPacket.id);
        }

        // StringBuilder.append(Object) writes the payload's toString(); a null payload adds
        // nothing.
        if (aPacket.payload != null) {
            if (dataIndicator) {
                encoded.append(",");
            }
            encoded.append(aPacket.payload);
        }

        PacketLog.logger.fine(String.format("encoded %s as %s", aPacket, encoded));
        return encoded.toString();
    }

    /**
     * Returns the accuracy radius of the chosen last-known fix as text, for example "12.0". It
     * returns "" when neither location permission is granted, when no provider has a cached fix,
     * or when any exception is raised. No new location request is made.
     */
    public static String getLocationAccuracy(Context context) {
        try {
            LocationManager locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);

            boolean isGPSEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            boolean isNetworkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // Either fine or coarse permission is enough to continue. Only when both are denied
            // does the method give up early.
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                return "";

            }else {
                Location loc = null;
                Location locationGps = null;
                Location locationNet = null;

                // A provider that is disabled is never queried, so its fix stays null even if the
                // system still holds an older reading for it.
                if (isGPSEnabled) {
                    locationGps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                }
                if (isNetworkEnabled) {
                    locationNet = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }

                // Use the best location
                if (locationGps != null && locationNet != null) {
                    // A smaller getAccuracy() means a tighter fix, so the network fix wins only
                    // when it is strictly tighter and a tie keeps GPS. For example, GPS at 12.0
                    // and network at 30.0 picks GPS.
                    if (locationGps.getAccuracy() > locationNet.getAccuracy()) {
                        loc = locationNet;
                    } else {
                        loc = locationGps;
                    }
                } else if (locationGps == null) {
                    if (locationNet != null) {
                        loc = locationNet;
                    }
                } else {
                    loc = locationGps;
                }
                if (loc != null) {
                    // Concatenating with "" formats the float with Float.toString.
                    return loc.getAccuracy()+"";
                } else {
                    return "";
                }
            }
        } catch (Exception e) {
            // This also covers a null LocationManager or a SecurityException from
            // getLastKnownLocation.
            return "";
        }
    }

    /**
     * Uses the same permission check and the same tighter-fix choice as getLocationAccuracy, but
     * returns the latitude in decimal degrees as Double.toString text. A fix is chosen by
     * accuracy, not by how recent it is.
     */
    public static String getLocationLatitude(Context context) {
        try {
            LocationManager locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);

            boolean isGPSEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            boolean isNetworkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                return "";

            }else {
                Location loc = null;
                Location locationGps = null;
                Location locationNet = null;

                if (isGPSEnabled) {
                    locationGps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                }
                if (isNetworkEnabled) {
                    locationNet = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }

                // Use the best location
                if (locationGps != null && locationNet != null) {
                    if (locationGps.getAccuracy() > locationNet.getAccuracy()) {
                        loc = locationNet;
                    } else {
                        loc = locationGps;
                    }
                } else if (locationGps == null) {
                    if (locationNet != null) {
                        loc = locationNet;
                    }
                } else {
                    loc = locationGps;
                }
                if (loc != null) {
                    return loc.getLatitude()+"";
                } else {
                    return "";
                }
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Uses the same selection as getLocationLatitude and returns the longitude. Calling the three
     * location methods one after another reads the cache three times, so the values can come from
     * different fixes if the cache changes between calls.
     */
    public static String getLocationLongitude(Context context) {
        try {
            LocationManager locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);

            boolean isGPSEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            boolean isNetworkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                return "";

            }else {
                Location loc = null;
                Location locationGps = null;
                Location locationNet = null;

                if (isGPSEnabled) {
                    locationGps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                }
                if (isNetworkEnabled) {
                    locationNet = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }

                // Use the best location
                if (locationGps != null && locationNet != null) {
                    if (locationGps.getAccuracy() > locationNet.getAccuracy()) {
                        loc = locationNet;
                    } else {
                        loc = locationGps;
                    }
                } else if (locationGps == null) {
                    if (locationNet != null) {
                        loc = locationNet;
                    }
                } else {
                    loc = locationGps;
                }
                if (loc != null) {
                    return loc.getLongitude()+"";
                } else {
                    return "";
                }
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The unit depends on the network. Mobile returns a dBm reading, usually negative; Wi-Fi
     * returns a level from 0 to 4. Anything else, including no connected network, a missing
     * permission or an exception, returns 0.
     */
    public static int getSignalStrength(Context context) {
        ConnectivityManager connManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        Network[] networks = connManager.getAllNetworks();

        NetworkInfo networkInfo = null;

        // keeps the last connected network
        for (Network network : networks) {
            // When several networks are CONNECTED, the last one in getAllNetworks() order is the
            // one that counts.
            NetworkInfo candidate = connManager.getNetworkInfo(network);
            if(candidate != null && candidate.getState().equals(NetworkInfo.State.CONNECTED)) {
                networkInfo = candidate;
            }
        }

        int strength = 0;
        if(networkInfo!=null) {
            // Type names are compared case-insensitively against "MOBILE" and "wifi"; any other
            // type falls through to 0.
            if (networkInfo.getTypeName()
                    .equalsIgnoreCase("MOBILE")) {
                try {
                    TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // getAllCellInfo can throw SecurityException or return null. Either way the
                    // catch below turns it into 0.
                    List<CellInfo> cells = tel.getAllCellInfo();
                    for (CellInfo info : cells) {
                        // Only registered cells are read, and each match overwrites strength, so
                        // the last registered GSM, CDMA, LTE or WCDMA cell wins. If none match, 0
                        // is returned.
                        if (info.isRegistered()) {
                            if (info instanceof CellInfoGsm) {
                                strength = ((CellInfoGsm) info).getCellSignalStrength().getDbm();
                            } else if (info instanceof CellInfoCdma) {
                                strength = ((CellInfoCdma) info).getCellSignalStrength().getDbm();
                            } else if (info instanceof CellInfoLte) {
                                strength = ((CellInfoLte) info).getCellSignalStrength().getDbm();
                            } else if (info instanceof CellInfoWcdma) {
                                strength = ((CellInfoWcdma) info).getCellSignalStrength().getDbm();
                            }
                        }
                    }
               } catch (Exception e) {
                    return 0;
                }
                return strength;
            }
            else if (networkInfo.getTypeName()
                    .equalsIgnoreCase("wifi")) {
                // Without ACCESS_WIFI_STATE the Wi-Fi branch is skipped and the method returns 0.
                if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {

                    WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    try {
                        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                        if (wifiInfo != null) {
                            // calculateSignalLevel with 5 levels maps the RSSI onto the range 0 to
                            // 4.
                            strength = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 5);
                            return strength;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 0;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Reads only the default (active) network, unlike getSignalStrength, which scans every
     * network. A null context, a connected type that is neither Wi-Fi nor mobile, or any exception
     * gives "NA". A mobile subtype not listed below gives "Mobile".
     */
    public static String getNetworkType(Context context){
        try{
            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info == null || !info.isConnected())
                    return "Not connected"; //not connected
                if (info.getType() == ConnectivityManager.TYPE_WIFI)
                    return "WIFI";
                if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    int networkType = info.getSubtype();
                    switch (networkType) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                            return "GPRS";
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                            return "EDGE";
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        // UMTS and the EVDO 0 and A subtypes are reported under the same "HSPA"
                        // label as the HSxPA subtypes.
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                            return "HSPA";
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                            return "CDMA";
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            return "2G";
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            return "3G";
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            return "4G";
                        default:
                            return "Mobile";
                    }
                }

                return "NA";
            }
            return "NA";
        } catch (Exception e){
            return "NA";
        }
    }

    public static void initUnityAds(Activity activity) {
        // The third argument turns test mode off.
        UnityAds.initialize(activity, "YOUR_UNITY_GAME_ID", false);
    }

    /**
     * Runs three checks in order and returns true at the first hit: build tags containing
     * "test-keys", any of the listed su paths existing, or "which su" printing a line. If the
     * process cannot be started or read, the result is false.
     */
    public static boolean isDeviceRooted() {
        String tags;
        tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys"))
            return true;
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
        for (String path : paths)
            if (new File(path).exists()) return true;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // "which" prints a path only when it finds su, so any output line means su is on the
            // PATH.
            return in.readLine() != null;
        } catch (Throwable t) {
            return false;
        } finally {
            // Destroying the process in finally releases it on every exit path, including the
            // early return above.
            if (process != null) process.destroy();
        }
    }

    @Override
    public final void remove(int index) {
    }

    @Override
    public final List getItems(int index) {
        return null;
    }

    @Override
    public final Object get() {
        // Kind 2 builds a fresh single-thread executor on every call. Kinds 3 and 4 return fixed
        // values. Kind 5 returns the shared Holder. Kind 6 returns Options(1), and any other kind
        // returns Options(0).
        switch (this.kind) {
            case 2:
                return new MainThreadExecutor(Executors.newSingleThreadExecutor());
            case 3:
                return "com.google.android.datatransport.events";
            case 4:
                return DefaultValues.defaults;
            case 5: {
                Holder holder = Holder.instance;
                if (holder == null) {
                    // Throws instead of returning null, so a caller of kind 5 never receives null.
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return holder;
            }
            case 6:
            default:
                Options options;
                // Kind 6 and default share one block, so kind is checked again here to choose the
                // Options argument.
                switch (this.kind) {
                    case 6:
                        options = new Options(1);
                        break;
                    default:
                        options = new Options(0);
                }
                return options;
        }
    }

    @Override
    public final boolean shouldInclude(Method method) {
        // A method with no FeatureFlag annotation is included. An annotated one is included only
        // when its value is false, so @FeatureFlag(true) excludes it.
        FeatureFlag flag = method.getAnnotation(FeatureFlag.class);
        return flag == null || !flag.value();
    }

    // Tells whether a string value has to be quoted when written out
    public final boolean needsQuotes(String s) {
        // result stays false on every early return below. False means no quotes, and for kinds 14
        // and 15 a null string also gives false.
        boolean result = false;
        switch (this.kind) {
            // Quotes are needed when s is empty or has surrounding whitespace, when its first
            // character is special or unsafe, when a later character is one of } ] , : or unsafe,
            // when s is a keyword, or when s reads as a number. So "abc" and "12abc" give false,
            // while "12", "1.", "-" and "1.5e+3" give true.
            case 14:
                if (s != null) {
                    int length = s.length();
                    check: {
                        // String.trim returns the same instance when nothing is stripped, so the
                        // reference comparison is true exactly when s has no leading or trailing
                        // whitespace.
                        if (length != 0 && s.trim() == s) {
                            char first = s.charAt(0);
                            if (!JsonUtils.isSpecial(first) && !JsonUtils.isUnsafe(first)) {
                                for (int i = 1; i < length; i++) {
                                    char ch = s.charAt(i);
                                    if (ch == '}' || ch == ']' || ch == ',' || ch == ':' || JsonUtils.isUnsafe(ch)) {
                                        // Leaving the labeled block skips straight to result =
                                        // true.
                                        break check;
                                    }
                                }
                                if (!JsonUtils.isKeyword(s)) {
                                    // only strings that read as a number still need quotes
                                    char ch = s.charAt(0);
                                    // A string whose first character is neither a digit nor '-'
                                    // cannot read as a number, so it needs no quotes.
                                    if ((ch < '0' || ch > '9') && ch != '-') {
                                        return result;
                                    }
                                    int i;
                                    for (i = 1; i < length; i++) {
                                        ch = s.charAt(i);
                                        if (ch < '0' || ch > '9') {
                                            break;
                                        }
                                    }
                                    // Reaching the end inside the integer digits, as with "-" or
                                    // "42", means a number, so control falls out to result = true.
                                    if (i != length) {
                                        if (ch == '.') {
                                            i++;
                                        }
                                        for (; i < length; i++) {
                                            ch = s.charAt(i);
                                            if (ch < '0' || ch > '9') {
                                                break;
                                            }
                                        }
                                        if (i != length) {
                                            // An exponent marker must be followed by digits,
                                            // optionally after a sign. A trailing "e", as in "2e",
                                            // returns false here.
                                            if (ch == 'E' || ch == 'e') {
                                                if (++i == length) {
                                                    return result;
                                                }
                                                char sign = s.charAt(i);
                                                if (sign == '+' || sign == '-') {
                                                    i++;
                                                }
                                            }
                                            // A sign with nothing after it, as in "2e+", is not a
                                            // number, so no quotes.
                                            if (i == length) {
                                                return result;
                                            }
                                            for (; i < length; i++) {
                                                char digit = s.charAt(i);
                                                if (digit < '0' || digit > '9') {
                                                    break;
                                                }
                                            }
                                            // Any leftover character, such as the "x" in "1.5x",
                                            // means s is not a number and needs no quotes.
                                            if (i != length) {
                                                return result;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    result = true;
                }
                return result;
            // This is a looser rule. Quotes are needed when s is empty or has surrounding
            // whitespace, starts with a digit or '-', contains whitespace, a control, special or
            // unsafe character, or is a keyword. For example, "name" gives false while "7up" and
            // "a b" give true.
            case 15:
                if (s != null) {
                    int length = s.length();
                    if (length != 0 && s.trim() == s) {
                        char first = s.charAt(0);
                        if ((first < '0' || first > '9') && first != '-') {
                            int i = 0;
                            while (true) {
                                // Every character passed, so only a keyword still needs quotes;
                                // otherwise the method returns false.
                                if (i >= length) {
                                    if (JsonUtils.isKeyword(s)) {
                                        break;
                                    }
                                    return result;
                                }
                                char ch = s.charAt(i);
                                if (ch == '\r' || ch == '\n' || ch == '\t' || ch == ' '
                                        || JsonUtils.isSpecial(ch)
                                        || ch == '\b' || ch == '\f' || ch == '\n'
                                        || JsonUtils.isUnsafe(ch)) {
                                    break;
                                }
                                i++;
                            }
                        }
                    }
                    result = true;
                }
                return result;
            default:
                // Any other kind asks for quotes on every input, including null.
                return true;
        }
    }

    public DeviceHelper(int kind, int unused) {
        this.kind = kind;
    }

    public DeviceHelper(final int index, final Object packLauncher) {
        // Kinds 13 to 16 are kept as given, and any other index becomes kind 12. Of these, only 14
        // and 15 select a rule in needsQuotes.
        switch (index) {
            default: {
                this.kind = 12;
                break;
            }
            case 13:
            case 14:
            case 15:
            case 16: {
                this.kind = index;
                break;
            }
        }
    }

    public DeviceHelper(final ExtendedStatusListener binListener, final Context context, final String cardNumber, final String tag) {
        // kind is set before validation, so it is set even when the lookup fails.
        this.kind = 18;
        // A null card number or one shorter than six characters fails at once with the caller's
        // tag, and no request is sent.
        if (cardNumber == null || cardNumber.length() < 6) {
            binListener.onFailed("Invalid card number", tag);
            return;
        }
        final PaymentSession instance = PaymentSession.getInstance(context);
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        // Only the first six digits are sent; for example, "4111111111111111" sends bin "411111".
        // The reply is handled by PaymentResponseHandler with code 11 and the caller's tag.
        hashMap.put("bin", cardNumber.substring(0, 6));
        instance.post("/payment/op/v1/getBinDetails" + PaymentSession.toQueryString(hashMap), null, new PaymentResponseHandler(instance, binListener, 11, tag), 0);
    }

    public DeviceHelper(final EmiListener emiListener, final Context context, final double amount) {
        this.kind = 19;
        final PaymentSession instance = PaymentSession.getInstance(context);
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("paymentId", null);
        // The amount goes through Double.toString, so 2500 is sent as "2500.0". EmiPlansCallback
        // also receives the same amount and the listener.
        hashMap.put("amount", "" + amount);
        hashMap.put("resetGlobalOffer", "false");
        final EmiPlansCallback callback = new EmiPlansCallback(instance, amount, emiListener);
        instance.post("/payment/op/getEmiInterestForBank" + PaymentSession.toQueryString(hashMap), null, callback, 0);
    }

    public DeviceHelper(final Context context) {
        this.kind = 23;
        PaymentSession.getInstance(context);
        throw null;
    }

    public DeviceHelper(final NamedStatusListener namedStatusListener, final Context context, final String identifier) {
        this.kind = 22;
        // A null, empty or whitespace-only identifier fails with the same message and tag as one
        // rejected by isValidIdentifier.
        if (identifier == null || identifier.trim().equalsIgnoreCase("")) {
            namedStatusListener.onFailed("Invalid params", "otp_request_api_tag");
            return;
        }
        if (!DeviceIdProvider.isValidIdentifier(identifier)) {
            namedStatusListener.onFailed("Invalid params", "otp_request_api_tag");
            return;
        }
        PaymentSession.getInstance(context);
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        // An all-digit identifier is treated as a phone number, for example "9876543210". Anything
        // else, for example "user1", is treated as a username.
        if (identifier.matches("[0-9]+")) {
            hashMap.put("phone", identifier);
        }
        else {
            hashMap.put("username", identifier);
        }
        PaymentHolder.secondaryInstance.sendUpdate();
        throw null;
    }

    public DeviceHelper(final MapStatusListener mapStatusListener, final Context context, final ArrayList list) {
        this.kind = 20;
        // An empty list fails at once and no request is sent. Every entry must have at least six
        // characters, because substring(0, 6) throws otherwise.
        if (list.size() < 1) {
            mapStatusListener.onFailed("Invalid card number list", "fetch_multiple_api_tag");
            return;
        }
        final PaymentSession instance = PaymentSession.getInstance(context);
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        String bins = "";
        final Iterator<String> iterator = (Iterator<String>)list.iterator();
        while (iterator.hasNext()) {
            bins = bins + iterator.next().substring(0, 6) + ",";
        }
        // The list is non-empty at this point, so bins ends with a comma and removing the last
        // character is always possible. For example, two cards give "411111,550000".
        hashMap.put("bins", bins.substring(0, bins.length() - 1));
        // The reply is handled with code 12 and a fixed tag, unlike the single-card lookup, which
        // uses the caller's tag.
        instance.post("/payment/op/v1/getMultipleBinDetails" + PaymentSession.toQueryString(hashMap), null, new PaymentResponseHandler(instance, mapStatusListener, 12, "fetch_multiple_api_tag"), 0);
    }

    public DeviceHelper(final Context context, final String s, final MarkerListener markerListener) {
        // No request is made here. The listener must be a ChannelController, or the cast throws
        // ClassCastException; otherwise it is told at once that the parameters are invalid.
        this.kind = 24;
        ((ChannelController) markerListener).onFailed("Invalid params", "validate_wallet_for_nitro_flow");
    }
}
