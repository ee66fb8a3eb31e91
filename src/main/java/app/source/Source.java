package app.source;

/** Where a PaymentHolder's items come from; the holder keeps the items in its second slot. */
public interface Source {
}
