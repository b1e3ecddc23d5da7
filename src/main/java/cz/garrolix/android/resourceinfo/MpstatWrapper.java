/*
 * Runs mpstat once for a one-second per-CPU sample and returns its text, optionally without the
 * trailing average section.
 */
package cz.garrolix.android.resourceinfo;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MpstatWrapper {

    private final CommandRunner mCommandRunner;

    @Inject
    public MpstatWrapper(CommandRunner commandRunner) {
        mCommandRunner = commandRunner;
    }

    public String run() throws CommandException {
        return mCommandRunner.run("mpstat -P ALL 1 1");
    }

    public String runTrimAverage() throws CommandException {
        // Cuts off the output from the "Average:" summary lines onwards
        String res = run();
        // If the output has no "Average:" marker, the full text is returned untrimmed.
        int averageIdx = res.indexOf("Average:");
        if(averageIdx != -1) {
            return res.substring(0, averageIdx).trim();
        }
        return res;
    }

}
