/*
 * Fixed-size ring of ChunkInfo slots: add() writes to the next slot and wraps, so once every slot
 * is filled each new chunk replaces the oldest, and getChunkInfo() scans the slots for one
 * covering a time.
 */
package cz.garrolix.android.videoinfo;

import cz.garrolix.android.utils.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChunkInfoCache {

    private List<ChunkInfo> mChunkInfoList;
    private int mNextIndex = 0;
    private final int mItemCount;

    public ChunkInfoCache(int itemCount) {

        Preconditions.checkArgument(itemCount > 0, "itemCount must be > 0");

        mItemCount = itemCount;
        mChunkInfoList = new ArrayList<>(Collections.nCopies(itemCount, null));
    }

    public void clear() {
        mChunkInfoList.clear();
        mChunkInfoList.addAll(Collections.nCopies(mItemCount, null));
        mNextIndex = 0;
    }

    private int getAndIncrementIndex() {

        int returnValue = mNextIndex;

        // With itemCount 3 the index runs 0, 1, 2, 0, so the fourth add overwrites the first
        // chunk.
        mNextIndex = (mNextIndex + 1) % mItemCount;

        return returnValue;
    }

    public void add(ChunkInfo chunkInfo ) {

        mChunkInfoList.set(getAndIncrementIndex(), chunkInfo);
    }

    public ChunkInfo getChunkInfo(long timeMs) {

        // Scans in slot order, not age order, and returns the first match with both ends
        // inclusive; null slots are skipped, and null is returned when no chunk covers timeMs.
        for (ChunkInfo chunkInfo : mChunkInfoList) {

            if ((chunkInfo != null) && (chunkInfo.getStartTimeMs() <= timeMs) && (chunkInfo.getEndTimeMs() >= timeMs)) {

                return chunkInfo;
            }
        }

        return null;
    }
}
