package androidx.compose.ui.graphics.colorspace;

/**
 * The schedule callback handed with a transport event (encoding.ResponseHandler.send, kind 11):
 * the outcome of the send is not looked at.
 */
public final class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
