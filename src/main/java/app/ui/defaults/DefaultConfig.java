package app.ui.defaults;

import app.ui.density.ScreenDensity;

/** Resource-folder settings; DEFAULT uses the xhdpi density qualifier. */
public final class DefaultConfig {
    public static final DefaultConfig DEFAULT = new DefaultConfig(ScreenDensity.XHDPI);
    public final ScreenDensity density;

    public DefaultConfig(ScreenDensity density) {
        this.density = density;
    }
}
