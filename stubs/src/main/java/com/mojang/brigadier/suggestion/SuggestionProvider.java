// Stand-in for Brigadier's SuggestionProvider: the completions of the word typed so far.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.CommandContext;
import java.util.List;

public interface SuggestionProvider<S> {
    List<String> getSuggestions(CommandContext<S> context, String typed);
}
