package payment;

/** Card details the checkout looks up by the card's first six digits (the BIN). */
public class BinDetails {
    /** Card network, e.g. "VISA" or "MAST". */
    public String cardType;
    public String issuingBank;
}
