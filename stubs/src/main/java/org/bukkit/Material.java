// Stand-in for the Bukkit server API (not to be had here): only the members the plug-in and the stand-in console use.
package org.bukkit;

public enum Material {
    AIR,
    BARRIER,
    BELL,
    CLOCK,
    COMMAND_BLOCK,
    ENCHANTED_GOLDEN_APPLE,
    END_CRYSTAL,
    ENDER_EYE,
    GLISTERING_MELON_SLICE,
    GLOWSTONE_DUST,
    MELON_SLICE,
    NETHER_STAR,
    PAPER,
    PLAYER_HEAD,
    RED_DYE,
    SWEET_BERRIES,
    TOTEM_OF_UNDYING,
    VILLAGER_SPAWN_EGG,
    WHITE_STAINED_GLASS_PANE,
    WRITABLE_BOOK,
    ZOMBIE_SPAWN_EGG;

    /** The material of that name, or null where this server has none. */
    public static Material getMaterial(String name) {
        for (Material m : values()) {
            if (m.name().equals(name)) {
                return m;
            }
        }
        return null;
    }
}
