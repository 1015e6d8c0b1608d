// Stand-in for the Citizens API (not to be had here): only the members the plug-in and the stand-in console use.
package net.citizensnpcs.api.trait;

public interface TraitFactory {
    void registerTrait(TraitInfo info);

    void deregisterTrait(TraitInfo info);

    /** The class registered under that name, or null. */
    Class<? extends Trait> getTraitClass(String name);

    /** A new instance of the trait, or null where it isn't registered. */
    <T extends Trait> T getTrait(Class<T> trait);
}
