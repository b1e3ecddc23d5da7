package cz.garrolix.android.formatsupport;

public final class R {
    private R() { }
}
