// Replacement for AutoConfig, which no reachable registry serves.
package me.shedaniel.autoconfig;

public interface ConfigData {
}
