/*
 * Each instance runs one deferred action, casting target to the type its branch expects, so a
 * target of the wrong type fails with ClassCastException only when run. The branches cover
 * rotating the home slider, the version check from the load and splash screens, payment and search
 * dialog steps, and the socket connection's timeout, reconnect, ping, upgrade, close and drain
 * steps. Several socket branches post further SocketTask, ManagerTask or WriteStep objects to
 * EventQueue instead of doing that work inline. Kinds 0 to 2 reach their real target through a
 * DelayedUiTask, and kinds 9 and 13 through a ClickHandler.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentManager;

import com.belvotec.webseries.ui.activities.HomeActivity;
import com.belvotec.webseries.ui.activities.IntroActivity;
import com.belvotec.webseries.ui.activities.LoadActivity;
import com.belvotec.webseries.ui.activities.SplashActivity;
import com.payumoney.core.SdkWebViewActivityNew;
import com.payumoney.sdkui.ui.widgets.FlipImageView;

import app.api.ApiClient;
import app.api.MovieService;
import callbacks.DispatchCallback;
import cardform.OtpDialogFragment;
import client.ConnectTimeoutTask;
import client.ConnectionManager;
import client.EngineSocket;
import client.ManagerTask;
import client.ReconnectTask;
import concurrent.Scheduler;
import app.download.DownloadHandler;
import engine.PingTask;
import engine.RunnableHolder;
import engine.SocketState;
import engine.SocketTask;
import engine.TransportState;
import engine.UpgradeState;
import engine.UpgradeTask;
import errors.ConnectTimeoutError;
import app.ui.mode.ClickHandler;
import app.ui.listeners.LoadCallback;
import app.ui.listeners.SplashCallback;
import parser.Packet;
import app.theme.ColorRes;
import app.theme.PaymentSession;
import payment.PaymentWebHolder;
import app.payment.ui.AmountFieldHolder;
import app.payment.ui.BankListDialogFragment;
import paymentui.BankSearchHolder;
import app.payment.ui.DebitCardFragment;
import paymentui.SearchDialogFragment;
import paymentui.SearchHolder;
import app.res.AnimResources;
import socket.CloseTask;
import socket.SocketConnection;
import thread.EventQueue;
import utils.AppHelpers;
import utils.ValueHelpers;
import socket.WriteStep;

/**
 * Runs one of several deferred actions, chosen by {@code kind}, on {@code target}.
 */
public final class DispatchRunnable implements Runnable {
	/**
	 * A DelayedUiTask for kinds 0 to 2, a ClickHandler for 9 and 13, a WriteStep for any kind
	 * without its own case, and otherwise the type named by that case's cast.
	 */
	public final Object target;
	/**
	 * Values 0 to 22 have their own case; any other value, negative ones included, runs the
	 * default branch.
	 */
	public final int kind;

	public DispatchRunnable(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		Integer userId = 0;
		// Stays -1 when the package lookup throws, which makes kinds 1 and 2 skip the server
		// check.
		Integer versionCode = -1;
		switch (kind) {
		case 0:
			SliderViewHolder slider = (SliderViewHolder) ((DelayedUiTask) target).target;
			int page = slider.page;
			// Shows slide page, then advances it, wrapping to 0 once page reaches slideCount. With
			// slideCount 3, ticks show 0, 1 and 2, leaving page at 3, so the next tick shows 0 and
			// sets page to 1.
			if (page == slider.adapter.slideCount) {
				slider.page = 0;
				slider.viewPager.setCurrentItem(0);
				slider.page++;
			} else {
				slider.viewPager.setCurrentItem(page);
				slider.page++;
			}
			return;
		case 1:
			LoadActivity loadActivity = (LoadActivity) ((DelayedUiTask) target).target;
			try {
				versionCode = loadActivity.getPackageManager().getPackageInfo(loadActivity.getPackageName(), 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			// With a known version the request is sent, its reply goes to LoadCallback, and this
			// branch does not navigate any further itself.
			if (versionCode != -1) {
				if (AppHelpers.isStored(loadActivity.prefs, "LOGGED", "TRUE")) {
					userId = ValueHelpers.storedInt(loadActivity.prefs, "ID_USER");
				}

				ApiClient.getClient().create(MovieService.class)
						.checkVersion(versionCode, userId).enqueue(new LoadCallback(loadActivity));
			} else {
				loadActivity.prepareLaunch();
				// A deep link needs both data and type; a type other than "poster" or "channel"
				// opens neither screen and leaves this activity open.
				if (loadActivity.deepLinkData != null && loadActivity.deepLinkType != null) {
					if (loadActivity.deepLinkType.equals("poster")) {
						loadActivity.openPoster();
					}
					if (loadActivity.deepLinkType.equals("channel")) {
						loadActivity.openChannel();
					}
				} else if (!loadActivity.prefs.getString2("first").equals("true")) {
					loadActivity.startActivity(new Intent(loadActivity, IntroActivity.class));
					loadActivity.overridePendingTransition(AnimResources.enter, AnimResources.exit);
					loadActivity.finish();
					loadActivity.prefs.putString2("first", "true");
				} else {
					loadActivity.startActivity(new Intent(loadActivity, HomeActivity.class));
					loadActivity.overridePendingTransition(AnimResources.enter, AnimResources.exit);
					loadActivity.finish();
				}
			}
			return;
		case 2:
			SplashActivity splashActivity = (SplashActivity) ((DelayedUiTask) target).target;
			try {
				versionCode = splashActivity.getPackageManager().getPackageInfo(splashActivity.getPackageName(), 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			// Same check as kind 1, but the reply goes to SplashCallback and a failed version
			// lookup calls goNext() instead.
			if (versionCode != -1) {
				if (AppHelpers.isStored(splashActivity.prefs, "LOGGED", "TRUE")) {
					userId = ValueHelpers.storedInt(splashActivity.prefs, "ID_USER");
					Log.d("TAG", "checkAccount: checkUserID " + userId);
				}
				Log.d("TAG", "checkAccount: chesjdfxcasdf " + versionCode + "\n" + userId);
				ApiClient.getClient().create(MovieService.class)
						.checkVersion(versionCode, userId).enqueue(new SplashCallback(splashActivity));
			} else {
				splashActivity.goNext();
			}
			return;
		case 3:
			PaymentWebHolder paymentWebHolder = (PaymentWebHolder) target;
			PaymentSession paymentSession = PaymentSession.getInstance(paymentWebHolder.activity.getBaseContext());
			SdkWebViewActivityNew sdkWebViewActivityNew = paymentWebHolder.activity;
			paymentSession.process(sdkWebViewActivityNew.u, sdkWebViewActivityNew);
			return;
		case 4:
			Scheduler.execute((Scheduler) target);
			return;
		case 5:
			OtpDialogFragment otpDialogFragment = (OtpDialogFragment) target;
			if (otpDialogFragment.getActivity() != null && !otpDialogFragment.getActivity().isFinishing()) {
				throw null;
			}
			return;
		case 6:
			try {
				FragmentManager supportFragmentManager = ((DownloadHandler) target).getSupportFragmentManager();
				// A null name with POP_BACK_STACK_INCLUSIVE pops every entry; the count and
				// isFinishing checks skip this when nothing is stacked or the activity is going
				// away.
				if (supportFragmentManager.getBackStackEntryCount() > 0 && !((DownloadHandler) target).isFinishing()) {
					supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
				}
				((DownloadHandler) target).pendingDownloads.clear();
				return;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		case 7:
			DebitCardFragment debitCardFragment = (DebitCardFragment) target;
			FlipImageView flipImageView = debitCardFragment.flipImageView;
			// The view is flipped before refreshCard runs, and isReady is set only after both
			// steps.
			flipImageView.a(flipImageView.c);
			DebitCardFragment.refreshCard(debitCardFragment);
			debitCardFragment.isReady = true;
			return;
		case 8:
			SearchDialogFragment searchDialogFragment = (SearchDialogFragment) target;
			// Expands the search field, then forces the soft keyboard open; getActivity() is null
			// once the fragment is detached, and the keyboard step is then skipped.
			searchDialogFragment.searchView.setIconifiedByDefault(false);
			Context activity = searchDialogFragment.getActivity();
			if (activity != null) {
				((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
				return;
			}
			return;
		case 9:
			((SearchDialogFragment) ((ClickHandler) target).target).dismiss();
			return;
		case 10:
			((SearchHolder) target).fragment.searchView.clearFocus();
			return;
		case 11:
			AmountFieldHolder amountFieldHolder = (AmountFieldHolder) target;
			// The pay button is re-enabled and turned green only while the host activity exists
			// and is not finishing; otherwise nothing changes.
			if (amountFieldHolder.getActivity() != null && !amountFieldHolder.getActivity().isFinishing()) {
				amountFieldHolder.payButton.setEnabled(true);
				amountFieldHolder.payButton.setClickable(true);
				amountFieldHolder.payButton.setTextColor(amountFieldHolder.getActivity().getResources().getColor(ColorRes.primary_green));
				return;
			}
			return;
		case 12:
			BankListDialogFragment bankListDialogFragment = (BankListDialogFragment) target;
			bankListDialogFragment.searchView.setIconifiedByDefault(false);
			Context activity2 = bankListDialogFragment.getActivity();
			if (activity2 != null) {
				((InputMethodManager) activity2.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
				return;
			}
			return;
		case 13:
			((BankListDialogFragment) ((ClickHandler) target).target).dismiss();
			return;
		case 14:
			((BankSearchHolder) target).fragment.searchView.clearFocus();
			return;
		case 15:
			ConnectTimeoutTask timeoutTask = (ConnectTimeoutTask) target;
			ConnectionManager.logger.fine(String.format("connect attempt timed out after %d", timeoutTask.timeout));
			// Order: the handle is destroyed, a SocketTask of kind 1 is posted for the socket,
			// "error" is emitted on it with a ConnectTimeoutError, and only then do manager
			// listeners get "connect_timeout" with the timeout value.
			timeoutTask.handle.destroy();
			EngineSocket timedOutSocket = timeoutTask.socket;
			EventQueue.post(new SocketTask(timedOutSocket, 1));
			timedOutSocket.emit("error", new ConnectTimeoutError());
			timeoutTask.manager.broadcast("connect_timeout", timeoutTask.timeout);
			return;
		case 16:
			ReconnectTask reconnectTask = (ReconnectTask) target;
			if (!reconnectTask.manager.skipReconnect) {
				ConnectionManager.logger.fine("attempting reconnect");
				ConnectionManager manager = reconnectTask.manager;
				int attempts = manager.backoff.attempts;
				// Both events carry the backoff's current attempt count.
				manager.broadcast("reconnect_attempt", attempts);
				manager.broadcast("reconnecting", attempts);
				// skipReconnect is read again after the two broadcasts, so a listener that sets it
				// during them stops this attempt before the ManagerTask is posted.
				if (!manager.skipReconnect) {
					DispatchCallback callback = new DispatchCallback(this, 25);
					EventQueue.post(new ManagerTask(0, manager, callback));
					return;
				}
				return;
			}
			return;
		case 17:
			EngineSocket engineSocket = ((PingTask) target).socket;
			// A socket already CLOSED is left as it is, so a timeout arriving after close does not
			// close it again.
			if (engineSocket.state != SocketState.CLOSED) {
				engineSocket.onClose("ping timeout", null);
				return;
			}
			return;
		case 18:
			PingTask pingTask = (PingTask) target;
			EngineSocket.logger.fine(String.format("writing ping packet - expecting pong within %sms", pingTask.socket.pingTimeout));
			EngineSocket pingSocket = pingTask.socket;
			// The timeout is scheduled right after the SocketTask is queued, so its countdown
			// starts from queuing, not from when that task runs.
			EventQueue.post(new SocketTask(pingSocket, 0));
			EngineSocket.schedulePingTimeout(pingSocket, pingSocket.pingTimeout);
			return;
		case 19:
			((SocketTask) target).socket.emit("ping");
			return;
		case 20:
			UpgradeTask upgradeTask = (UpgradeTask) target;
			UpgradeState upgradeState = (UpgradeState) upgradeTask.state;
			// Both conditions are read when this runs, so an upgrade that failed, or a socket that
			// closed while this was pending, changes nothing.
			if (!upgradeState.failed[0] && SocketState.CLOSED != upgradeState.socket.state) {
				EngineSocket.logger.fine("changing transport and sending upgrade packet");
				upgradeState.cleanup[0].run();
				EngineSocket.setTransport(upgradeState.socket, upgradeState.transport[0]);
				Packet[] packets = {new Packet("upgrade", null)};
				EventQueue.post(new WriteStep(8, upgradeState.transport[0], packets));
				upgradeState.socket.emit("upgrade", upgradeState.transport[0]);
				// transport[0] has by now been used by setTransport, the WriteStep and the
				// "upgrade" event; clearing it any earlier would hand null to them.
				upgradeState.transport[0] = null;
				EngineSocket upgradedSocket = upgradeState.socket;
				upgradedSocket.upgrading = false;
				upgradedSocket.flush();
				return;
			}
			return;
		case 21:
			((Runnable) ((RunnableHolder) target).task).run();
			return;
		case 22:
			SocketConnection closingConnection = ((CloseTask) target).connection;
			// The state is set before "close" is emitted, so listeners already see CLOSED.
			closingConnection.readyState = TransportState.CLOSED;
			closingConnection.emit("close");
			return;
		// Every other kind, including 23 and up, lands here. target must then be a
		// WriteStep holding the connection in b.
		default:
			SocketConnection socketConnection = (SocketConnection) ((WriteStep) target).b;
			// writable is set before "drain" is emitted, so drain listeners see the connection as
			// writable.
			socketConnection.writable = true;
			socketConnection.emit("drain");
			break;
		}
	}
}
