package models;

import android.os.Parcel;
import android.os.Parcelable;

import payment.model.PaymentItem;

/** A bank or wallet of the bank list; parcelled into the list dialog's arguments. */
public class PaymentEntity extends PaymentItem implements Parcelable {
    public static final Creator<PaymentEntity> CREATOR = new Creator<PaymentEntity>() {
        @Override
        public PaymentEntity createFromParcel(Parcel in) {
            return new PaymentEntity(in.readString());
        }

        @Override
        public PaymentEntity[] newArray(int size) {
            return new PaymentEntity[size];
        }
    };

    public PaymentEntity(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
    }
}
