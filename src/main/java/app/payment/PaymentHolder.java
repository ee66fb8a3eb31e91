/*
 * A two-slot holder whose slots hold whatever its constructor put there, and each method casts
 * them to the types it needs. One arrangement builds a payment request from an activity and
 * payment details. Others drive a socket session from packets, look up transport backend
 * factories, send messages to a remote Messenger, or hold a cipher text with its tag. Calling a
 * method on a holder built for another purpose throws ClassCastException.
 */
package app.payment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.payumoney.sdkui.ui.adapters.g_2;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.callback.Callback;
import app.engine.ReadyState;
import app.listener.Listener;
import app.parser.Packet;
import app.theme.PaymentSession;
import app.source.Source;
import app.support.PaymentRequest;
import app.transport.SocketSession;
import app.upi.PaymentDetails;

public final class PaymentHolder implements Listener, Callback {
  /**
   * Created lazily by ensureInstance under double-checked locking with code 0, so it holds a
   * ConcurrentHashMap and an AtomicInteger. volatile keeps other threads from seeing it
   * half-built.
   */
  public static volatile PaymentHolder instance;
  public static PaymentHolder secondaryInstance;

  /**
   * Untyped slots: their contents depend on which constructor ran, and findBackend later replaces
   * first with its cached map.
   */
  public Object first;
  public Object second;

  /**
   * The order is swapped: the first argument goes into second and the second into first.
   */
  public PaymentHolder(Object second, Object first) {
    this.second = second;
    this.first = first;
  }

  public static void ensureInstance() {
    if (instance == null) {
      synchronized (PaymentHolder.class) {
        if (instance == null) {
          instance = new PaymentHolder(0);
        }
      }
    }
  }

  /**
   * Needs an Activity in first and PaymentDetails in second. Checks run in a fixed order and the
   * first gap throws, so details with a payee VPA but no transaction id fail on setTransactionId.
   */
  public final PaymentRequest buildRequest() {
    Activity activity = (Activity) this.first;
    if (activity == null) {
      throw new IllegalStateException("Activity must be specified using with() call begore build()");
    }

    PaymentDetails paymentDetails = (PaymentDetails) this.second;
    if (paymentDetails == null) {
      throw new IllegalStateException("Payment Details must be initialized before build()");
    }

    if (paymentDetails.payeeVpa == null) {
      throw new IllegalStateException("Must call setPayeeVpa() before build().");
    }
    if (paymentDetails.transactionId == null) {
      throw new IllegalStateException("Must call setTransactionId() before build");
    }
    if (paymentDetails.transactionRefId == null) {
      throw new IllegalStateException("Must call setTransactionRefId() before build");
    }
    if (paymentDetails.payeeName == null) {
      throw new IllegalStateException("Must call setPayeeName() before build().");
    }
    if (paymentDetails.amount == null) {
      throw new IllegalStateException("Must call setAmount() before build().");
    }
    if (paymentDetails.description == null) {
      throw new IllegalStateException("Must call setDescription() before build().");
    }

    return new PaymentRequest(activity, paymentDetails);
  }

  /**
   * Any packet that arrives while the session is opening first marks it open and writable and
   * emits "open". A first packet of type "close" therefore emits "open" and then "close" and
   * returns false. Other packets are emitted and return true.
   */
  public final boolean handlePacket(Packet packet) {
    SocketSession session = (SocketSession) this.first;

    if (session.readyState == ReadyState.OPENING) {
      session.readyState = ReadyState.OPEN;
      session.writable = true;
      session.emit("open");
    }

    if ("close".equals(packet.type)) {
      session.readyState = ReadyState.CLOSED;
      session.emit("close");
      return false;
    }

    session.emit("packet", packet);
    return true;
  }

  @Override
  public final void onBitmapReceived(Bitmap bitmap) {
    ((g_2) this.second).getClass();
    throw null;
  }

  /**
   * The first call reads the TransportBackendDiscovery service metadata and caches a
   * transport-to-class map in first. A failed read caches an empty map, so later calls never ask
   * the PackageManager again.
   */
  public final CctBackendFactory findBackend(String name) {
    if (this.first == null) {
      // 读取服务以找到后端工厂
      Context context = (Context) this.second;
      Bundle bundle;
      try {
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
          Log.w("BackendRegistry", "Context has no PackageManager.");
          bundle = null;
        } else {
          ServiceInfo serviceInfo =
              pm.getServiceInfo(
                  new ComponentName(context, TransportBackendDiscovery.class),
                  PackageManager.GET_META_DATA);
          if (serviceInfo != null) {
            bundle = serviceInfo.metaData;
          } else {
            Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
            bundle = null;
          }
        }
      } catch (PackageManager.NameNotFoundException ex) {
        Log.w("BackendRegistry", "Application info not found.");
        bundle = null;
      }

      Map map;
      if (bundle == null) {
        Log.w(
            "BackendRegistry",
            "Could not retrieve metadata, returning empty list of transport backends.");
        map = Collections.emptyMap();
      } else {
        HashMap factoryMap = new HashMap<>();
        for (String key : bundle.keySet()) {
          Object value = bundle.get(key);
          // Only String values under keys starting with "backend:" count. A key "backend:a.B" with
          // value "cct, x" maps both "cct" and "x" to "a.B". When two keys list the same
          // transport, whichever the bundle yields last wins.
          if (value instanceof String && key.startsWith("backend:")) {
            String backendString = (String) value;
            // -1表示不限匹配次数，保留末尾空字符串
            String[] parts = backendString.split(",", -1);
            for (String backend : parts) {
              String transport = backend.trim();
              // Blank pieces, such as the one after a trailing comma, are dropped.
              if (!transport.isEmpty()) {
                // substring删除键的"backend:"前缀，得到后端类名
                factoryMap.put(transport, key.substring(8));
              }
            }
          }
        }
        map = factoryMap;
      }
      this.first = map;
    }

    Map transportMap = (Map) this.first;
    String string = (String) transportMap.get(name);
    CctBackendFactory backendFactory = null;
    // An unknown transport name gives null without any reflection.
    if (string == null) {
      return null;
    }

    // Needs a no-argument constructor. The listed reflection failures are logged and give null.
    try {
      backendFactory =
          (CctBackendFactory)
              Class.forName(string).asSubclass(CctBackendFactory.class).getDeclaredConstructor()
                  .newInstance();
    } catch (ClassNotFoundException e) {
      Log.w("BackendRegistry", String.format("Class %s is not found.", string), e);
    } catch (IllegalAccessException e) {
      Log.w("BackendRegistry", String.format("Could not instantiate %s.", string), e);
    } catch (InstantiationException e) {
      Log.w("BackendRegistry", String.format("Could not instantiate %s.", string), e);
    } catch (NoSuchMethodException e) {
      Log.w("BackendRegistry", String.format("Could not instantiate %s", string), e);
    } catch (InvocationTargetException e) {
      Log.w("BackendRegistry", String.format("Could not instantiate %s", string), e);
    }

    return backendFactory;
  }

  @Override
  public final void onBitmapFailed(Bitmap bitmap) {
    ((g_2) this.second).getClass();
    throw null;
  }

  public final void sendUpdate() {
    // 非空时抛出ClassCastException
    if (this.second != null) {
      throw new ClassCastException();
    }
  }

  /**
   * first must be a Context. This and isReady both go through the PaymentSession singleton for
   * that context.
   */
  public final boolean isConnected() {
    return PaymentSession.getInstance((Context) this.first).getConnection() != null;
  }

  public final boolean isReady() {
    return PaymentSession.getInstance((Context) this.first).ready;
  }

  /**
   * arg1 is always 1. Needs the Messenger built by the IBinder constructor, and a RemoteException
   * from send reaches the caller.
   */
  public final void sendMessage(int what, Bundle bundle, Messenger replyTo) throws RemoteException {
    Message msg = Message.obtain();
    msg.what = what;
    msg.arg1 = 1;
    msg.setData(bundle);
    msg.replyTo = replyTo;

    ((Messenger) this.first).send(msg);
  }

  /**
   * Code 3 leaves both slots null, code 5 stores an empty string and a list, and any other code
   * stores a map and a counter.
   */
  public PaymentHolder(int code) {
    if (code != 3) {
      if (code != 5) {
        this.first = new ConcurrentHashMap<>();
        this.second = new AtomicInteger();
      } else {
        this.first = "";
        this.second = new ArrayList<>();
      }
    }
  }

  /**
   * The cipher text is checked before the tag. Both arrays are stored without copying, so later
   * changes to them show through.
   */
  public PaymentHolder(byte[] ciphertext, byte[] tag) {
    if (ciphertext == null) {
      throw new IllegalArgumentException("The cipher text must not be null");
    } else {
      this.first = ciphertext;

      if (tag == null) {
        throw new IllegalArgumentException("The authentication tag must not be null");
      } else {
        this.second = tag;
      }
    }
  }

  /**
   * Sets up findBackend: a null first means "map not yet built", and the context waits in second.
   * Code 8 leaves both slots null.
   */
  public PaymentHolder(Context context, int code) {
    if (code != 8) {
      this.first = null;
      this.second = context;
    }
  }

  public PaymentHolder(Source source) {
    this.first = source;
    this.second = new ArrayList<>();
  }

  /**
   * Wraps the binder in a Messenger for sendMessage and keeps the bundle in second.
   */
  public PaymentHolder(IBinder target, Bundle targetPackage) {
    this.first = new Messenger(target);
    this.second = targetPackage;
  }
}
