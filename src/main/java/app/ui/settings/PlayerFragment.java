package app.ui.settings;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotec.webseries.DataBinderMapperImpl;
import com.belvotec.webseries.R;
import com.google.android.exoplayer2.text.Cue;

import java.util.ArrayList;

import app.api.ApiClient;
import app.api.MovieService;
import app.media.Subtitle;
import app.media.Track;
import app.payment.ResponseHandler;
import retrofit2.Callback;
import storage.secure.EncryptedPrefs;
import ui.player.ControlsBinding;
import ui.player.PlayerBinding;

/**
 * The player (PlayerActivity's "CustomPlayerFragment"): the video with its bound controls overlay,
 * and a settings panel with the audio tracks, their subtitles and the subtitle style. Arguments: the
 * extras PlayerActivity got (url, title, id, "subtitles"; "isLive" for a channel, "episode" when id
 * is an episode's).
 */
public class PlayerFragment extends Fragment {
    public EncryptedPrefs prefs;
    public PlayerBinding binding;
    public PlayerControls playerControls;
    /** The tracks of the content, every subtitle of them, and those of the chosen track. */
    public final ArrayList<Track> tracks = new ArrayList<>();
    public final ArrayList<Subtitle> allSubtitles = new ArrayList<>();
    public final ArrayList<Subtitle> currentSubtitles = new ArrayList<>();
    /** Id of the chosen track; -1 picks the first one. */
    public int selectedTrackId = -1;
    public LanguageAdapter trackAdapter;
    public SubtitleAdapter subtitleAdapter;
    /** The settings panel, shown while paused. */
    public View controlsLayout;
    public View progressBar;
    public View errorView;
    public View contentView;
    public View tracksLayout;
    public TextView subtitleView;
    public View textColorView;
    public View backgroundColorView;
    /** Whether landscape was asked for last. */
    public boolean isFullscreen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        prefs = new EncryptedPrefs(getActivity().getApplicationContext());
        if (prefs.getInt2("subtitle_text_size") == 0) {
            prefs.putInt("subtitle_text_size", 16);
        }
        View view = inflater.inflate(R.layout.fragment_player, container, false);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        binding = (PlayerBinding) mapper.getDataBinder(null, view, R.layout.fragment_player);
        View overlay = inflater.inflate(R.layout.include_player_controllers, binding.container, false);
        binding.container.addView(overlay);
        ControlsBinding controls = (ControlsBinding) mapper.getDataBinder(null, overlay, R.layout.include_player_controllers);
        playerControls = new PlayerControls(getActivity(), binding.playerView, overlay, !args.getBoolean("isLive"));
        binding.setVideoItem(playerControls);
        controls.setVariable(5, playerControls);
        ArrayList<Subtitle> given = args.getParcelableArrayList("subtitles");
        if (given != null) {
            playerControls.subtitles = given;
        }

        subtitleView = overlay.findViewById(R.id.media_subtitle);
        // The subtitle cues at the player's position (none: empty).
        playerControls.player.addTextOutput(cues -> {
            StringBuilder text = new StringBuilder();
            for (Cue cue : cues) text.append(text.length() > 0 ? "\n" : "").append(cue.text);
            subtitleView.setText(text);
        });
        ((TextView) overlay.findViewById(R.id.text_view_player_title)).setText(args.getString("title"));
        overlay.findViewById(R.id.image_view_player_back).setOnClickListener(new DialogClickListener(this, 0));
        overlay.findViewById(R.id.image_view_player_settings).setOnClickListener(new DialogClickListener(this, 3));
        overlay.findViewById(R.id.image_view_player_orientation).setOnClickListener(new PlayerControlClickListener(this, 4));
        overlay.findViewById(R.id.image_view_player_forward).setOnClickListener(new PlayerControlClickListener(this, 1));
        overlay.findViewById(R.id.image_view_player_rewind).setOnClickListener(new PlayerControlClickListener(this, 2));

        controlsLayout = view.findViewById(R.id.linear_layout_player_settings);
        progressBar = view.findViewById(R.id.progress_bar_player_tracks);
        errorView = view.findViewById(R.id.text_view_player_tracks_error);
        contentView = view.findViewById(R.id.linear_layout_player_tracks_content);
        tracksLayout = view.findViewById(R.id.linear_layout_player_tracks);
        textColorView = view.findViewById(R.id.view_player_subtitle_text_color);
        backgroundColorView = view.findViewById(R.id.view_player_subtitle_background_color);
        trackAdapter = new LanguageAdapter(this);
        subtitleAdapter = new SubtitleAdapter(this);
        showList(view.findViewById(R.id.recycler_view_player_languages), trackAdapter);
        showList(view.findViewById(R.id.recycler_view_player_subtitles), subtitleAdapter);
        view.findViewById(R.id.button_player_subtitle_bigger).setOnClickListener(new PlayerControlClickListener(this, 0));
        view.findViewById(R.id.button_player_subtitle_smaller).setOnClickListener(new PlayerControlClickListener(this, 3));
        textColorView.setOnClickListener(new DialogClickListener(this, 1));
        backgroundColorView.setOnClickListener(new DialogClickListener(this, 2));
        view.findViewById(R.id.button_player_settings_close).setOnClickListener(new PlayerControlClickListener(this, 5));
        updateSubtitleTextSize();
        applySubtitleStyle();

        playerControls.player.prepare(args.getString("url"));
        playerControls.player.setPlayWhenReady(true);
        loadTracks(args);
        return view;
    }

    private void showList(RecyclerView list, RecyclerView.Adapter adapter) {
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
    }

    /** Asks the server for the audio tracks and subtitles of the movie or episode; a live channel has none. */
    public void loadTracks(Bundle args) {
        int id = args.getInt("id");
        if (args.getBoolean("isLive") || id == 0) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        MovieService service = ApiClient.getClient().create(MovieService.class);
        (args.getBoolean("episode") ? service.getSubtitlesByEpisode(id) : service.getSubtitlesByMovie(id))
                .enqueue((Callback) new ResponseHandler(this, 17));
    }

    /** Applies the stored subtitle size (4 to 48). */
    public void updateSubtitleTextSize() {
        subtitleView.setTextSize(prefs.getInt2("subtitle_text_size"));
    }

    /** Applies the stored subtitle colours (text white by default) to the subtitle and the swatches. */
    public void applySubtitleStyle() {
        int text = prefs.getInt2("subtitle_text_color");
        int background = prefs.getInt2("subtitle_background_color");
        text = text == 0 ? Color.WHITE : text;
        subtitleView.setTextColor(text);
        subtitleView.setBackgroundColor(background);
        textColorView.setBackgroundColor(text);
        backgroundColorView.setBackgroundColor(background);
    }

    @Override
    public void onPause() {
        playerControls.player.setPlayWhenReady(false);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        playerControls.player.release();
        super.onDestroyView();
    }
}
