package com.mob.tools;

/**
 * Replacement for MobTools' own log (no registry serves the SDK): the SDK log of the tools
 * themselves, tag "MOBTOOLS".
 */
public class ToolsLog extends com.mob.tools.a.c {

    private static final ToolsLog INSTANCE = new ToolsLog();

    public static ToolsLog getInstance() {
        return INSTANCE;
    }

    @Override
    protected String c() {
        return "MOBTOOLS";
    }

    public void warn(Throwable t) {
        b(t);
    }
}
