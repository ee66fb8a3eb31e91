/*
 * Lists the saved downloads in a one-column list and opens them in PlayerActivity. reloadDownloads
 * rebuilds the shared items list from the stored "my_downloads_list" entry, with a header Download
 * in front, and toggles the loading, list and empty views. The adapter and the swipe refresh
 * listener both work on that same list. playItem either hands the player the file path or starts a
 * StreamSession that the player reaches by an http URL on the device's Wi-Fi address. The static
 * playerOpened flag is set when that streamed player starts; it makes stopConnections close the
 * server, which onResume calls each time the user comes back.
 */
package app.downloads;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvotec.webseries.ui.activities.PlayerActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import app.home.DownloadAdapter;
import app.home.DownloadListener;
import app.media.Download;
import app.res.AppLayouts;
import app.res.ViewIds;
import stream.StreamSession;
import stream.StreamServer;
import stream.ClientConnection;
import stream.OpenConnections;

public class DownloadsFragment extends Fragment implements DownloadListener
{
    /**
     * Static, so every instance of this fragment shares it. It is true from a streamed player
     * launch until onResume, or until a later tap while it is set stops the server.
     */
    public static boolean playerOpened;
    public DownloadAdapter adapter;
    public GridLayoutManager layoutManager;
    public View rootView;
    public MultiActionReceiver wifiReceiver;
    /**
     * Created by playItem for the chosen file and read by stopConnections. The reference stays set
     * after the server is stopped.
     */
    public StreamSession streamServer;
    public RecyclerView recyclerView;
    public LinearLayout loadingLayout;
    /**
     * Raw list shared with the adapter. After reloadDownloads, index 0 is always the placeholder
     * entry, followed by the stored downloads in their stored order.
     */
    public final ArrayList items = new ArrayList();
    public ImageView emptyImage;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Must run after onCreateView has bound the views and the adapter, because it uses all of them
     * directly.
     */
    public final void reloadDownloads()
    {
        this.items.clear();
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
        this.emptyImage.setVisibility(View.GONE);
        // A missing key gives null, which is treated as an empty list below. Each stored entry is
        // cast to Download, so the stored list must hold only Download objects.
        List myDownloads = Hawk.get("my_downloads_list");
        if (myDownloads == null)
        {
            myDownloads = new ArrayList();
        }
        // This header placeholder with position 2 is always added first, so items is never empty,
        // even when there are no downloads.
        Download download = new Download();
        download.position = 2;
        this.items.add(download);
        for (int i = 0; i < myDownloads.size(); i++)
        {
            this.items.add((Download)myDownloads.get(i));
        }
        // The empty state follows the stored count, not items.size(), which is at least 1 because
        // of the placeholder. For example, zero stored downloads show emptyImage and hide the
        // list.
        if (myDownloads.size() == 0)
        {
            this.loadingLayout.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.GONE);
            this.emptyImage.setVisibility(View.VISIBLE);
        }
        else
        {
            this.loadingLayout.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
            this.emptyImage.setVisibility(View.GONE);
        }
        this.adapter.notifyDataSetChanged();
    }
    /**
     * Returns true only when playerOpened is set and a server exists. A failed close or join is
     * logged and still reports true.
     */
    public final boolean stopConnections()
    {
        if (playerOpened)
        {
            StreamServer connectionManager = this.streamServer;
            if (connectionManager != null)
            {
                try {
                    StreamServer.closeQuietly(connectionManager.serverSocket);
                    OpenConnections connectionQueue = connectionManager.connections;

                    // The loop runs over a snapshot of connectionQueue.list, not the live list.
                    for (ClientConnection connectionEntry : new ArrayList<ClientConnection>((List) connectionQueue.list))
                    {
                        StreamServer.closeQuietly(connectionEntry.input);
                        StreamServer.closeQuietly(connectionEntry.socket);
                    }

                    // join has no timeout, so it returns only once the accept thread has ended.
                    // The server socket is closed before this point.
                    Thread thread = connectionManager.acceptThread;
                    if (thread != null)
                    {
                        thread.join();
                    }
                }
                catch (Exception e)
                {
                    StreamServer.LOG.log(Level.SEVERE, "Could not stop all connections", e);
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Wi-Fi counts only when all of these hold: network info is present, available and connected,
     * Wi-Fi is enabled, and the type name is "WIFI". Any other case falls back to playing the file
     * path directly.
     */
    public final void playItem(Download  download)
    {
        WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        NetworkInfo netInfo = ((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean connectedToWifi = netInfo != null && netInfo.isAvailable() && netInfo.isConnected() && wifiManager.isWifiEnabled() && netInfo.getTypeName().equals("WIFI");
        // On Wi-Fi the file is served through a local stream server instead of a file path
        if (connectedToWifi)
        {
            boolean streamServerStarted = false;
            // While a player is already open, no new server starts. streamServerStarted then stays
            // false, and the branch below stops the running server instead.
            if (!playerOpened)
            {
                String path = download.getPath();
                if (!playerOpened)
                {
                    try {
                        streamServer = new StreamSession(path);
                        streamServer.start();
                        streamServerStarted = true;
                    }
                    catch(Exception e)
                    {
                        // A failed start is only printed. The flag stays false, so no player is
                        // launched.
                        e.printStackTrace();
                    }
                }
            }
            if (streamServerStarted)
            {
                Intent intent;
                String type;
                // Only the exact string "mov" maps to QuickTime. Any other value, including other
                // letter case, is sent as MP4.
                if (download.getType().equals("mov"))
                {
                    type = "video/quicktime";
                }
                else
                {
                    type = "video/mp4";
                }
                intent = new Intent(getActivity(), PlayerActivity.class);
                intent.putExtra("id", download.getElement());
                int ipAddress = ((WifiManager)getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress();
                intent.putExtra("url", "http://" + String.format("%d.%d.%d.%d", ipAddress & 255, ipAddress >> 8 & 255, ipAddress >> 16 & 255, ipAddress >> 24 & 255) + ":" + "8589");
                intent.putExtra("type", type);
                intent.putExtra("kind", download.getType());
                intent.putExtra("image", download.getImage());
                intent.putExtra("title", download.getTitle());
                intent.putExtra("subtitle", download.getTitle());
                getActivity().startActivity(intent);
                // Set only after startActivity returns, so the next onResume stops this server.
                playerOpened = true;
            }
            else if (stopConnections())
            {
                playerOpened = false;
            }
        }
        else
        {
            String type;
            if (download.getType().equals("mov"))
            {
                type = "video/quicktime";
            }
            else
            {
                type = "video/mp4";
            }
            Intent intent = new Intent(getActivity(), PlayerActivity.class);
            intent.putExtra("id", download.getElement());
            // Off Wi-Fi, the player gets the stored file path directly and playerOpened is left
            // unchanged.
            intent.putExtra("url", download.getPath());
            intent.putExtra("type", type);
            intent.putExtra("kind", download.getType());
            intent.putExtra("image", download.getImage());
            intent.putExtra("title", download.getTitle());
            intent.putExtra("subtitle", download.getTitle());
            getActivity().startActivity(intent);
        }
    }
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(AppLayouts.fragment_downloads, viewGroup, false);
        this.refreshLayout = this.rootView.findViewById(ViewIds.swipe_refresh_layout_downloads_fragment);
        this.loadingLayout = this.rootView.findViewById(ViewIds.linear_layout_load_downloads_fragment);
        this.emptyImage = this.rootView.findViewById(ViewIds.image_view_empty_list);
        this.recyclerView = this.rootView.findViewById(ViewIds.recycler_view_downloads_fragment);
        // One span in the vertical direction, so the grid manager shows a plain single-column
        // list.
        this.layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 1, RecyclerView.VERTICAL, false);
        this.adapter = new DownloadAdapter(this.items, getActivity(), this);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.refreshLayout.setOnRefreshListener(new DownloadsRefreshListener(this));
        // Called once the views and the adapter above exist, and before the receiver is
        // registered.
        reloadDownloads();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Kind 0 ignores every broadcast, but the registration still has to be paired with the
        // unregister in onDestroyView.
        this.wifiReceiver = new MultiActionReceiver(this, 0);
        getActivity().registerReceiver(this.wifiReceiver, intentFilter);
        return this.rootView;
    }
    @Override
    public final void onDestroyView() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // call depends on onCreateView having run.
        getActivity().unregisterReceiver(this.wifiReceiver);
        super.onDestroyView();
    }
    @Override
    public final void onResume() {
        // Runs on every resume, including the first, so returning from a streamed player closes
        // its server. The flag is cleared even when stopConnections returns false.
        stopConnections();
        playerOpened = false;
        super.onResume();
    }
}
