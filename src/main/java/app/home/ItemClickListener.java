package app.home;

import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.belvotec.webseries.R;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.media.Download;

/**
 * A click on a download row (DownloadAdapter): action 0 deletes the download (its file, its
 * download-manager entry and its place in Hawk "my_downloads_list"), 1 shows where the file is,
 * 2 (the row) and 3 (the play button) play it.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final int position;
    public final int action;

    public ItemClickListener(DownloadAdapter adapter, int position, int action) {
        this.adapter = adapter;
        this.position = position;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        Download download = adapter.items.get(position);
        switch (action) {
            case 0:
                if (download.getDownloadId() > 0) {
                    ((DownloadManager) adapter.activity.getSystemService(Context.DOWNLOAD_SERVICE)).remove(download.getDownloadId());
                }
                new File(download.getPath()).delete();
                List<Download> downloads = Hawk.get("my_downloads_list", new ArrayList<Download>());
                downloads.removeIf(d -> download.getPath().equals(d.getPath()));
                Hawk.put("my_downloads_list", downloads);
                adapter.listener.reloadDownloads();
                break;
            case 1:
                Toast.makeText(adapter.activity, adapter.activity.getString(R.string.downloads_saved_in, download.getPath()), Toast.LENGTH_LONG).show();
                break;
            default:
                adapter.listener.playItem(download);
        }
    }
}
