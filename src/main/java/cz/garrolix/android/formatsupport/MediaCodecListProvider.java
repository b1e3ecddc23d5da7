package cz.garrolix.android.formatsupport;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Responsible to provide the list of media codecs supported by the device.<br/>
 * Uses the API21+ {@link android.media.MediaCodecList} instance API when available, the older static API otherwise.
 */
@Singleton
public class MediaCodecListProvider {

    /**
     * Chooses between the instance API and the deprecated static API. The flag is injected, not
     * read from Build here.
     */
    private final boolean mIsAtLeastApi21;

    @Inject
    public MediaCodecListProvider(boolean isAtLeastApi21) {
        this.mIsAtLeastApi21 = isAtLeastApi21;
    }

    /**
     * Queries the platform on every call, so callers that need the list repeatedly should cache
     * it. The instance API path returns a fixed-size list backed by an array.
     */
    public List<MediaCodecInfo> getMediaCodecList() {
        if (mIsAtLeastApi21) {
            // ALL_CODECS includes every codec the device offers, not only those suited to regular
            // playback.
            return Arrays.asList(new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos());
        }

        //old api < 21
        List<MediaCodecInfo> codecInfoList = new ArrayList<>();
        //noinspection deprecation
        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            //noinspection deprecation
            codecInfoList.add(MediaCodecList.getCodecInfoAt(i));
        }

        return codecInfoList;
    }
}
