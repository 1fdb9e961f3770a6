// Stands in for Brigadier's dispatcher: a tree of literal nodes that runs a command line.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) {
        LiteralArgumentBuilder<S> node = root;
        for (String word : input.trim().split(" +")) {
            node = node.children.get(word);
            // A node whose requirement fails is invisible to this source.
            if (node == null || !node.requirement.test(source)) {
                node = root;
                break;
            }
        }
        if (node.command == null) {
            throw new IllegalArgumentException("Unknown or incomplete command");
        }
        return node.command.run(new CommandContext<>(source));
    }
}
