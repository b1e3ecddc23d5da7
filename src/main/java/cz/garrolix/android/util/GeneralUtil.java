package cz.garrolix.android.util;

import cz.garrolix.android.common.containers.ChromecastStreamContainer;
import cz.garrolix.android.entities.playbase.Channel;
import cz.garrolix.android.repository.ChannelUtilsKt;
import cz.garrolix.android.repository.channel.DevicePlaylistData;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers with no instance state.
 */
public class GeneralUtil {

    /**
     * Stores the mapping of TV channel id to its chromecast stream.
     */
    public static void savePlaylistData(DevicePlaylistData devicePlaylistData) {
        // Only TV channels from the Chromecast channel data are mapped; a duplicate id keeps the
        // last stream.
        List<Channel> playlistTvChannels = ChannelUtilsKt.getTvChannels(devicePlaylistData.getChromecastChannelsData());
        Map<String, String> channelCodeToVodUrlMap = new HashMap<>();
        for (Channel playlistTvChannel : playlistTvChannels) {
            channelCodeToVodUrlMap.put(playlistTvChannel.getId(), playlistTvChannel.getStream());
        }
        // Replaces the whole shared map, so channels absent from this playlist drop out.
        ChromecastStreamContainer.INSTANCE.setChannelIdToChromecastStream(channelCodeToVodUrlMap);
    }

    /**
     * Deletes the specified file or recursively deletes the directory structure.
     *
     * @param fileOrDirectory File or directory to be deleted.
     */
    public static void deleteDirectoryTree(File fileOrDirectory) {
        // Children are deleted first because a directory with entries cannot be deleted.
        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            // listFiles returns null on an I/O error; the directory delete is then still tried.
            if (children != null) {
                for (File child : children) {
                    deleteDirectoryTree(child);
                }
            }
        }
        // The delete result is ignored, so failures go unreported.
        fileOrDirectory.delete();
    }
}
