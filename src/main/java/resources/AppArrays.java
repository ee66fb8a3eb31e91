package resources;

import app.res.R;

/** Array ids (R.array), under the names the code uses. */
public final class AppArrays {
    public static final int array_wallet_types = R.array.array_wallet_types;
}
