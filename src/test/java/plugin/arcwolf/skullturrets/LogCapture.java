/*
 * A logging handler that the constructor attaches to SkullTurret.LOGGER, keeping each record's raw
 * message text, one per line, for tests to compare.
 */
package plugin.arcwolf.skullturrets;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

/** Collects what the plug-in logs from its creation on. */
public class LogCapture extends Handler {
    public final StringBuilder text = new StringBuilder();

    public LogCapture() {
        SkullTurret.LOGGER.addHandler(this);
    }

    @Override
    public void publish(LogRecord record) {
        text.append(record.getMessage()).append('\n');
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
