// Stand-in for the Citizens API (not to be had here): only the members the plug-in and the stand-in console use.
package net.citizensnpcs.api.trait;

public final class TraitInfo {
    private final Class<? extends Trait> trait;
    private String name;

    private TraitInfo(Class<? extends Trait> trait) {
        this.trait = trait;
    }

    public static TraitInfo create(Class<? extends Trait> trait) {
        return new TraitInfo(trait);
    }

    public TraitInfo withName(String name) {
        this.name = name;
        return this;
    }

    public Class<? extends Trait> getTraitClass() {
        return trait;
    }

    public String getTraitName() {
        return name;
    }
}
