// Stand-in for the Factions 2.5 plug-in's faction flags.
package com.massivecraft.factions;

public enum FFlag {
    PEACEFUL
}
