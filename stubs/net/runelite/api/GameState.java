// Stand-in for the game client's API.
package net.runelite.api;

public enum GameState {
    LOGIN_SCREEN,
    LOGGED_IN,
    LOADING,
    HOPPING
}
