/*
 * Supplies pages to a ViewPager in one of two modes picked by the constructor. Mode 0 treats each
 * slide as an Integer that selects one of five fixed slide layouts. Mode 1 treats each slide as a
 * FeedItem whose title and image fill the item_slide_one layout, with a SlideClickListener on its
 * card. Every page is full width and added straight to the container, and getItemPosition returns
 * POSITION_NONE, so any notifyDataSetChanged rebuilds every page.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.media.FeedItem;
import app.res.AppDrawables;
import app.res.AppLayouts;
import app.res.R;

import java.util.ArrayList;
import java.util.List;

public final class SlidePagerAdapter extends PagerAdapter {
    public final Context context;
    public List slides = new ArrayList();
    public final int mode;

    /**
     * Mode 0, with each slide expected to be an Integer.
     */
    public SlidePagerAdapter(Context context, ArrayList slides) {
        this.mode = 0;
        this.slides = slides;
        this.context = context;
    }

    /**
     * Mode 1; the context must really be an Activity, because instantiateItem casts it back for
     * Glide.
     */
    public SlidePagerAdapter(Activity context, List slides) {
        this.mode = 1;
        this.slides = slides;
        this.context = context;
    }

    @Override
    public float getPageWidth(int position) {
        return 1f;
    }

    @Override
    public int getCount() {
        // Both modes count the slides the same way.
        switch (mode) {
            case 0:
                return this.slides.size();
            default:
                return this.slides.size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        switch (mode) {
            case 0:
                // A page matches when its view is the same object that instantiateItem returned.
                return view == ((View) object);
            default:
                return view == ((View) object);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        switch (mode) {
            case 0: {
                LayoutInflater layoutInflater = (LayoutInflater) this.context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // the first slide layout is used when the value matches none of the cases
                View view = layoutInflater
                        .inflate(AppLayouts.item_slide_1, container, false);
                // Unboxes the slide, so a null entry throws here; for example, 3 picks
                // item_slide_3.
                switch (((Integer) this.slides.get(position)).intValue()) {
                    case 1: {
                        view = layoutInflater
                                .inflate(AppLayouts.item_slide_1, container, false);
                        break;
                    }
                    case 2: {
                        view = layoutInflater
                                .inflate(AppLayouts.item_slide_2, container, false);
                        break;
                    }
                    case 3: {
                        view = layoutInflater
                                .inflate(AppLayouts.item_slide_3, container, false);
                        break;
                    }
                    case 4: {
                        view = layoutInflater
                                .inflate(AppLayouts.item_slide_4, container, false);
                        break;
                    }
                    case 5: {
                        view = layoutInflater
                                .inflate(AppLayouts.item_slide_5, container, false);
                        break;
                    }
                }
                // The page is added to the container before it is returned as its key object.
                container.addView(view);
                return view;
            }
            default: {
                LayoutInflater layoutInflater = (LayoutInflater) this.context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view2 = layoutInflater.inflate(AppLayouts.item_slide_one, container, false);
                TextView txt_name = (TextView) view2.findViewById(R.id.text_view_item_slide_one_title);

                ImageView image = (ImageView) view2.findViewById(R.id.image_view_item_slide_one);
                txt_name.setText(((FeedItem) this.slides.get(position)).getTitle());

                CardView card = (CardView) view2.findViewById(R.id.card_view_item_slide_one);
                // The listener is given this adapter, the page position and the image view.
                card.setOnClickListener(new SlideClickListener(this, position, image));


                // The cast needs the context to be an Activity; the placeholder shows until the
                // image loads.
                Glide.with((Activity) this.context).load(((FeedItem) slides.get(position)).getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(AppDrawables.placeholder).into(image);
                container.addView(view2);
                return view2;
            }
        }

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        switch (mode) {
            case 0:
                container.removeView((View) object);
                break;
            default:
                container.removeView((View) object);
                break;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page stale, so notifyDataSetChanged, as HomeAdapter calls it,
        // destroys and recreates all pages.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        switch (mode) {
            case 0:
                ((ViewPager) container).removeView((View) object);
                break;
            default:
                ((ViewPager) container).removeView((View) object);
                break;
        }
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
