package app.res;

/** Array ids (R.array), under the names the code uses. */
public final class ArrayResources {
    public static final int orders_list = R.array.orders_list;
}
