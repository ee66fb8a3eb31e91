/*
 * Binds comments to rows showing the time, author name, avatar and body, reading each field by
 * position on every bind. The body is stored as Base64 and decoded to UTF-8 text before display.
 * The avatar is loaded by Glide, with the same profile drawable shown while loading and on
 * failure. The list passed to the constructor replaces the initial empty one and is held without
 * copying.
 */
package app.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.media.Comment;
import app.res.AppColors;
import app.res.AppDrawables;
import app.res.AppLayouts;
import app.res.AppStrings;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public final class CommentAdapter extends RecyclerView.Adapter {

    public final Context context;
    public List<Comment> items = new ArrayList<>();

    public CommentAdapter(final ArrayList<Comment> items, final AppCompatActivity activity) {
        this.context = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(AppLayouts.item_comment, null, false);
        // Inflating with a null root drops the layout file's root size attributes, so full width
        // and wrap-content height are set here for RecyclerView.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CommentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CommentViewHolder viewHolder = (CommentViewHolder) holder;
        // For example, content "aGk=" decodes to the bytes of "hi", which the UTF-8 step below
        // turns back into text.
        viewHolder.timeText.setText(items.get(position).getCreated());
        // Comment content is stored Base64-encoded
        final byte[] data = Base64.decode(items.get(position).getContent(), Base64.DEFAULT);
        String text;
        try {
            // UTF-8 support is required on every Java platform, so the catch serves the checked
            // exception. If it is reached, the raw encoded content is shown instead.
            text = new String(data, "UTF-8");
        } catch (final UnsupportedEncodingException e) {
            e.printStackTrace();
            text = items.get(position).getContent();
        }
        final String name = items.get(position).getUser();
        viewHolder.nameText.setText(name);
        // The all-strategy keeps both the source and the transformed avatar in the disk cache, so
        // recycled rows reload from disk.
        final RequestBuilder<Drawable> options = Glide.with(context).load(items.get(position).getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).error(AppDrawables.placeholder_profile).placeholder(AppDrawables.placeholder_profile);
        options.into(viewHolder.avatar);
        final boolean isEnabled = items.get(position).getEnabled();
        // Disabled comments show a fixed string in gray instead of the decoded text. Enabled ones
        // get the row's own text colour (the name's) back, as a recycled row may still be gray.
        if (!isEnabled) {
            viewHolder.contentText.setText(context.getResources().getString(AppStrings.comment_hidden));
            viewHolder.contentText.setTextColor(context.getResources().getColor(AppColors.gray));
        } else {
            viewHolder.contentText.setText(text);
            viewHolder.contentText.setTextColor(viewHolder.nameText.getTextColors());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
