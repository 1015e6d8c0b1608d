// Stand-in for the MarriageMaster plug-in (not to be had here): player data and marriages kept in memory;
// a player is a priest while online and holding marry.priest.
package stubserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import at.pcgamingfreaks.MarriageMaster.Bukkit.API.Marriage;
import at.pcgamingfreaks.MarriageMaster.Bukkit.API.MarriageManager;
import at.pcgamingfreaks.MarriageMaster.Bukkit.API.MarriageMasterPlugin;
import at.pcgamingfreaks.MarriageMaster.Bukkit.API.MarriagePlayer;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Serves as both the plug-in and its marriage manager. Player data is made on the first request
 * for a UUID and then reused, so each player's data can find its marriage in the shared list by
 * comparing identity. Marry adds to that list, divorce removes from it, and each tells the sender.
 */
public class StubMarriageMaster extends JavaPlugin implements MarriageMasterPlugin, MarriageManager {
    private final Map<UUID, MarriagePlayer> players = new HashMap<>();
    private final List<Marriage> marriages = new ArrayList<>();

    @Override
    public MarriagePlayer getPlayerData(Player player) {
        return getPlayerData(player.getUniqueId());
    }

    @Override
    public MarriagePlayer getPlayerData(UUID uuid) {
        return players.computeIfAbsent(uuid, PlayerData::new);
    }

    @Override
    public Collection<? extends Marriage> getMarriages() {
        return new ArrayList<>(marriages);
    }

    @Override
    public MarriageManager getMarriageManager() {
        return this;
    }

    @Override
    public void marry(MarriagePlayer player1, MarriagePlayer player2, CommandSender priest) {
        marriages.add(new Wedding(player1, player2, priest instanceof Player ? getPlayerData((Player) priest) : null));
        priest.sendMessage(player1.getName() + " and " + player2.getName() + " are now married.");
    }

    private class PlayerData implements MarriagePlayer {
        private final UUID uuid;

        PlayerData(UUID uuid) {
            this.uuid = uuid;
        }

        @Override
        public UUID getUUID() {
            return uuid;
        }

        @Override
        public String getName() {
            return getPlayer().getName();
        }

        @Override
        public String getDisplayName() {
            return getName();
        }

        @Override
        public OfflinePlayer getPlayer() {
            return Bukkit.getOfflinePlayer(uuid);
        }

        @Override
        public Player getPlayerOnline() {
            return getPlayer().getPlayer();
        }

        @Override
        public boolean isOnline() {
            return getPlayerOnline() != null;
        }

        @Override
        public boolean isPriest() {
            return isOnline() && getPlayerOnline().hasPermission("marry.priest");
        }

        @Override
        public boolean isMarried() {
            return getMarriageData() != null;
        }

        @Override
        public Marriage getMarriageData() {
            for (Marriage marriage : marriages) {
                if (marriage.getPartner1() == this || marriage.getPartner2() == this) {
                    return marriage;
                }
            }
            return null;
        }
    }

    private class Wedding implements Marriage {
        private final MarriagePlayer partner1;
        private final MarriagePlayer partner2;
        private final MarriagePlayer priest;
        private final Date weddingDate = new Date();

        Wedding(MarriagePlayer partner1, MarriagePlayer partner2, MarriagePlayer priest) {
            this.partner1 = partner1;
            this.partner2 = partner2;
            this.priest = priest;
        }

        @Override
        public MarriagePlayer getPartner1() {
            return partner1;
        }

        @Override
        public MarriagePlayer getPartner2() {
            return partner2;
        }

        @Override
        public MarriagePlayer getPriest() {
            return priest;
        }

        @Override
        public Date getWeddingDate() {
            return weddingDate;
        }

        @Override
        public void divorce(CommandSender divorcedBy) {
            marriages.remove(this);
            divorcedBy.sendMessage(partner1.getName() + " and " + partner2.getName() + " are now divorced.");
        }
    }
}
