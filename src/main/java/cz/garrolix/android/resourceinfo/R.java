package cz.garrolix.android.resourceinfo;

public final class R {

    private R() {
    }
}
