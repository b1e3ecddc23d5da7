package st.suite.android.suitestinstrumentalservice.view;

import st.suite.android.suitestinstrumentalservice.view_util.Util;

/**
 * Video controller provides data about video play back.
 */
public interface SuitestVideoController {

    /**
     * The state of the video play back. Can be one of the following:
     * <ul>
     *     <li>idle</li>
     *     <li>preparing</li>
     *     <li>prepared</li>
     *     <li>playing</li>
     *     <li>paused</li>
     *     <li>playback completed</li>
     *     <li>error</li>
     *     <li>unknown</li>
     * </ul>
     */
    Util.VideoInfo.State getState();

    /**
     * Total duration of the video.
     */
    long getDuration();

    /**
     * Current position in the video.
     */
    long getCurrentPosition();

    /**
     * Identification of the video.
     */
    String getUrl();
}
