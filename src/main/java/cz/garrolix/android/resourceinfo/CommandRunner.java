/*
 * Runs a command string through the Java runtime and returns its standard output as one string;
 * the mpstat wrapper uses it to run its command.
 */
package cz.garrolix.android.resourceinfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CommandRunner {

    @Inject
    public CommandRunner() {

    }

    public String run(String command) throws CommandException {
        try {
            Process process = Runtime.getRuntime().exec(command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    process.getInputStream()));
            StringBuilder log = new StringBuilder();
            String line;
            boolean first = true;
            // Lines are joined with single newlines and no trailing newline, so output "a\nb\n"
            // comes back as "a\nb"; standard error is never read.
            while ((line = reader.readLine()) != null) {
                if (first) {
                    first = false;
                } else {
                    log.append("\n");
                }
                log.append(line);
            }
            return log.toString();
        } catch (IOException e) {
            throw new CommandException(e);
        }
    }
}
