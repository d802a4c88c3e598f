/*
 * Carries one fetch request for the location chooser: an Action and, for a search, the query text;
 * the fields are final, so an instance never changes.
 */
package co.velrevel.client.locations.models;

/**
 * What the location chooser fetches: the recent locations or a search.
 */
public class MyLocationArguments {

    public enum Action {
        GetRecent, Search
    }

    private final Action action;
    private final boolean initial;
    private final String searchQuery;

    /**
     * searchQuery stays null on this path, so a Search built here carries no query; only the
     * String constructor sets one.
     */
    public MyLocationArguments(Action action, boolean initial) {
        this.action = action;
        this.initial = initial;
        this.searchQuery = null;
    }

    public MyLocationArguments(Action action) {
        this(action, false);
    }

    /**
     * Always a Search and never initial; for example, new MyLocationArguments("bos") gives action
     * Search, initial false and query "bos".
     */
    public MyLocationArguments(String searchQuery) {
        this.action = Action.Search;
        this.initial = false;
        this.searchQuery = searchQuery;
    }

    public Action getAction() {
        return action;
    }

    public boolean isInitial() {
        return initial;
    }

    public String getSearchQuery() {
        return searchQuery;
    }
}
