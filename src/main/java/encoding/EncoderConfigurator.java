/*
 * Registers the object encoders for the metrics types with a Firebase encoder config, mapping each
 * class to its singleton encoder. Encoders add some nested values as objects, such as the
 * TimeRange inside a MetricsSnapshot or the StorageStats inside GlobalStats, and these are
 * resolved through the same registrations. It also implements a Retrofit Callback whose response
 * and failure hooks do nothing.
 */
package encoding;

import payment.socket.DroppedEvents;
import payment.socket.GlobalStats;
import payment.socket.LogSourceDrop;
import payment.socket.MetricsSnapshot;
import payment.socket.StorageStats;
import payment.socket.TimeRange;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EncoderConfigurator implements com.google.firebase.encoders.config.Configurator, Callback {
    public static final EncoderConfigurator INSTANCE = new EncoderConfigurator(0);

    public EncoderConfigurator(int unused) {
    }

    @Override
    public void configure(com.google.firebase.encoders.config.EncoderConfig config) {
        config.registerEncoder(ClientMetricsWrapper.class, ClientMetricsEncoder.INSTANCE);
        config.registerEncoder(MetricsSnapshot.class, WindowEncoder.INSTANCE);
        config.registerEncoder(TimeRange.class, TimeWindowEncoder.INSTANCE);
        config.registerEncoder(LogSourceDrop.class, LogSourceEncoder.INSTANCE);
        config.registerEncoder(DroppedEvents.class, EventsDroppedEncoder.INSTANCE);
        config.registerEncoder(GlobalStats.class, StorageMetricsEncoder.INSTANCE);
        config.registerEncoder(StorageStats.class, CacheSizeEncoder.INSTANCE);
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
    }

    @Override
    public void onResponse(Call call, Response response) {
    }
}
