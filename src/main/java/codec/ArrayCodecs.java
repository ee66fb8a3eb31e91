package codec;

/** The codecs of array types, by element type (PaymentResponseHandler id 7 registers them). */
public enum ArrayCodecs {
    INT_ARRAY, BOXED_INT_ARRAY, LONG_ARRAY, BOXED_LONG_ARRAY, BYTE_ARRAY, BOXED_BYTE_ARRAY,
    CHAR_ARRAY, BOXED_CHAR_ARRAY, FLOAT_ARRAY, BOXED_FLOAT_ARRAY, DOUBLE_ARRAY, BOXED_DOUBLE_ARRAY,
    BOOLEAN_ARRAY, BOXED_BOOLEAN_ARRAY
}
