package com.mob.tools;

/**
 * Replacement for MobTools' error reporting (no registry serves the SDK): writes errors and
 * warnings to the tools' log (ToolsLog); there is no MobTech server to send them to.
 */
public class ErrorReporter {

    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void logError(Throwable t) {
        ToolsLog.getInstance().error(t);
    }

    public void logWarning(Throwable t) {
        ToolsLog.getInstance().warn(t);
    }
}
