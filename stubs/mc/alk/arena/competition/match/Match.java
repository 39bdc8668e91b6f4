// BattleArena stand-in.
package mc.alk.arena.competition.match;

import java.util.List;
import java.util.stream.Collectors;
import mc.alk.arena.objects.MatchState;
import mc.alk.arena.objects.arenas.Arena;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Match {

    private final Arena arena;
    private final List<Player> players;
    private MatchState state = MatchState.INPRESTART;

    public Match(Arena arena, List<Player> players) {
        this.arena = arena;
        this.players = players;
        arena.match = this;
        arena.onPrestart();
        // Timings are fixed here: start after 3 seconds, victory once at most one player lives,
        // then finish 3 seconds later; BattleArena takes these from its configuration.
        later(3, () -> {
            state = MatchState.INGAME;
            arena.onStart();
            check();
        });
    }
    private void check() {
        if (getAlivePlayers().size() > 1) {
            later(1, this::check);
        } else {
            state = MatchState.INVICTORY;
            later(3, arena::onFinish);
        }
    }
    private void later(int seconds, Runnable task) { Bukkit.getScheduler().runTaskLater(null, task, 20L * seconds); }
    public Arena getArena() { return arena; }
    public MatchState getState() { return state; }
    public List<Player> getAlivePlayers() {
        return players.stream().filter(p -> p.getHealth() > 0).collect(Collectors.toList());
    }
}
