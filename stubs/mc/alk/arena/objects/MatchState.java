// BattleArena stand-in.
package mc.alk.arena.objects;

public enum MatchState {

    /**
     * Only three of BattleArena's match states exist here.
     */
    INPRESTART, INGAME, INVICTORY
}
