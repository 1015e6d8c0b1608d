// Stand-in for a server player (not to be had here): prints what it is sent, opens and teleports to the console.
package stubserver;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * Prints each message with its name on the server's output, flattening chat components to plain
 * text plus any click value. The server sets its permissions and online flag. Only one view is
 * kept at a time: each openInventory replaces it, and its bottom is always this player's own
 * inventory.
 */
public class StubPlayer extends StubEntity implements Player {
    private final String name;
    private final UUID uuid;
    final Set<String> permissions = new HashSet<>();
    boolean online;
    /** The player's own 36 slots, the bottom inventory of each view. */
    final Inventory inventory = new StubInventory(null, 36, "Inventory");
    private InventoryView view;

    public StubPlayer(StubServer server, String name, UUID uuid) {
        super(server, EntityType.PLAYER);
        this.name = name;
        this.uuid = uuid;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Player getPlayer() {
        return online ? this : null;
    }

    @Override
    public void sendMessage(String message) {
        server.out.println("[" + name + "] " + message);
    }

    /** Holds a node given on the console; "*" holds them all. */
    @Override
    public boolean hasPermission(String node) {
        return permissions.contains(node) || permissions.contains("*");
    }

    @Override
    public boolean performCommand(String command) {
        return server.dispatch(this, command);
    }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(BaseComponent component) {
                ClickEvent click = component.getClickEvent();
                StubPlayer.this.sendMessage(component.toPlainText() + (click == null ? "" : " [click: " + click.getValue() + "]"));
            }
        };
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        view = new InventoryView() {
            @Override
            public Inventory getTopInventory() {
                return inventory;
            }

            @Override
            public Inventory getBottomInventory() {
                return StubPlayer.this.inventory;
            }

            @Override
            public HumanEntity getPlayer() {
                return StubPlayer.this;
            }
        };
        look();
        return view;
    }

    @Override
    public InventoryView getOpenInventory() {
        return view;
    }

    @Override
    public void closeInventory() {
        if (view != null) {
            view = null;
            sendMessage("closes the inventory");
        }
    }

    void look() {
        sendMessage(view == null ? "has no inventory open" : "sees " + view.getTopInventory());
    }

    @Override
    public boolean teleport(Location location) {
        sendMessage("teleported to " + location);
        return super.teleport(location);
    }
}
