// Stands in for Brigadier's command context: the source that runs the command.
package com.mojang.brigadier.context;

public record CommandContext<S>(S source) {
    public S getSource() {
        return source;
    }
}
