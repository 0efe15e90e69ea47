package app.ads;

/**
 * i moves on to the next popup network, and k sets canShow back to true.
 */
public final class PopupAdCallback extends f8.c_2 {
    @Override
    public void i() {
        PopupAdController.advance();
    }

    @Override
    public void k() {
        PopupAdController.canShow = true;
    }

    @Override
    public void g() { }
}
