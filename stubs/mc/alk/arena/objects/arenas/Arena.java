// BattleArena stand-in.
package mc.alk.arena.objects.arenas;

import java.util.List;
import mc.alk.arena.competition.match.Match;
import mc.alk.arena.objects.MatchState;
import org.bukkit.entity.Player;

public class Arena {

    public String name, worldName;
    public Match match;

    public String getName() { return name; }
    public Match getMatch() { return match; }
    public MatchState getMatchState() { return match.getState(); }
    public List<Player> getAliveBukkitPlayers() { return match.getAlivePlayers(); }
    /**
     * Returns the arena itself, not a WorldGuard region object as BattleArena does.
     */
    public Arena getWorldGuardRegion() { return this; }
    public String getWorldName() { return worldName; }
    public void onPrestart() { }
    public void onStart() { }
    public void onFinish() { }
}
