package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.media.Actor;
import app.media.Category;
import app.media.Channel;
import app.media.Country;
import app.media.Download;
import app.media.Genre;
import app.media.Movie;
import app.media.Offer;
import app.media.Source;
import app.media.Subtitle;
import app.media.Track;
import payment.model.Amount;
import payment.model.Breakdown;
import payment.model.ParcelableMap;

/**
 * The CREATOR of several parcelable models; kind picks the model: 6 Actor, 7 Category,
 * 8 Channel, 9 Country, 10 Download, 11 Genre, 12 Track, 13 Offer, 17 Amount, 21 Breakdown,
 * 25 ParcelableMap.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 6: return new Actor(in);
            case 7: return new Category(in);
            case 8: return new Channel(in);
            case 9: return new Country(in);
            case 10: return new Download(in);
            case 11: return new Genre(in);
            case 12: return new Track(in);
            case 13: return new Offer(in);
            case 14: return new Movie(in);
            case 15: return new Source(in);
            case 16: return new Subtitle(in);
            case 17: return new Amount(in);
            case 21: return new Breakdown(in);
            case 25: return new ParcelableMap(in);
            default: throw new IllegalArgumentException("No parcelable of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 6: return new Actor[size];
            case 7: return new Category[size];
            case 8: return new Channel[size];
            case 9: return new Country[size];
            case 10: return new Download[size];
            case 11: return new Genre[size];
            case 12: return new Track[size];
            case 13: return new Offer[size];
            case 14: return new Movie[size];
            case 15: return new Source[size];
            case 16: return new Subtitle[size];
            case 17: return new Amount[size];
            case 21: return new Breakdown[size];
            case 25: return new ParcelableMap[size];
            default: throw new IllegalArgumentException("No parcelable of kind " + kind);
        }
    }
}
