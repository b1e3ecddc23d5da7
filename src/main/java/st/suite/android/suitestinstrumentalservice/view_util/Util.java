/*
 * Maps integer playback codes to VideoInfo.State constants. A static block fills a SparseArray
 * keyed by each constant's code, and valueOf(int) reads from that array.
 */
package st.suite.android.suitestinstrumentalservice.view_util;

import android.util.SparseArray;

public class Util {
    public static class VideoInfo {
        public enum State {
            ERROR(-1),
            IDLE(0),
            PREPARING(1),
            PREPARED(2),
            PLAYING(3),
            PAUSED(4),
            PLAYBACK_COMPLETED(5),
            UNKNOWN(1000);

            private static SparseArray<State> map = new SparseArray<State>();

            private int originalValue;

            static {
                // This runs after the constants and the empty map exist, so each code gets an
                // entry.
                for (State state : State.values()) {
                    map.put(state.originalValue, state);
                }
            }

            State(int originalValue) {
                this.originalValue = originalValue;
            }

            public static State valueOf(int state) {
                State result = map.get(state);
                // For example, 3 returns PLAYING, while an unlisted code such as 7 returns
                // UNKNOWN.
                if (result == null) {
                    result = UNKNOWN;
                }
                return result;
            }

            public String serializedName() {
                return name().toLowerCase();
            }
        }
    }
}
