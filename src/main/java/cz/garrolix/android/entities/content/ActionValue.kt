/*
 * Known action argument values, each tied to the string id that ContentAction compares against
 * argument values; the checks compare ids, not constant names.
 */
package cz.garrolix.android.entities.content

enum class ActionValue(val id: String) {
    ContinuePlaying("continuePlaying"),
    RecordEpisode("recordEpisode"),
    Record("record"),
    RecordBundle("recordBundle"),
    DeleteRecordings("deleteRecordings"),
    RecordingEnable("recordingEnable"),
    RecordingDisable("recordingDisable"),
    DeleteRecording("deleteRecording"),
    /**
     * The id here is "info", which differs from the constant name.
     */
    ShowMoreInfo("info"),
    Prolong("prolong"),
    ProlongBundle("prolongBundle"),
    SimilarShows("similarShows"),
    Play("play"),
    PlayLive("playLive"),
    PlayFromBeginning("playFromBeginning"),
    PlayFirstEpisode("playFirstEpisode"),
    ContinuePlayingSeries("continuePlayingSeries"),
    Notify("notify"),
    Bookmark("bookmark"),
    UnBookmark("unbookmark"),
    /**
     * The id here is "episodes", not the constant name.
     */
    EpisodesInfo("episodes"),
    PlayTrailer("playTrailer"),
    DeleteEpisodeRecording("deleteEpisodeRecording"),
    PlayEpisode("playEpisode"),
    AvailableIn("availableIn"),
    ShowOnlyRecorded("showOnlyRecorded"),
    NoLongerPlayable("noLongerPlayable")
}
