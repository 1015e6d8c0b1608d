// Stand-in for the server's item meta (not to be had here): name, lore, flags and, for heads, the owner.
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Keeps an item's name, lore, flags and head owner in plain fields, copying the lore list on get,
 * set and clone, and prints them for the console through toString.
 */
public class StubItemMeta implements SkullMeta {
    private String displayName;
    private List<String> lore = new ArrayList<>();
    private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private OfflinePlayer owner;

    @Override
    public boolean hasDisplayName() {
        return displayName != null;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public List<String> getLore() {
        // An item with no lore gives an empty list here, whereas Bukkit's item meta gives null
        // until lore is set.
        return new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? new ArrayList<>() : new ArrayList<>(lore);
    }

    @Override
    public void addItemFlags(ItemFlag... itemFlags) {
        flags.addAll(Arrays.asList(itemFlags));
    }

    @Override
    public OfflinePlayer getOwningPlayer() {
        return owner;
    }

    @Override
    public boolean setOwningPlayer(OfflinePlayer owner) {
        this.owner = owner;
        return true;
    }

    @Override
    public StubItemMeta clone() {
        try {
            StubItemMeta copy = (StubItemMeta) super.clone();
            copy.lore = new ArrayList<>(lore);
            copy.flags = EnumSet.copyOf(flags);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** The name, the lore and the head's owner, as the console shows them after the material. */
    @Override
    public String toString() {
        return (displayName == null ? "" : " \"" + displayName + "\"") + (lore.isEmpty() ? "" : " " + lore)
                + (owner == null ? "" : " of " + owner.getName());
    }
}
