package com.belvotec.webseries;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import com.facebook.crypto.cipher.NativeGCMCipher;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.config.EncoderConfig;
import com.google.firebase.encoders.proto.ProtobufEncoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;

import app.callback.ResponseCallback;
import app.common.ListenerRegistry;
import app.config.DefaultValues;
import app.config.Holder;
import app.coroutines.CompletedExceptionally;
import app.coroutines.EventLoopHolder;
import app.coroutines.JobImpl;
import app.coroutines.NamedThreadFactory;
import app.coroutines.ResultHelper;
import app.device.DeviceHelper;
import app.di.DoubleCheck;
import app.di.ScopedProvider;
import app.download.OkHttpCacheDownloader;
import app.download.HlsDownload;
import app.download.CryptoInfo;
import app.download.DownloadListener;
import app.download.SegmentDownloader;
import app.event.Encoding;
import app.event.Priority;
import app.event.StoredEvent;
import app.event.action.Action;
import app.event.action.UnsubscribingAction;
import app.json.JsonParserEntry;
import app.json.JsonBytesFinder;
import app.net.TlsHurlStack;
import app.net.TlsSocketFactory;
import app.packet.Packet;
import app.priority.PriorityMapping;
import app.stream.DecryptingInputStream;
import app.stream.ExactByteArrayOutputStream;
import auth.jwt.JwtClaims;
import concurrency.BackgroundExecutor;
import concurrency.MainThreadExecutor;
import concurrency.PoolThreadFactory;
import concurrency.PriorityThreadPool;
import encoding.EncoderConfigurator;
import encoding.EventInternal;
import encoding.ResponseHandler;
import encoding.TransportContextBase;
import encoding.TransportContextImpl;
import encoding.TransportRuntime;
import io.buffer.Base64;
import serialization.core.PolymorphicSerializerRegistry;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.StringCompanionObject;
import log.encoding.BatchedLogRequest;
import log.encoding.ClientInfoEncoder;
import log.encoding.ClientInfoHolder;
import log.encoding.InfoBuilder;
import log.encoding.LogRequestEncoder;
import log.encoding.LogResponse;
import log.encoding.NetworkInfoEncoder;
import model.InfoItem;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import payment.socket.DroppedEvents;
import payment.socket.GlobalStats;
import payment.socket.LogSourceDrop;
import payment.socket.MetricsSnapshot;
import payment.socket.StorageStats;
import payment.socket.TimeRange;
import scheduling.EventScheduler;
import scheduling.ResponseUiTask;
import storage.secure.EncryptedPrefs;
import storage.secure.SizedFileInputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The library parts' public calls, each through its own code. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    static void expect(Class<? extends Throwable> type, Runnable call) {
        try {
            call.run();
        } catch (Throwable t) {
            Throwable thrown = t instanceof Wrapped ? t.getCause() : t;
            assertTrue(thrown.toString(), type.isInstance(thrown));
            return;
        }
        fail("no " + type.getSimpleName());
    }

    interface IoCall { void run() throws Exception; }

    static final class Wrapped extends RuntimeException {
        Wrapped(Exception e) { super(e); }
    }

    static Runnable io(IoCall call) {
        return () -> {
            try {
                call.run();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new Wrapped(e);
            }
        };
    }

    /** The client-metrics encoders write their tagged fields through the protobuf encoder. */
    @Test
    public void metricsEncodeAsProtobuf() {
        TimeRange window = new TimeRange();
        window.startMs = 1;
        window.endMs = 2;
        DroppedEvents dropped = new DroppedEvents();
        dropped.eventsDroppedCount = 3;
        LogSourceDrop source = new LogSourceDrop();
        source.logSource = "s";
        source.logEventDropped = Arrays.asList(dropped);
        StorageStats storage = new StorageStats();
        storage.currentCacheSizeBytes = 4;
        storage.maxCacheSizeBytes = 5;
        MetricsSnapshot snapshot = new MetricsSnapshot();
        snapshot.window = window;
        snapshot.logSourceMetrics = Arrays.asList(source);
        snapshot.globalMetrics = new GlobalStats();
        snapshot.globalMetrics.storageMetrics = storage;
        snapshot.appNamespace = "ns";
        byte[] bytes = ProtobufEncoder.builder().configureWith(EncoderConfigurator.INSTANCE).build().encode(snapshot);
        assertArrayEquals(new byte[]{0x0A, 4, 8, 1, 0x10, 2, 0x12, 7, 0x0A, 1, 's', 0x12, 2, 8, 3,
                0x1A, 6, 0x0A, 4, 8, 4, 0x10, 5, 0x22, 2, 'n', 's'}, bytes);
    }

    /** The log-request encoders write JSON fields; the upload reply gives the wait time. */
    @Test
    public void logRequestJsonAndResponse() throws Exception {
        EncoderConfig config = (EncoderConfig) Class.forName("com.google.firebase.encoders.json.JsonDataEncoderBuilder")
                .getConstructor().newInstance();
        config.registerEncoder(BatchedLogRequest.class, LogRequestEncoder.instance);
        config.registerEncoder(ClientInfoHolder.class, ClientInfoEncoder.instance);
        config.registerEncoder(log.encoding.NetworkInfo.class, NetworkInfoEncoder.instance);
        DataEncoder json = (DataEncoder) config.getClass().getMethod("build").invoke(config);
        assertEquals("{\"logRequest\":[]}", json.encode(new BatchedLogRequest(new ArrayList())));
        ClientInfoHolder client = new ClientInfoHolder();
        client.clientType = "ANDROID_FIREBASE";
        assertEquals("{\"clientType\":\"ANDROID_FIREBASE\",\"androidClientInfo\":null}", json.encode(client));
        log.encoding.NetworkInfo network = new log.encoding.NetworkInfo();
        network.networkType = "WIFI";
        network.mobileSubtype = 0;
        assertEquals("{\"networkType\":\"WIFI\",\"mobileSubtype\":0}", json.encode(network));

        assertEquals(12, parse("{\"other\":[1],\"nextRequestWaitMillis\":12}").nextRequestWaitMillis);
        assertEquals(7, parse("{\"nextRequestWaitMillis\":\"7\"}").nextRequestWaitMillis);
        expect(IOException.class, io(() -> parse("{\"other\":1}")));
        expect(NumberFormatException.class, io(() -> parse("{\"nextRequestWaitMillis\":\"soon\"}")));
    }

    static LogResponse parse(String s) throws IOException {
        return LogResponse.parse(new BufferedReader(new StringReader(s)));
    }

    /** A transport event is built with the event's priority and handed to the scheduler. */
    @Test
    public void transportSendsEventInternal() {
        List<Runnable> tasks = new ArrayList<>();
        TransportRuntime runtime = new TransportRuntime();
        runtime.eventClock = () -> 1000L;
        runtime.uptimeClock = () -> 20L;
        runtime.scheduler = new EventScheduler(tasks::add);
        TransportContextImpl context = TransportContextBase.builder().setBackendName("cct").setPriority(Priority.DEFAULT).build();
        Encoding proto = new Encoding("proto");
        ResponseHandler transport = new ResponseHandler(context, "metrics", proto,
                payload -> ((String) payload).getBytes(StandardCharsets.UTF_8), runtime);
        transport.send(new StoredEvent(5, "hi", Priority.HIGHEST, null));
        ResponseUiTask task = (ResponseUiTask) tasks.get(0);
        assertEquals(Priority.HIGHEST, ((TransportContextImpl) task.b).priority);
        assertEquals("cct", ((TransportContextImpl) task.b).backendName);
        EventInternal event = (EventInternal) task.d;
        assertEquals("metrics", event.transportName);
        assertEquals(Integer.valueOf(5), event.code);
        assertEquals(1000L, event.eventMillis);
        assertEquals(20L, event.uptimeMillis);
        assertEquals(proto, event.encodedPayload.encoding);
        assertArrayEquals("hi".getBytes(StandardCharsets.UTF_8), event.encodedPayload.bytes);
        task.run();

        expect(NullPointerException.class, () -> transport.send(null));
        expect(NullPointerException.class, () -> new ResponseHandler(context, null, proto, p -> p, runtime)
                .send(new StoredEvent(null, "x", Priority.DEFAULT, null)));
        expect(NullPointerException.class, () -> new StoredEvent(null, "x", null, null));

        for (app.event.Priority priority : app.event.Priority.values()) {
            assertEquals(priority, PriorityMapping.fromValue(PriorityMapping.toValue(priority)));
        }
        assertEquals(2, PriorityMapping.toValue(app.event.Priority.HIGHEST));
        expect(IllegalArgumentException.class, () -> PriorityMapping.fromValue(3));
        expect(IllegalStateException.class, () -> PriorityMapping.toValue(null));
    }

    /** Byte-buffer, coroutine and serialization pieces. */
    @Test
    public void bufferCoroutineAndSerializationPieces() throws Exception {
        assertEquals(64, Base64.alphabetBytes.length);
        assertEquals('/', Base64.alphabetBytes[63]);
        io.buffer.ByteStringWrapper a = new io.buffer.ByteStringWrapper(new byte[]{1});
        io.buffer.Options options = new io.buffer.Options(new io.buffer.ByteStringWrapper[]{a}, new int[0]);
        assertEquals(1, options.size());
        assertEquals(0, options.indexOf(a));
        assertEquals(-1, options.indexOf("a"));
        assertFalse(options.contains("a"));

        RuntimeException cause = new RuntimeException("x");
        Object failure = ResultHelper.toResult(new CompletedExceptionally(cause));
        assertSame(cause, ((kotlin.Result.Failure) failure).exception);
        assertEquals("v", ResultHelper.toResult("v"));
        assertSame(EventLoopHolder.currentEventLoop(), EventLoopHolder.currentEventLoop());
        JobImpl job = new JobImpl(null);
        assertFalse(job.handlesException());
        assertTrue(job.supportsChildren());
        assertFalse(new JobImpl(job).handlesException());
        assertTrue(new JobImpl(new JobImpl(new app.coroutines.JobSupport(true))).handlesException());

        io.buffer.TimeoutNode.head = new io.buffer.TimeoutNode();
        java.util.concurrent.CountDownLatch fired = new java.util.concurrent.CountDownLatch(1);
        io.buffer.TimeoutNode due = new io.buffer.TimeoutNode() {
            @Override
            public void timedOut() {
                fired.countDown();
            }
        };
        due.deadlineNanos = System.nanoTime() - 1;
        io.buffer.TimeoutNode.head.next = due;
        new io.buffer.Watchdog().start();
        assertTrue(fired.await(5, TimeUnit.SECONDS));
        assertNull(io.buffer.TimeoutNode.head.next);

        List<Object> resumed = new ArrayList<>();
        kotlin.coroutines.Continuation<Object> caller = new kotlin.coroutines.Continuation<Object>() {
            public kotlin.coroutines.CoroutineContext getContext() { return kotlin.coroutines.EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { resumed.add(result); }
        };
        app.coroutines.CoroutineStarter.startCoroutine((receiver, c) -> receiver + "!", "go", caller);
        app.coroutines.CoroutineStarter.startCoroutine((receiver, c) -> { throw cause; }, "go", caller);
        new app.coroutines.TimeoutCoroutine(50, caller).run();
        assertEquals("go!", resumed.get(0));
        assertSame(cause, ((kotlin.Result.Failure) resumed.get(1)).exception);
        Throwable timeout = ((kotlin.Result.Failure) resumed.get(2)).exception;
        assertTrue(timeout instanceof app.coroutines.TimeoutCancellationException);
        assertEquals("Timed out waiting for 50 ms", timeout.getMessage());

        KSerializer<String> string = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);
        kotlin.reflect.KClass<?> text = JvmClassMappingKt.getKotlinClass(CharSequence.class);
        HashMap<kotlin.reflect.KClass<?>, KSerializer<?>> byClass = new HashMap<>();
        byClass.put(JvmClassMappingKt.getKotlinClass(String.class), string);
        HashMap<kotlin.reflect.KClass<?>, java.util.Map<kotlin.reflect.KClass<?>, KSerializer<?>>> serializers = new HashMap<>();
        serializers.put(text, byClass);
        List<Object> asked = new ArrayList<>();
        HashMap<kotlin.reflect.KClass<?>, Function1<Object, kotlinx.serialization.SerializationStrategy<Object>>> defaults = new HashMap<>();
        defaults.put(text, value -> {
            asked.add(value);
            return null;
        });
        PolymorphicSerializerRegistry registry = new PolymorphicSerializerRegistry(new HashMap(), (java.util.Map) serializers,
                (java.util.Map) defaults, new HashMap(), new HashMap());
        assertSame(string, registry.findPolymorphicSerializerOrNull(text, "x"));
        StringBuilder builder = new StringBuilder("y");
        assertNull(registry.findPolymorphicSerializerOrNull(text, builder));
        assertNull(registry.findPolymorphicSerializerOrNull(text, 3));
        assertEquals(Arrays.asList(builder), asked);
    }

    /** JSON helpers, socket packets and the once-listener. */
    @Test
    public void jsonHelpersAndPackets() throws Exception {
        Object parsed = new JsonParserEntry().parse("{\"a\":[1,\"b\",true]}");
        assertEquals("{a=[1, b, true]}", parsed.toString());
        expect(app.json.JsonParseException.class, io(() -> new JsonParserEntry().parse("{\"a\":}")));

        DeviceHelper quotes = new DeviceHelper(14, null);
        assertTrue(quotes.needsQuotes("12.5e3"));
        assertFalse(quotes.needsQuotes("12a"));
        assertFalse(quotes.needsQuotes("1e+"));
        assertTrue(quotes.needsQuotes("a,b"));
        assertTrue(quotes.needsQuotes(" a"));
        assertTrue(quotes.needsQuotes("true"));
        assertFalse(quotes.needsQuotes(null));
        DeviceHelper strict = new DeviceHelper(15, null);
        assertTrue(strict.needsQuotes("12a"));
        assertFalse(strict.needsQuotes("plain"));
        assertTrue(strict.needsQuotes("two words"));
        assertTrue(new DeviceHelper(20, null).needsQuotes("plain"));
        assertTrue(quotes.shouldInclude(Object.class.getMethod("toString")));

        JSONObject nested = new JSONObject().put("list", new JSONArray().put(JSONObject.NULL).put(new byte[1]));
        assertTrue(JsonBytesFinder.containsBytes(nested));
        assertFalse(JsonBytesFinder.containsBytes(new JSONArray().put("x")));
        assertFalse(JsonBytesFinder.containsBytes(null));
        app.json.TokenBuffer chars = new app.json.TokenBuffer(1, 0);
        for (char c : "abc".toCharArray()) chars.appendChar(c);
        assertEquals("abc", chars.toString());

        Packet event = new Packet();
        event.type = 2;
        event.endpoint = "/chat";
        event.id = 12;
        event.payload = "[\"hi\"]";
        List<Object[]> out = new ArrayList<>();
        ResponseCallback sink = out::add;
        DeviceHelper.encodePacket(event, sink);
        assertArrayEquals(new Object[]{"2/chat,12[\"hi\"]"}, out.get(0));
        Packet binary = new Packet();
        binary.type = 5;
        binary.endpoint = "/";
        byte[] chunk = {9, 8};
        binary.payload = new JSONArray().put("photo").put(chunk);
        DeviceHelper.encodePacket(binary, sink);
        assertEquals("51-[\"photo\",{\"_placeholder\":true,\"num\":0}]", out.get(1)[0]);
        assertSame(chunk, out.get(1)[1]);
        Packet plain = new Packet();
        plain.type = 3;
        plain.endpoint = "/news";
        plain.payload = "x";
        assertEquals("3/news,x", DeviceHelper.toEncodedString(plain));

        ListenerRegistry registry = new ListenerRegistry();
        List<Object> heard = new ArrayList<>();
        Action once = new UnsubscribingAction(registry, "msg", args -> heard.add(args[0]));
        registry.listeners.put("msg", new ArrayList<>(Arrays.asList(once)));
        once.call("first");
        assertEquals(Arrays.asList("first"), heard);
        assertTrue(registry.listeners.get("msg").isEmpty());
    }

    static byte[] seal(byte[] key, byte[] iv, byte[] plain) throws Exception {
        Cipher gcm = Cipher.getInstance("AES/GCM/NoPadding");
        gcm.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        return gcm.doFinal(plain);
    }

    static byte[] readAll(DecryptingInputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[7];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    /** A GCM stream decrypts as it is read and its tag is checked at the end. */
    @Test
    public void gcmStreamDecrypts() throws Exception {
        byte[] key = new byte[16];
        byte[] iv = new byte[12];
        iv[0] = 1;
        byte[] plain = "a film segment, forty bytes or so long..".getBytes(StandardCharsets.UTF_8);
        byte[] sealed = seal(key, iv, plain);
        assertArrayEquals(plain, readAll(new DecryptingInputStream(new ByteArrayInputStream(sealed), new NativeGCMCipher(key, iv), 16)));

        sealed[sealed.length - 1] ^= 1;
        expect(IOException.class, io(() -> readAll(new DecryptingInputStream(new ByteArrayInputStream(sealed), new NativeGCMCipher(key, iv), 16))));
        DecryptingInputStream shortOne = new DecryptingInputStream(new ByteArrayInputStream(new byte[5]), new NativeGCMCipher(key, iv), 16);
        expect(IOException.class, io(() -> readAll(shortOne)));
        expect(UnsupportedOperationException.class, shortOne::read);

        ExactByteArrayOutputStream exact = new ExactByteArrayOutputStream();
        exact.write(new byte[32]);
        assertEquals(32, exact.toExactByteArray().length);
        exact.write(1);
        expect(IOException.class, io(exact::toExactByteArray));
    }

    /** An HLS segment is appended to its file and reports progress, then completion. */
    @Test
    public void segmentDownloads() throws Exception {
        File dir = Files.createTempDirectory("seg").toFile();
        File segment = new File(dir, "seg.ts");
        Files.write(segment.toPath(), "segment".getBytes(StandardCharsets.UTF_8));
        File target = new File(dir, "movie.ts");
        List<String> heard = new ArrayList<>();
        HlsDownload owner = new HlsDownload();
        owner.crypto = new CryptoInfo(segment.toURI().toString(), null);
        owner.listener = new DownloadListener() {
            public void onStart() { }
            public void onProgress(int progress) { heard.add("progress " + progress); }
            public void onComplete() { heard.add("complete"); }
            public void onFailure(IOException error) { heard.add("failure"); }
        };
        URL url = segment.toURI().toURL();
        new SegmentDownloader(owner, url, target.getPath(), new byte[4], 3, 8).doInBackground();
        new SegmentDownloader(owner, url, target.getPath(), new byte[4], 8, 8).doInBackground();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heard.toString(), heard.contains("progress 37") && heard.contains("complete"));
        assertEquals("segmentsegment", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));

        byte[] key = CryptoInfo.hexToBytes("1ff");
        assertEquals(16, key.length);
        assertEquals("01ff", CryptoInfo.toHex(Arrays.copyOfRange(key, 14, 16)));
        assertTrue(new CryptoInfo("u", "1ff").hasKey);
        expect(NumberFormatException.class, () -> CryptoInfo.hexToBytes("zz"));
    }

    /** A segment that cannot be read is reported to the listener as a failure. */
    @Test
    public void segmentDownloadFailureIsHeard() throws Exception {
        File dir = Files.createTempDirectory("seg").toFile();
        List<String> heard = new ArrayList<>();
        HlsDownload owner = new HlsDownload();
        owner.crypto = new CryptoInfo("u", null);
        owner.listener = new DownloadListener() {
            public void onStart() { }
            public void onProgress(int progress) { heard.add("progress " + progress); }
            public void onComplete() { heard.add("complete"); }
            public void onFailure(IOException error) { heard.add("failure"); }
        };
        new SegmentDownloader(owner, new File(dir, "gone.ts").toURI().toURL(), new File(dir, "movie.ts").getPath(), new byte[4], 8, 8).doInBackground();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failure"), heard);
    }

    /** TLS 1.2/1.1 sockets for https connections; the Picasso cache closes. */
    @Test
    public void tlsSocketsAndCache() throws Exception {
        for (int variant = 0; variant < 2; variant++) {
            SSLSocket socket = (SSLSocket) new TlsSocketFactory(variant).createSocket();
            // The host JVM may refuse TLS 1.1 itself; nothing but 1.1 and 1.2 is left on.
            List<String> enabled = Arrays.asList(socket.getEnabledProtocols());
            assertTrue(enabled.toString(), enabled.contains("TLSv1.2"));
            assertTrue(enabled.toString(), Arrays.asList("TLSv1.1", "TLSv1.2").containsAll(enabled));
            socket.close();
            HttpsURLConnection connection = (HttpsURLConnection) new TlsHurlStack(variant).createConnection(new URL("https://127.0.0.1:1/"));
            assertTrue(connection.getSSLSocketFactory() instanceof TlsSocketFactory);
        }
        expect(ClassCastException.class, io(() -> new TlsHurlStack(0).createConnection(new URL("http://127.0.0.1:1/"))));

        Cache cache = new Cache(Files.createTempDirectory("picasso").toFile(), 1024);
        new OkHttpCacheDownloader(new OkHttpClient.Builder().cache(cache).build()).shutdown();
        assertTrue(cache.isClosed());
        new OkHttpCacheDownloader(new OkHttpClient()).shutdown();
    }

    /** The executors run their tasks; the providers give their values, once where scoped. */
    @Test
    public void executorsAndProviders() throws Exception {
        List<String> ran = new ArrayList<>();
        new MainThreadExecutor().execute(() -> ran.add("main"));
        assertTrue(ran.isEmpty());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("main"), ran);
        java.util.concurrent.ExecutorService single = Executors.newSingleThreadExecutor();
        AtomicInteger count = new AtomicInteger();
        new MainThreadExecutor(single).execute(count::incrementAndGet);
        new BackgroundExecutor().executor.submit(count::incrementAndGet).get(5, TimeUnit.SECONDS);
        PriorityThreadPool pool = new PriorityThreadPool(2, new PoolThreadFactory());
        pool.submit((Runnable) count::incrementAndGet).get(5, TimeUnit.SECONDS);
        single.shutdown();
        assertTrue(single.awaitTermination(5, TimeUnit.SECONDS));
        pool.shutdown();
        assertEquals(3, count.get());

        AtomicInteger made = new AtomicInteger();
        app.inject.Provider once = DoubleCheck.provider(() -> made.incrementAndGet());
        assertSame(once.get(), once.get());
        assertEquals(1, made.get());
        assertEquals("com.google.android.datatransport.events", new DeviceHelper(3).get());
        assertSame(DefaultValues.defaults, new DeviceHelper(4).get());
        assertEquals(1, ((app.options.Options) new DeviceHelper(6).get()).kind);
        assertTrue(new DeviceHelper(2).get() instanceof MainThreadExecutor);
        Holder saved = Holder.instance;
        Holder.instance = null;
        expect(NullPointerException.class, () -> new DeviceHelper(5).get());
        Holder.instance = saved;
    }

    /** Device facts, encrypted preferences, JWT claims and the sized stream. */
    @Test
    public void deviceFactsAndStorage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        assertEquals("4G", DeviceHelper.getNetworkType(context));
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("Not connected", DeviceHelper.getNetworkType(context));
        assertEquals("NA", DeviceHelper.getNetworkType(null));
        assertEquals("", DeviceHelper.getLocationLatitude(context));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager locations = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String[] providers = {android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER};
        for (int i = 0; i < 2; i++) {
            android.location.Location fix = new android.location.Location(providers[i]);
            fix.setLatitude(1.5 + i);
            fix.setLongitude(10.5 + i);
            fix.setAccuracy(20 - 15 * i);
            Shadows.shadowOf(locations).setProviderEnabled(providers[i], true);
            Shadows.shadowOf(locations).setLastKnownLocation(providers[i], fix);
        }
        assertEquals("5.0", DeviceHelper.getLocationAccuracy(context));
        assertEquals("2.5", DeviceHelper.getLocationLatitude(context));
        assertEquals("11.5", DeviceHelper.getLocationLongitude(context));
        org.robolectric.shadows.ShadowBuild.setTags("test-keys");
        assertTrue(DeviceHelper.isDeviceRooted());

        EncryptedPrefs prefs = new EncryptedPrefs(context);
        prefs.putString2("user_id", "7");
        prefs.putInt("plan", 3);
        EncryptedPrefs again = new EncryptedPrefs(context);
        assertEquals("7", again.getString2("user_id"));
        assertEquals(3, again.getInt2("plan"));
        again.remove("user_id");
        assertEquals("", prefs.getString2("user_id"));
        assertEquals(0, prefs.getInt2("none"));
        assertEquals(16, new EncryptedPrefs(new SecretKeySpec(new byte[32], "AES")).keyLength);
        expect(crypto.InvalidKeyLengthException.class, io(() -> new EncryptedPrefs(new SecretKeySpec(new byte[16], "AES"))));

        HashMap<String, Object> claims = new HashMap<>();
        claims.put("aud", Arrays.asList("app", "web"));
        assertEquals(Arrays.asList("app", "web"), new JwtClaims(claims).getAudience());
        claims.put("aud", "app");
        expect(ParseException.class, io(() -> new JwtClaims(claims).getAudience()));
        claims.put("aud", Arrays.asList("app", 3));
        expect(ParseException.class, io(() -> new JwtClaims(claims).getAudience()));
        claims.remove("aud");
        assertNull(new JwtClaims(claims).getAudience());

        File file = File.createTempFile("sized", ".bin");
        try (SizedFileInputStream in = new SizedFileInputStream(file, 42)) {
            assertEquals(42, in.available());
        }
    }

    /** The apps sheet lists the apps that take the share intent; a row opens its app, cancel calls back. */
    @Test
    public void appsSheetListsAndOpens() {
        androidx.fragment.app.FragmentActivity activity = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        android.content.Intent share = new android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain");
        android.content.pm.ResolveInfo shareApp = new android.content.pm.ResolveInfo();
        shareApp.activityInfo = new android.content.pm.ActivityInfo();
        shareApp.activityInfo.packageName = "org.example.share";
        shareApp.activityInfo.name = "org.example.share.Share";
        shareApp.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        shareApp.activityInfo.applicationInfo.packageName = "org.example.share";
        shareApp.nonLocalizedLabel = "Share App";
        Shadows.shadowOf(activity.getPackageManager()).addResolveInfoForIntent(share, shareApp);
        List<String> calls = new ArrayList<>();
        ui.apps.AppsBottomSheet sheet = new ui.apps.AppsBottomSheet(activity.getPackageManager().queryIntentActivities(share, 0), share,
                new app.ui.mode.ClickHandler((kotlin.jvm.functions.Function0<Object>) () -> calls.add("cancel"), 0));
        sheet.show(activity.getSupportFragmentManager(), "apps");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sheet.recyclerView.getChildCount());
        android.view.View row = sheet.recyclerView.getChildAt(0);
        assertEquals("Share App", ((android.widget.TextView) row.findViewById(app.ids.WidgetIds.appNameView)).getText().toString());
        row.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(4400, started.requestCode);
        assertEquals("org.example.share", started.intent.getPackage());
        sheet.getView().findViewById(app.ids.WidgetIds.cancelPaymentButton).performClick();
        assertEquals(Arrays.asList("cancel"), calls);
    }

    /** Small helpers. */
    @Test
    public void smallHelpers() throws Exception {
        Thread thread = new NamedThreadFactory(new AtomicInteger()).newThread(() -> { });
        assertEquals("reCaptcha", thread.getName());
        assertTrue(thread.isDaemon());
        InfoBuilder info = new InfoBuilder(2);
        info.title = "Title";
        InfoItem item = info.build();
        assertEquals("", item.name);
        assertEquals("", item.id);
        assertEquals("Title", item.title);
        info.title = 5;
        expect(ClassCastException.class, info::build);
        int[] count = {0};
        serialization.core.Counter counter = new serialization.core.Counter() {
            public Object getPayload() { return null; }
            public void setCount(int c) { count[0] = c; }
            public int getCount() { return count[0]; }
        };
        serialization.core.Counter.increment(counter);
        serialization.core.Counter.increment(counter);
        assertEquals(2, count[0]);
        app.ui.resources.FolderResource drawable = () -> "drawable";
        assertEquals("drawable-xhdpi", app.ui.resources.DensityFolders.getFolder(drawable));
        assertEquals("drawable-xxhdpi", app.ui.resources.DensityFolders.getFolderForName(drawable, " XXHDPI"));
        assertEquals(0xFF353A3E, RuntimeEnvironment.getApplication().getColor(app.resources.ColorIds.normalColor));
        assertEquals(0xFFFFFFFF, RuntimeEnvironment.getApplication().getColor(app.resources.ColorIds.defaultTextColor));
    }
}
