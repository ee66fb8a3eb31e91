package payment;

import java.util.ArrayList;

/** The payment options of a checkout: the items and their details. */
public class OptionsResponse {
    public ArrayList items;
    public Object details;
}
